// Stand-in for XUpdate's prompter interface: shows a found update (the app's CustomUpdatePrompter implements it).
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdatePrompter {
    /** Called on the main thread; the proxy gives the context passed to XUpdate.newBuild and starts the download. */
    void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy);
}
