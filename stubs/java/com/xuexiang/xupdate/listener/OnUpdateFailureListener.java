// Stand-in for XUpdate's failure listener: gets every UpdateError (no new version, failed download).
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
