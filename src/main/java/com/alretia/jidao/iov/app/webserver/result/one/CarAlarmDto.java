/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.alretia.jidao.iov.app.webserver.result.one;

public class CarAlarmDto {
}
