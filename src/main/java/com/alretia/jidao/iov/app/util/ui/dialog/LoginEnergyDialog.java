/*
 * Centered dialog whose body is inflated from the login energy layout; setEnergy writes a
 * formatted count into a text view inside that body.
 */
package com.alretia.jidao.iov.app.util.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alretia.jidao.R;

public class LoginEnergyDialog extends BaseCenterDialog {

    public LoginEnergyDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContent() {
        return LayoutInflater.from(mContext).inflate(R.layout.login_energy_dialog, null);
    }

    /**
     * The count fills the %d slot of the message, so an energy of 5 shows as 5.
     */
    public void setEnergy(int energy) {
        ((TextView) findViewById(R.id.login_energy)).setText(String.format("好棒！你产生了%d新活力", energy));
    }

}
