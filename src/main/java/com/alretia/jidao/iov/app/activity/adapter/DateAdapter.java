package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.one.ReportChart;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The report's date strip: the buckets oldest to newest (the server sends newest first) between an
 * empty placeholder at each end; the item at the centre index is highlighted.
 */
public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity mActivity;
    private final OnItemPosClickListener mListener;
    private final ArrayList<ReportChart> mData = new ArrayList<>();
    private final int placeholder_width;
    private int mType;
    private int center_index;

    public DateAdapter(Activity activity, OnItemPosClickListener listener) {
        mActivity = activity;
        mListener = listener;
        placeholder_width = ViewUtils.getWindowWidth(activity) / 5;
    }

    /** type 1 day, 2 month, 3 year. */
    public void setDataList(ArrayList<ReportChart> list, int type) {
        mType = type;
        mData.clear();
        mData.add(null);
        addData(list);
        mData.add(null);
        notifyDataSetChanged();
    }

    /** Older buckets (newest first) go in front of the ones shown. */
    public void addData(ArrayList<ReportChart> older) {
        ArrayList<ReportChart> list = new ArrayList<>(older);
        Collections.reverse(list);
        mData.addAll(Math.min(1, mData.size()), list);
        notifyDataSetChanged();
    }

    public int getPlaceholder_width() {
        return placeholder_width;
    }

    public int getCenter_index() {
        return center_index;
    }

    public void setCenter_index(int index) {
        center_index = index;
        notifyDataSetChanged();
    }

    /** The bucket at the centre, the nearest one when a placeholder is there; null with no data. */
    public ReportChart getCenterItem() {
        if (mData.size() < 3) {
            return null;
        }
        return mData.get(Math.max(1, Math.min(mData.size() - 2, center_index)));
    }

    /** How many items fit across the window. */
    public int getMeaSureItemCount() {
        return ViewUtils.getWindowWidth(mActivity) / placeholder_width;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(mActivity);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(12);
        view.setLayoutParams(new RecyclerView.LayoutParams(placeholder_width, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ReportChart item = mData.get(position);
        TextView view = (TextView) holder.itemView;
        view.setTextColor(position == center_index ? 0xFFFFFFFF : 0xFF8890A6);
        if (item == null) {
            view.setText("");
            view.setOnClickListener(null);
            return;
        }
        String pattern = mType == 3 ? "yyyy年" : mType == 2 ? "M月" : "MM-dd";
        view.setText(String.format("%s公里\n%s", item.distance, TimeUtils.getDate(item.times, pattern)));
        view.setOnClickListener(v -> mListener.onItemClick(position, item));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
