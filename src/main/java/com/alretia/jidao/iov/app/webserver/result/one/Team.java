/*
 * Observable team record for data binding: the bindable getters expose the public fields, and some
 * setters call notifyPropertyChanged so bound views refresh when team area name, team name,
 * manager name, manager phone, district name or car range change. The remaining setters, and
 * direct writes to the public fields, change the value without any notification. getCarRange is a
 * static lookup that maps a numeric car-range code to a label from two parallel resource arrays,
 * and isMainTeam reads currentTeam as a flag.
 */
package com.alretia.jidao.iov.app.webserver.result.one;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.alretia.jidao.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Team extends BaseObservable implements Serializable {

    @Bindable
    public Integer getCurrentTeam() {
        return currentTeam;
    }

    @Bindable
    public int getTeamAreaId() {
        return teamAreaId;
    }

    @Bindable
    public String getTeamAreaName() {
        return teamAreaName;
    }

    @Bindable
    public String getTeamHeader() {
        return teamHeader;
    }

    @Bindable
    public String getTeamId() {
        return teamId;
    }

    @Bindable
    public String getTeamName() {
        return teamName;
    }

    @Bindable
    public String getDptId() {
        return dptId;
    }

    @Bindable
    public String getDptName() {
        return dptName;
    }

    @Bindable
    public String getUserTeamName() {
        return userTeamName;
    }

    @Bindable
    public String getManagerName() {
        return managerName;
    }

    @Bindable
    public String getManagerTel() {
        return managerTel;
    }

    @Bindable
    public String getQrCode() {
        return qrCode;
    }

    @Bindable
    public String getTeamCode() {
        return teamCode;
    }

    @Bindable
    public int getNoReadMsgNum() {
        return noReadMsgNum;
    }

    @Bindable
    public String getDistricName() {
        return districName;
    }

    @Bindable
    public int getDistricId() {
        return districId;
    }

    @Bindable
    public int getCarsRange() {
        return carsRange;
    }

    /**
     * Public fields read by the getters above; assigning them directly skips notification even for
     * properties whose setters notify.
     */
    public String teamId;
    public String teamName;
    public String teamHeader;
    public String managerId;
    public Integer currentTeam;
    public String dptId;
    public String dptName;
    public String userTeamName;
    public String managerName;
    public String managerTel;
    public String qrCode;
    public String teamCode;
    public int noReadMsgNum;
    public Integer carNumber;
    public Integer hasManageEnter; //是否有管理员的权益
    public String serviceName;
    public Long serviceExpTime;
    public int teamAreaId;
    public String teamAreaName;
    public String districName;
    public int districId;
    public int carsRange;

    /**
     * Plain setter: bound views showing currentTeam are not told about the change.
     */
    public void setCurrentTeam(Integer currentTeam) {
        this.currentTeam = currentTeam;
    }

    public void setTeamAreaId(int teamAreaId) {
        this.teamAreaId = teamAreaId;
    }

    /**
     * Passes a fixed numeric field id to notifyPropertyChanged; each notifying setter uses its own
     * id.
     */
    public void setTeamAreaName(String teamAreaName) {
        this.teamAreaName = teamAreaName;
        notifyPropertyChanged(16);
    }

    public void setTeamHeader(String teamHeader) {
        this.teamHeader = teamHeader;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
        notifyPropertyChanged(20);
    }

    public void setDptId(String dptId) {
        this.dptId = dptId;
    }

    public void setDptName(String dptName) {
        this.dptName = dptName;
    }

    public void setUserTeamName(String userTeamName) {
        this.userTeamName = userTeamName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
        notifyPropertyChanged(9);
    }

    public void setManagerTel(String managerTel) {
        this.managerTel = managerTel;
        notifyPropertyChanged(10);
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public void setNoReadMsgNum(int noReadMsgNum) {
        this.noReadMsgNum = noReadMsgNum;
    }

    public void setDistricName(String districName) {
        this.districName = districName;
        notifyPropertyChanged(6);
    }

    public void setDistricId(int districId) {
        this.districId = districId;
    }

    public void setCarsRange(int carsRange) {
        this.carsRange = carsRange;
        notifyPropertyChanged(2);
    }

    /**
     * Rebuilds the code-to-label map from resources on every call, then looks up carsRange; codes
     * with no label return "--".
     */
    public static String getCarRange(Context context, int carsRange) {
        Map<Integer, String> map = new HashMap<>();
        String[] carRangerStrArray = context.getResources().getStringArray(R.array.car_area);
        int[] carRangers = context.getResources().getIntArray(R.array.car_area_num_list);
        // Pairs the arrays by index, so the i-th number maps to the i-th label. With numbers [1,
        // 2, 3] and labels [A, B], code 3 gets no entry and yields "--".
        for (int i = 0; i < carRangers.length; i++) {
            int key = carRangers[i];
            // Skips numbers beyond the end of the label array instead of indexing past it; if a
            // number repeats, the later label wins.
            if (i < carRangerStrArray.length) {
                map.put(key, carRangerStrArray[i]);
            }
        }
        if (map.get(carsRange) == null) {
            return "--";
        }
        return map.get(carsRange);
    }

    /**
     * Checks for null before unboxing, so a missing currentTeam gives false; only the value 1
     * gives true.
     */
    public boolean isMainTeam() {
        return currentTeam != null && currentTeam == 1;
    }

}
