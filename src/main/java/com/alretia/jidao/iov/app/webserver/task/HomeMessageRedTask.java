/*
 * Describes a POST to UserWebUrl.HOME_MESSAGE_RED, optionally narrowed by teamId, that returns
 * pending-work counts, the personal dispatch entry and several unread counts. The pending counts
 * arrive as Strings while the unread counts are ints, so code comparing a pending count with zero
 * has to parse it first.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DriverOutCar;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

public class HomeMessageRedTask extends BaseTask {
    public HomeMessageRedTask(boolean async, BodyJO bodyJO, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.HOME_MESSAGE_RED, async, bodyJO, callBack, null);

    }

    /*
     * 	userApplyNum		是	number	快速申请改为车辆申请，差旅申请改为用车申请 申请车辆未审核数量，如果开启审核数量>0
     * 	msgNoReadNum		是	number	工作台未读信息数量（messageFlag存在5出车，大于0存在用车信息）
     */
    public static class ResJO {
        /**
         * 待用车车辆数
         */
        public String needCarHandNum;
        /**
         * 待出车车辆数
         */
        public String needOutNum;
        /**
         * 待派车车辆数
         */
        public String needDispatchNum;
        /**
         * 待审批
         */
        public String needApplyNum;
        /**
         * 个人申请信息列表
         */
        public DriverOutCar dispatch;

        /**
         * Being ints, these two default to 0, which fits the greater-than-zero tests in the note
         * above.
         */
        public int userApplyNum;
        public int msgNoReadNum;

        /**
         * 主页消息未读数
         */
        public int mainNoReadNum;

        /**
         * 首页消息未读数
         */
        public int otherNum;

        /**
         * 工作台未读数
         */
        public int workNoReadNum;
    }

    public static class BodyJO {
        /*
         * 车组ID传车组ID查询，不传则为所有车辆
         */
        public String teamId;
    }
}
