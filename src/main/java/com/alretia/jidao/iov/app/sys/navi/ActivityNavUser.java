/*
 * Opens the login, profile, team, department and staff, vehicle, device and service screens, plus
 * the purchase pages that run in the shared web view. Most routes build an Intent for one target,
 * write that screen's inputs through IntentExtra, and either start it or start it for a result
 * under the caller's requestCode. Purchase routes that take a request code go through
 * ActivityNavCommon; the one taking a Context builds its web view intent here.
 */
package com.alretia.jidao.iov.app.sys.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alretia.jidao.iov.app.LoginByPasActivity;
import com.alretia.jidao.iov.app.activity.AddOrSetDptActivity;
import com.alretia.jidao.iov.app.activity.CarSearchActivity;
import com.alretia.jidao.iov.app.activity.CloudEyeAllActivity;
import com.alretia.jidao.iov.app.activity.CloudEyeSettingActivity;
import com.alretia.jidao.iov.app.activity.DptChooseActivity;
import com.alretia.jidao.iov.app.activity.DptControlActivity;
import com.alretia.jidao.iov.app.activity.DriverHistoryActivity;
import com.alretia.jidao.iov.app.activity.DriverTodoActivity;
import com.alretia.jidao.iov.app.activity.InstructionActivity;
import com.alretia.jidao.iov.app.activity.InterComActivity;
import com.alretia.jidao.iov.app.activity.InvitePeopleActivity;
import com.alretia.jidao.iov.app.activity.PeopleUserInfoActivity;
import com.alretia.jidao.iov.app.activity.PhoneCarChooseCarActivity;
import com.alretia.jidao.iov.app.activity.PhoneInviteActivity;
import com.alretia.jidao.iov.app.activity.ServiceDeviceChooseActivity;
import com.alretia.jidao.iov.app.activity.ServiceListActivity;
import com.alretia.jidao.iov.app.activity.WifiPswActivity;
import com.alretia.jidao.iov.app.activity.YgCarControlActivity;
import com.alretia.jidao.iov.app.activity.YgControlActivity;
import com.alretia.jidao.iov.app.activity.adapter.TitleBar;
import com.alretia.jidao.iov.app.launch.IntroduceLoginActivity;
import com.alretia.jidao.iov.app.setting.AccountDeleteActivity;
import com.alretia.jidao.iov.app.setting.SetNameAndPswActivity;
import com.alretia.jidao.iov.app.setting.SetOrUptLoginPswActivity;
import com.alretia.jidao.iov.app.setting.SettingActivity;
import com.alretia.jidao.iov.app.setting.UserInfoActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.PageInfo;
import com.alretia.jidao.iov.app.team.CreateTeamActivity;
import com.alretia.jidao.iov.app.team.IconActivity;
import com.alretia.jidao.iov.app.team.JoinOrCreateTeamActivity;
import com.alretia.jidao.iov.app.team.JoinYouTeamActivity;
import com.alretia.jidao.iov.app.team.TeamCodeJoinActivity;
import com.alretia.jidao.iov.app.user.CarLicenseInfoActivity;
import com.alretia.jidao.iov.app.user.CommonItemUserEditActivity;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationInfo;
import com.alretia.jidao.iov.app.webserver.result.one.DeviceEntity;
import com.alretia.jidao.iov.app.webserver.result.one.DriverOutCar;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.alretia.jidao.iov.app.webview.CommonWebViewActivity;
import com.alretia.jidao.iov.app.webview.data.OpenHttpUrlData;

import java.util.ArrayList;

//用户、团队、组织、设备服务相关跳转
public class ActivityNavUser {

    /**
     * Created when the class loads and shared by every caller; the navigator keeps no state.
     */
    private static ActivityNavUser ourInstance = new ActivityNavUser();

    private ActivityNavUser() {

    }

    public static ActivityNavUser getInstance() {
        return ourInstance;
    }

    //>>>登录
    public void startLogin(Context context) {
        // Starts the login page on top of whatever is open; nothing is cleared, unlike
        // startLoginClearTask.
        context.startActivity(new Intent(context, LoginByPasActivity.class));
    }

    // 退出登录后回到登录页，清空之前的页面
    public void startLoginClearTask(Context context) {
        Intent intent = new Intent(context, LoginByPasActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK: the activities of the task are
        // finished and login becomes its only screen, so Back can't return to pages from the
        // signed-out session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    // 欢迎页
    public void startIntroduceLogin(Activity activity, PageInfo mPageInfo) {
        Intent intent = new Intent(activity, IntroduceLoginActivity.class);
        IntentExtra.setPageInfo(intent, mPageInfo);
        activity.startActivity(intent);
    }

    // 设置新密码（忘记密码流程）
    public void startSetNewPswActivityForResult(Activity activity, String code, String mobile, int requestCode) {
        Intent intent = new Intent(activity, SetOrUptLoginPswActivity.class);
        IntentExtra.setVerifyCode(intent, code);
        IntentExtra.setMobile(intent, mobile);
        // UPT_PSW selects the mode of the shared password screen; the verify code and the mobile
        // from the earlier steps go with it.
        IntentExtra.setType(intent, SetOrUptLoginPswActivity.UPT_PSW);
        activity.startActivityForResult(intent, requestCode);
    }
    //<<<登录

    //>>>个人中心
    public void startUserInfoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

    public void startSetting(Activity activity, PageInfo mPageInfo) {
        Intent intent = new Intent(activity, SettingActivity.class);
        IntentExtra.setPageInfo(intent, mPageInfo);
        activity.startActivity(intent);
    }

    public void startAccountDeleteActivity(Context context) {
        context.startActivity(new Intent(context, AccountDeleteActivity.class));
    }

    // 驾驶证信息
    public void startCarLicenseInfoActivity(Activity activity, PageInfo mPageInfo, int type) {
        Intent intent = new Intent(activity, CarLicenseInfoActivity.class);
        IntentExtra.setPageInfo(intent, mPageInfo);
        // type goes under the shared type key, next to the page info.
        IntentExtra.setType(intent, type);
        activity.startActivity(intent);
    }

    // 单项编辑，返回 Content
    public void starCommonItemEditUserActivity(Activity activity, int requestCode, String content, boolean isNeedSync) {
        Intent intent = new Intent(activity, CommonItemUserEditActivity.class);
        // requestCode is both the result code and an extra, because a started screen can't see the
        // code it was started with; isNeedSync travels as need_sync and reads back false when
        // absent.
        IntentExtra.setRequestCode(intent, requestCode);
        IntentExtra.setContent(intent, content);
        IntentExtra.setIsNeedSync(intent, isNeedSync);
        activity.startActivityForResult(intent, requestCode);
    }

    // 头像选择，返回字符串 "imgUrl"
    public void startIconActivity(Activity activity, String url, int requestCode) {
        Intent intent = new Intent(activity, IconActivity.class);
        // The current image url goes under image_path as the screen's starting picture.
        IntentExtra.setImagePath(intent, url);
        activity.startActivityForResult(intent, requestCode);
    }
    //<<<个人中心

    //>>>团队
    public void startJoinOrCreateTeamActivity(Context context) {
        context.startActivity(new Intent(context, JoinOrCreateTeamActivity.class));
    }

    // 邀请你加入的团队列表
    public void startJoinYouTeamActivity(Context context, String mobile, ArrayList<Team> teams) {
        Intent intent = new Intent(context, JoinYouTeamActivity.class);
        IntentExtra.setMobile(intent, mobile);
        // The team list travels as a Serializable ArrayList under team_list, along with the
        // mobile.
        IntentExtra.setTeamList(intent, teams);
        context.startActivity(intent);
    }

    public void startTeamCodeJoinActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TeamCodeJoinActivity.class));
    }

    public void startCreateTeamActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CreateTeamActivity.class));
    }

    // 填写姓名密码：tdCode 非空为申请加入该团队，否则 team 为要创建的团队；完成后进入首页
    public void startSetNameAndPswActivity(Activity activity, String tdCode, String companyName, Team team) {
        Intent intent = new Intent(activity, SetNameAndPswActivity.class);
        IntentExtra.setTDCode(intent, tdCode);
        IntentExtra.setCompanyName(intent, companyName);
        IntentExtra.setTeamInfo(intent, team);
        // to_home is always true here, whichever of tdCode or team is used.
        IntentExtra.setIsToHome(intent, true);
        activity.startActivity(intent);
    }
    //<<<团队

    //>>>组织、员工
    // type 1 添加子部门
    public void startAddDptActivity(Activity activity, int type, String upDptId, String upDptName, int requestCode) {
        Intent intent = new Intent(activity, AddOrSetDptActivity.class);
        // Only the parent department is sent, so the screen reads null for dpt_id and dpt_name.
        IntentExtra.setType(intent, type);
        IntentExtra.setUpDptId(intent, upDptId);
        IntentExtra.setUpDptName(intent, upDptName);
        activity.startActivityForResult(intent, requestCode);
    }

    // type 2 部门设置
    public void startSetDptActivity(Activity activity, int type, String upDptId, String upDptName, String dptId, String dptName, int requestCode) {
        Intent intent = new Intent(activity, AddOrSetDptActivity.class);
        IntentExtra.setType(intent, type);
        IntentExtra.setUpDptId(intent, upDptId);
        IntentExtra.setUpDptName(intent, upDptName);
        // Unlike the add route, the department's own id and name go along with its parent's.
        IntentExtra.setDptId(intent, dptId);
        IntentExtra.setDptName(intent, dptName);
        activity.startActivityForResult(intent, requestCode);
    }

    // 选择上级部门：传入当前选中的部门，返回 DptId、DptName
    public void startDptChooseActivity(Activity activity, String dptId, int requestCode) {
        Intent intent = new Intent(activity, DptChooseActivity.class);
        // The current choice travels under dpt_id; the chosen department comes back in the result.
        IntentExtra.setDptId(intent, dptId);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startDptControlActivity(Activity activity, ArrayList<TitleBar> titleBars, int requestCode) {
        Intent intent = new Intent(activity, DptControlActivity.class);
        // The title bar list is stored as a Serializable ArrayList; the same key carries it to the
        // staff and staff-car screens below.
        IntentExtra.setTitleBarList(intent, titleBars);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startYgControlActivityForResult(Activity activity, ArrayList<TitleBar> titleBars, int requestCode) {
        Intent intent = new Intent(activity, YgControlActivity.class);
        IntentExtra.setTitleBarList(intent, titleBars);
        activity.startActivityForResult(intent, requestCode);
    }

    // type 0 公司车辆，1 私人车辆
    public void startYgCarControlActivityForResult(Activity activity, int type, ArrayList<TitleBar> titleBars, int requestCode) {
        Intent intent = new Intent(activity, YgCarControlActivity.class);
        // The car type rides on the shared type key next to the same title bar list.
        IntentExtra.setType(intent, type);
        IntentExtra.setTitleBarList(intent, titleBars);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startInvitePeopleActivity(Activity activity, String dptId) {
        Intent intent = new Intent(activity, InvitePeopleActivity.class);
        IntentExtra.setDptId(intent, dptId);
        activity.startActivity(intent);
    }

    public void startPhoneInviteActivity(Activity activity, String dptId) {
        Intent intent = new Intent(activity, PhoneInviteActivity.class);
        IntentExtra.setDptId(intent, dptId);
        activity.startActivity(intent);
    }

    public void startPeopleUserInfoActivity(Activity activity, String userId) {
        Intent intent = new Intent(activity, PeopleUserInfoActivity.class);
        IntentExtra.setUserId(intent, userId);
        activity.startActivity(intent);
    }
    //<<<组织、员工

    //>>>车辆、设备、服务
    // 地图车辆搜索，返回 CarId、CarPlate
    public void startCarSearchActivity(Activity activity, ArrayList<CarLocationInfo> mapCars, int requestCode) {
        Intent intent = new Intent(activity, CarSearchActivity.class);
        // The whole car list travels in the intent under map_cars; the selection returns under
        // requestCode.
        IntentExtra.setMapCars(intent, mapCars);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startServiceDeviceChooseActivity(Activity activity, CarInfoEntity carInfo, ArrayList<DeviceEntity> devices, int requestCode) {
        Intent intent = new Intent(activity, ServiceDeviceChooseActivity.class);
        // Both the car and its device list go along; the choice comes back under requestCode.
        IntentExtra.setCarInfoEntity(intent, carInfo);
        IntentExtra.setDeviceEntitys(intent, devices);
        activity.startActivityForResult(intent, requestCode);
    }

    // 服务列表，返回 ServiceEntity
    public void startServiceListActivity(Activity activity, String carId, boolean isEdit, int requestCode) {
        Intent intent = new Intent(activity, ServiceListActivity.class);
        IntentExtra.setCarId(intent, carId);
        // isEdit travels as edit and reads back false when absent.
        IntentExtra.setIsEdit(intent, isEdit);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startCloudEyeSettingActivity(Activity activity, String din) {
        Intent intent = new Intent(activity, CloudEyeSettingActivity.class);
        // The din argument is stored under the did key, which is what getDid reads back.
        IntentExtra.setDid(intent, din);
        activity.startActivity(intent);
    }

    /**
     * 云眼视频。tab picks the page shown first; the end time goes under "service_end_time" as
     * for the instruction page.
     */
    public void startCloudAllActivity(Activity activity, int type, String carId, String din, String plate, int tab,
                                      boolean isPlayback, boolean isMusic, long serviceEndTime) {
        Intent intent = new Intent(activity, CloudEyeAllActivity.class);
        IntentExtra.setType(intent, type);
        IntentExtra.setCarId(intent, carId);
        IntentExtra.setDid(intent, din);
        IntentExtra.setCarPlate(intent, plate);
        // tab has no IntentExtra pair, so a reader has to use the literal "tab" with getIntExtra.
        intent.putExtra("tab", tab);
        IntentExtra.setIsPlayback(intent, isPlayback);
        IntentExtra.setIsMusic(intent, isMusic);
        IntentExtra.setLong(intent, "service_end_time", serviceEndTime);
        activity.startActivity(intent);
    }

    // 语音指令：车牌放在 Content 中
    public void startInstructionActivity(Activity activity, String din, String plate, long serviceEndTime) {
        Intent intent = new Intent(activity, InstructionActivity.class);
        IntentExtra.setDid(intent, din);
        IntentExtra.setContent(intent, plate);
        // Same service_end_time literal as the cloud-eye route, written through the open-key
        // setLong; the two readers must match it.
        IntentExtra.setLong(intent, "service_end_time", serviceEndTime);
        activity.startActivity(intent);
    }

    public void startInterComActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InterComActivity.class));
    }

    // 云眼设备 WiFi 设置
    public void startCarDeviceYunWifiActivity(Activity activity, CarInfoEntity carInfo, int requestCode) {
        Intent intent = new Intent(activity, WifiPswActivity.class);
        // Only the car entity goes along; the WiFi screen's result returns under requestCode.
        IntentExtra.setCarInfoEntity(intent, carInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startPhoneCarChooseCarActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PhoneCarChooseCarActivity.class));
    }

    public void startDriverTodoActivity(Activity activity, DriverOutCar driverOutCar) {
        Intent intent = new Intent(activity, DriverTodoActivity.class);
        // The DriverOutCar entry goes under driver_out_car and reads back null when absent.
        IntentExtra.setDriverOutCar(intent, driverOutCar);
        activity.startActivity(intent);
    }

    public void startDriverHistoryActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DriverHistoryActivity.class));
    }
    //<<<车辆、设备、服务

    //>>>购买、续费（H5 页面）
    public void startServiceAllActivity(Context context) {
        // Built here instead of through ActivityNavCommon because it takes a Context; no PageInfo
        // is set, so the web page reads null for it, and no result is awaited.
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        IntentExtra.setWebViewData(intent, new OpenHttpUrlData(WebViewUrl.BUY_SERVICE, 1));
        context.startActivity(intent);
    }

    public void startServiceBuyActivity(Activity activity, int requestCode) {
        // Uses the request-code overload, so the page info is null and the result comes back under
        // requestCode.
        ActivityNavCommon.getInstance().startCommonWebView(activity, WebViewUrl.BUY_TYPE, requestCode);
    }

    public void startNoBindToBuyActivity(Activity activity, int requestCode) {
        // Same request-code path as startServiceBuyActivity, with a different url.
        ActivityNavCommon.getInstance().startCommonWebView(activity, WebViewUrl.BUY_PRODUCTS, requestCode);
    }
    //<<<购买、续费
}
