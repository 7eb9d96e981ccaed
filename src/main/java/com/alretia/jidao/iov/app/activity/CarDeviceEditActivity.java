/*
 * Lets the user type or scan a device ID and SN, then either binds that device to an existing car
 * or adds a new car, while a three-image pager advances by itself above the form. The car entity
 * comes from the launching intent. When it has a car ID, the save button sends a bind request;
 * when it has none, it sends an add-car request. Both return RESULT_OK and finish on success. A
 * bind error can lead, through the error dialog, to ending the phone-car session and retrying the
 * bind. The slideshow uses a single-thread scheduler that only moves currentItem forward and posts
 * to a main-thread Handler; it starts in onResume and on touch-up, and shuts down in onPause,
 * onStop and on touch-down.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.LoopVPAdapter;
import com.alretia.jidao.iov.app.constant.DeviceType;
import com.alretia.jidao.iov.app.location.LocationUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.ui.BlockDialog;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.ErrorCode;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.AddOrUptCarTask;
import com.alretia.jidao.iov.app.webserver.task.BindCarTask;
import com.alretia.jidao.iov.app.webserver.task.PhoneCarEndTask;
import com.alretia.jidao.iov.app.widget.viewpager.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CarDeviceEditActivity extends BaseActivity {
    @BindView(R.id.car_device_id)
    EditText mCarDeviceIdTv;
    @BindView(R.id.car_device_sn)
    EditText mCarDeviceSnTv;
    @BindView(R.id.save)
    Button mSavebtn;
    @BindView(R.id.no_bind)
    View noBind;
    @BindView(R.id.freeze_tip_image)
    ImageView freezeTipImage;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.viewpager_indicator)
    LinearLayout viewpagerIndicator;
    @BindView(R.id.topLineLayout)
    LinearLayout topLineLayout;
    private CarInfoEntity mCarInfoEntity;
    private String mCarId;
    /**
     * Built during field initialization, before onCreate, so the list already holds the three
     * slide drawables when initViewPager hands it to the adapter; its size is the modulus in
     * SlideShowTask.
     */
    ArrayList<Integer> IMAGE_RES_IDS = getIntroduceResIds();
    /**
     * Index of the page to show next; written by the scheduler thread and by onPageSelected, and
     * read on the main thread when handler runs.
     */
    private int currentItem = 0;
    /**
     * Created while the activity is constructed on the main thread, so it is tied to the main
     * looper and may touch the pager for messages posted from the scheduler thread. The message
     * carries no data; the target page is read from currentItem at handling time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mViewPager.setCurrentItem(currentItem);
        }

        ;
    };

    public ArrayList<Integer> getIntroduceResIds() {
        ArrayList<Integer> resIds = new ArrayList<>();
        resIds.add(0, R.drawable.work_add_equip1);
        resIds.add(1, R.drawable.work_add_equip12);
        resIds.add(2, R.drawable.work_add_equip13);
        return resIds;
    }

    /**
     * Shared by both input fields: after any edit the save button is enabled only when both
     * trimmed values are non-empty, e.g. ID "abc" with SN "  " leaves it disabled.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String deviceId = mCarDeviceIdTv.getText().toString().trim();
            String deviceSn = mCarDeviceSnTv.getText().toString().trim();
            if (MyTextUtils.isNotEmpty(deviceId) && MyTextUtils.isNotEmpty(deviceSn)) {
                mSavebtn.setEnabled(true);
            } else {
                mSavebtn.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view and
        // fails on a missing one.
        setContentView(R.layout.activity_car_device_edit);
        bindHeaderView();
        ButterKnife.bind(this);
        mBlockDialog = new BlockDialog(mActivity);
        initViewPager();
        mCarDeviceIdTv.addTextChangedListener(mTextWatcher);
        mCarDeviceSnTv.addTextChangedListener(mTextWatcher);
        // The launching intent must carry a CarInfoEntity, since getCarId is called on it
        // unchecked; an empty car ID later routes save to addCar instead of bind.
        mCarInfoEntity = IntentExtra.getCarInfoEntity(getIntent());
        mCarId = mCarInfoEntity.getCarId();
        // Device type 4 shows the static tip image instead of the slideshow and its dots; any
        // other type keeps the slideshow and drops the tip image. initViewPager has already run in
        // both cases, so the timer still drives the pager.
        if (mCarInfoEntity.getDeviceType() == DeviceType.DEVICE_FREEZE) {
            topLineLayout.removeView(viewPager);
            topLineLayout.removeView(viewpagerIndicator);
        } else {
            topLineLayout.removeView(freezeTipImage);
        }
        topLineLayout.requestLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume builds a new scheduler; the previous one was shut down in onPause.
        startPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlay();
    }

    /**
     * Turns each drawable ID in the list into a full-size ImageView page; paging behaviour comes
     * from LoopVPAdapter.
     */
    private static final class LauncherPagerAdapter extends LoopVPAdapter<Integer> {

        public LauncherPagerAdapter(Context context,
                                    ArrayList<Integer> launcherPagerDatas, ViewPager viewPager) {
            super(context, launcherPagerDatas, viewPager);
        }

        /**
         * Created on first use and then shared by every page view, since all pages use the same
         * match-parent size.
         */
        private ViewGroup.LayoutParams layoutParams;

        @Override
        protected View getItemView(Integer launcherPagerData) {
            if (layoutParams == null)
                layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(layoutParams);
            // CENTER draws the image at its own size without scaling.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(launcherPagerData);
            return imageView;
        }


    }

    /**
     * The same view as viewPager, looked up again by ID in initViewPager; the slideshow, handler
     * and page listener use this reference.
     */
    private ViewPager mViewPager;
    private LauncherPagerAdapter pagerAdapter;
    private LinearLayout mIndicator;

    private ScheduledExecutorService scheduledExecutorService;

    // 切换当前显示的图片
    private void startPlay() {
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first run fires with no delay, so each start moves one page at once, then once every
        // 4 seconds.
        scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 0, 4, TimeUnit.SECONDS);
    }

    //销毁
    private void stopPlay() {
        // Called from onPause, onStop and every touch-down; after shutdown no new runs start, and
        // startPlay creates a fresh executor rather than reusing this one.
        scheduledExecutorService.shutdown();
    }

    private class SlideShowTask implements Runnable {

        @Override
        public void run() {

            synchronized (mViewPager) {
                // Wraps around the list, e.g. with three slides 0 → 1 → 2 → 0. Only the index
                // changes on this thread; the page change is posted to the main thread through
                // handler.
                currentItem = (currentItem + 1) % IMAGE_RES_IDS.size();
                handler.obtainMessage().sendToTarget();
            }
        }
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.view_pager);
        try {
            Field mField;
            // Swaps ViewPager's private scroller for a FixedSpeedScroller with an accelerating
            // interpolator and a duration of 500, so every page change takes the same time; any
            // reflection failure is printed and the default scroller stays.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new
                    FixedSpeedScroller(mViewPager.getContext(),
                    new AccelerateInterpolator());
            mField.set(mViewPager, mScroller);
            mScroller.setmDuration(500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        pagerAdapter = new LauncherPagerAdapter(mActivity, IMAGE_RES_IDS, mViewPager);
        pagerAdapter.getCount();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeping currentItem in step with swipes makes the next automatic step continue
                // from the page the user chose.
                currentItem = position;
                if (mIndicator.getChildCount() > 0) {
                    // Children 1 to 3 are reset to the unselected drawable, then the one equal to
                    // position, if in 1..3, gets the blue dot; e.g. position 2 gives children 1
                    // and 3 the plain icon and 2 the blue dot, while any other position leaves all
                    // three plain.
                    for (int i = 0; i < mIndicator.getChildCount(); i++) {
                        if (i == 1 || i == 2 || i == 3) {
                            ((ImageView) mIndicator.getChildAt(i))
                                    .setImageResource(R.drawable.cur_icon_yuan_shebei);
                        }
                    }

                    if (position == 1 || position == 2 || position == 3) {
                        ((ImageView) mIndicator.getChildAt(position))
                                .setImageResource(R.drawable.circle_blue_dot);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Assigned after the listener is attached; onPageSelected reads it, so it must be set
        // before the first page selection.
        mIndicator = findViewById(R.id.viewpager_indicator);
        addTopIndicator();
    }

    private void addTopIndicator() {
        // Rebuilds the dots with one ImageView per adapter page, each 5 dp from the previous; only
        // children 1 to 3 get a drawable, child 1 starting as the blue dot, so child 0 and any
        // beyond 3 stay blank but still take their margin.
        mIndicator.removeAllViews();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            ImageView imageView = new ImageView(mActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ViewUtils.dip2px(mActivity, 5.0F);
            if (i == 1) {
                imageView.setImageResource(R.drawable.circle_blue_dot);
            } else if (i == 2) {
                imageView.setImageResource(R.drawable.cur_icon_yuan_shebei);
            } else if (i == 3) {
                imageView.setImageResource(R.drawable.cur_icon_yuan_shebei);
            }
            mIndicator.addView(imageView, layoutParams);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through here before the views: a finger down stops the slideshow and
        // lifting it restarts it, so paging pauses while the user holds or drags. The event is
        // always passed on.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopPlay();
                break;
            case MotionEvent.ACTION_UP:
                startPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPlay();
    }

    @OnClick(R.id.scan)
    void scan() {
        // Request code 1001 is what onActivityResult matches to read back the scanned ID and SN.
        ActivityNav.common().startCaptureCodeForResult(mActivity, 1, "", "", 1001);
    }

    @OnClick(R.id.buy)
    void buy() {
        ActivityNav.home().startHomeActivityClearTopToSquare(mActivity);
    }

    @OnClick(R.id.save)
    void save() {
        bindSure();
    }

    @OnClick(R.id.no_bind)
    void no_bind() {
        // Adds the car without a device: the entity is sent as it came in, apart from any SN and
        // ID a failed earlier save already wrote into it.
        addCar(false);
    }

    /**
     * 已有车辆则绑定设备，否则添加车辆
     */
    private void bindSure() {
        if (MyTextUtils.isNotEmpty(mCarId)) {
            bind();
        } else {
            addCar(true);
        }
    }

    /**
     * 添加车辆
     */
    private void addCar(boolean isBind) {
        // Repeats the save button's rule, toasting which field is missing and sending nothing.
        if (isBind) {
            String deviceId = mCarDeviceIdTv.getText().toString().trim();
            String deviceSn = mCarDeviceSnTv.getText().toString().trim();
            if (MyTextUtils.isEmpty(deviceId)) {
                ToastUtils.show(mActivity, "请输入设备ID");
                return;
            }
            if (MyTextUtils.isEmpty(deviceSn)) {
                ToastUtils.show(mActivity, "请输入设备SN");
                return;
            }
            // Writes the typed values into the shared entity, so they stay on it for any later add
            // request too.
            mCarInfoEntity.setSn(deviceSn);
            mCarInfoEntity.setDin(deviceId);
            add();
        } else {
            add();
        }
    }

    private void add() {
        // The blocking dialog is dismissed on each of the three callback paths; only success sets
        // RESULT_OK and closes the screen.
        mBlockDialog.show();
        CarWebService.getInstance().addOrUptCar(true, mCarInfoEntity, new MyAppServerCallBack<AddOrUptCarTask.ResJO>() {
            @Override
            public void onSucceed(AddOrUptCarTask.ResJO data) {
                mBlockDialog.dismiss();
                ToastUtils.showSuccess(mActivity, "添加成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, errorMessage);
            }

            @Override
            public void onFailed(Throwable ex) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }


    /**
     * 设备配对
     */
    private void bind() {
        mBlockDialog.setText("");
        mBlockDialog.show();
        // Sends the car ID, the entity's service ID and device type, then the trimmed SN and ID in
        // that order.
        CarWebService.getInstance().bindServiceAndDevice(true, mCarId, mCarInfoEntity.getServiceId(),
                mCarInfoEntity.getDeviceType(),
                mCarDeviceSnTv.getText().toString().trim(),
                mCarDeviceIdTv.getText().toString().trim(),
                new MyAppServerCallBack<BindCarTask.ResJO>() {
                    @Override
                    public void onSucceed(BindCarTask.ResJO data) {
                        mBlockDialog.dismiss();
                        ToastUtils.showSuccess(mActivity, "设备绑定成功");
                        // The bound ID and SN are returned to the caller in the result intent,
                        // read again from the fields.
                        Intent intent = new Intent();
                        IntentExtra.setDeviceId(intent, mCarDeviceIdTv.getText().toString().trim());
                        IntentExtra.setDeviceSn(intent, mCarDeviceSnTv.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        mBlockDialog.dismiss();
                        // The dialog's button listener calls endPhoneCar, which ends the phone-car
                        // session and then retries this bind.
                        ErrorCode.errorDialog(mActivity, errorCode, errorMessage, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                endPhoneCar();
                            }
                        });
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                        mBlockDialog.dismiss();
                        ToastUtils.showError(mActivity);
                    }
                });
    }

    private void endPhoneCar() {
        Location location = getBestLocation();
        // Latitude and longitude stay 0 and 0 when no location is found, and the request is still
        // sent.
        double latitude = 0;
        double longitude = 0;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        mBlockDialog.show();
        CarWebService.getInstance().phoneCarEnd(true, mCarId, latitude, longitude, new MyAppServerCallBack<PhoneCarEndTask.ResJO>() {
            @Override
            public void onSucceed(PhoneCarEndTask.ResJO data) {
                // On success the blocking dialog is left showing and bind shows it again; bind's
                // own callbacks dismiss it. A bind that fails again brings back the error dialog,
                // so the user can repeat this cycle.
                AppHelper.getInstance().stopPhoneCarService(mActivity);
                bind();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, errorMessage);
            }

            @Override
            public void onFailed(Throwable ex) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    private Location getBestLocation() {

        // Asks for low power, altitude and fine accuracy; LocationUtils picks the location, which
        // may be null, a case endPhoneCar handles.
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);//设置低耗电
        criteria.setAltitudeRequired(true);//设置需要高度信息
        criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);//设置中等精度
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//设置高精度
        return LocationUtils.getBestLocation(mActivity, criteria);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and only request 1001 is handled.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1001: {
                String deviceId = IntentExtra.getDeviceId(data);
                String deviceSn = IntentExtra.getDeviceSn(data);
                // Both extras must be present, since their lengths are read unchecked. Setting the
                // text fires mTextWatcher, which enables save when both are non-empty, and each
                // selection puts the cursor at the end.
                mCarDeviceIdTv.setText(deviceId);
                mCarDeviceIdTv.setSelection(deviceId.length());
                mCarDeviceSnTv.setText(deviceSn);
                mCarDeviceSnTv.setSelection(deviceSn.length());
            }
            break;
        }
    }
}
