package com.alretia.jidao.iov.app.webview.data;

import java.io.Serializable;

/**
 * The page CommonWebViewActivity opens: its address and its kind (3 = a choice page that returns
 * its result through the JS bridge).
 */
public class OpenHttpUrlData implements Serializable {
    public String url;
    public int type;

    public OpenHttpUrlData(String url, int type) {
        this.url = url;
        this.type = type;
    }
}
