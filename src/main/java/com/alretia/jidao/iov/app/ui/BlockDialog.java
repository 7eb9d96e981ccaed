/*
 * The modal wait dialog: a titleless dialog with a transparent window background around the
 * block_dialog layout, whose text setText can replace. Screens show it before a request and
 * dismiss it in the request's callbacks.
 */
package com.alretia.jidao.iov.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.alretia.jidao.R;

/**
 * The modal "please wait" dialog shown while a request runs: a spinner and a text.
 */
public class BlockDialog extends Dialog {
    private final TextView mText;

    public BlockDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.block_dialog);
        // Clears the window's default frame, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside do not close it; setCancelable is left unchanged, so the Back key still
        // can.
        setCanceledOnTouchOutside(false);
        mText = findViewById(R.id.block_text);
    }

    public void setText(String text) {
        mText.setText(text);
    }
}
