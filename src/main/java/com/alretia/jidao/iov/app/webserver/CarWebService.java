/*
 * Builds request bodies for car, device, dictionary, location, alarm, report, track, phone-as-car,
 * voice-broadcast, live and ad calls, and hands each one as a task to the inherited send. Each
 * public method fills one task's body from its arguments, and for team-scoped calls from teamId(),
 * then pairs it with the caller's callback; nothing is checked or cached here. The single instance
 * must be created by init before getInstance is used. teamId() is read afresh on every call, so
 * switching team changes the next request.
 */
package com.alretia.jidao.iov.app.webserver;

import android.content.Context;

import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.AdEntity;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.car.dict.VehicleType;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationEntity;
import com.alretia.jidao.iov.app.webserver.result.one.MapDpt;
import com.alretia.jidao.iov.app.webserver.result.one.PhoneCarEnter;
import com.alretia.jidao.iov.app.webserver.result.one.Report;
import com.alretia.jidao.iov.app.webserver.result.one.SingleCarLocationEntity;
import com.alretia.jidao.iov.app.webserver.result.one.TraceDetailShow;
import com.alretia.jidao.iov.app.webserver.result.three.TTSEntity;
import com.alretia.jidao.iov.app.webserver.task.AddOrUptCarTask;
import com.alretia.jidao.iov.app.webserver.task.AlarmClearTask;
import com.alretia.jidao.iov.app.webserver.task.BindCarTask;
import com.alretia.jidao.iov.app.webserver.task.CarInfoTask;
import com.alretia.jidao.iov.app.webserver.task.CarListTask;
import com.alretia.jidao.iov.app.webserver.task.CarLocationTask;
import com.alretia.jidao.iov.app.webserver.task.CheckAddCarTask;
import com.alretia.jidao.iov.app.webserver.task.CheckBindDeviceTask;
import com.alretia.jidao.iov.app.webserver.task.CheckPrivateCarTask;
import com.alretia.jidao.iov.app.webserver.task.CheckTeamServiceCarTask;
import com.alretia.jidao.iov.app.webserver.task.DelCarTask;
import com.alretia.jidao.iov.app.webserver.task.DptCarListTask;
import com.alretia.jidao.iov.app.webserver.task.GetAdTask;
import com.alretia.jidao.iov.app.webserver.task.GetVehicleTypeTask;
import com.alretia.jidao.iov.app.webserver.task.LivePublishTask;
import com.alretia.jidao.iov.app.webserver.task.PhoneCarEndTask;
import com.alretia.jidao.iov.app.webserver.task.PhoneCarEnterTask;
import com.alretia.jidao.iov.app.webserver.task.PhoneCarStartTask;
import com.alretia.jidao.iov.app.webserver.task.RecordAdTask;
import com.alretia.jidao.iov.app.webserver.task.ReportChartTask;
import com.alretia.jidao.iov.app.webserver.task.ReportTask;
import com.alretia.jidao.iov.app.webserver.task.SendTTSTask;
import com.alretia.jidao.iov.app.webserver.task.SingleCarLocationTask;
import com.alretia.jidao.iov.app.webserver.task.TTSAddTask;
import com.alretia.jidao.iov.app.webserver.task.TTSDeleteTask;
import com.alretia.jidao.iov.app.webserver.task.TTSListTask;
import com.alretia.jidao.iov.app.webserver.task.TodayWarnTask;
import com.alretia.jidao.iov.app.webserver.task.TracePointTask;
import com.alretia.jidao.iov.app.webserver.task.UnbindCarTask;
import com.alretia.jidao.iov.app.webserver.task.UnbindServiceTask;
import com.alretia.jidao.iov.app.webserver.task.WarnListTask;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

import java.util.ArrayList;

/**
 * The car, device, map and report calls. The first boolean of each call is the task's async
 * flag. Calls about the current team send AppHelper's global team id.
 */
public final class CarWebService extends WebService {

    /**
     * Set only by init; calling init again replaces it with a new instance.
     */
    private static CarWebService sInstance;

    private CarWebService(Context context) {
        super(context);
    }

    public static void init(Context context) {
        // The application context is kept instead of the passed one, so the long-lived singleton
        // holds no Activity.
        sInstance = new CarWebService(context.getApplicationContext());
    }

    public static CarWebService getInstance() {
        // Using any service method before init fails here with a RuntimeException, not with a
        // later null dereference.
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    private static String teamId() {
        // Looked up on each call rather than stored, so each request carries the team that is
        // current when its body is built.
        return AppHelper.getInstance().getGlobalTeamId();
    }

    /** rang false = all cars of the team, true = the cars in the user's range. */
    public void carList(boolean async, boolean rang, MyAppServerCallBack<CarListTask.ResJO> callBack) {
        // true selects CAR_RANG_LIST and false selects CAR_LIST, so carList(a, true, cb) and
        // carList(a, 0, cb) ask for the same URL.
        carList(async, rang ? CarWebUrl.CAR_RANG_LIST : CarWebUrl.CAR_LIST, callBack);
    }

    /** type 0 = the company cars in the user's range, 1 = the signed (private) cars. */
    public void carList(boolean async, int type, MyAppServerCallBack<CarListTask.ResJO> callBack) {
        // Only 1 picks the signed list; 0 and every other value, such as 2 or -1, fall back to
        // CAR_RANG_LIST.
        carList(async, type == 1 ? CarWebUrl.CAR_RANG_SING_LIST : CarWebUrl.CAR_RANG_LIST, callBack);
    }

    /**
     * Shared by both overloads: the URL is the only thing that differs, and the body holds just
     * the global team id.
     */
    private void carList(boolean async, String url, MyAppServerCallBack<CarListTask.ResJO> callBack) {
        CarListTask.BodyJO jo = new CarListTask.BodyJO();
        jo.teamId = teamId();
        send(new CarListTask(async, url, jo, callBack));
    }

    /**
     * The body carries only the car id; no team id is added for a single-car lookup.
     */
    public void getCarInfo(boolean async, String carId, MyAppServerCallBack<CarInfoEntity> callBack) {
        CarInfoTask.BodyJO jo = new CarInfoTask.BodyJO();
        jo.carId = carId;
        send(new CarInfoTask(async, jo, callBack));
    }

    /** A car without carId is added to the global team (unless it names its team). */
    public void addOrUptCar(boolean async, CarInfoEntity car, MyAppServerCallBack<AddOrUptCarTask.ResJO> callBack) {
        // This writes into the caller's own entity, so car.teamId keeps the global team after the
        // call, even if the request fails; a non-null team id is left as given.
        if (car.teamId == null) {
            car.teamId = teamId();
        }
        // The entity itself is handed to the task instead of a separate body object.
        send(new AddOrUptCarTask(async, car, callBack));
    }

    public void delCar(boolean async, String carId, MyAppServerCallBack<DelCarTask.ResJO> callBack) {
        DelCarTask.BodyJO jo = new DelCarTask.BodyJO();
        jo.carId = carId;
        send(new DelCarTask(async, jo, callBack));
    }

    /** deviceType 99 = the service only, with no device. */
    public void bindServiceAndDevice(boolean async, String carId, String serviceId, int deviceType, String sn, String din,
                                     MyAppServerCallBack<BindCarTask.ResJO> callBack) {
        // All five values are forwarded unchanged; sn and din are not checked here, so with
        // deviceType 99 they go as the caller gives them.
        BindCarTask.BodyJO jo = new BindCarTask.BodyJO();
        jo.carId = carId;
        jo.serviceId = serviceId;
        jo.deviceType = deviceType;
        jo.sn = sn;
        jo.din = din;
        send(new BindCarTask(async, jo, callBack));
    }

    /**
     * Same car-id-only body as unBindService, but a different task, so the device and the service
     * are released by separate calls.
     */
    public void unBindDevice(boolean async, String carId, MyAppServerCallBack<UnbindCarTask.ResJO> callBack) {
        UnbindCarTask.BodyJO jo = new UnbindCarTask.BodyJO();
        jo.carId = carId;
        send(new UnbindCarTask(async, jo, callBack));
    }

    public void unBindService(boolean async, String carId, MyAppServerCallBack<UnbindServiceTask.ResJO> callBack) {
        UnbindServiceTask.BodyJO jo = new UnbindServiceTask.BodyJO();
        jo.carId = carId;
        send(new UnbindServiceTask(async, jo, callBack));
    }

    /**
     * checkAddCar, checkBindDevice and checkPrivateCar each send only the global team id and
     * differ only in the task they build.
     */
    public void checkAddCar(boolean async, MyAppServerCallBack<CheckAddCarTask.ResJO> callBack) {
        CheckAddCarTask.BodyJO jo = new CheckAddCarTask.BodyJO();
        jo.teamId = teamId();
        send(new CheckAddCarTask(async, jo, callBack));
    }

    public void checkBindDevice(boolean async, MyAppServerCallBack<CheckBindDeviceTask.ResJO> callBack) {
        CheckBindDeviceTask.BodyJO jo = new CheckBindDeviceTask.BodyJO();
        jo.teamId = teamId();
        send(new CheckBindDeviceTask(async, jo, callBack));
    }

    public void checkPrivateCar(boolean async, MyAppServerCallBack<CheckPrivateCarTask.ResJO> callBack) {
        CheckPrivateCarTask.BodyJO jo = new CheckPrivateCarTask.BodyJO();
        jo.teamId = teamId();
        send(new CheckPrivateCarTask(async, jo, callBack));
    }

    /**
     * Like the three checks above, plus a department filter passed through as given.
     */
    public void checkTeamServiceCar(boolean async, ArrayList<String> dptIds, MyAppServerCallBack<CheckTeamServiceCarTask.ResJO> callBack) {
        CheckTeamServiceCarTask.BodyJO jo = new CheckTeamServiceCarTask.BodyJO();
        jo.teamId = teamId();
        jo.dptIds = dptIds;
        send(new CheckTeamServiceCarTask(async, jo, callBack));
    }

    /** groupName "vcl_type" = vehicle types. */
    public void getVehicleType(boolean async, MyAppServerCallBack<ArrayList<VehicleType>> callBack) {
        dict(async, "vcl_type", callBack);
    }

    /**
     * Same dictionary lookup as getVehicleType, with the group vcl_brand.
     */
    public void getCarBrand(boolean async, MyAppServerCallBack<ArrayList<VehicleType>> callBack) {
        dict(async, "vcl_brand", callBack);
    }

    /** The models of a brand: the dictionary group named by the brand's dicId. */
    public void getCarModel(boolean async, String brand, MyAppServerCallBack<ArrayList<VehicleType>> callBack) {
        // The brand argument goes straight in as groupName, with no prefix or lookup.
        dict(async, brand, callBack);
    }

    /**
     * One task serves types, brands and models; all three answer an ArrayList of VehicleType.
     */
    private void dict(boolean async, String groupName, MyAppServerCallBack<ArrayList<VehicleType>> callBack) {
        GetVehicleTypeTask.BodyJO jo = new GetVehicleTypeTask.BodyJO();
        jo.groupName = groupName;
        send(new GetVehicleTypeTask(async, jo, callBack));
    }

    /** Empty or null dptIds = the whole team. */
    public void getDptCar(boolean async, ArrayList<String> dptIds, MyAppServerCallBack<MapDpt> callBack) {
        DptCarListTask.BodyJO jo = new DptCarListTask.BodyJO();
        jo.teamId = teamId();
        // The list is put into the body as given, with no copy and no empty check here.
        jo.dptIds = dptIds;
        send(new DptCarListTask(async, jo, callBack));
    }

    /**
     * Same team-plus-departments body as getDptCar, answered as a CarLocationEntity instead of a
     * MapDpt.
     */
    public void getCarLocation(boolean async, ArrayList<String> dptIds, MyAppServerCallBack<CarLocationEntity> callBack) {
        CarLocationTask.BodyJO jo = new CarLocationTask.BodyJO();
        jo.teamId = teamId();
        jo.dptIds = dptIds;
        send(new CarLocationTask(async, jo, callBack));
    }

    /**
     * The car is named by both carId and din; each is set on the body even when null.
     */
    public void getSingleCarLocation(boolean async, String carId, String din, MyAppServerCallBack<SingleCarLocationEntity> callBack) {
        SingleCarLocationTask.BodyJO jo = new SingleCarLocationTask.BodyJO();
        jo.carId = carId;
        jo.din = din;
        send(new SingleCarLocationTask(async, jo, callBack));
    }

    /**
     * Clears alarms for the whole global team; there is no car or department argument.
     */
    public void alarmClear(boolean async, MyAppServerCallBack<AlarmClearTask.ResJO> callBack) {
        AlarmClearTask.BodyJO jo = new AlarmClearTask.BodyJO();
        jo.teamId = teamId();
        send(new AlarmClearTask(async, jo, callBack));
    }

    /** page counts from 1; null dptIds = the whole team. */
    public void todayWarn(boolean async, ArrayList<String> dptIds, int page, MyAppServerCallBack<TodayWarnTask.ResJO> callBack) {
        TodayWarnTask.BodyJO jo = new TodayWarnTask.BodyJO();
        jo.teamId = teamId();
        jo.dptIds = dptIds;
        // page is copied without bounds checks, so 0 or a negative value reaches the task as is.
        jo.page = page;
        send(new TodayWarnTask(async, jo, callBack));
    }

    /** type 1 day, 2 month, 3 year, 4 all time; param null = the first page. */
    public void report(boolean async, int type, String carId, String searchDate, ReportTask.BodyJO.Param param,
                       MyAppServerCallBack<Report> callBack) {
        // All four values are copied straight into the body; type and searchDate are not checked
        // against each other here.
        ReportTask.BodyJO jo = new ReportTask.BodyJO();
        jo.type = type;
        jo.carId = carId;
        jo.searchDate = searchDate;
        jo.param = param;
        send(new ReportTask(async, jo, callBack));
    }

    /**
     * Takes the same type, carId and searchDate as report, but no paging param.
     */
    public void chart(boolean async, int type, String carId, String searchDate, MyAppServerCallBack<ReportChartTask.ResJO> callBack) {
        ReportChartTask.BodyJO jo = new ReportChartTask.BodyJO();
        jo.type = type;
        jo.carId = carId;
        jo.searchDate = searchDate;
        send(new ReportChartTask(async, jo, callBack));
    }

    /** The track of a car between two times (null = the server's default), or of a dispatch job. */
    public void tracePoint(boolean async, String carId, String dispatchId, Long startTime, Long endTime,
                           MyAppServerCallBack<TraceDetailShow> callBack) {
        // startTime and endTime are boxed Longs so that null can be set; carId and dispatchId are
        // both set, and either may be null.
        TracePointTask.BodyJO jo = new TracePointTask.BodyJO();
        jo.carId = carId;
        jo.dispatchId = dispatchId;
        jo.startTime = startTime;
        jo.endTime = endTime;
        send(new TracePointTask(async, jo, callBack));
    }

    /** A car's alarms, page from 1. */
    public void warnList(boolean async, String carId, int page, MyAppServerCallBack<TodayWarnTask.ResJO> callBack) {
        // Answers with TodayWarnTask.ResJO, the same result type as todayWarn, but the body names
        // one car instead of a team and departments.
        WarnListTask.BodyJO jo = new WarnListTask.BodyJO();
        jo.carId = carId;
        jo.page = page;
        send(new WarnListTask(async, jo, callBack));
    }

    public void phoneCarEnter(boolean async, MyAppServerCallBack<PhoneCarEnter> callBack) {
        // No body: the task is built from the callback alone.
        send(new PhoneCarEnterTask(async, callBack));
    }

    /**
     * phoneCarStart and phoneCarEnd build the same body, a car id plus latitude and longitude in
     * that argument order, and differ only in the task.
     */
    public void phoneCarStart(boolean async, String carId, double lat, double lon, MyAppServerCallBack<PhoneCarStartTask.ResJO> callBack) {
        PhoneCarStartTask.BodyJO jo = new PhoneCarStartTask.BodyJO();
        jo.carId = carId;
        jo.latitude = lat;
        jo.longitude = lon;
        send(new PhoneCarStartTask(async, jo, callBack));
    }

    public void phoneCarEnd(boolean async, String carId, double lat, double lon, MyAppServerCallBack<PhoneCarEndTask.ResJO> callBack) {
        PhoneCarEndTask.BodyJO jo = new PhoneCarEndTask.BodyJO();
        jo.carId = carId;
        jo.latitude = lat;
        jo.longitude = lon;
        send(new PhoneCarEndTask(async, jo, callBack));
    }

    public void listTTS(boolean async, MyAppServerCallBack<ArrayList<TTSEntity>> callBack) {
        // Like phoneCarEnter, this task takes no body.
        send(new TTSListTask(async, callBack));
    }

    public void addTTS(boolean async, String content, MyAppServerCallBack<TTSAddTask.ResJO> callBack) {
        TTSAddTask.BodyJO jo = new TTSAddTask.BodyJO();
        jo.content = content;
        send(new TTSAddTask(async, jo, callBack));
    }

    public void delTTS(boolean async, String keyId, MyAppServerCallBack<TTSDeleteTask.ResJO> callBack) {
        TTSDeleteTask.BodyJO jo = new TTSDeleteTask.BodyJO();
        jo.keyId = keyId;
        send(new TTSDeleteTask(async, jo, callBack));
    }

    /**
     * The text goes to the device named by din, not by a car id.
     */
    public void sendTTS(boolean async, String din, String content, MyAppServerCallBack<SendTTSTask.ResJO> callBack) {
        SendTTSTask.BodyJO jo = new SendTTSTask.BodyJO();
        jo.din = din;
        jo.content = content;
        send(new SendTTSTask(async, jo, callBack));
    }

    /** The live stream address of a device channel (playType 1 audio+video, 2 video, 3 audio). */
    public void livePublish(boolean async, String din, Integer channelId, int playType, MyAppServerCallBack<LivePublishTask.ResJO> callBack) {
        // channelId is a boxed Integer so it can be left null; playType is a plain int and is
        // always set.
        LivePublishTask.BodyJO jo = new LivePublishTask.BodyJO();
        jo.din = din;
        jo.channelId = channelId;
        jo.playType = playType;
        send(new LivePublishTask(async, jo, callBack));
    }

    /** type 1 = the start screen. */
    public void getAd(boolean async, int type, MyAppServerCallBack<ArrayList<AdEntity>> callBack) {
        GetAdTask.BodyJO jo = new GetAdTask.BodyJO();
        jo.type = type;
        send(new GetAdTask(async, jo, callBack));
    }

    /** type 1 = shown, 2 = clicked; nobody waits for the answer. */
    public void recordAd(boolean async, String keyId, int type) {
        RecordAdTask.BodyJO jo = new RecordAdTask.BodyJO();
        jo.keyId = keyId;
        jo.type = type;
        // null is passed as the callback, so no caller hears the result.
        send(new RecordAdTask(async, jo, null));
    }
}
