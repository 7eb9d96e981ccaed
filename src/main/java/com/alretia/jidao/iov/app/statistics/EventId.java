/*
 * Integer ids for tracked click events, one constant per action, grouped by page under block
 * comments rather than ordered by value.
 */
package com.alretia.jidao.iov.app.statistics;

/**
 * Each constant name ends in its value padded to three digits, e.g. CLICK_WARN_DETAIL_042 is 42.
 * Within this class no two constants share a value, and a new id should keep both properties,
 * since the int value alone identifies the event passed as the id of EventStatisticsUtils.onEvent.
 */
public class EventId {

    /**
     * Values in use are 1–4, 6–12, the odd numbers 15–29, 31–140 and 146–150; 5, 13, 14, the even
     * numbers 16–30 and 141–145 appear nowhere in this class.
     */
    public static final int CLICK_APP_MAIN_MENU_HOME_001  = 1; //首页按钮点击事件
    public static final int CLICK_APP_MAIN_MENU_WORK_002  = 2; //工作按钮点击事件
    /**
     * Placed with the main-menu ids, though its value sits between 36 and 38 of the monitor and
     * follow groups.
     */
    public static final int CLICK_APP_MAIN_MENU_WARN_037  = 37;

    /****基础数据id****/
    /*--管理模块--*/
    public static final int CLICK_MANAGER_FAPIAOGUANLI_129  = 129; //点击首页-管理页面-管理状态类-名称含发票管理按钮--次数
    /**
     * This management group mixes 100, 106, 120 and 126–130 in no numeric order; the value, not
     * the position, identifies the event.
     */
    public static final int CLICK_MANAGER_PINGTAIRIZHI_130  = 130; //点击首页-管理页面-管理状态类-名称含平台日志按钮--次数
    public static final int CLICK_MANAGER_QIYEGONGGAO_127  = 127; //点击首页-管理页面-管理状态类-名称含企业公告按钮--点击次数
    public static final int CLICK_MANAGER_QUANXIANGUABNLI_120  = 120; //点击首页-管理页面-管理状态类-名称含权限管理按钮--次数
    public static final int CLICK_MANAGER_DINGDIANJIGOU_128  = 128; //点击首页-管理页面-管理状态类-名称含网点机构按钮--点击次数
    public static final int CLICK_MANAGER_LIUCHENGGUANLI_126  = 126; //点击首页-管理页面-管理状态类-名称含流程管理按钮--点击次数
    public static final int CLICK_MANAGER_SERVICE_BUTTON_100  = 100;
    public static final int CLICK_MANAGER_MSG_106  = 106;

    /*--首页-消息页 三级页面--*/
    public static final int CLICK_MESSAGE_JIDAO_TEAM_006  = 6;
    /**
     * The message-page ids run without gaps from 6 to 12.
     */
    public static final int CLICK_MESSAGE_NOTICE_LIST_007  = 7; //点击未读提醒：点击首页-消息页面-未读消息提醒按钮--次数
    public static final int CLICK_MESSAGE_WORK_LIST_008  = 8; //点击首页-消息页面-消息列表-名称含"工作申请"的--次数
    public static final int CLICK_MESSAGE_SERVICE_APPLY_LIST_009  = 9; //点击首页-消息页面-消息列表-名称含"服务商申请"的--次数
    public static final int CLICK_MESSAGE_TEAM_APPLY_LIST_010  = 10; //点击首页-消息页面-消息列表-名称含"车队申请"的--次数
    public static final int CLICK_MESSAGE_CAR_ALARM_LIST_011  = 11; //点击首页-消息页面-消息列表-名称含"车辆告警"的--次数
    public static final int CLICK_MESSAGE_GUANCHE_LIST_012  = 12;

    /*--首页-监控页--*/
    public static final int CLICK_APP_MAIN_MENU_MONITOR_003  = 3; //点击首页-监控按钮的个数
    /**
     * The monitor page uses 3 and 36, far apart in value.
     */
    public static final int CLICK_APP_MONITOR_WARN_036  = 36; //点击首页-监控按钮-告警按钮--点击次数

    /*--关注页-车辆告警列表--*/
    public static final int CLICK_SINGLE_CAR_WARN_LIST_MONITOR_040  = 40; //点击首页-关注页面-车辆列表-监控按钮--次数
    /**
     * 40 and 41 belong to the same follow-page list as 38 and 39, which are declared further down.
     */
    public static final int CLICK_SINGLE_CAR_WARN_LIST_MESSAGE_041  = 41; //点击首页-关注页面-车辆列表-消息按钮--次数

    /*--查询搜索页--*/
    public static final int CLICK_APP_SEARCH_CAR_032  = 32; //点击首页-搜索按钮的个数

    /*--查询搜索页 -- 车辆列表--*/
    public static final int CLICK_APP_CAR_LIST_033  = 33; //点击首页-搜索按钮-单车按钮--点击次数
    /**
     * 34 completes the run 32–34 used by the search page.
     */
    public static final int CLICK_APP_MORE_SETTING_034  = 34;

    /*搜索--车辆详情--*/
    public static final int CLICK_CAR_INFO_MONITOR_086  = 86; //点击首页-搜索按钮-车辆详情页-监控标签个数
    /**
     * 86–88 run without gaps for the vehicle detail page.
     */
    public static final int CLICK_CAR_INFO_HEALTH_CARD_087  = 87; //点击首页-搜索按钮-车辆详情页-健康卡片按钮--次数
    public static final int CLICK_CAR_INFO_LIST_088  = 88; //点击首页-搜索按钮-车辆详情页-列表总个数

    /**
     * 107 and 108 sit here without a group heading of their own.
     */
    public static final int CLICK_MANAGER_LIULIANG_107  = 107; //流量按钮--次数
    public static final int CLICK_YUN_CUNCHU_108  = 108; //云存储按钮--次数

    /*--监控页面-车辆详情--实时视频选择--*/
    public static final int CLICK_VIDEO_LIVE_DRIVING_RECORDER_089  = 89;
    /**
     * 89–94 form three consecutive pairs, one pair for each video source group.
     */
    public static final int CLICK_VIDEO_LIVE_ADAS_090  = 90;

    /*--监控页面-车辆详情--本地视频选择--*/
    public static final int CLICK_LOCAL_VIDEO_DRIVING_RECORDER_091  = 91; //点击首页-监控页面-车辆详情-本地视频选择-行车记录仪按钮--点击次数
    public static final int CLICK_LOCAL_VIDEO_ADAS_092  = 92; //点击首页-监控页面-车辆详情-本地视频选择-ADAS按钮--点击次数

    /*--监控页面-车辆详情--云视频选择--*/
    public static final int CLICK_VIDEO_YUN_093  = 93; //点击首页-监控页面-车辆详情-云视频选择-云按钮--点击次数
    public static final int CLICK_YUN_VIDEO_ADAS_094  = 94;

    /**
     * 125 stands alone between the video and status groups.
     */
    public static final int CLICK_PRI_CAR_CONTROL_125  = 125;

    /*基础数据埋点id2*/
    public static final int CLICK_OIL_095  = 95; //点击首页-监控页面-状态信息-油按钮--次数
    /**
     * 95–98 run without gaps for the status buttons.
     */
    public static final int CLICK_INSTRUCTION_096  = 96; //点击首页-监控页面-状态信息-指令按钮--次数
    public static final int CLICK_HUMITURE_097  = 97; //点击首页-监控页面-状态信息-温湿度按钮--次数
    public static final int CLICK_DOOR_098  = 98; //点击首页-监控页面-状态信息-门按钮--次数

    /**
     * With 1, 2 and 3 declared above, 4 completes the main-menu ids 1–4.
     */
    public static final int CLICK_APP_MAIN_MENU_MINE_004  = 4; //点击主页面-我的按钮的个数

    /*--告警类型--*/
    public static final int CLICK_WARN_DETAIL_042  = 42; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮--点击次数
    /**
     * The alarm-type ids run without gaps from 42 to 67, 26 values in all.
     */
    public static final int CLICK_WARN_DETAIL_043  = 43; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-动静告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_044  = 44; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-超速告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_045  = 45; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-疲劳驾驶告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_046  = 46; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-电瓶低电压告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_047  = 47; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-震动告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_048  = 48; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-锁车告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_049  = 49; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-开锁告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_050  = 50; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-ACC打断告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_051  = 51; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-长时间停车告警按钮--点击次数
    /**
     * 52 carries the same description text as 42, so only the value tells these two apart.
     */
    public static final int CLICK_WARN_DETAIL_052  = 52; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_053  = 53; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-入围栏告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_054  = 54; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-出围栏告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_055  = 55; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-断电告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_056  = 56; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-温湿度告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_057  = 57; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-车辆点火告警按钮-点击次数
    public static final int CLICK_WARN_DETAIL_058  = 58; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-超转速告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_059  = 59; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-急刹车告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_060  = 60; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-急加速告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_061  = 61; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-急拐弯告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_062  = 62; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-发动机熄火告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_063  = 63; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-碰撞告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_064  = 64; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-车辆遭遇侧翻告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_065  = 65; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-车辆遭遇非法点火告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_066  = 66; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-车辆碰撞预警告警按钮--点击次数
    public static final int CLICK_WARN_DETAIL_067  = 67; //点击首页-关注-车辆列表-单车按钮-车辆告警按钮-胎压过高告警按钮--点击次数

    /*--首页-关注页-车辆列表--*/
    public static final int CLICK_SINGLE_CAR_MONITOR_038  = 38;
    /**
     * 38 and 39 join 40 and 41 above to make 38–41 for the follow-page list.
     */
    public static final int CLICK_SINGLE_CAR_BY_LIST_039  = 39; //点击首页-关注页面-车辆列表-点击车辆的个数--点击次数
    public static final int CLICK_FOLLOW_DRIVING_068  = 68; //点击首页-关注页-车辆列表车辆的个数灰色 >车辆状态 > 正在行驶

    /**
     * Together with 68, the vehicle-state ids run without gaps from 68 to 73.
     */
    public static final int CLICK_FOLLOW_FLAME_OUT_069  = 69; //点击首页-关注页-车辆列表车辆的个数灰色 >车辆状态 > 熄火
    public static final int CLICK_FOLLOW_NO_NETWORK_070  = 70; //点击首页-关注页-车辆列表车辆的个数灰色 >车辆状态 > 无网
    public static final int CLICK_FOLLOW_NOT_ONLINE_071  = 71; //点击首页-关注页-车辆列表车辆的个数灰色 >车辆状态 > 未上线
    public static final int CLICK_FOLLOW_DEVICE_DISASSEMBLED_072  = 72; //点击首页-关注页-车辆列表车辆的个数灰色 >车辆状态> 设备拆卸
    public static final int CLICK_FOLLOW_TRACK_BUTTON_073  = 73;

    /*基础数据埋点id3*/
    public static final int CLICK_APP_OVER_VIEW_035  = 35;

    /*工作列表*/
    public static final int CLICK_TRACE_REPORT_TODAY_MILEAGE_074  = 74;
    /**
     * Together with 74, the trace-report ids run without gaps from 74 to 81.
     */
    public static final int CLICK_TRACE_REPORT_REPORT_BUTTON_075  = 75;
    public static final int CLICK_TRACE_REPORT_DAY_076  = 76;
    public static final int CLICK_TRACE_REPORT_MONTH_077  = 77;
    public static final int CLICK_TRACE_REPORT_YEAR_078  = 78;
    public static final int CLICK_TRACE_REPORT_ALL_079  = 79; //查看-对应轨迹列表-轨迹页面-对轨迹图片展开对应标签--点击次数
    public static final int CLICK_TRACE_DETAIL_080  = 80; //查看车辆详情-对应轨迹列表按钮-车辆详情页面-司机列表(轨迹)-单个司机卡片-查看详情按钮--点击次数
    public static final int CLICK_TRACE_PLAY_BACK_081  = 81;
    /****基础数据id****/
    public static final int CLICK_MINE_WODEKEFU_139  = 139; //点击首页-我的页面-系统类-我的-名称含我的客服的按钮--次数
    /**
     * 140 is followed directly by 146 below; 141–145 are not used here.
     */
    public static final int CLICK_LOGIN_LIANXIKEFU_140  = 140; //点击登录页面-未登陆-登陆界面-联系客服按钮--次数
    public static final int CLICK_ZUOYE_GAOJINGTONGJI_146  = 146; //点击首页-工作页面-流程办理、协作类-对应流程-卡片名称为告警统计的卡片--点击次数
    public static final int CLICK_CHELIANGJINDU_CHAXUN_147  = 147; //点击首页-工作页面-流程办理、协作类-对应流程-卡片名称为车辆进度查询的卡片--点击次数
    public static final int CLICK_ZUOYE_RENWUGUANLI_148  = 148; //点击首页-工作页面-流程办理、协作类-对应流程-卡片名称为任务管理的卡片--点击次数
    public static final int CLICK_ZUOYE_LUXIANGUANLI_149  = 149; //点击首页-工作页面-流程办理、协作类-对应流程-卡片名称为路线管理的卡片--点击次数
    public static final int CLICK_ZUOYE_LISHIMINGXI_CHAXUN_150  = 150; //点击首页-工作页面-流程办理、协作类-对应流程-卡片名称为历史明细查询的卡片--点击次数
    /****个人页面埋点****/
    /**
     * 个人中心--车队管理
     */
    public static final int CLICK_MY_TEAM_136  = 136; //点击首页-我的页面-车队管理按钮--点击次数
    /**
     * The personal-page ids 132–138 are declared in mixed order.
     */
    public static final int CLICK_DISPLAY_STYLE_STANDARD_137  = 137; //点击首页-我的页面-标准版按钮--次数
    public static final int CLICK_DISPLAY_STYLE_MONITOR_138  = 138; //点击首页-我的页面-视频监控按钮--次数
    public static final int CLICK_PRI_CAR_135  = 135; //点击首页-我的页面-私家车按钮--次数
    public static final int CLICK_CAR_RECOGNIZE_133  = 133; //点击首页-我的页面-车辆识别按钮--次数
    public static final int CLICK_USER_INFO_132  = 132; //点击首页-我的页面-显示的登录用户-个人信息--点击次数
    /**
     * 133 and 134 carry the same description text; only the value tells them apart.
     */
    public static final int CLICK_CAR_RECOGNIZE_134  = 134; //点击首页-我的页面-车辆识别按钮--次数

    /**
     * 115–117 are declared in the order 116, 117, 115.
     */
    public static final int CLICK_TEAM_JIESAN_MANAGER_116  = 116; //点击首页-我的页面-车队管理--解散按钮--次数
    public static final int CLICK_TEAM_CHANGE_MANAGER_117  = 117; //点击首页-我的页面-车队管理--变更管理员按钮--次数
    public static final int CLICK_TEAM_INFO_MANAGER_115  = 115; //点击首页-我的页面-车队管理--车队信息按钮--次数
    /**
     * 工作模块
     */
    public static final int CLICK_WORK_CHUZHISHENQING_124  = 124; //点击首页-工作页面-车辆控制、申请类-对应流程-卡片名称含"处置申请" 的按钮--点击次数
    /**
     * 123 and 124 are declared in descending order.
     */
    public static final int CLICK_WORK_GOUCHESHENQING_123  = 123; //点击首页-工作页面-车辆控制、申请类-对应流程-卡片名称含"购车申请" 的按钮--点击次数
    public static final int CLICK_WORK_FEIYONGTONGJI_113  = 113; //点击首页-工作页面-通用流程类-对应公司-卡片名称含"费用统计"的--次数
    /**
     * 29 and 31 follow the odd-only spacing of the 15–27 ids in the general-flow group below.
     */
    public static final int CLICK_WORK_PRI_CAR_GONGYONG_031  = 31; //点击首页-工作页面-私家车-日常费用-公用设置按钮--点击次数
    public static final int CLICK_WORK_PUBLIC_CAR_SHENQING_029  = 29;
    /*关注页车辆详情,健康卡片 -- 位置*/
    public static final int CLICK_CAR_SERVICE_CARD_085  = 85; //查看车辆详情-健康卡片-车辆详情页-当前车辆信息卡片(健康卡片)-位置按钮--点击次数
    /**
     * With 85 above, 82–85 are declared in reverse order.
     */
    public static final int CLICK_TASK_CARD_083  = 83; //点击首页-关注-车辆列表-对应车辆-车辆详情-任务卡片以及任务按钮的个数--点击次数
    public static final int CLICK_TASK_BUTTON_084  = 84; //查看车辆详情-健康卡片-车辆详情页-当前车辆信息卡片(健康卡片)-任务按钮--点击次数
    public static final int CLICK_METER_MILEAGE_082  = 82; //点击首页-关注-车辆列表-对应车辆-车辆详情-仪表盘图片的点击次数--点击次数
    /**
     * 118, 119, 121 and 122 surround 120, which is declared in the management group near the top.
     */
    public static final int CLICK_DPT_CONTROL_118  = 118; //点击首页-管理页面-管理状态类-名称含网点机构按钮--点击次数(进行管理)
    public static final int CLICK_YG_CONTROL_119  = 119;

    public static final int CLICK_CAR_CONTROL_121  = 121;
    public static final int CLICK_MANAGER_YONGCHEMOSHI_122  = 122; //点击首页-管理页面-管理状态类-用车模式按钮--点击次数
    /*通用流程*/
    public static final int CLICK_WORK_CYSQ_023  = 23; //点击首页-工作页面-通用流程类-对应公司-卡片名称含"车异申请"的--次数
    /**
     * This group uses only the odd values 15–27; the even values between them appear nowhere in
     * this class.
     */
    public static final int CLICK_WORK_QTDB_025  = 25; //点击首页-工作页面-通用流程类-对应公司-卡片名称含"其他待办"的--次数
    public static final int CLICK_WORK_WFQD_027  = 27; //点击首页-工作页面-通用流程类-对应公司-卡片名称含"维修签单"的--次数
    public static final int CLICK_WORK_DBCW_021  = 21;
    public static final int CLICK_WORK_DWSP_015  = 15;
    public static final int CLICK_WORK_DWCC_017  = 17; //点击首页-工作页面-通用流程类-对应公司-卡片名称含"带位出车"的--次数
    public static final int CLICK_WORK_DWDD_019  = 19; //点击首页-工作页面-通用流程类-对应公司-卡片名称含"带位到达"的--次数
    /**
     * 101–105 run without gaps for the service and renewal buttons.
     */
    public static final int CLICK_WORK_TO_OPEN_SERVICE_101  = 101; //点击首页-工作页面-开通服务按钮--点击次数
    public static final int CLICK_WORK_TO_XUFEI_SERVICE_102  = 102; //点击首页-工作页面-续费服务按钮--点击次数
    public static final int CLICK_TO_XUFEI_103  = 103; //点击续费按钮--点击次数
    public static final int CLICK_TO_ADD_104  = 104;
    public static final int CLICK_TO_DELETE_105  = 105;

    /*服务商统计*/
    public static final int CLICK_WORK_SHUJUDAPING_109  = 109; //点击首页-工作页面-公司统计类别含"数据大屏"的图标--点击次数
    /**
     * The statistics ids 109–114 are spread over several groups: 109, 110, 112 and 114 here, 111
     * under the next heading and 113 in the work module above.
     */
    public static final int CLICK_WORK_YUANGONGTONGJI_110  = 110; //点击首页-工作页面-公司统计类别含"员工统计"的图标--点击次数

    public static final int CLICK_WORK_YUNXINGTONGJI_112  = 112; //点击首页-工作页面-公司统计类别含"运行统计"的图标--点击次数
    public static final int CLICK_WORK_GAOJINGTONGJI_114  = 114; //点击首页-工作页面-公司统计类别含"告警统计"的图标--点击次数

    /*车队长*/

    public static final int CLICK_WORK_CHELIANGTONGJI_111  = 111; //点击首页-工作页面-公司统计类别含"车辆统计"的图标--点击次数

    /*厂家*/
    public static final int CLICK_WORK_REIMBURSEMENT_099  = 99; //申请报销按钮--点击次数

    /*勾车厂家*/
    public static final int CLICK_WORK_WEIZHANGZHUAPAI_131  = 131;
}
