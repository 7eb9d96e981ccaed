// Stand-in for XUpdate's update proxy: what a prompter can do with the update it shows.
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateProxy {
    Context getContext();

    /**
     * Downloads the package through the IUpdateHttpService given to XUpdate and checks its md5. The callback
     * runs on the main thread; before onSuccess the entity is marked isDownloadSuccess(). A failure also goes
     * to the OnUpdateFailureListener.
     */
    void startDownload(UpdateEntity updateEntity, IUpdateHttpService.DownloadCallback callback);
}
