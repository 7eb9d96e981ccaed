// Stand-in for the AMap map SDK's SupportMapFragment: an androidx Fragment whose view is a MapView.
package com.amap.api.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mapView();
    }

    public AMap getMap() {
        return mapView().getMap();
    }

    private MapView mapView() {
        if (mapView == null) mapView = new MapView(requireContext());
        return mapView;
    }
}
