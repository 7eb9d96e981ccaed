package com.alretia.jidao.iov.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The home bottom bar: a row of MainTab children, exactly one selected.
 */
public class MainTabBar extends LinearLayout {
    public interface OnTabSelectListener {
        void onTabSelect(int index);
    }

    private OnTabSelectListener mListener;

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> select(index));
        }
    }

    /**
     * Marks the tab selected and tells the listener, also when it is already selected.
     */
    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (mListener != null) {
            mListener.onTabSelect(index);
        }
    }
}
