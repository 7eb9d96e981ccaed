/*
 * Reuses the common one-line editor for a plate: fills it from the intent and returns the
 * uppercased text as the result.
 */
package com.alretia.jidao.iov.app.car;

import android.content.Intent;
import android.os.Bundle;

import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.user.CommonItemUserEditActivity;
import com.alretia.jidao.iov.app.util.A2bigA;

/**
 * Plate editor: starts with CarPlate and returns the edited plate as CarPlate.
 */
public class EditCarPlateActivity extends CommonItemUserEditActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("车牌号");
        // A transformation changes only how the text is displayed, so done uppercases the value
        // itself.
        mEdit.setTransformationMethod(new A2bigA());
        mEdit.setText(IntentExtra.getCarPlate(getIntent()));
    }

    @Override
    protected void done(String text) {
        Intent intent = new Intent();
        // toUpperCase uses the default locale, so "ab123" comes back as "AB123".
        IntentExtra.setCarPlate(intent, text.toUpperCase());
        setResult(RESULT_OK, intent);
        finish();
    }
}
