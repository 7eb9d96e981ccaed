/*
 * Holds the request addresses read by the task classes as mutable static Strings. Every field
 * starts null, and initUrl fills each one by joining a server prefix reached through BaseUrl with
 * a fixed path. initUrl must therefore run before any task constructor reads a field, and it must
 * run again after a prefix changes, because the stored strings keep the prefix values from the
 * last run. Fields are grouped by backend prefix: jd_car_car serves car, monitor and command
 * paths, and jd_car_vedio serves media and device paths.
 */
package com.alretia.jidao.iov.app.webserver.url;

/**
 * 车辆控制相关
 */
public class CarWebUrl extends BaseUrl {


    /**
     * 查询是否满足年审更新
     */
    public static String CAR_YEAR_CHECK;

    /**
     * 查询用户所属机构与操作按钮
     */
    public static String USER_AND_OPT;


    /**
     * 查询用车日志
     */
    public static String USE_CAR_JOURNAL;

    /**
     * 我的车辆
     */
    public static String MY_CAR;

    /**
     * 检查历史足迹车辆轨迹报告
     */
    public static String DAY_TRACE_REPORT;

    /**
     * 查询历史足迹 / 单车查询轨迹
     */
    public static String TRACE_LIST;

    /**
     * 删除历史足迹
     */
    public static String TRACE_DEL;

    /**
     * 编辑历史足迹备注
     */
    public static String ADD_OR_UPDATE_NOTE;

    /**
     * 删除历史足迹备注
     */
    public static String DELETE_NOTE;

    /**
     * 分享用车记录
     */
    public static String SHARE;


    /*
     * 车辆操作相关
     */

    // 更新车辆信息
    public static String UPT_CAR;

    // 添加车辆 version = 200
    public static String ADD_CAR_200;

    // 验证并替换 din
    public static String REPLACE_VAILD_DIN;

    // 替换 din
    public static String REPLACE_DIN;

    // 验证三方 din
    public static String VALID_DIN;

    // 验证版本权限
    public static String VALID_CAR;

    // 查询车辆与设备类型 ${carDicId}carModelParams
    public static String CAR_MODEL_PARAMS;

    // 添加车辆
    public static String ADD_CAR;

    //查询车辆的IOT卡状态
    public static String CARD_CAR_STATUS;

    /**
     * 车队查询车辆列表
     */
    public static String CAR_LST;


    /**
     * 字典信息
     */
    public static String CAR_DICT_APP;

    /**
     * 验证车辆
     */
    public static String CAR_VALID;

    /**
     * 车队添加车辆
     */
    public static String CAR_ADD;

    //车辆-车辆列表
    public static String ALL_CAR;
    /**
     * These three list addresses have no declaration comment; initUrl places all of them under
     * jd_car_car with App-suffixed /car/ paths.
     */
    public static String CAR_LIST;
    public static String CAR_RANG_LIST;
    public static String CAR_RANG_SING_LIST;
    //车辆-获得车辆模板信息
    public static String CAR_MODEL_INFO;
    //车辆-添加,修改车辆
    public static String ADD_OR_UPT_CAR;
    //车辆-绑定车辆设备
    public static String BIND_CAR;
    //车辆-查看车辆详情
    public static String CAR_INFO;
    //车辆-删除车辆
    public static String DEL_CAR;
    //车辆-更换设备
    public static String UN_BIND;
    //车辆-更换合约
    public static String UN_BIND_SERVICE;
    //监控-车辆实时位置
    public static String HOME_LOCATION;
    //监控-某车辆实时位置
    public static String HOME_SINGLE_CAR;
    //监控-车组车辆列表
    public static String MAP_DPT_TREE;
    //监控-今日报警
    public static String TODAY_WARN;
    //监控-报警详情
    public static String WARN_DETAIL;
    //监控-轨迹、报表与报警列表
    public static String GPS_LIST;
    /**
     * These four resolve to jd_car_car /monitor/ paths, while GPS_LIST above ends up at
     * gpsAndAlarmListByDin.
     */
    public static String TRACE_POINT;
    public static String REPORT_CHART;
    public static String REPORT;
    public static String WARN_LIST;
    //监控-当前动态
    public static String CAR_DYNAMIC;
    //监控-车组车辆树
    public static String DPT_CAR_LIST;
    //监控-服务到期提醒
    public static String TEAM_SERVICE_CAR;
    //监控-清除报警
    public static String ALARM_CLEAR;
    //费用-资费变更
    public static String CHANGE_FEE_LIST;
    //费用-充值记录
    public static String FEE_RECORD_LIST;
    //轨迹报告dispatch请求
    public static String TRACE_DETAIL;
    //轨迹报告car请求
    public static String TRACE_PIC;
    /**
     * TRACE_PIC and this field are served under jd_car_car, whereas TRACE_DETAIL goes to
     * jd_car_dispatch.
     */
    public static String TRACE_VIDEO;
    //手机用车trace请求
    public static String PHONE_CAR_START;
    /**
     * Paired with PHONE_CAR_START; both, together with UP_GPS, go to jd_car_trace.
     */
    public static String PHONE_CAR_END;
    //上传GPS
    public static String UP_GPS;
    //手机用车user请求
    public static String PHONE_CAR_ENTER;
    //音视频vedio请求
    public static String VIDEO_LST;
    /**
     * The media fields from VIDEO_LST down to CHANNEL_NUM all resolve under jd_car_vedio.
     */
    public static String CAPTURE_VIDEO_LST;
    public static String MULT_MEDIA_UPLOAD;
    public static String LIVE_PUBLISH;
    public static String HISTORY_LIVE_PUBLISH;
    public static String LIVE_STOP;
    public static String HISTORY_LIVE_STOP;
    public static String DELETE_MEDIA;
    public static String EYE_SETTING;
    public static String SET_EYE;
    public static String SEND_TTS;
    public static String CHANNEL_NUM;
    //TTS 指令car请求
    public static String TTS_ADD;
    /**
     * TTS_ADD, TTS_DELETE and TTS_LIST share the jd_car_car /carCommand/ path and differ only in
     * the last segment.
     */
    public static String TTS_DELETE;
    public static String TTS_LIST;
    public static String COORDINATE;
    public static String RECORD_ADD;
    public static String GET_AD;
    //流量与云存储查询
    public static String QUERY_DIN_FLOWS;
    public static String GET_STORAGE_SPACE;
    public static String CHECK_SERVICE;
    /**
     * GET_VEHICLE_TYPE is built on jd_sys_opt_server like the two fee lists, not on jd_car_car
     * like the CHECK_ fields below it.
     */
    public static String GET_VEHICLE_TYPE;

    // 校验车组是否可以加车
    public static String CHECK_ADD_CAR;

    //获取设备与车辆绑定状态
    public static String CHECK_BIND_DEVICE;

    //合约外车辆校验
    public static String CHECK_PRIVATE_CAR;

    /**
     * Assigns every field by string concatenation, so a prefix that is still null when this runs
     * yields a value starting with the text null, for example null/car/checkAddCar. A later
     * assignment to the same field overwrites an earlier one, which matters for TRACE_LIST.
     */
    public static void initUrl() {
        // carindex is used only here and for CAR_MODEL_PARAMS.
        CAR_YEAR_CHECK = carindex + "/car/carYearCheck";

        // The bare trace prefix appears only in this assignment.
        USE_CAR_JOURNAL = trace + "/trace/useCarJournal";


        // From MY_CAR through SHARE the prefix is yolo_star_app_trace, covering the footprint,
        // note and share paths.
        MY_CAR = yolo_star_app_trace + "/trace/myCar";

        DAY_TRACE_REPORT = yolo_star_app_trace + "/trace/dayTraceReport";

        // This value does not last: TRACE_LIST is reassigned twice further down, and only the
        // final baseUrl value remains when initUrl returns.
        TRACE_LIST = yolo_star_app_trace + "/trace/traceList";

        TRACE_DEL = yolo_star_app_trace + "/trace/traceDel";

        ADD_OR_UPDATE_NOTE = yolo_star_app_trace + "/trace/addOrUpdateNote";

        DELETE_NOTE = yolo_star_app_trace + "/trace/delNote";

        SHARE = yolo_star_app_trace + "/share/addShareInfo";


        // From UPT_CAR through VALID_CAR the prefix is yolo_star_app_car, covering vehicle update,
        // add and din validation.
        UPT_CAR = yolo_star_app_car + "/car/uptCar";

        ADD_CAR_200 = yolo_star_app_car + "/car/addCar200"; // 200

        REPLACE_VAILD_DIN = yolo_star_app_car + "/car/replaceVaildDin";

        REPLACE_DIN = yolo_star_app_car + "/car/replaceDin";

        VALID_DIN = yolo_star_app_car + "/car/vaildDin";

        VALID_CAR = yolo_star_app_car + "/car/validCarVersion";

        CAR_MODEL_PARAMS = carindex + "/car/carModelParams";


        // From ADD_CAR through USER_AND_OPT the prefix is baseUrl.
        ADD_CAR = baseUrl + "/car/addCar";

        CARD_CAR_STATUS = baseUrl + "/cars/cardCarStatus";

        // TRACE_LIST is overwritten again on the next statement, so after initUrl it holds baseUrl
        // followed by /jd/trackList.
        TRACE_LIST = baseUrl + "/position/tracePcList";

        TRACE_LIST = baseUrl + "/jd/trackList";

        CAR_LST = baseUrl + "/position/carLst";

        CAR_DICT_APP = baseUrl + "/fleetCar/carDictApp";

        CAR_VALID = baseUrl + "/fleetCar/vaildCar";

        CAR_ADD = baseUrl + "/fleetCar/carFleetAdd";

        // USER_AND_OPT is declared near the top of the class but assigned here with the baseUrl
        // group.
        USER_AND_OPT = baseUrl + "/fleetCar/carDptUserArrs";
        //车辆-获取车辆列表
        CAR_LIST = jd_car_car + "/car/carListApp";
        CAR_RANG_LIST = jd_car_car + "/car/carRangListApp";
        CAR_RANG_SING_LIST = jd_car_car + "/car/carSignRangListApp";
        //车辆-获得车辆模板信息
        CAR_MODEL_INFO = jd_car_car + "/car/carModelInfo";
        //车辆-添加,修改车辆
        ADD_OR_UPT_CAR = jd_car_car + "/car/addOrUpdateCar";
        //车辆-绑定车辆设备
        BIND_CAR = jd_car_car + "/car/bindCar";
        //车辆-查看车辆详情
        CAR_INFO = jd_car_car + "/car/carDetail";
        //车辆-删除车辆
        DEL_CAR = jd_car_car + "/car/delCar";
        //车辆-更换设备
        UN_BIND = jd_car_car + "/car/unBindCar";
        //车辆-车辆列表
        ALL_CAR = jd_car_car + "/car/list";
        //车辆-更换合约
        UN_BIND_SERVICE = jd_car_car + "/car/unService";
        //监控-车辆实时位置
        HOME_LOCATION = jd_car_car + "/monitor/index";
        //监控-某车辆实时位置
        HOME_SINGLE_CAR = jd_car_car + "/monitor/carDetail121";
        //监控-车组车辆列表
        MAP_DPT_TREE = jd_car_car + "/monitor/dpts";
        //监控-今日报警
        TODAY_WARN = jd_car_car + "/monitor/todayAlarm";
        //监控-报警详情
        WARN_DETAIL = jd_car_car + "/monitor/alarmDetail";
        //监控-报警列表、轨迹点与报表
        WARN_LIST = jd_car_car + "/monitor/alarmList";
        TRACE_POINT = jd_car_car + "/monitor/gpsList";
        REPORT_CHART = jd_car_car + "/monitor/reportChart";
        REPORT = jd_car_car + "/monitor/report";
        //监控-当前动态
        CAR_DYNAMIC = jd_car_car + "/monitor/carDynamic";
        //监控-动态（位置信息）
        GPS_LIST = jd_car_car + "/monitor/gpsAndAlarmListByDin";
        DPT_CAR_LIST = jd_car_car + "/monitor/carTree";
        //监控-服务到期提醒
        TEAM_SERVICE_CAR = jd_car_car + "/monitor/teamServiceCar";
        //监控-清除报警
        ALARM_CLEAR = jd_car_car + "/monitor/alarmClear";
        //费用-资费变更
        CHANGE_FEE_LIST = jd_sys_opt_server + "/devices/chargeFeeList";
        //费用-充值记录
        FEE_RECORD_LIST = jd_sys_opt_server + "/devices/chargeHistoryList";
        //轨迹报告dispatch请求
        TRACE_DETAIL = jd_car_dispatch + "/dispatch/traceReport";
        //轨迹报告car请求
        TRACE_PIC = jd_car_car + "/car/traceReportPic";
        TRACE_VIDEO = jd_car_car + "/car/traceReportForVideo";
        //手机用车trace请求
        PHONE_CAR_START = jd_car_trace + "/trace/startService";
        PHONE_CAR_END = jd_car_trace + "/trace/endService";
        // UP_GPS shares jd_car_trace with the start and end service calls above.
        UP_GPS = jd_car_trace + "/trace/upGps";
        //手机用车user请求
        PHONE_CAR_ENTER = jd_car_user + "/workplateform/carEnter";
        //音视频vedio请求
        VIDEO_LST = jd_car_vedio + "/mediaService/getDvcHistoryResourceList";
        CAPTURE_VIDEO_LST = jd_car_vedio + "/mediaService/getCaptureResourceList";
        MULT_MEDIA_UPLOAD = jd_car_vedio + "/mediaExtService/multMediaUpload";
        // The V2 publish paths are the ones LivePublishTask and HistoryLivePublishTask post to;
        // their stop counterparts follow.
        LIVE_PUBLISH = jd_car_vedio + "/live/publishV2";
        HISTORY_LIVE_PUBLISH = jd_car_vedio + "/live/publishHistoryMediaV2";
        LIVE_STOP = jd_car_vedio + "/live/stop";
        HISTORY_LIVE_STOP = jd_car_vedio + "/live/stopPublishHistoryMedia";
        DELETE_MEDIA = jd_car_vedio + "/mediaService/delMedia";
        EYE_SETTING = jd_car_vedio + "/device/getDeviceParams";
        SET_EYE = jd_car_vedio + "/device/settings";
        SEND_TTS = jd_car_vedio + "/device/pushTextMessageByTTS";
        CHANNEL_NUM = jd_car_vedio + "/device/getDeviceChannelNum";
        //TTS 指令car请求
        TTS_ADD = jd_car_car + "/carCommand/add";
        TTS_DELETE = jd_car_car + "/carCommand/del";
        TTS_LIST = jd_car_car + "/carCommand/lst";
        //地点-查询地址(地图页)
        COORDINATE = jd_car_car + "/coordinate/list";
        //平台记录与广告
        RECORD_ADD = jd_car_car + "/plateform/recordAdds";
        GET_AD = jd_car_car + "/plateform/adList";
        //流量与云存储查询
        QUERY_DIN_FLOWS = jd_car_extra + "/extra/queryDinFlows";
        // QUERY_DIN_FLOWS and GET_STORAGE_SPACE are the only fields built on jd_car_extra.
        GET_STORAGE_SPACE = jd_car_extra + "/flowCloud/queryCloudInfoNew";
        //出车检测
        CHECK_SERVICE = jd_car_car + "/service/teamLockCheck";
        //车型查询
        GET_VEHICLE_TYPE = jd_sys_opt_server + "/opt/dic/queryOptionByName";

        // 车组提交校验
        CHECK_ADD_CAR = jd_car_car + "/car/checkAddCar";

        //获取设备与车辆绑定状态
        CHECK_BIND_DEVICE = jd_car_car + "/car/checkBindDevice";

        //合约外车辆校验
        CHECK_PRIVATE_CAR = jd_car_car + "/car/checkPrivateCar";
    }
}
