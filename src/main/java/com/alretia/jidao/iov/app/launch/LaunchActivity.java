/*
 * Runs the app's start screen. It first gets the user's consent to the service and privacy
 * agreements, then sets up services and checks for an update. After that it sends the user to the
 * welcome, login or home screen, to a push message, or to an app-link target, sometimes after a
 * startup ad with a skip countdown. Control passes from agreeList through the agreement dialogs to
 * permissions and openApp, which picks the push path, the app-link path or normalLaunch. Timed
 * routes run as Runnables on one Handler, so cancelAd and removeCallbacks can stop them. Once
 * update() runs, isNav is false, so the nav methods only store their target in navToWhere, and
 * doNext later carries it out or closes the screen.
 */
package com.alretia.jidao.iov.app.launch;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.ad.AdvertisingDownloadTaskCallback;
import com.alretia.jidao.iov.app.bmap.location.LocationClient;
import com.alretia.jidao.iov.app.carvideo.carassist.Config;
import com.alretia.jidao.iov.app.carvideo.common.ThumbnailCacheManager;
import com.alretia.jidao.iov.app.config.LocalFliePathConfig;
import com.alretia.jidao.iov.app.launch.xupdate.CustomUpdatePrompter;
import com.alretia.jidao.iov.app.launch.xupdate.OKHttpUpdateHttpService;
import com.alretia.jidao.iov.app.ocr.RecognizeService;
import com.alretia.jidao.iov.app.push.NotifyManager;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.callback.RenewPushTaskCallback;
import com.alretia.jidao.iov.app.webserver.result.AdEntity;
import com.alretia.jidao.iov.app.webserver.task.CheckVersionTask;
import com.alretia.jidao.iov.app.webserver.task.FindAgreementAuthorizeTask;
import com.alretia.jidao.iov.app.webview.data.GoZoomDataUtils;
import com.huawei.hms.aaid.HmsInstanceId;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.codec.digest.DigestUtils;

public class LaunchActivity extends BaseActivity {

    public final static String TAG = "LaunchActivity";
    /**
     * Targets stored in navToWhere when a navigation is deferred; doNext switches on these
     * strings, so they must stay distinct.
     */
    public static final String NAV_TO_LOGIN = "nav_to_login";
    public static final String NAV_TO_WELCOME = "nav_to_welcome";
    public static final String NAV_TO_HOME = "nav_to_home";
    public static final String NAV_TO_PUSH = "nav_to_push";
    private static final int AD_DISPLAY_DELAY = 4000;

    /**
     * Delay in ms before the welcome, login and push routes leave the screen, and also the time
     * budget for the startup ad request in showAdOrGoHome.
     */
    private static final int LAUNCH_DELAY = 2000;
    @BindView(R.id.load_web_wv)
    WebView mWebView;
    @BindView(R.id.ad_layout)
    View mAdLayout;
    @BindView(R.id.ad_img)
    ImageView mAdImg;
    @BindView(R.id.count_down)
    TextView mCountdownTxv;
    /**
     * Created with the activity, so posted Runnables run on that thread and can touch views; one
     * shared instance lets removeCallbacks cancel them.
     */
    private Handler mHandler = new Handler();
    private CountDownTimer mCountTimer;
    private AppHelper mAppHelper;
    /**
     * Set only when an ad is chosen for display; the fallback timer in showAdOrGoHome reads it to
     * decide whether to navigate itself.
     */
    private boolean isGetAdConfigSuccess;
    /**
     * LoadAdRunnable runs its timer for this value plus 100, so 3000 gives 3100 ms.
     */
    private int mAdDisplayDur = 3000;// 广告显示时间
    /**
     * Once true it stays true. It stops a late ad response from scheduling the ad and stops the
     * fallback timer from navigating.
     */
    private boolean mAdCanceled;
    /**
     * Checked by navToLogin, navToWelcome and count_down; while it is true those leave the screen
     * in place.
     */
    private boolean mClickWebJump;
    public static final String CLICK_NOTIFY_BAR_MESSAGE_ID = "click_notify_bar_message_id";
    public static final String CLICK_NOTIFY_BAR_MESSAGE_TYPE = "click_notify_bar_message_type";
    public static final String CLICK_NOTIFY_BAR_URL = "click_notificationbar_url";
    /**
     * Filled from the launching Intent by isOtherNotificationClick and passed to the home screen
     * on the push route; mMsgType defaults to 0.
     */
    private String mMessageId;
    private int mMsgType;

    private Activity mActivity;
    /**
     * True lets the nav methods leave the screen; update() sets it false, and only doNext sets it
     * back.
     */
    private boolean isNav = true;
    /**
     * Holds the last deferred target, one of the NAV_TO_* values; each deferral overwrites the one
     * before.
     */
    private String navToWhere = "";// 空是正常跳转

    /**
     * Named Runnables, unlike anonymous ones, can be removed by reference in onDestroy and
     * navToHome.
     */
    private Runnable nNavToWelcomeRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "第一次启动，跳转到欢迎页" + AppHelper.getInstance().getUserData().getLoginUserData());
            navToWelcome();
        }
    };

    private Runnable mNavToHomeRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "用户已登录，跳转到首页，帐户信息：" + AppHelper.getInstance().getUserData().getLoginUserData());
            navToHome();
        }
    };
    private Runnable mNavToLoginRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "用户未登录，跳转到登录页（首页未登录状态）");
            navToLogin();
        }
    };
    /**
     * A single instance whose mStartAd is set before posting, so cancelAd can remove it by
     * reference.
     */
    private LoadAdRunnable mLoadAdRunnable = new LoadAdRunnable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity);
        // Binding must come before the countdown view's layout params are changed below.
        ButterKnife.bind(this);
        mActivity = this;
        mAppHelper = AppHelper.getInstance();
        //隐藏虚拟按键
        hideBottomUiMenu();

        //广告页跳过按钮距离顶部距离
        ((RelativeLayout.LayoutParams) mCountdownTxv.getLayoutParams()).topMargin = ViewUtils.getStatusBarHeight(mActivity) + ViewUtils.dip2px(mActivity, 5);
        //同意协议
        agreeList();
        //记录登录日志
        UserWebService.getInstance().addLoginLog(null);
    }

    //协议版本
    private void agreeList() {
         // Both ids are saved only after the user accepts an agreement dialog. If either one is
         // missing, the first-launch text firstContent is offered instead of updateContent.
         String concealId = SharedPreferencesUtils.getConcealId(mActivity);
         String serviceId = SharedPreferencesUtils.getServiceId(mActivity);
        if (!MyTextUtils.isEmpty(concealId) && !MyTextUtils.isEmpty(serviceId)) {
            // Agreements already accepted once: if the server returns the same two ids, no dialog
            // is shown. If the ids differ but updateContent is empty, the dialog is skipped and
            // the new ids are not saved.
            UserWebService.getInstance().findAgreementAuthorize(true, new MyAppServerCallBack<FindAgreementAuthorizeTask.ResJo>() {
                @Override
                public void onSucceed(FindAgreementAuthorizeTask.ResJo data) {
                    // A null response does nothing, and onError and onFailed only show a toast;
                    // none of the three reaches permissions, so the screen stays without
                    // navigating.
                    if (data != null) {
                        if (serviceId.equals(data.serviceId) && concealId.equals(data.concealId)) {
                            permissions();
                        } else {
                            if (MyTextUtils.isEmpty(data.updateContent)) {
                                permissions();
                            } else {
                                DialogUtils.showWebAgreeDialog(mActivity, data.updateContent, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            // The positive button does not accept here; it opens
                                            // the second confirmation in showTowDialog.
                                            case DialogInterface.BUTTON_POSITIVE:
                                                dialog.dismiss();
                                                showTowDialog(data);
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                            /**
                                             * 如果同意，则直接跳到下面页面
                                             */
                                                SharedPreferencesUtils.saveConcealId(mActivity, data.concealId);
                                                // Saving both ids lets the next launch compare
                                                // against them and skip the dialog while the
                                                // server's ids stay the same.
                                                SharedPreferencesUtils.saveServiceId(mActivity, data.serviceId);
                                                dialog.dismiss();
                                                permissions();
                                                break;
                                        }
                                    }
                                });
                            }
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    ToastUtils.showFailure(mActivity, message);
                }

                @Override
                public void onFailed(Throwable t) {
                    ToastUtils.showError(mActivity);
                }
            });

        } else {
            UserWebService.getInstance().findAgreementAuthorize(true, new MyAppServerCallBack<FindAgreementAuthorizeTask.ResJo>() {
                @Override
                public void onSucceed(FindAgreementAuthorizeTask.ResJo data) {
                    if (data != null) {
                        // Empty firstContent goes on without saving ids, so the next launch takes
                        // this branch again.
                        if (MyTextUtils.isEmpty(data.firstContent)) {
                            permissions();
                        } else {
                            DialogUtils.showWebAgreeDialog(mActivity, data.firstContent, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            dialog.dismiss();
                                            showTowDialog(data);
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            /**
                                             * 如果同意，则直接跳到下面页面
                                             */
                                            SharedPreferencesUtils.saveConcealId(mActivity, data.concealId);
                                            SharedPreferencesUtils.saveServiceId(mActivity, data.serviceId);
                                            dialog.dismiss();
                                            permissions();
                                            break;
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    ToastUtils.showFailure(mActivity, message);
                }

                @Override
                public void onFailed(Throwable t) {
                    ToastUtils.showError(mActivity);
                }
            });

        }

    }

    /**
     * Second confirmation after the positive button of an agreement dialog. Its positive button
     * closes the launch screen without saving; its negative button saves both ids from data and
     * continues, as an acceptance does in agreeList.
     */
    private void showTowDialog(FindAgreementAuthorizeTask.ResJo data) {
        DialogUtils.showAgreeDialog(mActivity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        SharedPreferencesUtils.saveConcealId(mActivity, data.concealId);
                        SharedPreferencesUtils.saveServiceId(mActivity, data.serviceId);
                        dialog.dismiss();
                        permissions();
                        break;
                }
            }
        });
    }

    /**
     * Only forwards to openApp; it is reached solely through the agreement paths, so nothing below
     * runs before consent.
     */
    private void permissions() {
        openApp();
    }


    private void openApp() {

        // Setup runs in this order so that initOtherSDK, through initXUpdate, configures XUpdate
        // before checkVersion can call update.
        ThumbnailCacheManager.initialize(this);
        Config.mkDirs();
        //证照识别初始化
        RecognizeService.initAccessToken();

        //第三方初始化
        initOtherSDK();

        //请求位置信息
        LocationClient mapClient = new LocationClient(this, true, false);
        mapClient.startLocation();
        //启动APP，增加APP使用
        UserWebService.getInstance().appUse(true, null);


        // The version check is asynchronous and routing below starts at once, so update() can only
        // defer navigations that fire after its response arrives.
        checkVersion();

        //点击推送跳转
        if (!isOtherNotificationClick(getIntent())) {
            // 获取应用外部跳转
            otherAppLaunch(getIntent());
        }

    }

    //版本更新
    private void checkVersion() {
        // The update prompt appears only when the response reports isUpdate; errors and failures
        // are ignored, so routing goes on as normal.
        UserWebService.getInstance().checkVersion(true, new MyAppServerCallBack<CheckVersionTask.ResJO>() {
            @Override
            public void onSucceed(CheckVersionTask.ResJO data) {
                if (data != null) {
                    if (data.isUpdate()) {
                        update(data);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailed(Throwable t) {

            }
        });
    }

    private void update(CheckVersionTask.ResJO data) {
        // Cleared before the finishing check, so navigation stays deferred even when no prompt is
        // built because the activity is finishing.
        isNav = false;
        /**
         *   新版本升级库
         */
        if (!mActivity.isFinishing()) {
            // Maps the server response onto an UpdateEntity shown through CustomUpdatePrompter,
            // passing apkMd5 with the download URL.
            XUpdate.newBuild(mActivity)
                    .supportBackgroundUpdate(true)
                    .updatePrompter(new CustomUpdatePrompter())
                    .build()
                    .update(new UpdateEntity()
                            .setHasUpdate(data.isUpdate())
                            .setIsIgnorable(data.isIgnorable())
                            .setForce(data.isForce())
                            .setVersionCode(data.versionCode())
                            .setVersionName(data.versionName)
                            .setUpdateContent(data.description)
                            .setDownloadUrl(data.updateUrl)
                            .setMd5(data.apkMd5)
                    );
        }
    }

    /*启动时初始化第三方*/
    private void initOtherSDK() {
        /**推送初始化*/
        Log.e(tag, "注释==第三方推送注册");
        // Catching Throwable means even an Error from push setup does not stop the launch.
        try {
            Log.e("PushReceiver", "【极光】开始注册");
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Token registration runs only on devices where isEMUI reports true.
        if (AppHelper.getInstance().isEMUI())//华为手机
        {
            Log.e(tag, "注释==第三方华为推送注册");
            hwPush();
        }


        /**检测版本更新初始化*/
        Log.e(tag, "注释==第三方检测更新初始化");
        initXUpdate();
    }

    /**
     * XUpdate初始化
     */
    private void initXUpdate() {
        // Sets the library-wide XUpdate settings that update() relies on, sending versionCode and
        // the package name as request parameters.
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)                                               //不限制只在wifi下检查版本更新
                .isGet(true)                                                     //默认设置使用get请求检查版本
                .isAutoMode(false)                                               //默认设置非自动模式，可根据具体使用配置
                .param("versionCode", UpdateUtils.getVersionCode(this))
                .param("appKey", mActivity.getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        error.printStackTrace();
                        if (error.getCode() != 2004) {          //2004：没有新版本，其余错误提示下载失败
                            ToastUtils.show(mActivity, "下载失败");
                        }
                    }
                })
                .supportSilentInstall(false)
                .setIUpdateHttpService(new OKHttpUpdateHttpService())           //这个必须设置！实现网络请求功能。
                .init(getApplication());

    }

    private void hwPush() {
        // The token request runs on a new thread rather than the main thread, and any exception is
        // only logged.
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = "YOUR_HMS_APP_ID";
                    // Asks HmsInstanceId for a token with the app id and the HCM scope; an empty
                    // token means nothing is sent to the server.
                    String token = HmsInstanceId.getInstance(mActivity).getToken(appId, "HCM");
                    if (!TextUtils.isEmpty(token)) {
                        Log.e(TAG, "【华为】获取token成功");
                        UserWebService.getInstance().renewPush(true, token, 2, new RenewPushTaskCallback());
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getToken failed.", e);
                }
            }
        }.start();
    }


    /**
     * 推送通知点击打开后根据当前用户信息跳转页面
     */
    private void pushNotifyJump() {
        // Logged-in users go to home with the message after LAUNCH_DELAY; others go to login after
        // the same delay.
        if (AppHelper.getInstance().existLoginUser()) {
            Log.v("notify_jump", "用户已经登陆调用startHomeActivityWithUrl");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If an update has started, only NAV_TO_PUSH is recorded, and doNext later
                    // opens home with mMessageId and mMsgType.
                    if (!isNav) {
                        navToWhere = NAV_TO_PUSH;
                        return;
                    }

                    ActivityNav.home().startHomeActivityFromPush(mActivity, mMessageId, mMsgType);
                    finish();
                }
            }, LAUNCH_DELAY);
        } else {
            Log.v("notify_jump", "用户尚未登录，直接跳转登录页");
            mHandler.postDelayed(mNavToLoginRunnable, LAUNCH_DELAY);
        }
    }

    /**
     * 判断是否远程通知打开的
     *
     * @param intent
     */
    private boolean isOtherNotificationClick(Intent intent) {
        // Reads the activity's own getIntent() rather than the parameter; openApp passes that same
        // Intent, so the result is the same.
        mMessageId = (String) getIntent().getSerializableExtra(CLICK_NOTIFY_BAR_MESSAGE_ID);
        mMsgType = getIntent().getIntExtra(CLICK_NOTIFY_BAR_MESSAGE_TYPE, 0);
        // Example: an Intent with a message id extra and type 3 takes the push route and returns
        // true; a missing or empty id returns false, and openApp then tries otherAppLaunch.
        if (MyTextUtils.isNotEmpty(mMessageId)) {
            pushNotifyJump();
            return true;
        }
        return false;
    }

    /**
     * 初始化应用跳转参数
     */
    private void otherAppLaunch(Intent intent) {
        // Only an ACTION_VIEW Intent whose data host is ktrhost becomes OUTTER_OPEN and goes to
        // openLaunch. Any other action, a null Uri or another host falls back to normalLaunch.
        LaunchMode launchMode = LaunchMode.NOAMAL;
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String host = uri.getHost();
                if (host != null) {
                    switch (host) {
                        case "ktrhost":
                            launchMode = LaunchMode.OUTTER_OPEN;
                            break;
                    }
                }
            }
        }

        switch (launchMode) {
            case OUTTER_OPEN:
                openLaunch(intent);
                break;
            default:
                normalLaunch();
                break;
        }
    }

    /**
     * 应用间跳转，验证是否合法跳转
     */
    void openLaunch(Intent intent) {
        // uri is not null here, because OUTTER_OPEN is set only for a non-null Uri; a null path
        // fails the /open test and takes the error branch.
        Uri uri = intent.getData();
        String path = uri.getPath();
        if ("/open".equals(path)) {
            // A path of /open with a URL that GoZoomDataUtils accepts goes to notifyJump, and
            // other /open links fall back to a normal launch. Any other path shows a toast and
            // closes the screen.
            if (GoZoomDataUtils.isGoZoomUrl(uri.toString())) {
                notifyJump(0, uri.toString());
            } else {
                normalLaunch();
            }
        } else {
            ToastUtils.showFailure(LaunchActivity.this, getString(R.string.param_error));
            finish();
        }
    }

    /**
     * 正常启动处理方式
     */
    void normalLaunch() {
        // The first-launch flag is written before the delayed welcome, so a later launch skips the
        // welcome even if this one is closed during the delay.
        if (SharedPreferencesUtils.isFirstLaunch(mActivity)) {
            SharedPreferencesUtils.setFirstLaunch(mActivity);
            mHandler.postDelayed(nNavToWelcomeRunnable, LAUNCH_DELAY);
        } else {
            if (AppHelper.getInstance().existLoginUser()) {
                // The profile refresh is sent without a callback, alongside the ad check.
                UserWebService.getInstance().getOwnInfo(true,null);
                showAdOrGoHome();
            } else {
                mHandler.postDelayed(mNavToLoginRunnable, LAUNCH_DELAY);
            }
        }
    }


    /**
     * 外部应用打开时根据登录状态跳转
     *
     * @param msgType
     * @param url
     */
    public void notifyJump(int msgType,String url) {
        // A logged-in user gets home at once, without LAUNCH_DELAY and without the isNav check the
        // nav methods use; otherwise login opens after the delay.
        if (AppHelper.getInstance().existLoginUser()) {
            Log.v("notify_jump", "用户已经登陆调用startHomeActivityWithUrl");
            ActivityNav.home().startHomeActivity(mActivity);
            finish();
        } else {
            Log.v("notify_jump", "用户尚未登录，直接跳转登录页");
            mHandler.postDelayed(mNavToLoginRunnable, LAUNCH_DELAY);
        }
    }

    /**
     * 开启广告或直接跳转到首页
     */
    void showAdOrGoHome() {
        // The start time lets the ad appear at the same 2-second mark however long the request
        // took.
        final long startGetTime = System.currentTimeMillis();
        CarWebService.getInstance().getAd(true, 1, new MyAppServerCallBack<ArrayList<AdEntity>>() {
            @Override
            public void onSucceed(ArrayList<AdEntity> ads) {
                // Only the first ad is considered, and nothing happens once mAdCanceled is set,
                // for example after the fallback timer has already gone home through navToHome,
                // which calls cancelAd.
                if (!mAdCanceled && ads != null && ads.size() > 0) {
                    AdEntity startAd = ads.get(0);
                    if (mAppHelper.getAdvertisingController().isDisplayAD(startAd)) {
                        isGetAdConfigSuccess = true;
                        mLoadAdRunnable.mStartAd = startAd;
                        long endGetTime = System.currentTimeMillis();
                        // The delay is what remains of LAUNCH_DELAY. A 700 ms request gives 1300
                        // ms; a request over 2000 ms gives a negative delay, which Handler treats
                        // as zero.
                        mHandler.postDelayed(mLoadAdRunnable, LAUNCH_DELAY - (endGetTime - startGetTime));
                    } else {
                        // An ad that isDisplayAD rejects is handed to saveHtmlToFile with its
                        // faceUrl and a keyId_updateTimestamp name, and the fallback timer then
                        // navigates.
                        AppHelper.getInstance().getAdvertisingController().saveHtmlToFile(startAd.faceUrl, startAd.keyId + "_" + startAd.updateTimestamp, new AdvertisingDownloadTaskCallback());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailed(Throwable t) {

            }
        });
        // 超过2秒没加载到开机广告不显示开机广告
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires at LAUNCH_DELAY unless an ad was chosen in time or cancelled. The login
                // state is checked again here, and the named Runnables are posted so they can
                // still be removed.
                if (!mAdCanceled && !isGetAdConfigSuccess) {
                    if (AppHelper.getInstance().existLoginUser()) {
                        mHandler.post(mNavToHomeRunnable);
                    } else {
                        mHandler.post(mNavToLoginRunnable);
                    }
                }
            }
        }, LAUNCH_DELAY);
    }

    private void cancelAd() {
        // Can be called more than once: removing an absent callback or cancelling a finished timer
        // has no further effect.
        mAdCanceled = true;
        mHandler.removeCallbacks(mLoadAdRunnable);
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
    }

    /**
     * Shows the chosen ad: it loads the image from the ad save path, wires the image click, starts
     * the skip countdown and records a display.
     */
    private class LoadAdRunnable implements Runnable {
        /**
         * Set by showAdOrGoHome before each post; run reads it, so it must be set before the
         * Runnable is posted.
         */
        private AdEntity mStartAd;

        @Override
        public void run() {
            // The file name joins the md5 of faceUrl with keyId and updateTimestamp, so an ad
            // whose timestamp changes maps to a different file.
            ViewUtils.visible(mAdLayout);
            // 显示广告
            String fileName = DigestUtils.md5Hex(mStartAd.faceUrl) + "_" + mStartAd.keyId + "_" + mStartAd.updateTimestamp + ".png";

            Log.e("ad", "显示广告");

            File file = new File(LocalFliePathConfig.getADSavePath() + File.separator + fileName);
            mAdImg.setImageURI(Uri.fromFile(file));
            mAdImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calls recordAd with 2, stops the countdown and any pending navigation, opens
                    // home or login, then opens the ad's web page, and closes this screen.
                    CarWebService.getInstance().recordAd(true, mStartAd.keyId, 2);
                    cancelAd();
                    mHandler.removeCallbacks(mNavToHomeRunnable);
                    mHandler.removeCallbacks(mNavToLoginRunnable);
                    if (AppHelper.getInstance().existLoginUser()) {
                        ActivityNav.home().startHomeActivity(mActivity);
                    } else {
                        ActivityNav.user().startLogin(mActivity);
                    }
                    ActivityNav.common().startCommonWebView(mActivity, mStartAd.url, null);
                    finish();
                }
            });

            // No countdown if the ad was cancelled between posting and running; the image is still
            // shown and the display still recorded.
            if (!mAdCanceled) {
                mCountdownTxv.setText(String.format("跳过广告 %d", mAdDisplayDur / 1000));
                // Worked numbers with mAdDisplayDur 3000: the label starts at 3 and the timer runs
                // 3100 ms. Ticks near 3100, 2100 and 1100 ms left show 3, 2 and 1, and onFinish
                // shows 0; the extra 100 ms keeps the integer division from dropping a second
                // early.
                mCountTimer = new CountDownTimer(mAdDisplayDur + 100, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mCountdownTxv.setText(String.format("跳过广告 %d", millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        mCountdownTxv.setText(String.format("跳过广告 %d", 0));
                        // When the countdown ends, the login state decides the target, and both
                        // targets go through the isNav check.
                        if (AppHelper.getInstance().existLoginUser()) {
                            navToHome();
                        } else {
                            navToLogin();
                        }
                    }
                };
                mCountTimer.start();
            }

            // recordAd is called with 1 even when the countdown was skipped.
            CarWebService.getInstance().recordAd(true, mStartAd.keyId, 1);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes each named navigation. cancelAd also sets mAdCanceled, which stops the fallback
        // timer in showAdOrGoHome from navigating.
        mHandler.removeCallbacks(nNavToWelcomeRunnable);
        mHandler.removeCallbacks(mNavToLoginRunnable);
        mHandler.removeCallbacks(mNavToHomeRunnable);
        cancelAd();
        System.gc();
    }


    void navToLogin() {
        // Each nav method follows this pattern: while isNav is false it only records its target
        // and returns, and doNext replays it later.
        if (!isNav) {
            navToWhere = NAV_TO_LOGIN;
            return;
        }

        // While mClickWebJump is set, nothing happens and the screen stays.
        if (!mClickWebJump) {
            ActivityNav.user().startLogin(mActivity);
            finish();
        }
    }

    private void navToWelcome() {
        if (!isNav) {
            navToWhere = NAV_TO_WELCOME;
            return;
        }

        if (!mClickWebJump) {
            ActivityNav.user().startIntroduceLogin(mActivity, null);
            finish();
        }
    }

    @OnClick(R.id.count_down)
    void count_down() {
        // cancelAd comes first so the countdown's onFinish cannot navigate a second time; the
        // target is then chosen as onFinish would choose it.
        cancelAd();
        if (!mClickWebJump) {
            if (AppHelper.getInstance().existLoginUser()) {
                navToHome();
            } else {
                navToLogin();
            }
        }
    }

    @Override
    protected boolean getTranslate() {
        return true;
    }

    /**
     * NOAMAL is the default for every launch; OUTTER_OPEN is set only by otherAppLaunch.
     */
    private enum LaunchMode {
        NOAMAL,
        OUTTER_OPEN
    }

    private void navToHome() {
        if (!isNav) {
            navToWhere = NAV_TO_HOME;
            return;
        }

        // Removes a pending home Runnable and cancels the ad, so neither can open home a second
        // time.
        mHandler.removeCallbacks(mNavToHomeRunnable);
        cancelAd();
        ActivityNav.home().startHomeActivity(mActivity);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, clearing the unread count and all shown
        // notifications.
        NotifyManager.clearUnreadMsgNumber();
        AppHelper.getInstance().getNotificationController().cancelAllNotifications();
    }

    /**
     * Resumes after the update flow. A null event or a finished download replays navToWhere once;
     * any other event closes the screen.
     */
    public void doNext(UpdateEntity event) {
        if (event == null || event.isDownloadSuccess()) {
            // Returns if navigation was never deferred or has already resumed, so a second call
            // does nothing.
            if (isNav) {
                return;
            }
            isNav = true;

            // An empty navToWhere matches no case: isNav becomes true, but nothing opens until a
            // later nav method runs.
            switch (navToWhere) {
                case NAV_TO_LOGIN:
                    navToLogin();
                    break;
                case NAV_TO_WELCOME:
                    // The welcome case opens the intro screen directly, without the mClickWebJump
                    // check in navToWelcome.
                    ActivityNav.user().startIntroduceLogin(mActivity, null);
                    finish();
                    break;
                case NAV_TO_HOME:
                    navToHome();
                    break;
                case NAV_TO_PUSH:
                    // The push case repeats the body of the delayed Runnable in pushNotifyJump.
                    ActivityNav.home().startHomeActivityFromPush(mActivity, mMessageId, mMsgType);
                    finish();
                    break;
            }

        } else {
            finish();
        }

    }

}
