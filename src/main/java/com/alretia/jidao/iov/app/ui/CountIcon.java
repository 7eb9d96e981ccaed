/*
 * A badge that takes its count as a string and sets both its visibility and its shown text from
 * the parsed number.
 */
package com.alretia.jidao.iov.app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A count badge: hidden for an empty count or 0, "99+" above 99.
 */
public class CountIcon extends AppCompatTextView {

    public CountIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String count) {
        int n;
        try {
            // Anything that is not a whole number, null and "" included, becomes 0 and hides the
            // badge. For example, "5" shows 5, "150" shows 99+, "abc" hides it, and negatives hide
            // too.
            n = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            n = 0;
        }
        setVisibility(n > 0 ? VISIBLE : GONE);
        super.setText(n > 99 ? "99+" : String.valueOf(n));
    }
}
