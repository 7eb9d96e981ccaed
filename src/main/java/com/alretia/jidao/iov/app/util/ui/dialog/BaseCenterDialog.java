package com.alretia.jidao.iov.app.util.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

/**
 * A dialog that shows its subclass's content in the middle of the screen. The content is set in
 * the constructor, so its views can be looked up before show().
 */
public abstract class BaseCenterDialog extends Dialog {
    protected Context mContext;

    public BaseCenterDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContent());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
    }

    protected abstract View getContent();
}
