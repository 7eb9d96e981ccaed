package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;
import com.cc680.http.callback.BaseCallback;

import java.util.ArrayList;

/**
 * 查询车队合约车辆信息（已添加车辆数、合约车辆数、到期时间、续费状态）
 */
public class CheckTeamServiceCarTask extends BaseTask {
    /**
     * Sent as GET, with both the dptIds list and teamId in BodyJO.
     */
    public CheckTeamServiceCarTask(boolean async, BodyJO bodyJO, BaseCallback<ResJO> callBack) {
        super(TaskType.GET, CarWebUrl.TEAM_SERVICE_CAR, async, bodyJO, callBack, null);
    }

    public static class BodyJO {
        public ArrayList<String> dptIds;  // 添加的车辆是属于哪些车组
        public String teamId; //当前车队信息 // dptIds 在一个车队，所以这里也就只有一个
    }

    public final static class ResJO {
        public int addedCarNumber; // 车组 已添加车辆数量 正常使用的
        public int carNumber; // 服务商承诺可以使用车辆的数量
        //xufeiStatus 该字段=-1时，下面两个字段无效，不限时间
        public Long expireDate;  // 合约到期时间
        public int xufeiStatus;  // 团队是否续费中 -1：不在续费中：显示合约内容与到期时间    0：团队正在续费中 不可添车，只有都到期，禁止使用车队车辆   1：到期  老司机可续费 新司机不可添车
    }
}
