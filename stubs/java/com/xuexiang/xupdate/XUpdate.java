// Stand-in for the XUpdate library (not served): hands a found update to the prompter, downloads through the app's http service.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private IUpdateHttpService httpService;
    private OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    // The settings below only shape the library's own version check, which the app does not use: it
    // passes the UpdateEntity from its own server to update().
    public XUpdate debug(boolean debug) {
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean get) {
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        return this;
    }

    public XUpdate param(String key, Object value) {
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    /**
     * Ignores the application in this stub, whereas XUpdate's init keeps it for its own later use.
     */
    public void init(Application application) {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    private void fail(UpdateError error) {
        if (failureListener != null) failureListener.onFailure(error);
    }

    public static final class Builder {
        private final Context context;
        private IUpdatePrompter prompter;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Ignored in this stub; in XUpdate this option lets the built-in prompt offer to continue
         * the download in the background.
         */
        public Builder supportBackgroundUpdate(boolean support) {
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public Updater build() {
            return new Updater(context, prompter);
        }
    }

    public static final class Updater implements IUpdateProxy {
        private final Context context;
        private final IUpdatePrompter prompter;
        private final Handler main = new Handler(Looper.getMainLooper());

        Updater(Context context, IUpdatePrompter prompter) {
            this.context = context;
            this.prompter = prompter;
        }

        /** An entity with an update goes to the prompter; one without ends as NO_NEW_VERSION. */
        public void update(UpdateEntity entity) {
            if (entity.isHasUpdate()) {
                prompter.showPrompt(entity, this);
            } else {
                INSTANCE.fail(new UpdateError(UpdateError.NO_NEW_VERSION, "no new version"));
            }
        }

        @Override
        public Context getContext() {
            return context;
        }

        /**
         * Calls the http service directly, with no download service or progress notification as
         * XUpdate has, and saves the package under the cache folder as versionName.apk.
         */
        @Override
        public void startDownload(UpdateEntity entity, IUpdateHttpService.DownloadCallback callback) {
            File dir = new File(context.getCacheDir(), "xupdate");
            dir.mkdirs();
            INSTANCE.httpService.download(entity.getDownloadUrl(), dir.getPath(), entity.getVersionName() + ".apk",
                    new IUpdateHttpService.DownloadCallback() {
                        @Override
                        public void onStart() {
                            main.post(callback::onStart);
                        }

                        @Override
                        public void onProgress(float progress, long total) {
                            main.post(() -> callback.onProgress(progress, total));
                        }

                        @Override
                        public void onSuccess(File file) {
                            main.post(() -> {
                                if (TextUtils.isEmpty(entity.getMd5()) || entity.getMd5().equalsIgnoreCase(md5(file))) {
                                    entity.setDownloadSuccess(true);
                                    callback.onSuccess(file);
                                } else {
                                    failed(new UpdateError(UpdateError.MD5_MISMATCH, file.getName()), callback);
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            main.post(() -> failed(new UpdateError(UpdateError.DOWNLOAD_FAILED,
                                    String.valueOf(throwable.getMessage())), callback));
                        }
                    });
        }

        private void failed(UpdateError error, IUpdateHttpService.DownloadCallback callback) {
            INSTANCE.fail(error);
            callback.onError(error);
        }

        private static String md5(File file) {
            try (InputStream in = new FileInputStream(file)) {
                return DigestUtils.md5Hex(in);
            } catch (IOException e) {
                return "";
            }
        }
    }
}
