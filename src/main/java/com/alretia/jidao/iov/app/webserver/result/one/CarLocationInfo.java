package com.alretia.jidao.iov.app.webserver.result.one;

import java.io.Serializable;

/**
 * A car on the map (an entry of CarLocationEntity.cars).
 */
public class CarLocationInfo implements Serializable {
    public String carId;
    public String lisence;
    public double latitude;
    public double longitude;
    public int acc;
}
