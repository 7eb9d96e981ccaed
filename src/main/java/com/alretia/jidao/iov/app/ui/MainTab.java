package com.alretia.jidao.iov.app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tab of the home bottom bar: its icon and text follow the selected state (see the layout's
 * selectors); MainTabBar sets that state.
 */
public class MainTab extends AppCompatTextView {
    public MainTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
