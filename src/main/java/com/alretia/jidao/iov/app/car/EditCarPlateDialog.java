package com.alretia.jidao.iov.app.car;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Bottom panel holding the province keys of the plate entry.
 */
public class EditCarPlateDialog extends Dialog {

    public EditCarPlateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Full screen width at the bottom; call after setContentView.
     */
    public void setMatchP() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
