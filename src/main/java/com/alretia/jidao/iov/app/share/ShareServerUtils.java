package com.alretia.jidao.iov.app.share;

import android.app.Activity;

import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;

/**
 * Shares the current team's invite page to WeChat.
 */
public class ShareServerUtils {

    /** Picks WeChat friend or timeline, then shares the invite page with the team code. */
    public static void showWxInviteShareDialog(final Activity activity) {
        final Team team = AppHelper.getInstance().getGlobalTeam();
        if (team == null || !ShareWXUtils.regToWx(activity)) {
            return;
        }
        DialogUtils.showChooseDialog(activity, "邀请成员", null, new String[]{"微信好友", "微信朋友圈"}, true,
                (parent, view, position, id) -> ShareWXUtils.share(activity, position,
                        String.format("邀请你加入「%s」", team.teamName), "团队码：" + team.teamCode, null,
                        WebViewUrl.CODE_INVITE + "?teamCode=" + team.teamCode));
    }
}
