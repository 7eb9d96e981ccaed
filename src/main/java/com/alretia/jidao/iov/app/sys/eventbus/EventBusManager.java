package com.alretia.jidao.iov.app.sys.eventbus;

import de.greenrobot.event.EventBus;

/**
 * The activities' bus (EventBus 2: handlers are found by the name onEventMainThread(X)). The
 * fragments use greenrobot EventBus 3's default bus instead.
 */
public final class EventBusManager {
    private static final EventBus GLOBAL = new EventBus();

    private EventBusManager() {
    }

    public static EventBus global() {
        return GLOBAL;
    }
}
