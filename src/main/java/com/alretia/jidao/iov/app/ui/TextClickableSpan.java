package com.alretia.jidao.iov.app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span without the link colour and underline; callers colour it with their own span.
 */
public abstract class TextClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
