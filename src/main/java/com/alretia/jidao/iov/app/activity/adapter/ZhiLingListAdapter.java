/*
 * Shows instruction templates in a RecyclerView, one TextView per entry built in code and labelled
 * as tap-to-delete. It works on the caller's list itself. A tap only passes the entry to the
 * listener; removeItem drops an entry from that shared list and animates just that row away.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.three.TTSEntity;

import java.util.ArrayList;

/**
 * Instruction templates over the screen's own list; a tap on a row asks to delete it.
 */
public class ZhiLingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inside this class this nested type shadows the package's OnItemClickListener, so setListener
     * takes this one.
     */
    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    private final Activity mActivity;
    /**
     * Shared with the caller, so removeItem changes the caller's list too.
     */
    private final ArrayList<TTSEntity> mData;
    private OnItemClickListener mListener;

    public ZhiLingListAdapter(Activity activity, ArrayList<TTSEntity> data) {
        mActivity = activity;
        mData = data;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Removes only the first entry whose keyId matches, then stops; with no match, the list and
     * the view stay unchanged.
     */
    public void removeItem(String keyId) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).keyId.equals(keyId)) {
                mData.remove(i);
                // Reports just the one removed index, so only that row animates out and the rows
                // below move up.
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(mActivity);
        int pad = ViewUtils.dip2px(mActivity, 14);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(0xFF333333);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TTSEntity item = mData.get(position);
        ((TextView) holder.itemView).setText(item.commandName + "    （点击删除）");
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
