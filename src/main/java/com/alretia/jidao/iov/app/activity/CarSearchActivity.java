/*
 * Lets the user pick one car from the list passed in the MapCars extra by typing part of its
 * plate. Every search rebuilds two parallel lists, the matching cars and their plates. The plate
 * list backs the shown adapter, so a tapped row's position indexes straight into the matching
 * cars. The pick comes back as CarId and CarPlate with RESULT_OK.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationInfo;
import com.alretia.jidao.iov.app.widget.SearchLayout;

import java.util.ArrayList;

/**
 * Finds a car of the map by plate (all cars while the box is empty) and returns its id and plate.
 */
public class CarSearchActivity extends BaseActivity {
    private final ArrayList<CarLocationInfo> mCars = new ArrayList<>();
    private final ArrayList<CarLocationInfo> mResult = new ArrayList<>();
    private final ArrayList<String> mPlates = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private TextView mNoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_search);
        bindHeaderView();
        setHeaderTitle("搜索车辆");
        if (IntentExtra.getMapCars(getIntent()) != null) {
            mCars.addAll(IntentExtra.getMapCars(getIntent()));
        }
        mNoResult = findViewById(R.id.no_result);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mPlates);
        ListView list = findViewById(R.id.result);
        list.setAdapter(mAdapter);
        ((SearchLayout) findViewById(R.id.search_layout)).setSearchCallback(this::search);
        // An empty query matches every car that has a plate, so the list starts full.
        search("");
        list.setOnItemClickListener((parent, view, position, id) -> {
            CarLocationInfo car = mResult.get(position);
            ViewUtils.hideSoftInput(mActivity);
            Intent data = new Intent();
            IntentExtra.setCarId(data, car.carId);
            IntentExtra.setCarPlate(data, car.lisence);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /**
     * Matching ignores case and looks for the text anywhere in the plate: query "a1" matches plate
     * "XA123" because "A1" occurs in it. Cars without a plate never appear. mResult and mPlates
     * are cleared and refilled in the same order to stay index-aligned.
     */
    private void search(String text) {
        mResult.clear();
        mPlates.clear();
        for (CarLocationInfo car : mCars) {
            if (car.lisence != null && car.lisence.toUpperCase().contains(text.toUpperCase())) {
                mResult.add(car);
                mPlates.add(car.lisence);
            }
        }
        mNoResult.setText("找不到与“" + text + "”相关的车辆");
        if (mResult.isEmpty()) {
            ViewUtils.visible(mNoResult);
        } else {
            ViewUtils.gone(mNoResult);
        }
        mAdapter.notifyDataSetChanged();
    }
}
