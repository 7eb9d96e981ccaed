/*
 * Shows one TitleBar entry as a title text next to a "next" image, binding its views by id with
 * ButterKnife and using the activity to read colour resources. setView treats the last entry
 * differently: its next image is hidden, its text is gray and its clicks are ignored, while
 * earlier entries are blue and pass clicks to the listener.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alretia.jidao.R;

class TitleBarHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bar_item)
    View     barItem;
    @BindView(R.id.next)
    ImageView next;
    private Activity mActivity;

    TitleBarHolder(Activity activity, View view) {
        super(view);
        mActivity = activity;
        ButterKnife.bind(this, view);
    }

    public void setView(final TitleBar titleBar, final OnItemClickListener listener, final boolean isEnd) {

        title.setText(titleBar.title);

        // Each call to setView replaces the click listener, so a recycled holder uses the titleBar
        // and isEnd of its latest bind; a null listener makes the click do nothing.
        barItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnd) {
                    if (listener != null) {
                        listener.onItemClick(titleBar);
                    }
                }
            }
        });

        this.next.setVisibility(isEnd ? View.GONE : View.VISIBLE);
        this.title.setTextColor(isEnd ? mActivity.getResources().getColor(R.color.gray_88) : mActivity.getResources().getColor(R.color.blue_3642FF));
    }
}
