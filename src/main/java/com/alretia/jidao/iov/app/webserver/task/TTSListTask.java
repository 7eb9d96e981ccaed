/*
 * GETs the saved voice phrases with no body as a bare ArrayList of TTSEntity. TTSAddTask and
 * TTSDeleteTask change this list.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.three.TTSEntity;
import com.alretia.jidao.iov.app.webserver.url.CarWebUrl;

import java.util.ArrayList;

/**
 * 常用指令列表
 */
public class TTSListTask extends BaseTask {
    public TTSListTask(boolean async, MyAppServerCallBack<ArrayList<TTSEntity>> callBack) {
        super(TaskType.GET, CarWebUrl.TTS_LIST, async, null, callBack, null);
    }
}
