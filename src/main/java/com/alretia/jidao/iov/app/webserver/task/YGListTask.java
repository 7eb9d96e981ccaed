/*
 * Describes a GET request for UserWebUrl.Y_G_LIST whose body holds teamId, dptId and keyword. The
 * callback gets a ResJO that wraps the returned users in its list field.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

import java.util.ArrayList;

/**
 * 员工列表: members of dptId (empty = all), or those matching keyword
 */
public class YGListTask extends BaseTask {
    public YGListTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.GET, UserWebUrl.Y_G_LIST, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
        public String dptId;
        public String keyword;
    }

    public final static class ResJO {
        /**
         * Users arrive as UserInfoEntity, the same type the user-info task returns.
         */
        public ArrayList<UserInfoEntity> list;
    }
}
