package com.alretia.jidao.iov.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.PageInfo;
import com.alretia.jidao.iov.app.sys.eventbus.EventBusManager;
import com.alretia.jidao.iov.app.ui.BlockDialog;

import java.lang.reflect.Method;

/**
 * Base of every screen: the blocking dialog, the shared header (bindHeaderView after
 * setContentView), status bar helpers, and registration on the global event bus for screens with
 * public onEventMainThread methods.
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    protected BlockDialog mBlockDialog;
    protected PageInfo mPageInfo;
    protected String tag = getClass().getSimpleName();
    protected HeaderView mHeaderView;

    private boolean mRegistered;
    private String mPermState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        mBlockDialog = new BlockDialog(this);
        mPageInfo = IntentExtra.getPageInfo(getIntent());
        if (getTranslate()) {
            setStatusColor(this, true, false, android.R.color.transparent);
        }
        mPermState = permState();
        // EventBus 2 refuses a subscriber with no onEvent method, so only screens that have one
        // are registered.
        for (Method method : getClass().getMethods()) {
            if (method.getName().equals("onEventMainThread")) {
                EventBusManager.global().register(this);
                mRegistered = true;
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String state = permState();
        if (!state.equals(mPermState)) {
            mPermState = state;
            onPermInvalid();
        }
    }

    @Override
    protected void onDestroy() {
        if (mRegistered) {
            EventBusManager.global().unregister(this);
        }
        mBlockDialog.dismiss();
        super.onDestroy();
    }

    private String permState() {
        AppHelper helper = AppHelper.getInstance();
        return helper.getGlobalTeamId() + helper.carAuth() + helper.carPrivateAuth() + helper.deviceAuth()
                + helper.ygAuth() + helper.zengZhiAuth();
    }

    /**
     * Called on resume when the team or the user's rights in it changed since the screen was made.
     */
    protected void onPermInvalid() {
    }

    public BlockDialog getBlockDialog() {
        return mBlockDialog;
    }

    public AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }

    /**
     * Binds the header included from header_layout_view; its back button calls onBackBtnClick.
     */
    protected void bindHeaderView() {
        mHeaderView = findViewById(R.id.header_layout);
        if (mHeaderView != null) {
            mHeaderView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackBtnClick();
                }
            });
        }
    }

    protected void onBackBtnClick() {
        finish();
    }

    public void setHeaderTitle(String title) {
        mHeaderView.setHeaderTitle(title);
    }

    public void setHeaderTitle(String title, int color) {
        mHeaderView.setHeaderTitle(title, color);
    }

    public void setRightTitle(String title) {
        ((TextView) mHeaderView.findViewById(R.id.header_right_title)).setText(title);
    }

    public void setRightIcon(int res) {
        ImageView icon = mHeaderView.findViewById(R.id.right_icon);
        icon.setImageResource(res);
        icon.setVisibility(View.VISIBLE);
    }

    /**
     * Colours the status bar (and the header, when bound) with colorRes; translucent lets the
     * content run under a transparent status bar instead. darkText asks for dark status icons.
     */
    public void setStatusColor(Activity activity, boolean translucent, boolean darkText, int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = 0;
        if (translucent) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            int color = ContextCompat.getColor(activity, colorRes);
            window.setStatusBarColor(color);
            if (mHeaderView != null) {
                mHeaderView.setBackgroundColor(color);
            }
        }
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Whether the screen draws under a transparent status bar.
     */
    protected boolean getTranslate() {
        return false;
    }

    protected void hideBottomUiMenu() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
