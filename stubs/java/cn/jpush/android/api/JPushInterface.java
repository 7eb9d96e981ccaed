// Stand-in for the JPush SDK's JPushInterface (not served): there is no push service here, so registering does nothing; a pass-through message arrives as the broadcast ACTION_MESSAGE_RECEIVED.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
