/*
 * Lists sub-departments with their name and, when a unit is given, the count followed by that
 * unit. The list passed in is held as is and replaced whole by setData. A null list shows no rows;
 * getView reuses convertView when given.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;

import java.util.ArrayList;

/**
 * Sub-department rows: the name and, when a unit is given ("人", "辆"), the count with the unit.
 */
public class DptListAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final String mUnit;
    /**
     * Not copied and may be null; getCount treats null as empty.
     */
    private ArrayList<DptItem> mList;

    public DptListAdapter(Activity activity, ArrayList<DptItem> list, String unit) {
        mActivity = activity;
        mList = list;
        mUnit = unit;
    }

    public void setData(ArrayList<DptItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null-safe, so the list can be built before data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public DptItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only for new rows; reused rows get both texts rewritten below.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.dpt_list_item, parent, false);
        }
        // With mUnit "辆" and num 5 the count column reads "5辆"; with an empty or null unit it is
        // blanked.
        DptItem item = mList.get(position);
        ((TextView) convertView.findViewById(R.id.item_name)).setText(item.dptName);
        ((TextView) convertView.findViewById(R.id.item_num)).setText(MyTextUtils.isEmpty(mUnit) ? "" : item.num + mUnit);
        return convertView;
    }
}
