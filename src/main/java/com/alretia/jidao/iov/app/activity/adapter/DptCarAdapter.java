/*
 * Shows a mixed list of department headers and car rows in a RecyclerView. getItemViewType sorts
 * each element by its class: CarInfoEntity is type 1 and anything else is type 0, which
 * onBindViewHolder casts to DptItem. Rows are plain TextViews built in code, with indent, size and
 * colours chosen by type. Only car rows get a click handler, which hands the car to the optional
 * listener.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;

import java.util.ArrayList;

/**
 * The department tree as rows: a department (DptItem, name and car count) followed by its cars
 * (CarInfoEntity, plate and type). Only car rows are tappable.
 */
public class DptCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity mActivity;
    /**
     * The caller's list is kept, not copied, so its changes show after the caller notifies the
     * adapter.
     */
    private final ArrayList<Object> mData;
    private OnItemClickListener mListener;

    public DptCarAdapter(Activity activity, ArrayList<Object> data) {
        mActivity = activity;
        mData = data;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a CarInfoEntity is treated as a department and must be a
        // DptItem.
        return mData.get(position) instanceof CarInfoEntity ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(mActivity);
        int pad = ViewUtils.dip2px(mActivity, 12);
        // Car rows get three times the left padding, 36 dp against 12 dp, so they sit indented
        // under their department.
        view.setPadding(viewType == 1 ? pad * 3 : pad, pad, pad, pad);
        view.setTextSize(viewType == 1 ? 14 : 15);
        view.setTextColor(viewType == 1 ? 0xFF333333 : 0xFF0E1B38);
        view.setBackgroundColor(viewType == 1 ? 0xFFFFFFFF : 0xFFF5F6F8);
        // Width MATCH_PARENT makes each row span the list, so the background colour marks the
        // whole line.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Captured as final so the click lambda hands out this row, not whatever the holder shows
        // after recycling.
        final Object row = mData.get(position);
        TextView view = (TextView) holder.itemView;
        if (row instanceof CarInfoEntity) {
            CarInfoEntity car = (CarInfoEntity) row;
            view.setText(String.format("%s  %s", car.getLisence(), car.getCarTypeName() == null ? "" : car.getCarTypeName()));
            view.setOnClickListener(v -> {
                // Clicks before setListener is called are ignored.
                if (mListener != null) {
                    mListener.onItemClick(row);
                }
            });
        } else {
            DptItem dpt = (DptItem) row;
            view.setText(String.format("%s（%d辆）", dpt.dptName, dpt.num));
            // Clearing the listener matters because holders are reused: a former car row would
            // otherwise stay clickable.
            view.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
