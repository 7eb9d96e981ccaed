/*
 * A NestedScrollView that reports each change of its vertical scroll offset to one listener, split
 * by whether the offset grew or shrank. onScrollChanged always runs the parent's handling first.
 * It makes no call when no listener is set or when only the horizontal offset moved.
 */
package com.alretia.jidao.iov.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that reports its vertical offset on each scroll, by direction.
 */
public class OffsetScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onScrollDown(int y);

        void onScrollUp(int y);
    }

    private OnScrollListener mListener;

    public OffsetScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) {
            return;
        }
        // t is the new top offset and oldt the previous one. For example, going from 100 to 140
        // calls onScrollDown(140), and going back to 90 calls onScrollUp(90).
        if (t > oldt) {
            mListener.onScrollDown(t);
        } else if (t < oldt) {
            mListener.onScrollUp(t);
        }
    }
}
