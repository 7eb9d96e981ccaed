/*
 * Sends the installed versionName by GET and gets back the server's update verdict along with the
 * newer build's versionCode, versionName, description, updateUrl and apkMd5. The three boolean
 * helpers each read only updateStatus.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 版本检查: the server compares versionName with the newest version.
 */
public class CheckVersionTask extends BaseTask {
    public CheckVersionTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.GET, UserWebUrl.CHECK_VERSION, async, body, callBack, null);
    }

    public static class BodyJO {
        public String versionName;
    }

    public final static class ResJO {
        /** 0 = up to date, 1 = newer version (may be skipped), 2 = newer version required. */
        public int updateStatus;
        public int versionCode;
        public String versionName;
        public String description;
        public String updateUrl;
        public String apkMd5;

        /**
         * Returns true for any status other than 0, so both 1 and 2 count. An unexpected code such
         * as 3 also counts as an update, while isIgnorable and isForce both return false for it.
         */
        public boolean isUpdate() {
            return updateStatus != 0;
        }

        public boolean isIgnorable() {
            return updateStatus == 1;
        }

        public boolean isForce() {
            return updateStatus == 2;
        }

        /**
         * Returns the same value as the public versionCode field.
         */
        public int versionCode() {
            return versionCode;
        }
    }
}
