/*
 * GETs the industry list with no body. The callback receives a bare ArrayList of Dict, one entry
 * per industry, with no wrapper type.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.dict.Dict;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

import java.util.ArrayList;

/**
 * 行业列表 (dicName, dicValue = districName, districId)
 */
public class QueryTradeTask extends BaseTask {
    public QueryTradeTask(boolean async, MyAppServerCallBack<ArrayList<Dict>> callBack) {
        super(TaskType.GET, UserWebUrl.QUERY_TRADE, async, null, callBack, null);
    }
}
