// Stand-in for Huawei HMS push's RemoteMessage (not served): a data message; its payload is the extra "data".
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle;
    }

    public String getData() {
        return mBundle.getString("data");
    }
}
