/*
 * A header bar whose title, and in one overload the back label, are set by id lookups among its
 * own children. It is built from XML, as only the attribute constructor exists.
 */
package com.alretia.jidao.iov.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alretia.jidao.R;

/**
 * The shared page header (layout header_layout_view): back, title, right text and right icon.
 */
public class HeaderView extends RelativeLayout {

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderTitle(String title) {
        ((TextView) findViewById(R.id.header_title)).setText(title);
    }

    public void setHeaderTitle(String title, int color) {
        TextView titleView = findViewById(R.id.header_title);
        titleView.setText(title);
        titleView.setTextColor(color);
        ((TextView) findViewById(R.id.back)).setTextColor(color);
    }
}
