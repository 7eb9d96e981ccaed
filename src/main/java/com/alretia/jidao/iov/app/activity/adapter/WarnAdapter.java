/*
 * Fills a ListView of alarms from warn_item; the constructor flag shows or hides the plate and the
 * list link for all rows. Map snapshots are cached per row position in mImages, and the listener
 * is asked for each position at most once, tracked by mAsked. Both are keyed by position, so
 * setData wipes them along with the rows, while addData only appends and leaves earlier positions
 * and their snapshots valid. The same listener also gets row taps and list-link taps.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.one.WarnEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Rows of today's alarms: name, plate, time and a map snapshot. A row of an alarm with a map
 * drawing (ids 1, 2, 39315-39317) asks the listener once for its snapshot; notifyImg hands back
 * the saved file, which is read at once (the file name may be reused by the next snapshot).
 */
public class WarnAdapter extends BaseAdapter {

    public interface WarnListener {
        void shot(int position, WarnEntity warn);

        void toInfo(WarnEntity warn);

        void toList(WarnEntity warn);
    }

    private final Activity mActivity;
    private final boolean isShowCar;
    private final ArrayList<WarnEntity> mData = new ArrayList<>();
    /**
     * Maps a position to its decoded snapshot; a missing entry or a failed decode reads as null
     * and shows no picture.
     */
    private final SparseArray<Bitmap> mImages = new SparseArray<>();
    /**
     * Positions already asked for a snapshot, so rebinding a row while its picture is pending
     * sends no second request.
     */
    private final HashSet<Integer> mAsked = new HashSet<>();
    private WarnListener mListener;

    /** showCar: the plate and the link to the car's alarm list show on each row. */
    public WarnAdapter(Activity activity, boolean showCar) {
        mActivity = activity;
        isShowCar = showCar;
    }

    public void setMapScreenShotListener(WarnListener listener) {
        mListener = listener;
    }

    public void setData(ArrayList<WarnEntity> data) {
        mData.clear();
        mImages.clear();
        mAsked.clear();
        addData(data);
    }

    public void addData(ArrayList<WarnEntity> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void notifyImg(int position, String fileName) {
        // Decodes on the calling thread from the app's files directory. If the file can't be
        // decoded, the stored value is null, and because the position stays in mAsked no new
        // request follows.
        mImages.put(position, BitmapFactory.decodeFile(new File(mActivity.getFilesDir(), fileName).getPath()));
        notifyDataSetChanged();
    }

    private static boolean hasMap(int alarmId) {
        // The alarm ids that get a snapshot; every other alarm hides the picture.
        return alarmId == 1 || alarmId == 2 || alarmId == 39315 || alarmId == 39316 || alarmId == 39317;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public WarnEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.warn_item, parent, false);
        }
        final WarnEntity warn = mData.get(position);
        ((TextView) convertView.findViewById(R.id.warn_name)).setText(warn.alarmName);
        ((TextView) convertView.findViewById(R.id.warn_time)).setText(TimeUtils.getDate(warn.alarmTime, "HH:mm"));
        TextView plate = convertView.findViewById(R.id.warn_plate);
        View toList = convertView.findViewById(R.id.warn_to_list);
        plate.setText(warn.lisence);
        if (isShowCar) {
            ViewUtils.visible(plate, toList);
        } else {
            ViewUtils.gone(plate, toList);
        }
        ImageView img = convertView.findViewById(R.id.warn_img);
        // Set before the visibility check, so a recycled row never shows another alarm's picture.
        img.setImageBitmap(mImages.get(position));
        if (hasMap(warn.alarmId)) {
            ViewUtils.visible(img);
            // The order matters: the cache is checked first, then add() both tests and records the
            // position, so a request goes out only for an uncached row never asked before. With no
            // listener the position is still recorded and is not asked again.
            if (mImages.get(position) == null && mAsked.add(position) && mListener != null) {
                mListener.shot(position, warn);
            }
        } else {
            ViewUtils.gone(img);
        }
        // Click handlers are attached again on every bind, so a recycled row acts on its current
        // alarm; the listener is checked at tap time.
        convertView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.toInfo(warn);
            }
        });
        toList.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.toList(warn);
            }
        });
        return convertView;
    }
}
