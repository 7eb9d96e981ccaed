package com.alretia.jidao.iov.app.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretia.jidao.R;

/**
 * Swaps a screen's data view for a tip (loading, no data, failed) shown in the middle of its main
 * layout. Tapping a no-data or failed tip calls the callback to load again.
 */
public class ViewTipModule {

    public interface Callback {
        void getData();
    }

    private final View mDataView;
    private final View mTipView;
    private final ImageView mTipImg;
    private final TextView mTipText;
    private final Callback mCallback;

    public ViewTipModule(Activity activity, ViewGroup main, View data, Callback callback) {
        this(activity, main, data, false, callback);
    }

    /** With loading true the data view starts hidden behind a loading tip until a state is set. */
    public ViewTipModule(Activity activity, ViewGroup main, View data, boolean loading, Callback callback) {
        mDataView = data;
        mCallback = callback;
        mTipView = LayoutInflater.from(activity).inflate(R.layout.util_view_tip, main, false);
        mTipImg = mTipView.findViewById(R.id.tip_img);
        mTipText = mTipView.findViewById(R.id.tip_text);
        main.addView(mTipView);
        mTipView.findViewById(R.id.tip_content).setOnClickListener(v -> {
            if (mCallback != null && mTipImg.getVisibility() == View.VISIBLE) {
                mCallback.getData();
            }
        });
        if (loading) {
            showTip(0, "加载中…");
        } else {
            showSuccessState();
        }
    }

    public void showSuccessState() {
        ViewUtils.gone(mTipView);
        ViewUtils.visible(mDataView);
    }

    public void showNoDataState() {
        showNoDataState(R.drawable.cur_icon_empty, "暂无数据");
    }

    public void showNoDataState(int imgRes, String text) {
        showTip(imgRes, text);
    }

    /** code tells a server error (1001) from a failed request (1002). */
    public void showFailState(String code) {
        showTip(R.drawable.cur_icon_empty, "加载失败(" + code + ")，点击重试");
    }

    private void showTip(int imgRes, String text) {
        if (imgRes != 0) {
            mTipImg.setImageResource(imgRes);
            ViewUtils.visible(mTipImg);
        } else {
            ViewUtils.gone(mTipImg);
        }
        mTipText.setText(text);
        ViewUtils.gone(mDataView);
        ViewUtils.visible(mTipView);
    }
}
