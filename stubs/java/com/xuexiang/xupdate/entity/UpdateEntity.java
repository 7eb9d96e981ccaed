// Stand-in for XUpdate's UpdateEntity (not served): the version offered, as the app's own server reports it.
package com.xuexiang.xupdate.entity;

/**
 * A plain holder of the offered version's fields: each setter returns the entity for chaining, and
 * nothing here checks or derives a value, so downloadSuccess is only what a caller sets.
 */
public class UpdateEntity {
    private boolean hasUpdate, ignorable, force, downloadSuccess;
    private int versionCode;
    private String versionName, updateContent, downloadUrl, md5;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public boolean isIgnorable() {
        return ignorable;
    }

    public UpdateEntity setIsIgnorable(boolean ignorable) {
        this.ignorable = ignorable;
        return this;
    }

    public boolean isForce() {
        return force;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public UpdateEntity setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    /** True once the package is downloaded and its md5 matched. */
    public boolean isDownloadSuccess() {
        return downloadSuccess;
    }

    public UpdateEntity setDownloadSuccess(boolean downloadSuccess) {
        this.downloadSuccess = downloadSuccess;
        return this;
    }
}
