package com.alretia.jidao.iov.app.webserver.result.car.dict;

/**
 * A fuel type or fuel grade entry.
 */
public class CarGasNo extends Dict {
}
