/*
 * Holds the app's server endpoint addresses as mutable static strings that stay null until
 * initUrl() fills them. initUrl() builds each address by appending a fixed path to one of the
 * service prefixes read from BaseUrl. Those prefixes therefore have to be set before the call, and
 * callers should read the fields only after it. Each field stores the finished text, so a later
 * change to a BaseUrl prefix reaches these fields only when initUrl() runs again. A few fields are
 * assigned twice inside initUrl(), and the later assignment is the value callers see.
 */
package com.alretia.jidao.iov.app.webserver.url;

public class UserWebUrl extends BaseUrl {
    /**
     * Account entry points. LOGIN_BY_PASSWORD is reassigned inside initUrl(), so its final value
     * comes from the BaseUrl.baseUrl prefix rather than BaseUrl.login.
     */
    public static String INDEX;
    public static String LOGIN_BY_PASSWORD;
    public static String LOGIN_BY_CODE;
    public static String REGISTER;

    /**
     * Messaging, trip and profile endpoints. QUERY_TRADE sits among them, but initUrl() builds it
     * from the jd_car_user prefix and the "/team/queryDistrict" path, next to the team fields.
     */
    public static String MESSAGE_UNREAD;
    public static String TRIP_STATE;
    public static String UP_TRIP_JSON;
    public static String MESSAGE_INDEX;
    public static String MESSAGE_LIST;
    public static String QUERY_MESSAGE_SWITCH;
    public static String QUERY_TRADE;
    public static String SET_MESSAGE_SWITCH;
    public static String MESSAGE_VIEW;
    public static String UPT_MOBILE;
    public static String AUTH_CODE;

    /**
     * Wallet and sharing endpoints built from the yolo_star_app_user prefix, except
     * AGREE_AUTHORIZE, which initUrl() sets near its end from the jd_car_msg prefix together with
     * FIND_AGREEMENT_AUTHORIZE.
     */
    public static String CASH_DETAIL;
    public static String USER_CASH;
    public static String CASH_OUT;
    public static String CASH_BIND_UP;
    public static String ALI_AUTH_JSON;
    public static String AGREE_AUTHORIZE;
    public static String VIEW_SHARE_APP;

    /**
     * Built from BaseUrl.baseUrl. SET_MSG_SWITCH ends in the same "/message/setHarassSwitch" path
     * under the jd_car_msg prefix, so the two fields differ only in the service prefix they are
     * joined to.
     */
    public static String HARASS_SWITCH;


    /**
     * From here on, initUrl() builds each field from a prefix whose name starts with jd_. The
     * group a field is assigned in shows which prefix it gets, and that prefix decides which
     * server receives the request.
     */
    public static String USER_LOGIN; // 登陆
    public static String LOGOUT; // 退出
    public static String VALID_MOBILE; // 验证手机号
    public static String PC_LOGIN;
    public static String ADD_LOGIN_LOG;
    public static String WORK_TABLE;
    public static String WORK_TABLE_CONTROL;
    public static String RENEW_PUSH;
    public static String UPT_OR_ADD_ADDRESS;
    public static String GET_ADDRESS;

    public static String WORK_FEE_RED_DOT; // 服务费小红点:首页和设备列表

    public static String REQ_PAY;

    public static String SERVICE_LIST; // 设备服务列表
    public static String SERVICE_UP_LIST; // 可升级服务列表
    public static String SERVICE_BUY_LIST; // 服务购买列表
    public static String SERVICE_INFO; // 服务详情

    public static String VALIDATE_PAY; // 验证支付结果

    public static String DEL_ACCOUNT; // 删除账号
    /**
     * GET_AUTH_CODE and AUTH_CODE end in similar authcode paths but are built from different
     * prefixes (jd_car_user versus baseUrl), so they are separate addresses and are not
     * interchangeable.
     */
    public static String GET_AUTH_CODE; // 获取验证码
    public static String VALID_CODE; // 验证步骤
    public static String UPT_PWD; // 更新密码
    public static String UPT_OR_ADD; // 更新或添加用户
    public static String CHECK_VERSION; // 版本检查更新
    public static String TEAM_LIST; // 搜索 企业列表
    public static String TEAM_INFO; // 企业信息
    public static String UPT_TEAM_INFO; // 编辑-保存 企业信息
    public static String SET_MAIN_TEAM; // 设置默认企业
    public static String DPT_LIST; // 搜索 部门列表
    public static String Y_G_LIST; // 搜索 员工列表
    public static String DPT_TREE; // 多选  部门树 搜索
    public static String DPT_DELETE; // 删除部门
    public static String UPT_MANAGER; // 更新管理组成员
    public static String USER_DELETE; // 删除 员工
    public static String YIN_SI_INFO; // 个人隐私
    public static String YIN_SI_SETTING; // 个人隐私设置

    public static String USR_INFO; // 用户信息

    public static String ADD_OR_UPT_DPT; // 添加或编辑部门

    public static String JOIN_TEAM; // 申请加入团队
    public static String CREATE_TEAM; // 创建团队
    public static String INVITE_TEAM; // 邀请团队
    public static String TEAM_CODE_VIEW; // 获取团队码
    public static String TEAM_SHARE_VIEW; // 团队分享
    public static String DPT_VIEW; // 获取部门详情
    public static String DEL_TEAM; // 解散团队


    public static String HOME_MESSAGE; // 首页消息
    public static String HOME_MESSAGE_RED; // 首页消息小红点
    public static String GET_MSG_SWITCH; // 获取消息开关
    public static String SET_MSG_SWITCH; // 设置消息开关
    public static String CLEAR_MSG; // 消息一键已读
    public static String DRIVER_BOARD; // 查询所有司机信息
    public static String DRIVER_INFO; // 查询司机详情
    public static String COMMENT_DRIVER_INFO; // 评价司机信息
    public static String COMMENT; //评价司机
    public static String MODIFY_DISPATCH; //修改故障解决方法
    public static String DRIVER_HISTORY; //往期派单

    public static String FEE_DETAIL; // 费用详情
    public static String GET_PARTNER; // 获取合作商PARTNER

    public static String APP_USE; //获取APP 使用情况
    public static String DRIVER_LICENSE; //添加行驶证
    public static String DRIVER_LICENSE_UPT; //更新行驶证
    public static String DRIVER_LICENSE_DEL; //删除行驶证
    public static String DRIVER_LICENSE_OPEN; //行驶证是否开放
    public static String DRIVER_LICENSE_REC; //行驶证识别
    public static String VEHICLE_LICENSE_REC; //营运证识别
    public static String BURIED_POINT; //埋点数据

    public static String FIND_AGREEMENT_AUTHORIZE; //查询获取位置权限

    /**
     * Assigns every field from the current BaseUrl prefixes. Statements run top to bottom, so
     * where a field is assigned twice the lower statement wins. Calling the method again rebuilds
     * all values from whatever the prefixes hold at that moment. If a prefix is still null, Java
     * string concatenation writes the text "null" in its place; for example, a null BaseUrl.user
     * would make REGISTER "null/user/usrReg".
     */
    public static void initUrl() {
        // The only value built without any BaseUrl prefix, so it stays the same relative path
        // whatever the prefixes hold.
        INDEX = "/index";
        // Overwritten a few statements below with BaseUrl.baseUrl + "/sys/loginOrReg". After
        // initUrl() returns, it ends in the same path as LOGIN_BY_CODE and differs from it only by
        // prefix.
        LOGIN_BY_PASSWORD = BaseUrl.login + "/sys/login";
        LOGIN_BY_CODE = BaseUrl.login + "/sys/loginOrReg";
        REGISTER = BaseUrl.user + "/user/usrReg";
        MESSAGE_UNREAD = BaseUrl.msg + "/message/messageUnread";
        TRIP_STATE = BaseUrl.yolo_trip + "/trip/state";
        UP_TRIP_JSON = BaseUrl.yolo_trip + "/trip/upTripJson";
        MESSAGE_INDEX = BaseUrl.yolo_star_app_msg + "/message/messageIndexApp";
        MESSAGE_LIST = BaseUrl.yolo_star_app_msg + "/message/messageList";
        QUERY_MESSAGE_SWITCH = BaseUrl.yolo_star_app_msg + "/message/queryMessageSwitch";
        SET_MESSAGE_SWITCH = BaseUrl.yolo_star_app_msg + "/message/setMessageSwitch";
        MESSAGE_VIEW = BaseUrl.yolo_star_app_msg + "/message/messageView";
        // This value and AUTH_CODE on the next line are both replaced further down by
        // BaseUrl.baseUrl-based "/sys/user/..." paths, so these first values never outlast the
        // call.
        UPT_MOBILE = BaseUrl.yolo_star_app_user + "/user/uptMobile";
        AUTH_CODE = BaseUrl.yolo_star_app_user + "/user/authcode";
        CASH_DETAIL = BaseUrl.yolo_star_app_user + "/wallet/userCashDetal";
        USER_CASH = BaseUrl.yolo_star_app_user + "/wallet/userCash";
        CASH_OUT = BaseUrl.yolo_star_app_user + "/wallet/withdrawCash";
        CASH_BIND_UP = BaseUrl.yolo_star_app_user + "/wallet/updateUserBind";
        ALI_AUTH_JSON = BaseUrl.yolo_star_app_user + "/pay/getTransferStr";
        VIEW_SHARE_APP = BaseUrl.yolo_star_app_user + "/share/viewShareApp";

        // 以下地址覆盖上面的同名地址
        LOGIN_BY_PASSWORD = BaseUrl.baseUrl + "/sys/loginOrReg";
        // Final AUTH_CODE value: a baseUrl prefix P gives P + "/sys/user/authcode", replacing the
        // yolo_star_app_user address assigned above.
        AUTH_CODE = BaseUrl.baseUrl + "/sys/user/authcode";//获取验证码
        UPT_MOBILE = BaseUrl.baseUrl + "/sys/user/uptMobile";//修改手机号
        HARASS_SWITCH = BaseUrl.baseUrl + "/message/setHarassSwitch";

        // This group and those after it depend on the jd_car_login, jd_car_user,
        // jd_sys_opt_server, jd_car_msg and jd_car_dispatch prefixes, which must all be set before
        // initUrl() runs for these addresses to be complete.
        USER_LOGIN = BaseUrl.jd_car_login + "/login/loginOrReg";//登陆
        VALID_MOBILE = BaseUrl.jd_car_login + "/login/vaildPhone";//验证手机号
        LOGOUT = BaseUrl.jd_car_login + "/login/logout";//注销
        PC_LOGIN = BaseUrl.jd_car_login + "/login/qrCodeLog";//二维码登陆
        ADD_LOGIN_LOG = BaseUrl.jd_car_login + "/loginLog/addLoginLog";//日志

        WORK_TABLE = BaseUrl.jd_car_user + "/workplateform/tables";//工作台
        WORK_TABLE_CONTROL = BaseUrl.jd_car_user + "/manager/tables";//工作台-管控
        RENEW_PUSH = BaseUrl.jd_car_user + "/user/renewPush";//重置个推
        UPT_OR_ADD_ADDRESS = BaseUrl.jd_car_user + "/address/addOrUpdateAddress";//添加电子围栏
        GET_ADDRESS = BaseUrl.jd_car_user + "/address/getAddress"; // 搜索电子围栏

        // WORK_FEE_RED_DOT, the two jdPay calls, the service lists, FEE_DETAIL and GET_PARTNER
        // share the jd_sys_opt_server prefix. Changing that one prefix and calling initUrl() again
        // moves all of them together.
        WORK_FEE_RED_DOT = BaseUrl.jd_sys_opt_server + "/devices/chargeFeeAlarm";

        REQ_PAY = BaseUrl.jd_sys_opt_server + "/jdPay/reqPay";

        SERVICE_LIST = BaseUrl.jd_sys_opt_server + "/teamservice/teamServiceList";
        SERVICE_UP_LIST = BaseUrl.jd_sys_opt_server + "/teamservice/queryMaybeUpService";
        SERVICE_BUY_LIST = BaseUrl.jd_sys_opt_server + "/service/serviceList";
        SERVICE_INFO = BaseUrl.jd_sys_opt_server + "/teamservice/queryByServiceId";

        VALIDATE_PAY = BaseUrl.jd_sys_opt_server + "/jdPay/validatePay";
        // The user-account, team, privacy and department addresses from here down share the
        // jd_car_user prefix, so their paths alone tell them apart.
        DEL_ACCOUNT = BaseUrl.jd_car_user + "/user/logoff";
        GET_AUTH_CODE = BaseUrl.jd_car_user + "/user/authcode";
        VALID_CODE = BaseUrl.jd_car_user + "/user/vaildCode";
        UPT_PWD = BaseUrl.jd_car_user + "/user/updatePassword";
        UPT_OR_ADD = BaseUrl.jd_car_user + "/user/addOrUptUser";
        USR_INFO = BaseUrl.jd_car_user + "/user/userView";
        CHECK_VERSION = BaseUrl.jd_car_user + "/user/checkAppUpdate";
        TEAM_LIST = BaseUrl.jd_car_user + "/user/userTeamList";
        TEAM_INFO = BaseUrl.jd_car_user + "/team/teamInfo";
        UPT_TEAM_INFO = BaseUrl.jd_car_user + "/team/updateTeamInfo";
        SET_MAIN_TEAM = BaseUrl.jd_car_user + "/user/updateCurrentTeam";
        DPT_LIST = BaseUrl.jd_car_user + "/user/dptRangList";
        Y_G_LIST = BaseUrl.jd_car_user + "/user/userRangList";
        DPT_TREE = BaseUrl.jd_car_user + "/user/dptTree"; //dpt-tree
        USER_DELETE = BaseUrl.jd_car_user + "/user/userDel"; // 员工删除
        YIN_SI_INFO = BaseUrl.jd_car_user + "/user/privacySettingInfo"; // 获取个人隐私
        YIN_SI_SETTING = BaseUrl.jd_car_user + "/user/privacySetting"; // 个人隐私设置

        ADD_OR_UPT_DPT = BaseUrl.jd_car_user + "/team/addOrUptDpt"; // 团队添加或修改部门

        DPT_DELETE = BaseUrl.jd_car_user + "/team/delDpt"; // 删除
        UPT_MANAGER = BaseUrl.jd_car_user + "/team/uptManger"; // 更新管理组成员


        JOIN_TEAM = BaseUrl.jd_car_user + "/team/joinTeam";
        CREATE_TEAM = BaseUrl.jd_car_user + "/team/createTeam";
        INVITE_TEAM = BaseUrl.jd_car_user + "/team/inviteTeam";
        TEAM_CODE_VIEW = BaseUrl.jd_car_user + "/team/teamCodeView";
        TEAM_SHARE_VIEW = BaseUrl.jd_car_user + "/team/teamShareView";
        QUERY_TRADE = BaseUrl.jd_car_user + "/team/queryDistrict";
        DPT_VIEW = BaseUrl.jd_car_user + "/team/dptView";
        DEL_TEAM = BaseUrl.jd_car_user + "/team/delTeam";

        // Message addresses under jd_car_msg. GET_MSG_SWITCH and SET_MSG_SWITCH are the read and
        // write pair for the same harass-switch setting path.
        HOME_MESSAGE = BaseUrl.jd_car_msg + "/message/msgIndex";
        HOME_MESSAGE_RED = BaseUrl.jd_car_msg + "/message/msgHomeIndex";
        GET_MSG_SWITCH = BaseUrl.jd_car_msg + "/message/getHarassSwitch";
        SET_MSG_SWITCH = BaseUrl.jd_car_msg + "/message/setHarassSwitch";
        CLEAR_MSG = BaseUrl.jd_car_msg + "/message/clearMsg";

        // Every dispatch address, including DRIVER_HISTORY set just below, uses the
        // jd_car_dispatch prefix.
        DRIVER_BOARD = BaseUrl.jd_car_dispatch + "/dispatch/driverKanban";
        DRIVER_INFO = BaseUrl.jd_car_dispatch + "/dispatch/driverView";
        COMMENT_DRIVER_INFO = BaseUrl.jd_car_dispatch + "/dispatch/driverMsgView";
        COMMENT = BaseUrl.jd_car_dispatch + "/dispatch/carUserEvaluate";
        MODIFY_DISPATCH = BaseUrl.jd_car_dispatch + "/dispatch/modDispatch";

        DRIVER_HISTORY = BaseUrl.jd_car_dispatch + "/dispatch/historyDispatchLst";

        FEE_DETAIL = BaseUrl.jd_sys_opt_server + "/devices/querySvcDetailList";
        GET_PARTNER = BaseUrl.jd_sys_opt_server + "/service/getPartnerId";

        // License and usage addresses go back to the jd_car_user prefix. DRIVER_LICENSE_REC and
        // VEHICLE_LICENSE_REC differ only in the first path segment before "/detect".
        APP_USE = BaseUrl.jd_car_user + "/app/use"; // 获取APP 使用情况
        DRIVER_LICENSE = BaseUrl.jd_car_user + "/drivingLicense/add"; // 添加行驶证
        DRIVER_LICENSE_UPT = BaseUrl.jd_car_user + "/drivingLicense/update"; // 行驶证更新
        DRIVER_LICENSE_DEL = BaseUrl.jd_car_user + "/drivingLicense/delete"; // 行驶证删除
        DRIVER_LICENSE_OPEN = BaseUrl.jd_car_user + "/drivingLicense/share"; //行驶证是否开放
        DRIVER_LICENSE_REC = BaseUrl.jd_car_user + "/drivingLicense/detect"; //行驶证识别
        VEHICLE_LICENSE_REC = BaseUrl.jd_car_user + "/vehicleLicense/detect"; //营运证识别

        BURIED_POINT = BaseUrl.jd_car_user + "/user/buriedPoint";

        FIND_AGREEMENT_AUTHORIZE = BaseUrl.jd_car_msg + "/message/findAgreementAuthorize";
        AGREE_AUTHORIZE = BaseUrl.jd_car_msg + "/message/agreeAuthorize";

    }
}
