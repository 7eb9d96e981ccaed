package com.alretia.jidao.iov.app.event;

/**
 * A department was renamed: title bars showing its id take the new name.
 */
public class UptDptTitleBar {
    private final String dptId;
    private final String dptName;

    public UptDptTitleBar(String dptId, String dptName) {
        this.dptId = dptId;
        this.dptName = dptName;
    }

    public String getDptId() {
        return dptId;
    }

    public String getDptName() {
        return dptName;
    }
}
