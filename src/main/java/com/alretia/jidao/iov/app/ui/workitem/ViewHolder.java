package com.alretia.jidao.iov.app.ui.workitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of work_item, kept in the row's tag by WorkItemAdapter.
 */
class ViewHolder {
    View item;
    ImageView imageView;
    TextView textView;
}
