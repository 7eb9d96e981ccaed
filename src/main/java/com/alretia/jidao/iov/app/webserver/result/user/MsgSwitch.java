package com.alretia.jidao.iov.app.webserver.result.user;

/**
 * The user's message switches, 1 = on. A change sends only the switch it changes.
 */
public class MsgSwitch {
    public Integer newMsgSwitch;
    public Integer noHarassSwitch;
    public Integer voiceSwitch;
    public Integer shockSwitch;

    public boolean isNewOn() {
        return isOn(newMsgSwitch);
    }

    public boolean isNoHarassOn() {
        return isOn(noHarassSwitch);
    }

    public boolean isVoiceOn() {
        return isOn(voiceSwitch);
    }

    public boolean isShockOn() {
        return isOn(shockSwitch);
    }

    private static boolean isOn(Integer value) {
        return value != null && value == 1;
    }
}
