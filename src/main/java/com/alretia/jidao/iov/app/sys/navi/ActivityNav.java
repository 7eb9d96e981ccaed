/*
 * Static entry points that hand out the one shared instance of each area's navigator, so callers
 * write ActivityNav.user().startX(...) without keeping a reference.
 */
package com.alretia.jidao.iov.app.sys.navi;

/**
 * Entry to the navigators, one per area.
 */
public final class ActivityNav {

    private ActivityNav() {
    }

    public static ActivityNavCar car() {
        return ActivityNavCar.getInstance();
    }

    public static ActivityNavUser user() {
        return ActivityNavUser.getInstance();
    }

    public static ActivityNavHome home() {
        return ActivityNavHome.getInstance();
    }

    public static ActivityNavCommon common() {
        return ActivityNavCommon.getInstance();
    }
}
