package com.alretia.jidao.iov.app.car.travel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for a list inside a scrolling page: the list itself never scrolls.
 */
public class LinearLayoutManagerNoScroll extends LinearLayoutManager {

    public LinearLayoutManagerNoScroll(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
