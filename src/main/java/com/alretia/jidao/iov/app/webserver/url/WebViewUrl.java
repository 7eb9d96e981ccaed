/*
 * Holds the addresses of web pages the app opens, as mutable static strings that are null until
 * initUrl() runs. initUrl() appends a relative page path to BaseUrl.h5Host, or for a few entries
 * to BaseUrl.saleH5Host, so the host fields have to be set first; DOWNLOAD_URL alone is a fixed
 * literal. The stored values are snapshots of the hosts at the time of the call, while getH5Host()
 * reads BaseUrl.h5Host afresh on each call. Many values end in an open query parameter that the
 * caller completes by appending an identifier.
 */
package com.alretia.jidao.iov.app.webserver.url;

public class WebViewUrl extends BaseUrl {
    public static String AGREE_MENT;

    public static String INFO_PERFECTION;

    public static String MY_POINT;

    public static String MESSAGE_CENTER;
    public static String STRATEGY;
    public static String DRIVER_REPORT;
    public static String DRIVER_NUM;
    public static String CAR_MESSAGE_SETTING;
    public static String RETURN_QUESTION;
    public static String SMART_SERVER;
    public static String STONE;
    public static String STAR_DES;
    public static String HAMMER;
    public static String ENERGY;
    public static String CAR_JOURNAL;
    public static String DRIVING_LICENSE;
    public static String IDENTITY;
    public static String WEI_ZHANG_DETAIL;
    public static String FORGET_PSW;
    public static String LOGIN_PSW;
    public static String SECURITY_SET;
    public static String CAR_EVERT_HISTORY;
    public static String CALENDAR;

    public static String NUO_CHE;
    public static String SHARE_FRIEND;
    public static String BUY_PRODUCTS;
    public static String INSTRUCTION;
    public static String USE_YI_BIAO;
    public static String BUY_DEVICE;
    public static String RIGHTS;
    public static String FEEDBACK;
    public static String CAR_LICENSE;
    public static String STAR_INDEX;
    public static String STAR_MARKET;
    public static String CONTRACTS;
    public static String BILL;
    public static String ADDRESS;

    public static String MOVE_CAR;
    public static String ORDER_LIST;
    public static String DAO_QIANG_XIAN;

    public static String TELL_KE_HU; // 跟进客户
    public static String MY_KE_HU; // 跟进客户
    public static String CODE_INVITE; // 邀请二维码
    public static String JIAN_GUAN; // 监管
    public static String KEEP; // 保养
    public static String INSURANCE; // 保险
    public static String YEAR_CHECK; // 年审
    public static String TASK;
    public static String OUT_CAR_TASK;
    public static String ABOUT;
    public static String USER_MENT;
    public static String YIN_SI_MENT;
    public static String SERVICE;
    public static String TO_KNOW;
    public static String JD_DEVICE_SERVICE;
    public static String ER_WEI_MA_USE;
    public static String DAI_BAN;
    public static String CHE_WU;
    public static String WHERE_TEAM_CODE;
    public static String WHAT_PHONE_CAR;
    public static String DOWNLOAD_URL;
    public static String OIL_ENTER;
    public static String WAP_HUMITURE;
    public static String WAP_DOOR;
    public static String ZENG_ZHI;
    public static String YI_BIAO;
    /**
     * These are h5 page addresses, separate from UserWebUrl.TEAM_INFO and UserWebUrl.TEAM_LIST,
     * which hold API endpoints under the same field names. The two classes' static fields do not
     * share values.
     */
    public static String TEAM_INFO; // 企业信息
    public static String TEAM_LIST; // 企业管理
    public static String HEALTH; // 车辆健康
    public static String NO_NIAN_JIAN; // 车辆未年检
    public static String NO_GOU_BAO; // 车辆未购保
    public static String NO_BAO_YANG; // 车辆未保养
    public static String SERVICE_END; // 服务到期提醒
    public static String NO_TASK; // 车辆无任务提醒
    public static String BUY_TYPE; // type buy
    public static String FLOW_SEARCH; // 小票查询
    public static String BUY_SERVICE; // buy ser
    public static String CHARGE_SERVICE; // service charge
    public static String DPT_CHOOSE; // 选择单个企业下的部门
    public static String USER_CHOOSE; // 选择单个员工
    public static String AUTH_LIST; // 认证列表 跳转外部
    public static String SIGN_LIST;
    public static String SIGN_CAR_VIEW; // 车辆认证详情

    public static String D_W_S_P; // 待我审批
    public static String D_W_C_C; // 待我出车
    public static String D_W_D_D; // 待我调度
    public static String D_B_C_W; // 待办车务
    public static String C_Y_S_Q; // 车维申请待办
    public static String W_F_Q_D; // 我发起的 = 所有流程
    public static String Q_T_D_B; // 签退和待办查询

    public static String YIN_SI_MENT_SIMPLE; // 隐私政策（精简版）
    public static String APP_AUTH_DESCRIPTION; // APP权限描述
    public static String THIRD_PARTY_SHARE_LIST; // 第三方SDK权限调用和业务共享清单
    public static String VERSION_INTRODUCTION; // 版本介绍

    /**
     * Reads BaseUrl.h5Host on every call, so it reflects a host changed after initUrl(). The URL
     * fields keep the host they were built with until initUrl() runs again.
     */
    public static String getH5Host(){
        return BaseUrl.h5Host;
    }

    /**
     * Page paths carry no leading slash, so the separator between host and page has to be part of
     * BaseUrl.h5Host or saleH5Host; a host without it would run straight into the page name. Each
     * field is assigned exactly once here, so the order of statements does not change any result.
     */
    public static void initUrl() {
        // 个人信息完善
        INFO_PERFECTION = BaseUrl.h5Host + "module/finishmsg.html";
        MY_POINT = BaseUrl.h5Host + "module/myintergral.html";

        MESSAGE_CENTER = BaseUrl.h5Host + "message/index.html";
        STRATEGY = BaseUrl.h5Host + "module/raiders.html";
        DRIVER_REPORT = BaseUrl.h5Host + "module/driverLog.html";
        DRIVER_NUM = BaseUrl.h5Host + "module/bringExperience.html";
        CAR_MESSAGE_SETTING = BaseUrl.h5Host + "module/setting.html";
        // Built from the same string as USER_MENT further down, so the two fields are equal once
        // initUrl() has run.
        AGREE_MENT = BaseUrl.h5Host + "app/agreement/view.html?fileId=1";
        RETURN_QUESTION = BaseUrl.h5Host + "module/feedbackList.html";
        SMART_SERVER = BaseUrl.h5Host + "module/smartServer.html";


        STONE = BaseUrl.h5Host + "star/stone.html";
        STAR_DES = BaseUrl.h5Host + "star/stardes.html";
        HAMMER = BaseUrl.h5Host + "star/hammer.html";
        ENERGY = BaseUrl.h5Host + "star/energy.html";

        CAR_JOURNAL = BaseUrl.h5Host + "carjournal/index.html";
        DRIVING_LICENSE = BaseUrl.h5Host + "drivinglicense/index.html";

        IDENTITY = BaseUrl.h5Host + "identity/identity.html";

        WEI_ZHANG_DETAIL = BaseUrl.h5Host + "identity/weizhang.html";
        FORGET_PSW = BaseUrl.h5Host + "identity/forgetPassword.html";
        LOGIN_PSW = BaseUrl.h5Host + "identity/loginPassword.html";
        SECURITY_SET = BaseUrl.h5Host + "securitySet/securitySetIndex.html";
        CAR_EVERT_HISTORY = BaseUrl.h5Host + "carEvert/carEvert.html";
        CALENDAR = BaseUrl.h5Host + "calendar/index.html";

        // NUO_CHE, SHARE_FRIEND, BUY_PRODUCTS and STAR_MARKET use BaseUrl.saleH5Host. MOVE_CAR
        // below uses the identical "movecar/index.html" path under h5Host, so NUO_CHE and MOVE_CAR
        // differ only in host.
        NUO_CHE = BaseUrl.saleH5Host + "movecar/index.html";
        SHARE_FRIEND = BaseUrl.saleH5Host + "appshare/immigrationPlan.html";
        BUY_PRODUCTS = BaseUrl.saleH5Host + "star/dvcPayOrder.html";
        STAR_MARKET = BaseUrl.saleH5Host + "star/index.html";
        // INSTRUCTION, USE_YI_BIAO and BUY_DEVICE open the same instruction page and differ only
        // in the fileId query value.
        INSTRUCTION = BaseUrl.h5Host + "instruction/index.html?fileId=20202008";
        USE_YI_BIAO = BaseUrl.h5Host + "instruction/index.html?fileId=20202002";
        BUY_DEVICE = BaseUrl.h5Host + "instruction/index.html?fileId=20202001";
        RIGHTS = BaseUrl.h5Host + "rights/index.html";
        FEEDBACK = BaseUrl.h5Host + "feedback/index.html";
        CAR_LICENSE = BaseUrl.h5Host + "car/carLicense.html";
        STAR_INDEX = BaseUrl.h5Host + "star/starIndex.html";
        CONTRACTS = BaseUrl.h5Host + "contracts/list.html";
        BILL = BaseUrl.h5Host + "bill/bill.html";
        ADDRESS = BaseUrl.h5Host + "service/address.html";

        MOVE_CAR = BaseUrl.h5Host + "movecar/index.html";
        ORDER_LIST = BaseUrl.h5Host + "service/orderList.html";
        DAO_QIANG_XIAN = BaseUrl.h5Host + "rights/insurance.html";

        TELL_KE_HU = BaseUrl.h5Host + "app/feedback/phone.html"; // 跟进客户
        MY_KE_HU = BaseUrl.h5Host + "app/feedback/index.html";

        CODE_INVITE = BaseUrl.h5Host + "app/qrCode/index.html"; // 二维码

        JIAN_GUAN = BaseUrl.h5Host + "app/monitor/index.html"; // 监管
        // KEEP, INSURANCE and YEAR_CHECK end in "handleId="; TASK ends in "dispatchId=" and
        // OUT_CAR_TASK in "carId=". The caller appends the value, so KEEP + "42" gives h5Host +
        // "app/keep/index.html?handleId=42". Using a field without appending anything leaves the
        // parameter empty.
        KEEP = BaseUrl.h5Host + "app/keep/index.html?handleId="; // 保养
        INSURANCE = BaseUrl.h5Host + "app/insurance/index.html?handleId="; // 保险
        YEAR_CHECK = BaseUrl.h5Host + "app/yearcheck/index.html?handleId="; // 年检
        TASK = BaseUrl.h5Host + "flow/msg/dispatchCarAppView.html?dispatchId="; // 任务
        OUT_CAR_TASK = BaseUrl.h5Host + "flow/home/outCarTask.html?carId="; // 出车任务

        ABOUT = BaseUrl.h5Host + "app/about/index.html"; // 关于

        USER_MENT = BaseUrl.h5Host + "app/agreement/view.html?fileId=1"; // 协议
        YIN_SI_MENT = BaseUrl.h5Host + "app/agreement/view.html?fileId=2"; //隐私

        SERVICE = BaseUrl.h5Host + "flow/home/index.html";

        // These three, WHERE_TEAM_CODE, WHAT_PHONE_CAR and the last three file entries all open
        // app/fileView/view.html and are told apart only by fileId.
        TO_KNOW = BaseUrl.h5Host + "app/fileView/view.html?fileId=8";
        JD_DEVICE_SERVICE = BaseUrl.h5Host + "app/fileView/view.html?fileId=7";
        ER_WEI_MA_USE = BaseUrl.h5Host + "app/fileView/view.html?fileId=5";

        // DAI_BAN and CHE_WU load the same needDealList page and differ only in msgType, 5 versus
        // 6.
        DAI_BAN = BaseUrl.h5Host + "flow/msg/needDealList.html?msgType=5";
        CHE_WU = BaseUrl.h5Host + "flow/msg/needDealList.html?msgType=6"; // 待办车务

        WHERE_TEAM_CODE = BaseUrl.h5Host + "app/fileView/view.html?fileId=3";
        WHAT_PHONE_CAR = BaseUrl.h5Host + "app/fileView/view.html?fileId=6";
        OIL_ENTER = BaseUrl.h5Host + "app/oilpos/index.html";
        // These two have no .html suffix, like the route-style entries below such as "my-teams",
        // "service", "dpt" and "version".
        WAP_HUMITURE = BaseUrl.h5Host + "monitor/humiture";
        WAP_DOOR = BaseUrl.h5Host + "monitor/door";
        ZENG_ZHI = BaseUrl.h5Host + "app/extraservice/service.html";
        // Like KEEP, YI_BIAO, TEAM_INFO, HEALTH and the NO_* checks end in an open "id=" for the
        // caller to fill. SERVICE_END expects a time value after "time=", and FLOW_SEARCH expects
        // a value after "din=".
        YI_BIAO = BaseUrl.h5Host + "app/monitor/mileage.html?id=";
        TEAM_INFO = BaseUrl.h5Host + "my-teams/detail?id=";
        TEAM_LIST = BaseUrl.h5Host + "my-teams";
        HEALTH = BaseUrl.h5Host + "app/monitor/health.html?id=";
        NO_NIAN_JIAN = BaseUrl.h5Host + "app/monitor/inspect.html?id=";
        NO_GOU_BAO = BaseUrl.h5Host + "app/monitor/insure.html?id=";
        NO_BAO_YANG = BaseUrl.h5Host + "app/monitor/maintain.html?id=";
        SERVICE_END = BaseUrl.h5Host + "app/monitor/expire.html?time=";
        NO_TASK = BaseUrl.h5Host + "app/monitor/task.html";
        BUY_TYPE = BaseUrl.h5Host + "app/flow/introduce.html";
        FLOW_SEARCH = BaseUrl.h5Host + "app/flow/search.html?din=";
        BUY_SERVICE = BaseUrl.h5Host + "service";
        // CHARGE_SERVICE ends in "from=" for the caller to complete. USER_CHOOSE already opens its
        // query with limit=1, so any further parameter appended to it needs a leading "&" rather
        // than "?".
        CHARGE_SERVICE = BaseUrl.h5Host + "service-order?from=";
        DPT_CHOOSE = BaseUrl.h5Host + "dpt";
        USER_CHOOSE = BaseUrl.h5Host + "select-user?limit=1";
        AUTH_LIST = BaseUrl.h5Host + "auth-list";

        SIGN_LIST = BaseUrl.h5Host + "flow/sign/signList.html";
        // SIGN_CAR_VIEW ends in "signId=", so each sign record's page is formed by appending its
        // id, while SIGN_LIST needs nothing appended.
        SIGN_CAR_VIEW = BaseUrl.h5Host + "flow/sign/carView.html?signId=";

        D_W_S_P = BaseUrl.h5Host + "flow/process/mylist.html";
        D_W_C_C = BaseUrl.h5Host + "flow/home/outCarList.html";
        D_W_D_D = BaseUrl.h5Host + "flow/dispatch/dispatchInfo.html";
        D_B_C_W = BaseUrl.h5Host + "app/handle/list.html";
        C_Y_S_Q = BaseUrl.h5Host + "app/msg/teamAppaylist.html?msgType=7";
        // W_F_Q_D selects its list through a fixed listType query value, while C_Y_S_Q and Q_T_D_B
        // pass fixed msgType values to their own pages.
        W_F_Q_D = BaseUrl.h5Host + "flow/process/list.html?listType=myApply";
        Q_T_D_B = BaseUrl.h5Host + "flow/sign/signAuditList.html?msgType=3";

        YIN_SI_MENT_SIMPLE = BaseUrl.h5Host + "app/fileView/view.html?fileId=17";
        APP_AUTH_DESCRIPTION = BaseUrl.h5Host + "app/fileView/view.html?fileId=18";
        THIRD_PARTY_SHARE_LIST = BaseUrl.h5Host + "app/fileView/view.html?fileId=19";
        VERSION_INTRODUCTION = BaseUrl.h5Host + "version";

        // A fixed literal that does not depend on BaseUrl, so setting or changing the hosts never
        // alters it.
        DOWNLOAD_URL = "http://download.example";

    }
}
