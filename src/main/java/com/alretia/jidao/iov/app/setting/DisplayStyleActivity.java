/*
 * Lets the user pick one of two display styles using a pair of check boxes that behave as a single
 * choice, and saves the pick when the confirm button is pressed. initViews marks the screen as
 * visited, restores the saved style into the boxes, description and type, and then attaches
 * listeners. The listeners keep type and the description in step with whichever box was last
 * checked. sure writes type to shared preferences and opens the home activity.
 */
package com.alretia.jidao.iov.app.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.statistics.EventId;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;

/**
 * 显示风格
 */
public class DisplayStyleActivity extends BaseActivity {
    @BindView(R.id.des)
    TextView mDesTv;
    @BindView(R.id.check_standard)
    CheckBox mCheckStandard;
    @BindView(R.id.check_supervision)
    CheckBox mCheckSupervision;
    @BindView(R.id.sure)
    Button mSureBtn;

    /**
     * The initial restore and both listeners write this value, and sure reads it when saving.
     */
    private int type = 0; // 0是标准 1是监管

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_style);
        initViews();
    }

    private void initViews() {
        bindHeaderView();
        // Binding fills the annotated view fields, so it has to come before any use of the check
        // boxes or text view below.
        ButterKnife.bind(mActivity);
        SharedPreferencesUtils.saveIsIntoDisplayStyle(mActivity, true);
        // The initial check runs before the listeners are attached, so it logs no statistics event;
        // type follows the saved style.
        if (SharedPreferencesUtils.getDisplayStyle(mActivity) == 0) {
            mCheckStandard.setChecked(true);
            mDesTv.setText("标准模式：可快捷触达各类功能，及时处理待办信息");
        } else {
            // Any saved value other than 0 selects the supervision box and sets type to 1.
            mCheckSupervision.setChecked(true);
            mDesTv.setText("监管模式：可及时掌控车辆位置状态和告警情况");
            type = 1;
        }

        mCheckStandard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Only the checking edge acts, so the two listeners do not loop. For example,
                // tapping supervision while standard is checked runs the supervision listener,
                // which unchecks standard; the standard listener then sees checked false and does
                // nothing.
                if (checked) {
                    EventStatisticsUtils.onEvent(EventId.CLICK_DISPLAY_STYLE_STANDARD_137);
                    mCheckSupervision.setChecked(false);
                    mDesTv.setText("标准模式：可快捷触达各类功能，及时处理待办信息");
                    type = 0;
                }
            }
        });

        mCheckSupervision.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    EventStatisticsUtils.onEvent(EventId.CLICK_DISPLAY_STYLE_MONITOR_138);
                    mCheckStandard.setChecked(false);
                    mDesTv.setText("监管模式：可及时掌控车辆位置状态和告警情况");
                    type = 1;
                }
            }
        });
    }


    @OnClick(R.id.sure)
    void sure() {
        // Saves whatever type currently holds. If the user unchecked the selected box, both boxes
        // are empty but type keeps its last value.
        SharedPreferencesUtils.saveDisplayStyle(mActivity, type);
        ActivityNav.home().startHomeActivity(mActivity);
    }

}
