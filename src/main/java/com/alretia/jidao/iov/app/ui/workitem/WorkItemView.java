/*
 * Builds one work group as a vertical stack: a bold 16sp title with the group name, then rows of
 * item views made by WorkItemAdapter. Each row holds up to four views, each taking an equal share
 * of the row's four weights.
 */
package com.alretia.jidao.iov.app.ui.workitem;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.one.WorkItem;

import java.util.ArrayList;

/**
 * One work group of the work tab: its name above its items, four to a row, each row built by
 * WorkItemAdapter.
 */
public class WorkItemView extends LinearLayout {
    private static final int COLUMNS = 4;

    public WorkItemView(Context context, String groupName, ArrayList<WorkItem> items) {
        super(context);
        setOrientation(VERTICAL);
        int pad = ViewUtils.dip2px(context, 12);
        setPadding(pad, pad, pad, 0);
        TextView title = new TextView(context);
        title.setText(groupName);
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        addView(title);

        WorkItemAdapter adapter = new WorkItemAdapter(context, items);
        LinearLayout row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A new row starts at every multiple of four, and since i starts at 0, row is set
            // before its first use. Six items give one full row and a row of two.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setWeightSum(COLUMNS);
                addView(row);
            }
            // Each cell has weight 1 of the row's sum of 4, so a short last row keeps
            // quarter-width cells under the columns above instead of stretching. Views are made
            // fresh with a null convertView, so none are reused.
            row.addView(adapter.getView(i, null, row), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
