// Stand-in for Huawei HMS's ApiException: the error an HMS call ends with.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
