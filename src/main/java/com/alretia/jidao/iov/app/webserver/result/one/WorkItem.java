package com.alretia.jidao.iov.app.webserver.result.one;

import java.util.List;

/**
 * An entry of the work tab: opens appPath, or with subInfo a dialog of its sub-entries.
 */
public class WorkItem {
    public String tabId;
    public String tabName;
    public String tabIcon;
    public String appPath;
    public SubInfo subInfo;

    public static class SubInfo {
        public String subTitle;
        public String subDesc;
        public List<WorkItem> subItemList;
    }
}
