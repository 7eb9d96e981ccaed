package com.alretia.jidao.iov.app.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A PopupWindow that dims the activity behind it while it shows. The dimmed band runs from the
 * bottom of the darkBelow view to the top of the darkAbove view (whole window when unset). Only a
 * plain dim is drawn: the blur settings are accepted and have no effect.
 */
public class BackgroundBlurPopupWindow extends PopupWindow {
    private final Activity mActivity;
    private final View mDark;
    private View mBelow;
    private View mAbove;

    public BackgroundBlurPopupWindow(View contentView, int width, int height, Activity activity, boolean focusable) {
        super(contentView, width, height, focusable);
        mActivity = activity;
        mDark = new View(activity);
        mDark.setBackgroundColor(Color.parseColor("#80000000"));
    }

    public void setBlurRadius(int radius) {
    }

    public void setDownScaleFactor(float factor) {
    }

    public void setDarkColor(int color) {
        mDark.setBackgroundColor(color);
    }

    public void resetDarkPosition() {
        mBelow = null;
        mAbove = null;
    }

    public void darkBelow(View view) {
        mBelow = view;
    }

    public void darkAbove(View view) {
        mAbove = view;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        int[] loc = new int[2];
        int top = 0;
        int bottom = decor.getHeight();
        if (mBelow != null) {
            mBelow.getLocationInWindow(loc);
            top = loc[1] + mBelow.getHeight();
        }
        if (mAbove != null) {
            mAbove.getLocationInWindow(loc);
            bottom = loc[1];
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(0, bottom - top));
        params.topMargin = top;
        decor.removeView(mDark);
        decor.addView(mDark, params);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(mDark);
    }
}
