package com.alretia.jidao.iov.app.homepage.fragment;

import com.alretia.jidao.iov.app.webserver.result.one.Team;

/**
 * Implemented by the host of the home fragments: makes the picked team the global one.
 */
public interface ChangeTeamListener {
    void changeTeam(Team team);
}
