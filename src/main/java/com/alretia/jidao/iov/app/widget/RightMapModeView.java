/*
 * A panel inflated from right_map_mode_view that reports map choices to one listener. Both
 * map-type buttons go through choose, which hides the panel and then reports the type. The cluster
 * checkbox hides the panel and reports its checked state, while the close button only hides it.
 * showClusterMode keeps the checkbox in step with the map without reporting anything.
 */
package com.alretia.jidao.iov.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alretia.jidao.R;
import com.amap.api.maps.AMap;

/**
 * The map settings panel: standard or satellite map, and cars grouped into clusters or each shown.
 * Starts hidden; a choice closes it.
 */
public class RightMapModeView extends LinearLayout {

    public interface ModeChangeListener {
        void modeChange(int mapType);

        void mapPoint(boolean cluster);
    }

    private final CheckBox mCluster;
    private ModeChangeListener mListener;

    public RightMapModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.right_map_mode_view, this, true);
        mCluster = findViewById(R.id.map_cluster);
        findViewById(R.id.map_mode_normal).setOnClickListener(v -> choose(AMap.MAP_TYPE_NORMAL));
        findViewById(R.id.map_mode_satellite).setOnClickListener(v -> choose(AMap.MAP_TYPE_SATELLITE));
        // A CheckBox toggles itself before its click listener runs, so isChecked here is the state
        // the user just picked.
        mCluster.setOnClickListener(v -> {
            setVisibility(GONE);
            if (mListener != null) {
                mListener.mapPoint(mCluster.isChecked());
            }
        });
        // Closing reports nothing, so the map keeps its current type and cluster mode.
        findViewById(R.id.map_mode_close).setOnClickListener(v -> setVisibility(GONE));
        setVisibility(GONE);
    }

    private void choose(int mapType) {
        setVisibility(GONE);
        if (mListener != null) {
            mListener.modeChange(mapType);
        }
    }

    public void setModeChangeListener(ModeChangeListener listener) {
        mListener = listener;
    }

    /** Shows the cluster state the map has. */
    public void showClusterMode(boolean cluster) {
        // setChecked does not run the click listener, so syncing the box from the map never calls
        // mapPoint.
        mCluster.setChecked(cluster);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
