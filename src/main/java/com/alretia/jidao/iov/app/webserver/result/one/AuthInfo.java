package com.alretia.jidao.iov.app.webserver.result.one;

import java.io.Serializable;

/**
 * The user's real-name check.
 */
public class AuthInfo implements Serializable {
}
