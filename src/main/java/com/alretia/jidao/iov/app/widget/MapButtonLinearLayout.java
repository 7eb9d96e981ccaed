/*
 * Fills a horizontal row with one MapButtonItemView per MapButton. Each item gets an equal share
 * of the width and the stored click listener.
 */
package com.alretia.jidao.iov.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alretia.jidao.iov.app.ui.MapButtonItemView;
import com.alretia.jidao.iov.app.webserver.result.one.MapButton;

import java.util.ArrayList;

/**
 * The row of the car panel's function buttons, one MapButtonItemView each.
 */
public class MapButtonLinearLayout extends LinearLayout {

    public interface ItemOnClickListener {
        void onItemClick(int propId);
    }

    /**
     * Read only when items are built, so set it before addView; setting it later does not reach
     * items that already exist.
     */
    private ItemOnClickListener mListener;

    public MapButtonLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        mListener = listener;
    }

    public void clear() {
        removeAllViews();
    }

    /** Replaces the buttons. */
    public void addView(Activity activity, ArrayList<MapButton> buttons) {
        clear();
        for (MapButton button : buttons) {
            MapButtonItemView item = new MapButtonItemView(activity, button.propId, button.title, button.img);
            // Only a button whose propId is 1001 also gets its text, user and driver shown.
            if (button.propId == 1001) {
                item.setTextView(button.text, button.user, button.driver);
            }
            item.setItemOnClickListener(mListener);
            // Width 0 with weight 1 splits the row equally; for example, four buttons each take a
            // quarter.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
