/*
 * Lists departments by GET, either the children of dptId within teamId or those matching keyword.
 * The reply wraps the result in one field so that an empty result still arrives as a ResJO.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

import java.util.ArrayList;

/**
 * 部门列表: sub-departments of dptId (empty = top), or those matching keyword
 */
public class DptListTask extends BaseTask {
    public DptListTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.GET, UserWebUrl.DPT_LIST, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
        public String dptId;
        public String keyword;
    }

    public final static class ResJO {
        /**
         * Holds one DptItem per department found. It may be empty when nothing matches the keyword
         * or the department has no children.
         */
        public ArrayList<DptItem> dptList;
    }
}
