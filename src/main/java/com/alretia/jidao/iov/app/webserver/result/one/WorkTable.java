package com.alretia.jidao.iov.app.webserver.result.one;

import java.util.ArrayList;

/**
 * A group of entries of the work tab.
 */
public class WorkTable {
    public String groupName;
    public ArrayList<WorkItem> items;
}
