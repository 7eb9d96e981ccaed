package com.alretia.jidao.iov.app.webserver.result.one;

import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;

import java.util.ArrayList;

/**
 * The session a login or register answers with.
 */
public class LoginResult {
    public String token;
    public UserInfoEntity user;
    public ArrayList<Team> teamList;
}
