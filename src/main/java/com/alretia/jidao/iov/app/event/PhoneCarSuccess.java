package com.alretia.jidao.iov.app.event;

/**
 * Phone-as-car use has started.
 */
public class PhoneCarSuccess {
}
