package com.alretia.jidao.iov.app.car;

import com.alretia.jidao.iov.app.car.recognize.CarRecognizeActivity;

/**
 * The car's driving-licence photo: the photo guide of CarRecognizeActivity.
 */
public class AddCarLicenseActivity extends CarRecognizeActivity {
}
