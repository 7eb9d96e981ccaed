package com.alretia.jidao.iov.app.activity.adapter;

import java.io.Serializable;

/**
 * One entry of a department path (breadcrumb): the department or team id and its name.
 */
public class TitleBar implements Serializable {
    public String id;
    public String title;

    public TitleBar(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
