/*
 * Opens the shared web view, the code scanner and the city chooser, writing each screen's inputs
 * through IntentExtra. Every web view route builds its intent in webIntent and then either starts
 * it or starts it for a result.
 */
package com.alretia.jidao.iov.app.sys.navi;

import android.app.Activity;
import android.content.Intent;

import com.alretia.jidao.iov.app.activity.CaptureCodeActivity;
import com.alretia.jidao.iov.app.activity.SelectCityActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.PageInfo;
import com.alretia.jidao.iov.app.webview.CommonWebViewActivity;
import com.alretia.jidao.iov.app.webview.data.OpenHttpUrlData;

//通用页面跳转：H5 页面、扫码、城市选择
public class ActivityNavCommon {

    /**
     * Created when the class loads; the navigator keeps no state, so this one instance is shared
     * by every caller.
     */
    private static ActivityNavCommon ourInstance = new ActivityNavCommon();

    private ActivityNavCommon() {

    }

    public static ActivityNavCommon getInstance() {
        return ourInstance;
    }

    /**
     * Base intent for the web view routes: the url data and the page info are always attached,
     * even when the page info is null.
     */
    private Intent webIntent(Activity activity, OpenHttpUrlData data, PageInfo mPageInfo) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        IntentExtra.setWebViewData(intent, data);
        IntentExtra.setPageInfo(intent, mPageInfo);
        return intent;
    }

    // 打开 H5 页面（type 1 = 普通页面）
    public void startCommonWebView(Activity activity, String url, PageInfo mPageInfo) {
        activity.startActivity(webIntent(activity, new OpenHttpUrlData(url, 1), mPageInfo));
    }

    /**
     * No PageInfo here, so the web page reads null for it. A null third argument at a call site
     * picks the PageInfo overload above, since an int can't be null.
     */
    public void startCommonWebView(Activity activity, String url, int requestCode) {
        activity.startActivityForResult(webIntent(activity, new OpenHttpUrlData(url, 1), null), requestCode);
    }

    // 车辆相关的 H5 页面，附带车辆 id
    public void startCommonWebView(Activity activity, String url, String carId, PageInfo mPageInfo) {
        // The car id is added after webIntent, on top of the url data and the page info.
        Intent intent = webIntent(activity, new OpenHttpUrlData(url, 1), mPageInfo);
        IntentExtra.setCarId(intent, carId);
        activity.startActivity(intent);
    }

    /**
     * Takes the caller's own OpenHttpUrlData, so the page type isn't fixed to 1 as in the other
     * routes.
     */
    public void startCommonWebViewForResult(Activity activity, OpenHttpUrlData data, PageInfo mPageInfo, int requestCode) {
        activity.startActivityForResult(webIntent(activity, data, mPageInfo), requestCode);
    }

    /**
     * 扫码。mode 1 returns DeviceId and DeviceSn, mode 2 returns Content. The key names what is
     * scanned (e.g. "scan_car_id").
     */
    public void startCaptureCodeForResult(Activity activity, int mode, String title, String key, int requestCode) {
        Intent intent = new Intent(activity, CaptureCodeActivity.class);
        // The mode goes under the shared type key and the title under the shared content key.
        IntentExtra.setType(intent, mode);
        IntentExtra.setContent(intent, title);
        // The key travels under the plain name "key".
        intent.putExtra("key", key);
        activity.startActivityForResult(intent, requestCode);
    }

    // 城市选择，返回 CityName 和 CityCode
    public void startSelectCityActivity(Activity activity, String cityName, int requestCode) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        // The current city goes in as the chooser's starting value; the pick comes back under
        // requestCode.
        IntentExtra.setCityName(intent, cityName);
        activity.startActivityForResult(intent, requestCode);
    }
}
