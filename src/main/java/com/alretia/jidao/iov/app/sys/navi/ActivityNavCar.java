/*
 * Builds and launches the Android intents for the vehicle screens: plate recognition, licence and
 * plate editing, brand and model choice, device binding, organisation and car selection, warnings,
 * traces and playback. Callers reach it through the shared instance from getInstance. Most methods
 * create an explicit Intent for one target Activity, attach their arguments mostly through
 * IntentExtra setters, and then start it. Methods that expect an answer take an Activity and a
 * request code and use startActivityForResult, so the answer arrives in the caller's
 * onActivityResult under that code; the others use startActivity. Warning details are routed by
 * alarm id, and several warning and trace paths turn their entity into a TraceDetailShow by a JSON
 * round trip before opening the trace detail page.
 */
package com.alretia.jidao.iov.app.sys.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alretia.jidao.iov.app.activity.AdasBindActivity;
import com.alretia.jidao.iov.app.activity.CalendarActivity;
import com.alretia.jidao.iov.app.activity.CarAddActivity;
import com.alretia.jidao.iov.app.activity.CarControlActivity;
import com.alretia.jidao.iov.app.activity.CarDeviceEditActivity;
import com.alretia.jidao.iov.app.activity.CarDeviceInfoActivity;
import com.alretia.jidao.iov.app.activity.CarInfoActivity;
import com.alretia.jidao.iov.app.activity.CarInfoCodeActivity;
import com.alretia.jidao.iov.app.activity.CarInfoMoreActivity;
import com.alretia.jidao.iov.app.activity.CarLicenseUpdateActivity;
import com.alretia.jidao.iov.app.activity.ChooseTimeActivity;
import com.alretia.jidao.iov.app.activity.DptCarListActivity;
import com.alretia.jidao.iov.app.activity.FollowOnLineActivity;
import com.alretia.jidao.iov.app.activity.GuZhangExplainActivity;
import com.alretia.jidao.iov.app.activity.MapDptChooseActivity;
import com.alretia.jidao.iov.app.activity.MessageDetailMapActivity;
import com.alretia.jidao.iov.app.activity.StorageSpaceActivity;
import com.alretia.jidao.iov.app.activity.TodayWarnActivity;
import com.alretia.jidao.iov.app.activity.TraceDetailActivity;
import com.alretia.jidao.iov.app.activity.TraceListActivity;
import com.alretia.jidao.iov.app.activity.TracePlayBackActivity;
import com.alretia.jidao.iov.app.activity.TraceReportActivity;
import com.alretia.jidao.iov.app.activity.WarnListActivity;
import com.alretia.jidao.iov.app.activity.WarnPointMapActivity;
import com.alretia.jidao.iov.app.activity.YunYanBindActivity;
import com.alretia.jidao.iov.app.activity.ZhiLingCreateActivity;
import com.alretia.jidao.iov.app.activity.ZhiLingSettingActivity;
import com.alretia.jidao.iov.app.car.AddCarLicenseActivity;
import com.alretia.jidao.iov.app.car.CarInfoTipsActivity;
import com.alretia.jidao.iov.app.car.EditCarPlateActivity;
import com.alretia.jidao.iov.app.car.cartype.ChooseCarBrandActivity;
import com.alretia.jidao.iov.app.car.cartype.ChooseCarTypeActivity;
import com.alretia.jidao.iov.app.car.recognize.CarRecImgActivity;
import com.alretia.jidao.iov.app.car.recognize.CarRecognizeActivity;
import com.alretia.jidao.iov.app.statistics.EventId;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.PageInfo;
import com.alretia.jidao.iov.app.user.CommonItemUserEditActivity;
import com.alretia.jidao.iov.app.util.MyJsonUtils;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.cartrace.GpsLatLng;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationInfo;
import com.alretia.jidao.iov.app.webserver.result.one.DriverHistoryEntity;
import com.alretia.jidao.iov.app.webserver.result.one.ReportTraceDtos;
import com.alretia.jidao.iov.app.webserver.result.one.TraceDetailShow;
import com.alretia.jidao.iov.app.webserver.result.one.WarnEntity;
import com.alretia.jidao.iov.app.webserver.result.three.message.MessageListEntity;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.alretia.jidao.iov.app.webview.CommonWebViewActivity;
import com.alretia.jidao.iov.app.webview.data.OpenHttpUrlData;

import java.util.ArrayList;

//车辆相关跳转
public class ActivityNavCar {

    /**
     * Created eagerly when the class loads. The class has no other fields, so this one instance
     * carries no per-call state and every caller shares it.
     */
    private static ActivityNavCar ourInstance = new ActivityNavCar();

    /**
     * The constructor is private, so getInstance is the only way to obtain the instance.
     */
    private ActivityNavCar() {

    }

    public static ActivityNavCar getInstance() {
        return ourInstance;
    }

    //车牌号识别引导页
    public void startCarRecognizeActivityForCar(Context activity, int server_type, String carId, int type, final PageInfo mPageInfo) {
        // Opens the recognition guide page without expecting a result. The parameter is a Context
        // and no new-task flag is added, so callers should pass an Activity context.
        Intent intent = new Intent(activity, CarRecognizeActivity.class);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setType(intent, type);
        IntentExtra.setServerType(intent, server_type);
        IntentExtra.setPageInfo(intent, mPageInfo);
        activity.startActivity(intent);
    }

    /**
     * Carries the same extras as the car variant above plus source. Because it starts for result,
     * the recognition outcome returns to activity under requestCode.
     */
    public void startCarRecognizeActivityForCarResult(Activity activity, int server_type, String carId, int source, int type, final PageInfo mPageInfo, int requestCode) {
        Intent intent = new Intent(activity, CarRecognizeActivity.class);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setType(intent, type);
        IntentExtra.setSource(intent, source);
        IntentExtra.setServerType(intent, server_type);
        IntentExtra.setPageInfo(intent, mPageInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startCarRecognizeActivityForUser(Activity activity, int server_type, String userId, int type, int requestCode) {
        // This user-side variant puts userId where the car variants put carId and attaches no
        // PageInfo. The outcome returns under requestCode.
        Intent intent = new Intent(activity, CarRecognizeActivity.class);
        IntentExtra.setUserId(intent, userId);
        IntentExtra.setType(intent, type);
        IntentExtra.setServerType(intent, server_type);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startCarRecognizeActivityForUser(Activity activity, int server_type, String userId, int type, String viewType, final PageInfo mPageInfo) {
        // viewType goes into the generic content extra, so the recognition page must read it with
        // the matching content getter. No result is expected on this path.
        Intent intent = new Intent(activity, CarRecognizeActivity.class);
        IntentExtra.setUserId(intent, userId);
        IntentExtra.setType(intent, type);
        IntentExtra.setContent(intent, viewType);
        IntentExtra.setServerType(intent, server_type);
        IntentExtra.setPageInfo(intent, mPageInfo);
        activity.startActivity(intent);
    }

    //拍摄车牌号识别半框照片
    public void startCarRecImgActivity(Activity activity, int server_type, int side, final PageInfo mPageInfo, int requestCode) {
        // side is stored in the type extra. The request code is attached as an extra and also used
        // to start the page, so the photo page can see which code it was opened with.
        Intent intent = new Intent(activity, CarRecImgActivity.class);
        IntentExtra.setPageInfo(intent, mPageInfo);
        IntentExtra.setType(intent, side);
        IntentExtra.setServerType(intent, server_type);
        IntentExtra.setRequestCode(intent, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    //车牌号识别
    public void startCarLicenseActivityForResult(Activity activity, String carId, CarInfoEntity carInfoEntity, final PageInfo mPageInfo, int requestCode) {
        // Passes both carId and the full carInfoEntity. The licence page answers under
        // requestCode.
        Intent intent = new Intent(activity, AddCarLicenseActivity.class);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setCarInfoEntity(intent, carInfoEntity);
        IntentExtra.setPageInfo(intent, mPageInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    //车牌号修改
    public void startEditCarPlateForResult(Activity context, String plate, boolean isNeedSync, String carId, int requestCode, PageInfo mPageInfo) {
        // isNeedSync is forwarded unchanged. The edit outcome returns to context under
        // requestCode.
        Intent intent = new Intent(context, EditCarPlateActivity.class);
        IntentExtra.setCarPlate(intent, plate);
        IntentExtra.setIsNeedSync(intent, isNeedSync);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setPageInfo(intent, mPageInfo);
        context.startActivityForResult(intent, requestCode);
    }

    //>>>车型选择
    public void startCarBrandActivity(Activity context, int requestCode, boolean isAsync, String carId, PageInfo mPageInfo) {
        // The isAsync argument is stored through setIsNeedSync, so the brand page receives it as
        // the need-sync flag.
        Intent intent = new Intent(context, ChooseCarBrandActivity.class);
        IntentExtra.setPageInfo(intent, mPageInfo);
        IntentExtra.setIsNeedSync(intent, isAsync);
        IntentExtra.setCarId(intent, carId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the overload above, plus the music flag. The shorter overload sets no music
     * extra at all.
     */
    public void startCarBrandActivity(Activity context, int requestCode, boolean isAsync, String carId, boolean isMusic, PageInfo mPageInfo) {
        Intent intent = new Intent(context, ChooseCarBrandActivity.class);
        IntentExtra.setPageInfo(intent, mPageInfo);
        IntentExtra.setIsNeedSync(intent, isAsync);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setIsMusic(intent, isMusic);
        context.startActivityForResult(intent, requestCode);
    }

    public void startCarTypeActivity(Activity context, String code, String brandPath, int requestCode, boolean isNeedSync, String carId, boolean isMusic, PageInfo mPageInfo) {
        // code is stored in the car-brand extra and brandPath in the image-path extra. The other
        // extras match the brand overload, and the result returns under requestCode.
        Intent intent = new Intent(context, ChooseCarTypeActivity.class);
        IntentExtra.setCarBrand(intent, code);
        IntentExtra.setImagePath(intent, brandPath);
        IntentExtra.setIsNeedSync(intent, isNeedSync);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setIsMusic(intent, isMusic);
        IntentExtra.setPageInfo(intent, mPageInfo);
        context.startActivityForResult(intent, requestCode);
    }
    //<<<车型选择

    //行驶证帮助页
    public void starCarInfoTipsActivity(Context context, CarInfoTipsActivity.DrivingLicenseType type, PageInfo mPageInfo) {
        // Context-based like the recognition guide method, so an Activity context is expected
        // because no new-task flag is set.
        Intent intent = new Intent(context, CarInfoTipsActivity.class);
        IntentExtra.setDrivingLicenseType(intent, type);
        IntentExtra.setPageInfo(intent, mPageInfo);
        context.startActivity(intent);
    }

    //>>>车控列表
    public void startCarControlActivity(Context context) {
        // No car is attached here, unlike the overload below, so the control page opens without a
        // CarInfoEntity extra.
        Intent intent = new Intent(context, CarControlActivity.class);
        context.startActivity(intent);
    }

    public void startCarControlActivity(Activity activity, CarInfoEntity carInfo) {
        // Attaches the selected car so the control page opens for that entity.
        Intent intent = new Intent(activity, CarControlActivity.class);
        IntentExtra.setCarInfoEntity(intent, carInfo);
        activity.startActivity(intent);
    }
    //<<<车控列表

    //>>>车辆编辑
    public void startCarInfoCodeActivity(Activity context, CarInfoEntity carInfo) {
        // Only the car entity is passed, and nothing is returned to the caller.
        Intent intent = new Intent(context, CarInfoCodeActivity.class);
        IntentExtra.setCarInfoEntity(intent, carInfo);
        context.startActivity(intent);
    }

    public void startCarInfoMoreActivity(Activity context, CarInfoEntity carInfo) {
        // Same pattern as the code page: the car entity is the single extra.
        Intent intent = new Intent(context, CarInfoMoreActivity.class);
        IntentExtra.setCarInfoEntity(intent, carInfo);
        context.startActivity(intent);
    }
    //<<<车辆编辑

    public void startMessageDetailMapActivity(Context context, MessageListEntity messageListEntity) {
        // Takes a Context like the other non-result helpers. The message entity is the only
        // argument handed to the map page.
        Intent intent = new Intent(context, MessageDetailMapActivity.class);
        IntentExtra.setMessageListEntity(intent, messageListEntity);
        context.startActivity(intent);
    }

    public void startCalendarActivity(Activity activity, int requestCode) {
        // Nothing is attached, so the calendar page starts empty. Its answer returns under
        // requestCode.
        Intent intent = new Intent(activity, CalendarActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startCarAddActivity(Activity context, String partId, int requestCode) {
        // Shares CarAddActivity with startCarEditActivity. This path attaches only partId, as the
        // department id, and expects a result; the edit path attaches a car and expects none.
        Intent intent = new Intent(context, CarAddActivity.class);
        IntentExtra.setDptId(intent, partId);
        context.startActivityForResult(intent, requestCode);
    }

    public void startCarEditActivity(Activity context, CarInfoEntity car) {
        // The car to edit is the only extra, and no request code is used, so nothing returns to
        // context.
        Intent intent = new Intent(context, CarAddActivity.class);
        IntentExtra.setCarInfoEntity(intent, car);
        context.startActivity(intent);
    }

    //>>>车型选择
    public void startCarBrandActivity(Activity context, boolean isAsync, CarInfoEntity carInfo, String plate, int requestCode) {
        // This entity-based overload carries the whole car and its plate instead of a car id, and
        // it attaches no PageInfo.
        Intent intent = new Intent(context, ChooseCarBrandActivity.class);
        IntentExtra.setIsNeedSync(intent, isAsync);
        IntentExtra.setCarInfoEntity(intent, carInfo);
        IntentExtra.setCarPlate(intent, plate);
        context.startActivityForResult(intent, requestCode);
    }

    public void startCarTypeActivity(Activity context, String code, String brandPath, int requestCode, boolean isNeedSync, CarInfoEntity carInfo, PageInfo mPageInfo) {
        // Entity-based counterpart of the car-id model overload. The music flag is not set on this
        // path.
        Intent intent = new Intent(context, ChooseCarTypeActivity.class);
        IntentExtra.setCarBrand(intent, code);
        IntentExtra.setImagePath(intent, brandPath);
        IntentExtra.setIsNeedSync(intent, isNeedSync);
        IntentExtra.setCarInfoEntity(intent, carInfo);
        IntentExtra.setPageInfo(intent, mPageInfo);
        context.startActivityForResult(intent, requestCode);
    }
    //<<<车型选择

    public void startCarInfoActivityForResult(Activity activity, String carId, int requestCode) {
        // The edit flag is true here and false in startCarInfoActivity; that flag is the only
        // extra besides carId that separates the two entry points.
        Intent intent = new Intent(activity, CarInfoActivity.class);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setIsEdit(intent, true);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startCarInfoActivity(Activity context, String carId) {
        // This is a view-only entry: isEdit is false and no result is awaited.
        Intent intent = new Intent(context, CarInfoActivity.class);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setIsEdit(intent, false);
        context.startActivity(intent);
    }

    public void startCarLicenseUpdateActivity(Activity context, CarInfoEntity carInfo, String plate, int requestCode) {
        // Passes the car entity and the plate separately. The update outcome returns under
        // requestCode.
        Intent intent = new Intent(context, CarLicenseUpdateActivity.class);
        IntentExtra.setCarInfoEntity(intent, carInfo);
        IntentExtra.setCarPlate(intent, plate);
        context.startActivityForResult(intent, requestCode);
    }

    //>>>车辆信息编辑
    public void starCommonItemEditActivity(Activity activity, int requestCode, CarInfoEntity carInfo, String parameContent,
                                           boolean isNeedSync, PageInfo mPageInfo) {
        Intent intent = new Intent(activity, CommonItemUserEditActivity.class);
        // The request code is stored as an extra as well as used to start the page. parameContent
        // travels in the generic content extra.
        IntentExtra.setRequestCode(intent, requestCode);
        IntentExtra.setCarInfoEntity(intent, carInfo);
        IntentExtra.setContent(intent, parameContent);
        IntentExtra.setIsNeedSync(intent, isNeedSync);
        IntentExtra.setPageInfo(intent, mPageInfo);
        activity.startActivityForResult(intent, requestCode);
    }
    //<<<车辆信息编辑

    //>>>车辆设备信息
    public void startCarDeviceInfoActivity(Activity context, CarInfoEntity carInfoEntity, int requestCode) {
        // The device info page gets the car entity and answers under requestCode.
        Intent intent = new Intent(context, CarDeviceInfoActivity.class);
        IntentExtra.setCarInfoEntity(intent, carInfoEntity);
        context.startActivityForResult(intent, requestCode);
    }
    //<<<车辆设备信息

    //>>>车辆设备编辑
    public void startCarDeviceEditActivity(Activity context, CarInfoEntity carInfoEntity, int requestCode) {
        // Same shape as the info page: the car entity goes in, and the result comes back under
        // requestCode.
        Intent intent = new Intent(context, CarDeviceEditActivity.class);
        IntentExtra.setCarInfoEntity(intent, carInfoEntity);
        context.startActivityForResult(intent, requestCode);
    }

    public void startAdasBindActivity(Activity context, CarInfoEntity carInfoEntity, int requestCode) {
        // The bind pages below follow the same pattern, each receiving only the car entity.
        Intent intent = new Intent(context, AdasBindActivity.class);
        IntentExtra.setCarInfoEntity(intent, carInfoEntity);
        context.startActivityForResult(intent, requestCode);
    }

    public void startYunYanBindActivity(Activity context, CarInfoEntity carInfoEntity, int requestCode) {
        Intent intent = new Intent(context, YunYanBindActivity.class);
        IntentExtra.setCarInfoEntity(intent, carInfoEntity);
        context.startActivityForResult(intent, requestCode);
    }


    //<<<车辆设备编辑

    //>>>组织选择
    public void startOrgChooseActivityForResult(Activity activity, ArrayList<String> orgId, int requestCode) {
        // The orgId list is stored as the department id list. The new choice returns under
        // requestCode.
        Intent intent = new Intent(activity, MapDptChooseActivity.class);
        IntentExtra.setDptIdList(intent, orgId);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startDptChooseWebActivityForResult(Activity activity, ArrayList<String> dpts, int requestCode) {
        // Department choice runs in the shared web view page. The OpenHttpUrlData points at
        // WebViewUrl.DPT_CHOOSE with 3 passed as given, and the current ids travel in the
        // department id list.
        OpenHttpUrlData data = new OpenHttpUrlData(WebViewUrl.DPT_CHOOSE, 3);
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        IntentExtra.setWebViewData(intent, data);
        IntentExtra.setDptIdList(intent, dpts);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startUserChooseWebActivityForResult(Activity activity, ArrayList<String> users, int requestCode) {
        // Mirrors the department chooser, but uses the user-choose URL and the user id list.
        OpenHttpUrlData data = new OpenHttpUrlData(WebViewUrl.USER_CHOOSE, 3);
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        IntentExtra.setWebViewData(intent, data);
        IntentExtra.setUserIdList(intent, users);
        activity.startActivityForResult(intent, requestCode);
    }
//<<<组织选择

    //>>>车辆选择
    public void startDptCarListActivityForResult(Activity activity, ArrayList<String> orgId, String gl, String driving, ArrayList<CarLocationInfo> mapCars, int requestCode) {
        // The department ids go through IntentExtra, but the next three values use raw keys.
        // DptCarListActivity must read "gl", "driving" and "mapCars" with exactly these strings.
        Intent intent = new Intent(activity, DptCarListActivity.class);
        IntentExtra.setDptIdList(intent, orgId);
        intent.putExtra("gl", gl);
        intent.putExtra("driving", driving);
        // An ArrayList resolves to the Serializable putExtra overload, so each CarLocationInfo
        // must be serializable when the intent is marshalled.
        intent.putExtra("mapCars", mapCars);
        activity.startActivityForResult(intent, requestCode);
    }
//<<<车辆选择

    /**
     * 启动所有报警详情
     */
    public void startWarnDetailActivity(int code, Activity activity, WarnEntity warn) {
        // 按报警类型记录统计事件，并打开对应的详情页
        switch (warn.alarmId) {
            // warn must be non-null, because alarmId is read first. Ids 1, 260, 259, 39317, 39316
            // and 39314 open the point map. Ids 39321 and 261 open the explain page, and the other
            // fifteen listed ids open the trace detail. Any unlisted id hits default, which logs
            // no event and opens nothing. For example, alarmId 34820 records CLICK_WARN_DETAIL_064
            // under code and then shows the trace detail with type 1 and no playback.
            case 1:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_045);
                startWarnPointMapActivity(activity, warn);
                break;
            case 2:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_046);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 273:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_047);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 274:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_048);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 275:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_049);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 264:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_050);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 263:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_051);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 34816:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_052);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 34817:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_053);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 34820:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_064);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 34821:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_065);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 34822:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_066);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 34823:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_067);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 34818:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_054);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 34819:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_055);
                startWarnTraceMapActivity(activity, warn);
                break;
            case 260:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_056);
                startWarnPointMapActivity(activity, warn);
                break;
            case 259:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_057);
                startWarnPointMapActivity(activity, warn);
                break;
            case 39321:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_058);
                // intent is declared in this case. Because switch cases share one scope, case 261
                // reuses the variable and only assigns it, so moving this case below 261 would
                // stop the code compiling.
                Intent intent = new Intent(activity, GuZhangExplainActivity.class);
                IntentExtra.setWarnEntity(intent, warn);
                activity.startActivity(intent);
                break;
            case 261:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_059);
                // Reuses the intent variable declared in case 39321 and gives it a fresh value.
                intent = new Intent(activity, GuZhangExplainActivity.class);
                IntentExtra.setWarnEntity(intent, warn);
                activity.startActivity(intent);
                break;
            case 39317:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_060);
                startWarnPointMapActivity(activity, warn);
                break;
            case 39316:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_061);
                startWarnPointMapActivity(activity, warn);
                break;
            case 39314:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_062);
                startWarnPointMapActivity(activity, warn);
                break;
            case 39315:
                EventStatisticsUtils.onEvent(code, EventId.CLICK_WARN_DETAIL_063);
                startWarnTraceMapActivity(activity, warn);
                break;
            default:
                break;
        }
    }

    private void startWarnPointMapActivity(Activity activity, WarnEntity warnEntity) {
        // Point-style warnings carry the WarnEntity itself to the map page, with no conversion.
        Intent intent = new Intent(activity, WarnPointMapActivity.class);
        IntentExtra.setWarnEntity(intent, warnEntity);
        activity.startActivity(intent);
    }

    private void startWarnTraceMapActivity(Activity activity, WarnEntity warnEntity) {
        // The warning is serialised to JSON and parsed back as TraceDetailShow, so only the fields
        // that match by JSON name carry over into the trace detail.
        String str = MyJsonUtils.beanToJson(warnEntity);
        try {
            TraceDetailShow detailShow = (TraceDetailShow) MyJsonUtils.jsonToBean(str, TraceDetailShow.class);
            // Type 1 marks the warning origin for TraceDetailActivity, and playback is off. If
            // serialisation or parsing throws, the stack trace is printed and no page opens.
            startTraceDetailActivity(activity, 1, detailShow, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startFollowOnLineActivity(Activity activity, String carId, String license, int type) {
        // The plate and a type value are passed along with the car id; no result is expected.
        Intent intent = new Intent(activity, FollowOnLineActivity.class);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setCarPlate(intent, license);
        IntentExtra.setType(intent, type);
        activity.startActivity(intent);
    }

    public void startTodayWarnActivity(Activity activity, ArrayList<String> dptIds) {
        // Only the department id list is passed to the today-warning page.
        Intent intent = new Intent(activity, TodayWarnActivity.class);
        IntentExtra.setDptIdList(intent, dptIds);
        activity.startActivity(intent);
    }

    public void startWarnListActivity(Activity activity, String carId, String plate, int type) {
        // The same car id, plate and type trio is used as for the follow page, but for the warning
        // list.
        Intent intent = new Intent(activity, WarnListActivity.class);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setCarPlate(intent, plate);
        IntentExtra.setType(intent, type);
        activity.startActivity(intent);
    }

    //跳转轨迹
    public void starTraceReportActivity(int code, Activity activity, String carId, String plate) {
        // code is put under the raw key "code", so the report page must read that exact string.
        Intent intent = new Intent(activity, TraceReportActivity.class);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setCarPlate(intent, plate);
        intent.putExtra("code", code);
        activity.startActivity(intent);
    }

    public void starTraceListActivity(Activity activity, String carId, int currentType, String searchDate) {
        // currentType goes in the type extra and searchDate in the generic content extra.
        Intent intent = new Intent(activity, TraceListActivity.class);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setType(intent, currentType);
        IntentExtra.setContent(intent, searchDate);
        activity.startActivity(intent);
    }

    //跳转轨迹
    public void startTraceDetailActivity(Activity activity, String carId, ReportTraceDtos entity) {
        // Converts a report trace to TraceDetailShow by the same JSON round trip used for
        // warnings.
        String str = MyJsonUtils.beanToJson(entity);
        try {
            TraceDetailShow traceDetailShow = (TraceDetailShow) MyJsonUtils.jsonToBean(str, TraceDetailShow.class);
            // carId is set after conversion, so the detail page receives the passed id whatever
            // the JSON held. If conversion yields null, this line throws, and the catch below
            // swallows it, so no page opens.
            traceDetailShow.carId = carId;
            // Type 2 marks a report trace, and this is the only path shown that enables playback.
            startTraceDetailActivity(activity, 2, traceDetailShow, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startTraceDetailActivity(Activity activity, int type, TraceDetailShow detailShow, boolean isPlayBack) {
        // Shared launcher for the converted paths. type tells TraceDetailActivity which origin it
        // is handling, and isPlayBack is forwarded unchanged.
        Intent intent = new Intent(activity, TraceDetailActivity.class);
        IntentExtra.setType(intent, type);
        IntentExtra.setTraceDetailShow(intent, detailShow);
        IntentExtra.setIsPlayback(intent, isPlayBack);
        activity.startActivity(intent);
    }

    public void startTraceDetailActivity(Activity activity, DriverHistoryEntity entity) {
        Intent intent = new Intent(activity, TraceDetailActivity.class);
        // Type 3 marks a driver-history entry. The entity is passed in place of a TraceDetailShow,
        // and playback is off.
        IntentExtra.setType(intent, 3);
        IntentExtra.setDriverHistoryEntity(intent, entity);
        IntentExtra.setIsPlayback(intent, false);
        activity.startActivity(intent);
    }

    public void startTraceDetailActivity(Activity activity, String dispatchId) {
        Intent intent = new Intent(activity, TraceDetailActivity.class);
        // Type 4 passes only a dispatch id, so the detail page must load the trace itself from
        // that id.
        IntentExtra.setType(intent, 4);
        IntentExtra.setDispatchId(intent, dispatchId);
        IntentExtra.setIsPlayback(intent, false);
        activity.startActivity(intent);
    }

    //轨迹回放
    public void startTracePlayBackActivity(Activity activity, String carId, String did, String license) {
        // Identifies the trace by car id, device id and plate rather than by a prepared
        // TraceDetailShow.
        Intent intent = new Intent(activity, TracePlayBackActivity.class);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setDid(intent, did);
        IntentExtra.setCarPlate(intent, license);
        activity.startActivity(intent);
    }

    public void startTracePlayBackActivity(Activity activity, TraceDetailShow detailData) {
        // Hands over an already built TraceDetailShow, so no ids are attached separately.
        Intent intent = new Intent(activity, TracePlayBackActivity.class);
        IntentExtra.setTraceDetailShow(intent, detailData);
        activity.startActivity(intent);
    }


    public void startChooseTimeActivity(Activity activity, long startTime, long endTime, int requestCode) {
        Intent intent = new Intent(activity, ChooseTimeActivity.class);
        // Both bounds are passed as longs through the trace time setters. The chosen range returns
        // under requestCode.
        IntentExtra.setTraceStartTime(intent, startTime);
        IntentExtra.setTraceEndTime(intent, endTime);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startZhiLingSettingActivity(Activity activity) {
        // Nothing is attached, and no result is expected.
        Intent intent = new Intent(activity, ZhiLingSettingActivity.class);
        activity.startActivity(intent);
    }

    public void startZhiLingCreateActivity(Activity activity, int requestCode) {
        // The create page is started for result, so the caller learns of the new entry under
        // requestCode.
        Intent intent = new Intent(activity, ZhiLingCreateActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startStorageSpaceActivity(Activity activity, long total, long useVideo, long useImg) {
        Intent intent = new Intent(activity, StorageSpaceActivity.class);
        // The three sizes use the raw keys "total", "use_video" and "use_img", which
        // StorageSpaceActivity must read with the same strings.
        IntentExtra.setLong(intent, "total", total);
        IntentExtra.setLong(intent, "use_video", useVideo);
        IntentExtra.setLong(intent, "use_img", useImg);
        activity.startActivity(intent);
    }


    public void startRoutePlan(Context context,GpsLatLng latLng,PageInfo pageInfo) {
    }
}
