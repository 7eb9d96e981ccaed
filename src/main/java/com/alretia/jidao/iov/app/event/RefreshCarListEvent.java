package com.alretia.jidao.iov.app.event;

/**
 * The car list changed and must be redrawn.
 */
public class RefreshCarListEvent {
}
