/*
 * Lists a report's trips in a RecyclerView, one TextView per row built in code. setData replaces
 * the rows, addData appends more and clearData empties the list, and all three redraw everything.
 * Rows are grouped by day only through their order: a row gets a day header when its day differs
 * from the row above, so a day whose trips are not next to each other gets a header at each run.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.one.ReportTraceDtos;

import java.util.ArrayList;

/**
 * Trip rows of a report; the first trip of a day also shows the day's count and distance.
 */
public class ReportTraceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity mActivity;
    /**
     * Required at construction and called on every tap without a null check.
     */
    private final OnItemClickListener mListener;
    private final ArrayList<ReportTraceDtos> mData = new ArrayList<>();

    public ReportTraceAdapter(Activity activity, OnItemClickListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void setData(ArrayList<ReportTraceDtos> data) {
        mData.clear();
        // Goes through addData, so the clear and the append share one redraw.
        addData(data);
    }

    public void addData(ArrayList<ReportTraceDtos> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(mActivity);
        int pad = ViewUtils.dip2px(mActivity, 12);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(0xFF333333);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ReportTraceDtos trace = mData.get(position);
        StringBuilder text = new StringBuilder();
        // Position 0 always starts a header, and each later row compares its day with the previous
        // row's; for days D1, D1, D2 the headers appear at rows 0 and 2 only.
        if (position == 0 || !String.valueOf(trace.day).equals(mData.get(position - 1).day)) {
            // The count and distance shown are the ones carried by the day's first row.
            text.append(String.format("%s %s  共%d段 %s公里\n", trace.day, trace.week, trace.totalNum, trace.totalMile));
        }
        // Every row then gets its own start and end times and distance, below the header if it has
        // one.
        text.append(String.format("%s - %s    %s公里", TimeUtils.getDate(trace.startTime, "HH:mm"),
                TimeUtils.getDate(trace.endTime, "HH:mm"), trace.distance));
        ((TextView) holder.itemView).setText(text);
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(trace));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
