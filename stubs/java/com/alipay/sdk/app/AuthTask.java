// Stand-in for the Alipay SDK's AuthTask (not served): no Alipay app here, so every authorisation is granted at once with a made-up auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=ali" + Long.toHexString(System.nanoTime()));
        return result;
    }
}
