/*
 * Data for one car: identity, position, speed and mileage, health, alarm, report and button
 * details, dispatch task text and lease end state. The constructor fills six identity fields and
 * leaves the rest to be assigned afterwards.
 */
package com.alretia.jidao.iov.app.webserver.result.one;

import java.util.ArrayList;

public class SingleCarLocationEntity {

    public String din;
    public int deviceType;
    public String carAge;
    public String carId;
    public String carTypeName;
    public String lisence;
    public String useName;
    public String picPath;
    /**
     * Boxed, so it stays null when no distance is given.
     */
    public Double distance; //导航路线距离，单位千米
    public long lastUpdateTime;
    public double latitude;
    public double longitude;

    public int acc;
    public Long time;
    public String carBodyStr;  //车辆身体健康  图片用,号（,）隔开  例如：//aa.png,bb.png
    /**
     * Defaults to "0" so readers get a string even when no mileage arrives.
     */
    public String totalMile = "0";  //车辆本周总里程，无名字：单位千米，保留两位小数
    public String driverName; //车主用户名称
    public Integer healthyScore;
    public CarAlarmDto carAlarmDto; //油车不发生报警  电车发生报警信息
    public CarHandleDto carHandleDto;  // 首页 功能标注
    public TodayAlarmDto todayAlarmDto;  // 首页 今日告警
    public TodayReportDto todayReportDto;  // 首页 今日上报
    public ArrayList<MapButton> buttons;  // 首页 功能标注
    public Integer carSpeed; // 车速  仅电车有

    public int serviceEnd;
    public long serviceEndTime;//租赁到期时间

    public String dispatchId;  // 首页任务 行程任务id
    public String dispatchDes;  // 首页任务 行程任务描述多个（多少个）
    public String dispatchTaskLeft;  // 首页任务 行程任务描述剩余任务(集合)

    /**
     * Sets only these six fields; boxed fields such as time, healthyScore and carSpeed stay null
     * and primitives stay zero until assigned.
     */
    public SingleCarLocationEntity(int acc, String carAge, String carId, String carTypeName, String lisence, String picPath) {
        this.acc = acc;
        this.carAge = carAge;
        this.carId = carId;
        this.carTypeName = carTypeName;
        this.lisence = lisence;
        this.picPath = picPath;
    }

    /**
     * Only a value of 1 counts as ended; 0 and any other value give false.
     */
    public boolean isServiceEnd() {
        return this.serviceEnd == 1;
    }
}
