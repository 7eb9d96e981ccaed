package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 更新用户: the server takes the non-null userMobile, userNickName, password and headImg.
 */
public class UptOrAddUsrTask extends BaseTask {
    public UptOrAddUsrTask(boolean async, UserInfoEntity body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.UPT_OR_ADD, async, body, callBack, null);
    }

    /** The stored user with a new mobile, so saving it locally keeps the other fields. */
    public static UserInfoEntity userMobile(String mobile) {
        UserInfoEntity user = AppHelper.getInstance().getUserData().getLoginUserData();
        if (user == null) {
            user = new UserInfoEntity();
        }
        user.setUserMobile(mobile);
        return user;
    }

    public static UserInfoEntity nicknamePsw(String name, String psw) {
        UserInfoEntity user = new UserInfoEntity();
        user.setUserNickName(name);
        user.setPassword(psw);
        return user;
    }

    public final static class ResJO {
    }
}
