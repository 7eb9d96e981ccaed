package com.alretia.jidao.iov.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.alretia.jidao.iov.app.bmap.ZoomMapManager;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;

/**
 * The map's traffic switch. Its state is saved and applied to the map; the outer listener hears
 * each tap.
 */
public class MapTrafficSwitchButton extends AppCompatCheckBox {

    public interface OuterOnClickListener {
        void onClick(boolean enable);
    }

    private ZoomMapManager mMapManager;
    private OuterOnClickListener mOuterListener;

    public MapTrafficSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            boolean enable = isChecked();
            SharedPreferencesUtils.saveMapTrafficSet(getContext(), enable);
            if (mMapManager != null) {
                mMapManager.setTraffic(enable);
            }
            if (mOuterListener != null) {
                mOuterListener.onClick(enable);
            }
        });
    }

    /** Applies the saved state to the map. */
    public void setMapManager(ZoomMapManager mapManager) {
        mMapManager = mapManager;
        switchFunctionStatus(SharedPreferencesUtils.getMapTrafficSet(getContext()));
        mapManager.setTraffic(isChecked());
    }

    public void setOuterOnClickListener(OuterOnClickListener listener) {
        mOuterListener = listener;
    }

    /** Shows the state without touching the map. */
    public void switchFunctionStatus(boolean enable) {
        setChecked(enable);
    }
}
