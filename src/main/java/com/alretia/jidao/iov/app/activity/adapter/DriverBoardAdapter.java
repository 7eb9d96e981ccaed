/*
 * Shows a driver's jobs in a RecyclerView, one plain TextView per row built in code rather than
 * from a layout. setData replaces the adapter's own copy of the rows and redraws everything. Each
 * bind puts plate and state on the first line and start time and address on the second, and sends
 * a tap to whatever listener is set at that moment.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.one.DriverOutCar;

import java.util.ArrayList;

/**
 * The driver's open jobs: plate, state (1 to come, 2 running, 3 past its end), start and address.
 */
public class DriverBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed directly by the job's type, so slot 0 is an empty placeholder that keeps types 1 to
     * 3 lined up with their labels.
     */
    private static final String[] STATES = {"", "待出车", "进行中", "已超时，点击结束"};
    private final Activity mActivity;
    private final ArrayList<DriverOutCar> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public DriverBoardAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list
     * don't show until the next setData.
     */
    public void setData(ArrayList<DriverOutCar> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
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
        final DriverOutCar job = mData.get(position);
        // Types outside 1..3 show no state instead of reading past the array; e.g. type 3 picks
        // STATES[3], while type 0 or 4 gives "".
        String state = job.type >= 1 && job.type <= 3 ? STATES[job.type] : "";
        ((TextView) holder.itemView).setText(String.format("%s  %s\n%s  %s", job.lisence, state,
                TimeUtils.getDate(job.startTime, "MM-dd HH:mm"), job.address));
        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // after the rows were drawn still gets taps.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(job);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
