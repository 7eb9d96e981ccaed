package com.alretia.jidao.iov.app.event;

import java.util.ArrayList;

/**
 * The departments (and optionally a car) chosen for the map.
 */
public class ChooseDptCarEvent {
    public final ArrayList<String> dptIds;
    public final String carId;
    public final String plate;

    public ChooseDptCarEvent(ArrayList<String> dptIds, String carId, String plate) {
        this.dptIds = dptIds;
        this.carId = carId;
        this.plate = plate;
    }
}
