/*
 * Builds request bodies for login, registration, verification codes, account, push, payout, team,
 * department, staff, service, dashboard and dispatch calls, and hands each one as a task to the
 * inherited send. Team-scoped calls read the global team id at call time; a few take a team id
 * argument instead. The login-type calls and getOwnInfo wrap the caller's callback in Then, whose
 * store step writes the answer to AppHelper before the caller is told, so the session or user data
 * is already saved when the caller's onSucceed runs. init must run before getInstance.
 */
package com.alretia.jidao.iov.app.webserver;

import android.content.Context;

import com.alretia.jidao.iov.app.data.UserData;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.callback.RenewPushTaskCallback;
import com.alretia.jidao.iov.app.webserver.result.car.dict.Dict;
import com.alretia.jidao.iov.app.webserver.result.one.DriverHistoryEntity;
import com.alretia.jidao.iov.app.webserver.result.one.LoginResult;
import com.alretia.jidao.iov.app.webserver.result.one.ServiceEntity;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.one.WorkTable;
import com.alretia.jidao.iov.app.webserver.result.user.MsgSwitch;
import com.alretia.jidao.iov.app.webserver.result.user.UserCash;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.AddLoginLogTask;
import com.alretia.jidao.iov.app.webserver.task.AddOrUptDptTask;
import com.alretia.jidao.iov.app.webserver.task.AppUseTask;
import com.alretia.jidao.iov.app.webserver.task.CashBindTask;
import com.alretia.jidao.iov.app.webserver.task.CheckVersionTask;
import com.alretia.jidao.iov.app.webserver.task.CreateTeamTask;
import com.alretia.jidao.iov.app.webserver.task.DelAccountTask;
import com.alretia.jidao.iov.app.webserver.task.DelDptTask;
import com.alretia.jidao.iov.app.webserver.task.DelTeamTask;
import com.alretia.jidao.iov.app.webserver.task.DptListTask;
import com.alretia.jidao.iov.app.webserver.task.DriverBoardTask;
import com.alretia.jidao.iov.app.webserver.task.DriverHistoryTask;
import com.alretia.jidao.iov.app.webserver.task.FeeRedDotTask;
import com.alretia.jidao.iov.app.webserver.task.FindAgreementAuthorizeTask;
import com.alretia.jidao.iov.app.webserver.task.GetIdentifyingCodeTask;
import com.alretia.jidao.iov.app.webserver.task.GetMsgSwitchTask;
import com.alretia.jidao.iov.app.webserver.task.HomeMessageRedTask;
import com.alretia.jidao.iov.app.webserver.task.InviteTeamTask;
import com.alretia.jidao.iov.app.webserver.task.JoinTeamTask;
import com.alretia.jidao.iov.app.webserver.task.LoginTask;
import com.alretia.jidao.iov.app.webserver.task.ModifyDispatchTask;
import com.alretia.jidao.iov.app.webserver.task.PcLoginTask;
import com.alretia.jidao.iov.app.webserver.task.QueryTradeTask;
import com.alretia.jidao.iov.app.webserver.task.RenewPushTask;
import com.alretia.jidao.iov.app.webserver.task.ServiceInfoTask;
import com.alretia.jidao.iov.app.webserver.task.ServiceListTask;
import com.alretia.jidao.iov.app.webserver.task.SetMsgSwitchTask;
import com.alretia.jidao.iov.app.webserver.task.TeamCodeViewTask;
import com.alretia.jidao.iov.app.webserver.task.TeamInfoTask;
import com.alretia.jidao.iov.app.webserver.task.TeamListTask;
import com.alretia.jidao.iov.app.webserver.task.UptManagerTask;
import com.alretia.jidao.iov.app.webserver.task.UptOrAddUsrTask;
import com.alretia.jidao.iov.app.webserver.task.UptPswTask;
import com.alretia.jidao.iov.app.webserver.task.UptTeamInfoTask;
import com.alretia.jidao.iov.app.webserver.task.UserCashTask;
import com.alretia.jidao.iov.app.webserver.task.UserInfoTask;
import com.alretia.jidao.iov.app.webserver.task.UserLogoutTask;
import com.alretia.jidao.iov.app.webserver.task.ValidCodeTask;
import com.alretia.jidao.iov.app.webserver.task.WorkTableTask;
import com.alretia.jidao.iov.app.webserver.task.YGListTask;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

import java.util.ArrayList;

/**
 * The user, team and session calls. The first boolean of each call is the task's async flag.
 * Calls about the current team send AppHelper's global team id.
 */
public final class UserWebService extends WebService {

    /**
     * Set only by init; calling init again replaces it.
     */
    private static UserWebService sInstance;

    private UserWebService(Context context) {
        super(context);
    }

    public static void init(Context context) {
        // The application context is kept, so the singleton holds no Activity.
        sInstance = new UserWebService(context.getApplicationContext());
    }

    public static UserWebService getInstance() {
        if (sInstance == null) {
            // Fails fast when a service method is reached before init.
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    private static String teamId() {
        // Read per call, so requests built after a team switch carry the new team.
        return AppHelper.getInstance().getGlobalTeamId();
    }

    /** Stores the session, then answers the caller. */
    private static MyAppServerCallBack<LoginResult> saveLogin(MyAppServerCallBack<LoginResult> callBack) {
        // An anonymous subclass with a concrete LoginResult argument, so a reflective lookup of
        // the callback's generic superclass, such as OkHttpManager.resultType, finds LoginResult
        // rather than T.
        return new Then<LoginResult>(callBack) {
            @Override
            void store(LoginResult result) {
                // Runs before the caller's onSucceed and with any result, null included; errors
                // and failures skip it.
                AppHelper.getInstance().saveLogin(result);
            }
        };
    }

    public void login(boolean async, String mobile, String psw, MyAppServerCallBack<LoginResult> callBack) {
        LoginTask.BodyJO jo = new LoginTask.BodyJO();
        jo.mobile = mobile;
        jo.password = psw;
        // login, loginByCode and register all use LoginTask and differ only in the URL and in
        // whether the password or the code is filled.
        send(new LoginTask(async, UserWebUrl.LOGIN_BY_PASSWORD, jo, saveLogin(callBack)));
    }

    public void loginByCode(boolean async, String code, String mobile, MyAppServerCallBack<LoginResult> callBack) {
        LoginTask.BodyJO jo = new LoginTask.BodyJO();
        jo.mobile = mobile;
        jo.code = code;
        send(new LoginTask(async, UserWebUrl.LOGIN_BY_CODE, jo, saveLogin(callBack)));
    }

    /**
     * Fills the same fields as loginByCode; only the URL tells this call apart, and its answer is
     * stored as a session too.
     */
    public void register(boolean async, String code, String mobile, MyAppServerCallBack<LoginResult> callBack) {
        LoginTask.BodyJO jo = new LoginTask.BodyJO();
        jo.mobile = mobile;
        jo.code = code;
        send(new LoginTask(async, UserWebUrl.REGISTER, jo, saveLogin(callBack)));
    }

    public void logout(boolean async, MyAppServerCallBack<UserLogoutTask.ResJO> callBack) {
        // No body; the task takes only the callback.
        send(new UserLogoutTask(async, callBack));
    }

    /** Also merges the answer into the stored user, with or without a callback. */
    public void getOwnInfo(boolean async, MyAppServerCallBack<UserInfoEntity> callBack) {
        UserInfoTask.BodyJO jo = new UserInfoTask.BodyJO();
        jo.teamId = teamId();
        // The wrapper is built even when callBack is null, so the stored user is updated whether
        // or not anyone listens.
        send(new UserInfoTask(async, jo, new Then<UserInfoEntity>(callBack) {
            @Override
            void store(UserInfoEntity user) {
                UserData userData = AppHelper.getInstance().getUserData();
                UserInfoEntity old = userData.getLoginUserData();
                // A null user leaves storage untouched; with no stored user the answer is saved
                // whole, otherwise uptUser combines it with the old one.
                if (user != null) {
                    userData.saveUserData(old == null ? user : userData.uptUser(user, old));
                }
            }
        }));
    }

    /** type: 1 register, 2 password, 3/4 old/new mobile, 5 login, 6 team delete, 7 account delete. */
    public void getIdentifyingCode(boolean async, String mobile, int type, MyAppServerCallBack<?> callBack) {
        // type is copied unchecked, so values outside the listed 1 to 7 reach the task as is.
        GetIdentifyingCodeTask.BodyJO jo = new GetIdentifyingCodeTask.BodyJO();
        jo.mobile = mobile;
        jo.type = type;
        send(new GetIdentifyingCodeTask(async, jo, callBack));
    }

    public void validCode(boolean async, String mobile, String code, int type, MyAppServerCallBack<?> callBack) {
        // Sends the same type codes as getIdentifyingCode, together with the code to check.
        ValidCodeTask.BodyJO jo = new ValidCodeTask.BodyJO();
        jo.mobile = mobile;
        jo.code = code;
        jo.type = type;
        send(new ValidCodeTask(async, jo, callBack));
    }

    /**
     * The code, mobile and new password are sent together in one request.
     */
    public void uptPsw(boolean async, String mobile, String code, String psw, MyAppServerCallBack<UptPswTask.ResJO> callBack) {
        UptPswTask.BodyJO jo = new UptPswTask.BodyJO();
        jo.mobile = mobile;
        jo.code = code;
        jo.password = psw;
        send(new UptPswTask(async, jo, callBack));
    }

    public void uptOrAddUsr(boolean async, UserInfoEntity user, MyAppServerCallBack<UptOrAddUsrTask.ResJO> callBack) {
        // The entity itself is the body; this service adds no team id or other field to it.
        send(new UptOrAddUsrTask(async, user, callBack));
    }

    public void accountDel(boolean async, String code, String mobile, MyAppServerCallBack<DelAccountTask.ResJO> callBack) {
        // Account deletion carries a code and a mobile but no password or team id.
        DelAccountTask.BodyJO jo = new DelAccountTask.BodyJO();
        jo.code = code;
        jo.mobile = mobile;
        send(new DelAccountTask(async, jo, callBack));
    }

    /**
     * Sends only qrCode; the callback's type argument is left as a wildcard.
     */
    public void pcLogin(boolean async, String qrCode, MyAppServerCallBack<?> callBack) {
        PcLoginTask.BodyJO jo = new PcLoginTask.BodyJO();
        jo.qrCode = qrCode;
        send(new PcLoginTask(async, jo, callBack));
    }

    /**
     * Has no async parameter and always passes true to the task.
     */
    public void addLoginLog(MyAppServerCallBack<?> callBack) {
        send(new AddLoginLogTask(true, callBack));
    }

    public void appUse(boolean async, MyAppServerCallBack<?> callBack) {
        send(new AppUseTask(async, callBack));
    }

    public void findAgreementAuthorize(boolean async, MyAppServerCallBack<FindAgreementAuthorizeTask.ResJo> callBack) {
        send(new FindAgreementAuthorizeTask(async, callBack));
    }

    public void checkVersion(boolean async, MyAppServerCallBack<CheckVersionTask.ResJO> callBack) {
        CheckVersionTask.BodyJO jo = new CheckVersionTask.BodyJO();
        // The version name comes from AppHelper, not from the caller.
        jo.versionName = AppHelper.getInstance().getVersionName();
        send(new CheckVersionTask(async, jo, callBack));
    }

    /** type 2 = Huawei push token. */
    public void renewPush(boolean async, String token, int type, RenewPushTaskCallback callBack) {
        // type is forwarded as given, and the callback is the dedicated RenewPushTaskCallback
        // type.
        RenewPushTask.BodyJO jo = new RenewPushTask.BodyJO();
        jo.token = token;
        jo.type = type;
        send(new RenewPushTask(async, jo, callBack));
    }

    public void getMsgSwitch(boolean async, MyAppServerCallBack<MsgSwitch> callBack) {
        send(new GetMsgSwitchTask(async, callBack));
    }

    public void setMsgSwitch(boolean async, MsgSwitch msgSwitch, MyAppServerCallBack<SetMsgSwitchTask.ResJO> callBack) {
        // The switch object itself is the body, so the settings sent are the ones the caller set
        // on it.
        send(new SetMsgSwitchTask(async, msgSwitch, callBack));
    }

    public void userCash(boolean async, MyAppServerCallBack<UserCash> callBack) {
        send(new UserCashTask(async, callBack));
    }

    /** type 1 = Alipay, 2 = WeChat; bind 1 = bind, 0 = unbind. */
    public void cashBind(boolean async, String authCode, int type, int bind, MyAppServerCallBack<CashBindTask.ResJO> callBack) {
        // authCode, type and bind are forwarded as given; for example type 2 with bind 0 asks to
        // unbind WeChat.
        CashBindTask.BodyJO jo = new CashBindTask.BodyJO();
        jo.authCode = authCode;
        jo.type = type;
        jo.bind = bind;
        send(new CashBindTask(async, jo, callBack));
    }

    public void teamList(boolean async, MyAppServerCallBack<TeamListTask.ResJO> callBack) {
        send(new TeamListTask(async, callBack));
    }

    /**
     * Uses the teamId argument, not the global team id.
     */
    public void teamInfo(boolean async, String teamId, MyAppServerCallBack<Team> callBack) {
        TeamInfoTask.BodyJO jo = new TeamInfoTask.BodyJO();
        jo.teamId = teamId;
        send(new TeamInfoTask(async, jo, callBack));
    }

    public void uptTeamInfo(boolean async, Team team, MyAppServerCallBack<Team> callBack) {
        // Sends the whole Team object as the body and answers with a Team.
        send(new UptTeamInfoTask(async, team, callBack));
    }

    /**
     * Looks a team up by tdCode, the same code joinTeam takes.
     */
    public void teamByCode(boolean async, String tdCode, MyAppServerCallBack<Team> callBack) {
        TeamCodeViewTask.BodyJO jo = new TeamCodeViewTask.BodyJO();
        jo.tdCode = tdCode;
        send(new TeamCodeViewTask(async, jo, callBack));
    }

    public void joinTeam(boolean async, String psw, String tdCode, String dptId, String realName,
                         MyAppServerCallBack<JoinTeamTask.ResJO> callBack) {
        // All four values come from the caller; the global team id is not sent, so tdCode alone
        // names the team.
        JoinTeamTask.BodyJO jo = new JoinTeamTask.BodyJO();
        jo.password = psw;
        jo.tdCode = tdCode;
        jo.dptId = dptId;
        jo.realName = realName;
        send(new JoinTeamTask(async, jo, callBack));
    }

    public void createTeam(boolean async, String psw, String realName, Team team, MyAppServerCallBack<CreateTeamTask.ResJO> callBack) {
        // The team is nested in the body beside psw and realName.
        CreateTeamTask.BodyJO jo = new CreateTeamTask.BodyJO();
        jo.password = psw;
        jo.realName = realName;
        jo.team = team;
        send(new CreateTeamTask(async, jo, callBack));
    }

    public void delTeam(boolean async, String code, String teamId, MyAppServerCallBack<DelTeamTask.ResJO> callBack) {
        // Takes teamId explicitly, so a team other than the current one can be named.
        DelTeamTask.BodyJO jo = new DelTeamTask.BodyJO();
        jo.code = code;
        jo.teamId = teamId;
        send(new DelTeamTask(async, jo, callBack));
    }

    public void uptManager(boolean async, String teamId, String userId, MyAppServerCallBack<?> callBack) {
        // Also takes an explicit teamId instead of the global one.
        UptManagerTask.BodyJO jo = new UptManagerTask.BodyJO();
        jo.teamId = teamId;
        jo.userId = userId;
        send(new UptManagerTask(async, jo, callBack));
    }

    public void inviteTeam(boolean async, String dptId, String mobile, MyAppServerCallBack<?> callBack) {
        // Invites into the global team and the given department, by mobile number.
        InviteTeamTask.BodyJO jo = new InviteTeamTask.BodyJO();
        jo.teamId = teamId();
        jo.dptId = dptId;
        jo.mobile = mobile;
        send(new InviteTeamTask(async, jo, callBack));
    }

    /** The industries (dicName = districName, dicValue = districId). */
    public void queryTrade(boolean async, MyAppServerCallBack<ArrayList<Dict>> callBack) {
        send(new QueryTradeTask(async, callBack));
    }

    public void addOrUptDpt(boolean async, String dptId, String name, String upDptId, MyAppServerCallBack<AddOrUptDptTask.ResJO> callBack) {
        AddOrUptDptTask.BodyJO jo = new AddOrUptDptTask.BodyJO();
        // Sends dptId, name as dptName and upDptId along with the global team id.
        jo.teamId = teamId();
        jo.dptId = dptId;
        jo.dptName = name;
        jo.upDptId = upDptId;
        send(new AddOrUptDptTask(async, jo, callBack));
    }

    /** force 1 deletes a department that still has members or cars. */
    public void dptDel(boolean async, String dptId, int force, MyAppServerCallBack<DelDptTask.ResJO> callBack) {
        // force is an int flag forwarded as given; the body has no team id.
        DelDptTask.BodyJO jo = new DelDptTask.BodyJO();
        jo.dptId = dptId;
        jo.force = force;
        send(new DelDptTask(async, jo, callBack));
    }

    public void dptList(boolean async, String dptId, String keyword, MyAppServerCallBack<DptListTask.ResJO> callBack) {
        // dptList and ygList build identical bodies of team, department and keyword, and differ
        // only in task and result.
        DptListTask.BodyJO jo = new DptListTask.BodyJO();
        jo.teamId = teamId();
        jo.dptId = dptId;
        jo.keyword = keyword;
        send(new DptListTask(async, jo, callBack));
    }

    public void ygList(boolean async, String dptId, String keyword, MyAppServerCallBack<YGListTask.ResJO> callBack) {
        YGListTask.BodyJO jo = new YGListTask.BodyJO();
        jo.teamId = teamId();
        jo.dptId = dptId;
        jo.keyword = keyword;
        send(new YGListTask(async, jo, callBack));
    }

    public void serviceList(boolean async, MyAppServerCallBack<ArrayList<ServiceEntity>> callBack) {
        ServiceListTask.BodyJO jo = new ServiceListTask.BodyJO();
        // serviceList, workTable and feeRedDot each send only the global team id.
        jo.teamId = teamId();
        send(new ServiceListTask(async, jo, callBack));
    }

    public void serviceInfo(boolean async, String serviceId, MyAppServerCallBack<ServiceEntity> callBack) {
        ServiceInfoTask.BodyJO jo = new ServiceInfoTask.BodyJO();
        jo.serviceId = serviceId;
        send(new ServiceInfoTask(async, jo, callBack));
    }

    public void workTable(boolean async, MyAppServerCallBack<ArrayList<WorkTable>> callBack) {
        WorkTableTask.BodyJO jo = new WorkTableTask.BodyJO();
        jo.teamId = teamId();
        send(new WorkTableTask(async, jo, callBack));
    }

    public void feeRedDot(boolean async, MyAppServerCallBack<FeeRedDotTask.ResJO> callBack) {
        FeeRedDotTask.BodyJO jo = new FeeRedDotTask.BodyJO();
        jo.teamId = teamId();
        send(new FeeRedDotTask(async, jo, callBack));
    }

    public void homeMessageRed(boolean async, String teamId, MyAppServerCallBack<HomeMessageRedTask.ResJO> callBack) {
        // Unlike feeRedDot, the team comes from the argument, not from the global team id.
        HomeMessageRedTask.BodyJO jo = new HomeMessageRedTask.BodyJO();
        jo.teamId = teamId;
        send(new HomeMessageRedTask(async, jo, callBack));
    }

    public void getDriverBoard(boolean async, MyAppServerCallBack<DriverBoardTask.ResJO> callBack) {
        send(new DriverBoardTask(async, callBack));
    }

    public void modifyDispatch(boolean async, String dispatchId, int status, MyAppServerCallBack<ModifyDispatchTask.ResJO> callBack) {
        // status is an int forwarded unchecked.
        ModifyDispatchTask.BodyJO jo = new ModifyDispatchTask.BodyJO();
        jo.dispatchId = dispatchId;
        jo.status = status;
        send(new ModifyDispatchTask(async, jo, callBack));
    }

    public void driverHistory(boolean async, MyAppServerCallBack<ArrayList<DriverHistoryEntity>> callBack) {
        send(new DriverHistoryTask(async, callBack));
    }

    /** Runs store(result) on success, then hands every answer on to the caller's callback, if any. */
    private abstract static class Then<T> extends MyAppServerCallBack<T> {
        /**
         * The caller's callback; null is allowed, and then only store runs on success.
         */
        private final MyAppServerCallBack<T> mNext;

        Then(MyAppServerCallBack<T> next) {
            mNext = next;
        }

        /**
         * Receives whatever onSucceed got, null included, because nothing is checked before it.
         */
        abstract void store(T result);

        @Override
        public void onSucceed(T result) {
            // store comes first, so the caller's onSucceed already sees the saved data; if store
            // throws, the caller is not told.
            store(result);
            if (mNext != null) {
                mNext.onSucceed(result);
            }
        }

        @Override
        public void onError(int code, String msg) {
            // Errors and failures store nothing and are passed on unchanged.
            if (mNext != null) {
                mNext.onError(code, msg);
            }
        }

        @Override
        public void onFailed(Throwable t) {
            if (mNext != null) {
                mNext.onFailed(t);
            }
        }
    }
}
