// Stand-in for XUpdate's UpdateError: why an update ended without installing.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Exception {
    public static final int NO_NEW_VERSION = 2004;
    public static final int DOWNLOAD_FAILED = 4000;
    public static final int MD5_MISMATCH = 4001;
    private final int code;

    public UpdateError(int code, String message) {
        super(code + ": " + message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
