/*
 * Shows a found update as a two-button dialog and sends the user's answer either into a download
 * through the XUpdate proxy or straight back to the launch flow. A finished download is opened
 * through a FileProvider URI and the launch flow then resumes. A failed download resumes it the
 * same way a refusal does. Every hand-back goes through the private doNext, which reaches
 * LaunchActivity only while it is still alive.
 */
package com.alretia.jidao.iov.app.launch.xupdate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.alretia.jidao.iov.app.config.AppConfigs;
import com.alretia.jidao.iov.app.launch.LaunchActivity;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.io.File;

/**
 * The update dialog. Every way out of it ends in LaunchActivity.doNext: "later" passes null (the
 * launch goes on), a finished download passes the entity marked downloaded (the launch goes on
 * while the installer opens), refusing or failing a forced update passes the entity (the app
 * closes).
 */
public class CustomUpdatePrompter implements IUpdatePrompter {

    @Override
    public void showPrompt(final UpdateEntity entity, final IUpdateProxy proxy) {
        final Context context = proxy.getContext();
        // The proxy's context is cast to Activity for the dialog. The first button's label depends
        // on isForce, and the dialog is built with false for its boolean flag.
        DialogUtils.showTwoBtn((Activity) context, "发现新版本 " + entity.getVersionName(), entity.getUpdateContent(),
                entity.isForce() ? "退出" : "以后再说", "立即更新", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the BUTTON_NEGATIVE answer starts the download. Every other answer
                        // closes the prompt, passing the entity for a forced update and null
                        // otherwise.
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            download(context, entity, proxy);
                        } else {
                            doNext(context, entity.isForce() ? entity : null);
                        }
                    }
                });
    }

    private void download(final Context context, final UpdateEntity entity, IUpdateProxy proxy) {
        ToastUtils.show(context, "正在下载新版本…");
        proxy.startDownload(entity, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onSuccess(File file) {
                install(context, file);
                // The launch flow resumes as soon as the installer intent has been sent, whether
                // or not the installer opened.
                doNext(context, entity);
            }

            @Override
            public void onError(Throwable throwable) {
                doNext(context, entity.isForce() ? entity : null);
            }
        });
    }

    private void install(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(context,
                            AppConfigs.getInstance().getTempFileProviderAuthorities(), file),
                            "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, and the read
            // grant lets the installer open the FileProvider URI. A failure, such as a file
            // outside the provider's paths, only shows a toast.
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(context, "无法打开安装包");
        }
    }

    private void doNext(Context context, UpdateEntity entity) {
        // The download callback can arrive after the launch screen is gone, so the hand-back is
        // skipped unless the context is a LaunchActivity that is not finishing.
        if (context instanceof LaunchActivity && !((Activity) context).isFinishing()) {
            ((LaunchActivity) context).doNext(entity);
        }
    }
}
