/*
 * Draws a round avatar: its background is one oval GradientDrawable recoloured per content, with
 * an ImageView and a centred white TextView stacked over it. setContent shows the image, or the
 * name's first character when there is no URL. setEmpty resets the view to a blank grey disc.
 */
package com.alretia.jidao.iov.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretia.jidao.com.zoom.android.imageloader.ImageLoaderHelper;
import com.alretia.jidao.iov.app.util.MyTextUtils;

/**
 * A round avatar: the image at a URL, or else the first character of the name on a coloured disc
 * (blue for a team, orange for a user); setEmpty shows a grey disc.
 */
public class HeaderImgView extends FrameLayout {
    private static final int KIND_TEAM = 1;

    private final ImageView mImage;
    private final TextView mText;
    /**
     * Kept as a field so setContent and setEmpty can recolour the background without building a
     * new drawable.
     */
    private final GradientDrawable mDisc = new GradientDrawable();

    public HeaderImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDisc.setShape(GradientDrawable.OVAL);
        setBackground(mDisc);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(18);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The view starts grey and blank until setContent is called.
        setEmpty();
    }

    /** kind: 1 team, 2 user. */
    public void setContent(String url, String name, int kind) {
        // The colour is chosen by kind even when an image is shown, and any kind other than 1 gets
        // orange.
        mDisc.setColor(kind == KIND_TEAM ? 0xFF1E6FE8 : 0xFFFF8A00);
        if (MyTextUtils.isNotEmpty(url)) {
            // Clears an initial left over from an earlier name-only call.
            mText.setText("");
            mImage.setVisibility(VISIBLE);
            if (kind == KIND_TEAM) {
                ImageLoaderHelper.displayIcon(url, mImage);
            } else {
                ImageLoaderHelper.displayAvatar(url, mImage);
            }
        } else {
            mImage.setVisibility(GONE);
            // An empty or null name leaves a plain coloured disc; for example, a name of "Fleet"
            // shows "F".
            mText.setText(MyTextUtils.isEmpty(name) ? "" : name.substring(0, 1));
        }
    }

    public void setEmpty() {
        mDisc.setColor(0xFFCCCCCC);
        mImage.setVisibility(GONE);
        mText.setText("");
    }
}
