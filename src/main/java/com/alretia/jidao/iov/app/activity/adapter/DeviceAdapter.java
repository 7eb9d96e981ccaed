/*
 * Holds a copied list of device types and one chosen row index for a single-choice list. choose()
 * stores the index or -1 when it is out of range. getChoose() turns the index into that row's
 * deviceType. Each row is a platform single-choice CheckedTextView whose checked state follows the
 * index.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.alretia.jidao.iov.app.webserver.result.one.DeviceEntity;

import java.util.ArrayList;

/** 服务可绑定的终端类型列表，单选；getChoose() 给出所选行的终端类型，未选为 -1。 */
public class DeviceAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final ArrayList<DeviceEntity> mData = new ArrayList<>();
    /**
     * Row index of the selection, -1 for none.
     */
    private int mChoose = -1;
    private boolean mShowBindText;

    public DeviceAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(ArrayList<DeviceEntity> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    public void choose(int position) {
        // Positions at or past the end clear the choice: with 3 rows, choose(3) sets -1.
        mChoose = position < mData.size() ? position : -1;
        notifyDataSetChanged();
    }

    public DeviceEntity getData(int position) {
        return mData.get(position);
    }

    /** 行尾显示“去绑定”。 */
    public void isShowBindText(boolean show) {
        // No refresh is triggered here, so the new text shows only when rows are next drawn.
        mShowBindText = show;
    }

    public int getChoose() {
        // Returns the deviceType of the chosen row, not its index; a later setData with fewer rows
        // can leave mChoose past the end.
        return mChoose < 0 ? -1 : mData.get(mChoose).deviceType;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public DeviceEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is cast back, since every row comes from the same platform layout.
        CheckedTextView view = convertView != null ? (CheckedTextView) convertView : (CheckedTextView) mActivity.getLayoutInflater()
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        view.setText(mShowBindText ? getItem(position).deviceName + "  去绑定" : getItem(position).deviceName);
        view.setChecked(position == mChoose);
        return view;
    }
}
