/*
 * A GridView whose cells are the province characters. Tapping one writes it into the linked
 * TextView, dismisses the linked dialog and unchecks the linked CheckBox, each only if it was set
 * through its setter.
 */
package com.alretia.jidao.iov.app.car;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

/**
 * Grid of province keys: a key press writes the province into the plate label, closes the panel
 * and unchecks the arrow box.
 */
public class EditCarPlateView extends GridView implements AdapterView.OnItemClickListener {

    /**
     * All three targets are optional; a press skips any that was never set.
     */
    private TextView mTextView;
    private Dialog mDialog;
    private CheckBox mCheckBox;

    public EditCarPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(8);
        // Splitting on the empty pattern gives one cell per character, laid out 8 per row by
        // setNumColumns above.
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                TableProducer.getCarNumCityStr().split("")));
        setOnItemClickListener(this);
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public void setCheckBox(CheckBox checkBox) {
        mCheckBox = checkBox;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mTextView != null) {
            // The adapter holds Strings, so the cast yields the tapped character.
            mTextView.setText((String) parent.getItemAtPosition(position));
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mCheckBox != null) {
            mCheckBox.setChecked(false);
        }
    }
}
