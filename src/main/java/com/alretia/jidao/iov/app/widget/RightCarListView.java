/*
 * Shows the cars behind a list of map markers. Each row reads the CarLocationInfo stored in its
 * marker's extras under CAR_INFO. addContent and updateData change mContent and then call
 * notifyChanged, which rewrites the count in the title row and rebinds every row. A row click
 * reports the row's adapter position to the listener, and the caller can map it back through
 * getContent, which returns the same list the rows are drawn from. dismiss hides the view and then
 * asks the HideSoftListener to hide the keyboard; show only makes the view visible.
 */
package com.alretia.jidao.iov.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alretia.jidao.iov.app.bmap.model.ZoomMapMarker;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.util.ui.RecyclerViewItemClickListener;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The list at the map's right side with the cars of a tapped cluster: plate and state per row.
 * Starts hidden.
 */
public class RightCarListView extends LinearLayout {

    /**
     * Called by dismiss after the view is hidden, only when a listener is set.
     */
    public interface HideSoftListener {
        void hideSoft();
    }

    /**
     * getContent hands out this list itself, so a change made through it shows only after the next
     * addContent or updateData refreshes the title and the rows.
     */
    private final ArrayList<ZoomMapMarker> mContent = new ArrayList<>();
    private final TextView mTitle;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private RecyclerViewItemClickListener mClickListener;
    private HideSoftListener mHideSoftListener;

    public RightCarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xF0FFFFFF);
        // The title is built by the same row helper as the list rows, so it shares their padding,
        // colour and text size.
        mTitle = row(context);
        addView(mTitle);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps each row TextView.
                return new RecyclerView.ViewHolder(row(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                CarLocationInfo car = car(mContent.get(position));
                ((TextView) holder.itemView).setText(car.lisence + "  " + (car.acc == 1 ? "行驶中" : "静止"));
                // The position is read when the click happens, not when the row was bound, so it
                // still matches mContent after rows before it were removed. It can be
                // RecyclerView.NO_POSITION (-1) while a removal is pending.
                holder.itemView.setOnClickListener(v -> {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mContent.size();
            }
        };
        list.setAdapter(mAdapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    private static TextView row(Context context) {
        TextView view = new TextView(context);
        int pad = ViewUtils.dip2px(context, 10);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(0xFF333333);
        view.setTextSize(14);
        return view;
    }

    /**
     * Casts whatever is stored under CAR_INFO, so a marker whose extras hold another type fails
     * here with a ClassCastException.
     */
    private static CarLocationInfo car(ZoomMapMarker marker) {
        return (CarLocationInfo) marker.getExtraInfo().getSerializable(ZoomMapMarker.CAR_INFO);
    }

    public void addOnClickListener(RecyclerViewItemClickListener listener) {
        mClickListener = listener;
    }

    public void setHideSoftListener(HideSoftListener listener) {
        mHideSoftListener = listener;
    }

    public List<ZoomMapMarker> getContent() {
        return mContent;
    }

    /** Keeps the rows whose car is still in cars, with its new state, and drops the others. */
    public void updateData(ArrayList<CarLocationInfo> cars) {
        // Removing through the iterator lets rows be dropped during the walk without a
        // ConcurrentModificationException.
        Iterator<ZoomMapMarker> it = mContent.iterator();
        while (it.hasNext()) {
            ZoomMapMarker marker = it.next();
            CarLocationInfo fresh = null;
            // The loop does not stop at the first match, so when several cars share a carId the
            // last one wins. A car with a null carId never matches. For example, rows for A and B
            // with cars [B', C] leave one row B holding B'; C is not added.
            for (CarLocationInfo car : cars) {
                if (car.carId != null && car.carId.equals(car(marker).carId)) {
                    fresh = car;
                }
            }
            if (fresh == null) {
                it.remove();
            } else {
                // Replacing the stored info is enough for the next bind in notifyChanged to show
                // the car's new plate and state.
                marker.getExtraInfo().putSerializable(ZoomMapMarker.CAR_INFO, fresh);
            }
        }
        notifyChanged();
    }

    /**
     * With clear false the markers are appended, and duplicates are not checked.
     */
    public void addContent(List<ZoomMapMarker> markers, boolean clear) {
        if (clear) {
            mContent.clear();
        }
        mContent.addAll(markers);
        notifyChanged();
    }

    private void notifyChanged() {
        // For example, three rows set the title to "车辆列表（3）".
        mTitle.setText(String.format("车辆列表（%d）", mContent.size()));
        mAdapter.notifyDataSetChanged();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
        if (mHideSoftListener != null) {
            mHideSoftListener.hideSoft();
        }
    }
}
