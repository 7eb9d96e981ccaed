/*
 * Keeps every extra key passed between screens as a string literal inside a matching set/get pair,
 * so a sender and a receiver that both use the pair agree on the key and the value type. Setters
 * write straight into the given Intent with putExtra and need a non-null intent. Getters read
 * strings, ints, longs and booleans with the typed getXExtra calls, and read objects and lists
 * through the private get helper. A key written with one type and read with another gives the
 * getter's default, or a cast failure for objects, so each key should keep one type.
 */
package com.alretia.jidao.iov.app.sys;

import android.content.Intent;

import com.alretia.jidao.iov.app.activity.adapter.TitleBar;
import com.alretia.jidao.iov.app.car.CarInfoTipsActivity;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationInfo;
import com.alretia.jidao.iov.app.webserver.result.one.DeviceEntity;
import com.alretia.jidao.iov.app.webserver.result.one.DriverHistoryEntity;
import com.alretia.jidao.iov.app.webserver.result.one.DriverOutCar;
import com.alretia.jidao.iov.app.webserver.result.one.ServiceEntity;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.one.TraceDetailShow;
import com.alretia.jidao.iov.app.webserver.result.one.WarnEntity;
import com.alretia.jidao.iov.app.webserver.result.three.message.MessageListEntity;
import com.alretia.jidao.iov.app.webview.data.OpenHttpUrlData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One key per extra that travels between screens: setX(intent, value) / getX(intent). Getters
 * accept a null intent (a result with no data) and then give null, 0 or false.
 */
public final class IntentExtra {

    /**
     * Private so the class is used only through its static methods; it holds no state.
     */
    private IntentExtra() {
    }

    /**
     * Open-key variant for extras that have no named pair, such as the service end time the
     * navigators send; the reader has to pass the same literal key to getLong.
     */
    public static void setLong(Intent intent, String key, long value) {
        intent.putExtra(key, value);
    }

    /**
     * Returns 0 both for a null intent and for a missing key, so a real value of 0 can't be told
     * apart from no value; the trace time getters read through here.
     */
    public static long getLong(Intent intent, String key) {
        return intent == null ? 0L : intent.getLongExtra(key, 0L);
    }

    /**
     * The cast to T is unchecked and erased, so a stored value of the wrong class doesn't fail
     * here; the ClassCastException appears where the caller assigns the result to its declared
     * type. A missing key or a null intent gives null.
     */
    @SuppressWarnings("unchecked")
    private static <T> T get(Intent intent, String key) {
        return intent == null ? null : (T) intent.getSerializableExtra(key);
    }

    /**
     * Setter and getter must keep the same literal; the car web view, service list and cloud-eye
     * routes all attach the car id through this pair.
     */
    public static void setCarId(Intent intent, String value) {
        intent.putExtra("car_id", value);
    }

    /**
     * getStringExtra gives null for a missing key, so a caller sees the same null for no intent
     * and for no car id.
     */
    public static String getCarId(Intent intent) {
        return intent == null ? null : intent.getStringExtra("car_id");
    }

    public static void setCarPlate(Intent intent, String value) {
        intent.putExtra("car_plate", value);
    }

    public static String getCarPlate(Intent intent) {
        return intent == null ? null : intent.getStringExtra("car_plate");
    }

    /**
     * The content key is shared by unrelated screens: the scan screen gets its title here, the
     * instruction screen gets the plate, and the single-item edit screen gets the current text.
     */
    public static void setContent(Intent intent, String value) {
        intent.putExtra("content", value);
    }

    public static String getContent(Intent intent) {
        return intent == null ? null : intent.getStringExtra("content");
    }

    /**
     * dpt_id is used by the department settings, chooser and invite routes; the up_dpt_ pairs
     * below carry the parent department alongside it.
     */
    public static void setDptId(Intent intent, String value) {
        intent.putExtra("dpt_id", value);
    }

    public static String getDptId(Intent intent) {
        return intent == null ? null : intent.getStringExtra("dpt_id");
    }

    public static void setDptName(Intent intent, String value) {
        intent.putExtra("dpt_name", value);
    }

    public static String getDptName(Intent intent) {
        return intent == null ? null : intent.getStringExtra("dpt_name");
    }

    public static void setUpDptId(Intent intent, String value) {
        intent.putExtra("up_dpt_id", value);
    }

    public static String getUpDptId(Intent intent) {
        return intent == null ? null : intent.getStringExtra("up_dpt_id");
    }

    public static void setUpDptName(Intent intent, String value) {
        intent.putExtra("up_dpt_name", value);
    }

    public static String getUpDptName(Intent intent) {
        return intent == null ? null : intent.getStringExtra("up_dpt_name");
    }

    public static void setDeviceId(Intent intent, String value) {
        intent.putExtra("device_id", value);
    }

    public static String getDeviceId(Intent intent) {
        return intent == null ? null : intent.getStringExtra("device_id");
    }

    public static void setDeviceSn(Intent intent, String value) {
        intent.putExtra("device_sn", value);
    }

    public static String getDeviceSn(Intent intent) {
        return intent == null ? null : intent.getStringExtra("device_sn");
    }

    /**
     * did holds the value the navigators pass as din to the cloud-eye, cloud-eye setting and
     * instruction screens.
     */
    public static void setDid(Intent intent, String value) {
        intent.putExtra("did", value);
    }

    public static String getDid(Intent intent) {
        return intent == null ? null : intent.getStringExtra("did");
    }

    /**
     * Sent together with the mobile to the new-password screen after the verify-code step.
     */
    public static void setVerifyCode(Intent intent, String value) {
        intent.putExtra("verify_code", value);
    }

    public static String getVerifyCode(Intent intent) {
        return intent == null ? null : intent.getStringExtra("verify_code");
    }

    public static void setMobile(Intent intent, String value) {
        intent.putExtra("mobile", value);
    }

    public static String getMobile(Intent intent) {
        return intent == null ? null : intent.getStringExtra("mobile");
    }

    public static void setTDCode(Intent intent, String value) {
        intent.putExtra("td_code", value);
    }

    public static String getTDCode(Intent intent) {
        return intent == null ? null : intent.getStringExtra("td_code");
    }

    public static void setCompanyName(Intent intent, String value) {
        intent.putExtra("company_name", value);
    }

    public static String getCompanyName(Intent intent) {
        return intent == null ? null : intent.getStringExtra("company_name");
    }

    /**
     * city_name goes to the city chooser as its current selection; the city code is the separate
     * int pair below.
     */
    public static void setCityName(Intent intent, String value) {
        intent.putExtra("city_name", value);
    }

    public static String getCityName(Intent intent) {
        return intent == null ? null : intent.getStringExtra("city_name");
    }

    public static void setModelId(Intent intent, String value) {
        intent.putExtra("model_id", value);
    }

    public static String getModelId(Intent intent) {
        return intent == null ? null : intent.getStringExtra("model_id");
    }

    public static void setBrandName(Intent intent, String value) {
        intent.putExtra("brand_name", value);
    }

    public static String getBrandName(Intent intent) {
        return intent == null ? null : intent.getStringExtra("brand_name");
    }

    public static void setModelName(Intent intent, String value) {
        intent.putExtra("model_name", value);
    }

    public static String getModelName(Intent intent) {
        return intent == null ? null : intent.getStringExtra("model_name");
    }

    public static void setCarBrand(Intent intent, String value) {
        intent.putExtra("car_brand", value);
    }

    public static String getCarBrand(Intent intent) {
        return intent == null ? null : intent.getStringExtra("car_brand");
    }

    public static void setImagePath(Intent intent, String value) {
        intent.putExtra("image_path", value);
    }

    public static String getImagePath(Intent intent) {
        return intent == null ? null : intent.getStringExtra("image_path");
    }

    public static void setUserId(Intent intent, String value) {
        intent.putExtra("user_id", value);
    }

    public static String getUserId(Intent intent) {
        return intent == null ? null : intent.getStringExtra("user_id");
    }

    public static void setDispatchId(Intent intent, String value) {
        intent.putExtra("dispatch_id", value);
    }

    public static String getDispatchId(Intent intent) {
        return intent == null ? null : intent.getStringExtra("dispatch_id");
    }

    /**
     * type is one int key reused with a different meaning by each target screen (scan mode, verify
     * type, department add or set, car ownership, password mode), so its value only makes sense
     * together with the screen it was sent to.
     */
    public static void setType(Intent intent, int value) {
        intent.putExtra("type", value);
    }

    /**
     * Returns 0 when absent; a screen that gives 0 a meaning of its own can't tell it from a
     * missing type.
     */
    public static int getType(Intent intent) {
        return intent == null ? 0 : intent.getIntExtra("type", 0);
    }

    public static void setCityCode(Intent intent, int value) {
        intent.putExtra("city_code", value);
    }

    public static int getCityCode(Intent intent) {
        return intent == null ? 0 : intent.getIntExtra("city_code", 0);
    }

    /**
     * A request code passed to startActivityForResult isn't visible to the started screen, so it
     * is copied here when that screen needs it.
     */
    public static void setRequestCode(Intent intent, int value) {
        intent.putExtra("request_code", value);
    }

    public static int getRequestCode(Intent intent) {
        return intent == null ? 0 : intent.getIntExtra("request_code", 0);
    }

    public static void setServerType(Intent intent, int value) {
        intent.putExtra("server_type", value);
    }

    public static int getServerType(Intent intent) {
        return intent == null ? 0 : intent.getIntExtra("server_type", 0);
    }

    public static void setSource(Intent intent, int value) {
        intent.putExtra("source", value);
    }

    public static int getSource(Intent intent) {
        return intent == null ? 0 : intent.getIntExtra("source", 0);
    }

    /**
     * Stored as a long; the getter goes through getLong and so yields 0 when unset.
     */
    public static void setTraceStartTime(Intent intent, long value) {
        intent.putExtra("trace_start_time", value);
    }

    public static long getTraceStartTime(Intent intent) {
        return getLong(intent, "trace_start_time");
    }

    public static void setTraceEndTime(Intent intent, long value) {
        intent.putExtra("trace_end_time", value);
    }

    public static long getTraceEndTime(Intent intent) {
        return getLong(intent, "trace_end_time");
    }

    /**
     * Every boolean getter returns false for a null intent or a missing key, so each flag defaults
     * to off.
     */
    public static void setIsNeedSync(Intent intent, boolean value) {
        intent.putExtra("need_sync", value);
    }

    public static boolean isNeedSync(Intent intent) {
        return intent != null && intent.getBooleanExtra("need_sync", false);
    }

    public static void setIsMusic(Intent intent, boolean value) {
        intent.putExtra("music", value);
    }

    public static boolean isMusic(Intent intent) {
        return intent != null && intent.getBooleanExtra("music", false);
    }

    public static void setIsEdit(Intent intent, boolean value) {
        intent.putExtra("edit", value);
    }

    public static boolean isEdit(Intent intent) {
        return intent != null && intent.getBooleanExtra("edit", false);
    }

    public static void setIsPlayback(Intent intent, boolean value) {
        intent.putExtra("playback", value);
    }

    public static boolean isPlayback(Intent intent) {
        return intent != null && intent.getBooleanExtra("playback", false);
    }

    /**
     * to_home is set by the name-and-password route; to_square, further down, is a separate flag
     * set by the home navigator.
     */
    public static void setIsToHome(Intent intent, boolean value) {
        intent.putExtra("to_home", value);
    }

    public static boolean isToHome(Intent intent) {
        return intent != null && intent.getBooleanExtra("to_home", false);
    }

    /**
     * From here on, values go in through the object overload of putExtra and come out through get,
     * so the getter returns null for a missing key and trusts the stored class.
     */
    public static void setCarInfoEntity(Intent intent, CarInfoEntity value) {
        intent.putExtra("car_info_entity", value);
    }

    public static CarInfoEntity getCarInfoEntity(Intent intent) {
        return get(intent, "car_info_entity");
    }

    public static void setTeamInfo(Intent intent, Team value) {
        intent.putExtra("team_info", value);
    }

    public static Team getTeamInfo(Intent intent) {
        return get(intent, "team_info");
    }

    public static void setServiceEntity(Intent intent, ServiceEntity value) {
        intent.putExtra("service_entity", value);
    }

    public static ServiceEntity getServiceEntity(Intent intent) {
        return get(intent, "service_entity");
    }

    /**
     * Setting null, as the request-code web view route does, stores a null that reads back as
     * null.
     */
    public static void setPageInfo(Intent intent, PageInfo value) {
        intent.putExtra("page_info", value);
    }

    public static PageInfo getPageInfo(Intent intent) {
        return get(intent, "page_info");
    }

    public static void setDrivingLicenseType(Intent intent, CarInfoTipsActivity.DrivingLicenseType value) {
        intent.putExtra("driving_license_type", value);
    }

    public static CarInfoTipsActivity.DrivingLicenseType getDrivingLicenseType(Intent intent) {
        return get(intent, "driving_license_type");
    }

    public static void setMessageListEntity(Intent intent, MessageListEntity value) {
        intent.putExtra("message_list_entity", value);
    }

    public static MessageListEntity getMessageListEntity(Intent intent) {
        return get(intent, "message_list_entity");
    }

    public static void setWarnEntity(Intent intent, WarnEntity value) {
        intent.putExtra("warn_entity", value);
    }

    public static WarnEntity getWarnEntity(Intent intent) {
        return get(intent, "warn_entity");
    }

    public static void setTraceDetailShow(Intent intent, TraceDetailShow value) {
        intent.putExtra("trace_detail_show", value);
    }

    public static TraceDetailShow getTraceDetailShow(Intent intent) {
        return get(intent, "trace_detail_show");
    }

    public static void setDriverHistoryEntity(Intent intent, DriverHistoryEntity value) {
        intent.putExtra("driver_history_entity", value);
    }

    public static DriverHistoryEntity getDriverHistoryEntity(Intent intent) {
        return get(intent, "driver_history_entity");
    }

    public static void setDriverOutCar(Intent intent, DriverOutCar value) {
        intent.putExtra("driver_out_car", value);
    }

    public static DriverOutCar getDriverOutCar(Intent intent) {
        return get(intent, "driver_out_car");
    }

    /**
     * Every web view route sets this; OpenHttpUrlData carries the url and the int given with it.
     */
    public static void setWebViewData(Intent intent, OpenHttpUrlData value) {
        intent.putExtra("web_view_data", value);
    }

    public static OpenHttpUrlData getWebViewData(Intent intent) {
        return get(intent, "web_view_data");
    }

    /**
     * An ArrayList is Serializable, so the list travels under the Serializable overload and comes
     * back through get; its element type isn't checked on read.
     */
    public static void setDptIdList(Intent intent, ArrayList<String> value) {
        intent.putExtra("dpt_id_list", value);
    }

    public static ArrayList<String> getDptIdList(Intent intent) {
        return get(intent, "dpt_id_list");
    }

    public static void setUserIdList(Intent intent, ArrayList<String> value) {
        intent.putExtra("user_id_list", value);
    }

    public static ArrayList<String> getUserIdList(Intent intent) {
        return get(intent, "user_id_list");
    }

    public static void setTitleBarList(Intent intent, ArrayList<TitleBar> value) {
        intent.putExtra("title_bar_list", value);
    }

    public static ArrayList<TitleBar> getTitleBarList(Intent intent) {
        return get(intent, "title_bar_list");
    }

    public static void setDeviceEntitys(Intent intent, ArrayList<DeviceEntity> value) {
        intent.putExtra("device_entitys", value);
    }

    public static ArrayList<DeviceEntity> getDeviceEntitys(Intent intent) {
        return get(intent, "device_entitys");
    }

    public static void setTeamList(Intent intent, ArrayList<Team> value) {
        intent.putExtra("team_list", value);
    }

    public static ArrayList<Team> getTeamList(Intent intent) {
        return get(intent, "team_list");
    }

    /**
     * map_cars carries the whole car list to the search screen inside the intent.
     */
    public static void setMapCars(Intent intent, ArrayList<CarLocationInfo> value) {
        intent.putExtra("map_cars", value);
    }

    public static ArrayList<CarLocationInfo> getMapCars(Intent intent) {
        return get(intent, "map_cars");
    }

    /**
     * message_id and message_type are sent together by the push route to the home page; the type
     * reads 0 when absent.
     */
    public static void setMessageId(Intent intent, String value) {
        intent.putExtra("message_id", value);
    }

    public static String getMessageId(Intent intent) {
        return intent == null ? null : intent.getStringExtra("message_id");
    }

    public static void setMessageType(Intent intent, int value) {
        intent.putExtra("message_type", value);
    }

    public static int getMessageType(Intent intent) {
        return intent == null ? 0 : intent.getIntExtra("message_type", 0);
    }

    /**
     * need_check tells the verify-code screen whether to check the code itself; absent means
     * false, the collect-only mode.
     */
    public static void setIsNeedCheck(Intent intent, boolean value) {
        intent.putExtra("need_check", value);
    }

    public static boolean isNeedCheck(Intent intent) {
        return intent != null && intent.getBooleanExtra("need_check", false);
    }

    /**
     * Set by the home navigator's square route, which also uses SINGLE_TOP, so an existing home
     * page gets it through onNewIntent.
     */
    public static void setIsToSquare(Intent intent, boolean value) {
        intent.putExtra("to_square", value);
    }

    public static boolean isToSquare(Intent intent) {
        return intent != null && intent.getBooleanExtra("to_square", false);
    }
}
