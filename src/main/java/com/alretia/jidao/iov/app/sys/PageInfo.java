package com.alretia.jidao.iov.app.sys;

import java.io.Serializable;

/**
 * Names the page a screen was opened from; handed on to the next page as an extra.
 */
public class PageInfo implements Serializable {
    public String pageName;
}
