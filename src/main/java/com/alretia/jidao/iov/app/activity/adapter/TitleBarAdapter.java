package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.event.UptDptTitleBar;

import java.util.ArrayList;

/**
 * The department path as a horizontal breadcrumb; the listener gets the tapped TitleBar (the last
 * entry, the page itself, is not tappable).
 */
public class TitleBarAdapter extends RecyclerView.Adapter<TitleBarHolder> {
    private final Activity mActivity;
    private final ArrayList<TitleBar> mList;
    private OnItemClickListener mListener;

    public TitleBarAdapter(Activity activity, ArrayList<TitleBar> list) {
        mActivity = activity;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** A department was renamed: its entries take the new name. */
    public void uptDptTitleBar(UptDptTitleBar event) {
        for (TitleBar bar : mList) {
            if (bar.id.equals(event.getDptId())) {
                bar.title = event.getDptName();
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TitleBarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleBarHolder(mActivity, LayoutInflater.from(mActivity).inflate(R.layout.title_bar_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleBarHolder holder, int position) {
        holder.setView(mList.get(position), mListener, position == mList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
