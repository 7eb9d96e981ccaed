/*
 * Shows plate-search results in a ListView, one TextView per car, built in code, with the plate
 * and the department. setData copies the results into the adapter's list and redraws.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;

import java.util.ArrayList;

/**
 * Cars found by plate: plate and department per row.
 */
public class SearchDptCarAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final ArrayList<CarInfoEntity> mData = new ArrayList<>();

    public SearchDptCarAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(ArrayList<CarInfoEntity> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so the caller's changes alter what is shown
     * after the next redraw.
     */
    public ArrayList<CarInfoEntity> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CarInfoEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every view this adapter hands out is a TextView.
        TextView view = (TextView) convertView;
        // Padding, size and colour are set only when a row is created; reused rows keep them and
        // just get new text.
        if (view == null) {
            view = new TextView(mActivity);
            int pad = ViewUtils.dip2px(mActivity, 12);
            view.setPadding(pad, pad, pad, pad);
            view.setTextSize(15);
            view.setTextColor(0xFF333333);
        }
        CarInfoEntity car = mData.get(position);
        // A null department prints as empty text instead of "null".
        view.setText(String.format("%s  %s", car.getLisence(), car.getDptName() == null ? "" : car.getDptName()));
        return view;
    }
}
