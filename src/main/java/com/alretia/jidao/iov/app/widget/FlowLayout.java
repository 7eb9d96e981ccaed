/*
 * Lays out words as outlined, rounded tag views that fill each line left to right and wrap when
 * the next tag would overflow. setViews rebuilds the children. onMeasure and onLayout walk those
 * children with the same wrapping rule and mSpace gap, so the measured height matches the placed
 * positions.
 */
package com.alretia.jidao.iov.app.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alretia.jidao.iov.app.util.ViewUtils;

import java.util.List;

/**
 * Words as tags laid out left to right, wrapping to a new line when a line is full.
 */
public class FlowLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    /**
     * Gap in px, 8dp, used both between tags on a line and between lines.
     */
    private final int mSpace;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = ViewUtils.dip2px(context, 8);
    }

    public void setViews(List<String> words, final OnItemClickListener listener) {
        // Old tags are dropped first, so each call replaces the set instead of appending to it.
        removeAllViews();
        int pad = ViewUtils.dip2px(getContext(), 6);
        for (final String word : words) {
            TextView tag = new TextView(getContext());
            tag.setText(word);
            tag.setTextSize(14);
            tag.setPadding(pad * 2, pad, pad * 2, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(pad * 3);
            bg.setStroke(1, 0xFFCCCCCC);
            tag.setBackground(bg);
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(word);
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag wraps only when its line already holds something (x > 0), so a tag wider than
            // the row still gets a line of its own. For example, with maxWidth 300, a gap of 8 and
            // tags 120 and 150 wide, x is 128 after the first, and 128+150=278 fits; a third tag
            // of 40 starts at x 286, and 326 > 300, so it wraps.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The gap after the last tag of a line adds no width here, and height is the sum of each
        // line's tallest tag plus mSpace between lines.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This must match the test in onMeasure, or tags would land on different lines from
            // the ones that were measured.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
