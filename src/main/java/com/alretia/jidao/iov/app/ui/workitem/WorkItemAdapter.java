package com.alretia.jidao.iov.app.ui.workitem;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.com.zoom.android.imageloader.ImageLoaderHelper;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.webserver.result.one.WorkItem;
import com.alretia.jidao.iov.app.webview.data.GoZoomDataUtils;

import java.util.ArrayList;

/**
 * The adapter holds its own copy of the items. Later changes to a caller's list show only after
 * setList.
 */
public class WorkItemAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<WorkItem> list = new ArrayList<WorkItem>();

    public WorkItemAdapter(Context context, ArrayList<WorkItem> list) {
        this.context = context;
        this.list.addAll(list);
    }

    public void setList(ArrayList<WorkItem> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WorkItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            // With a null parent, layout params on the root of work_item are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.work_item, null);
            holder = new ViewHolder();
            holder.item = convertView.findViewById(R.id.item);
            holder.imageView = convertView.findViewById(R.id.img);
            holder.textView = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final WorkItem work = list.get(position);

        holder.textView.setText(work.tabName);
        ImageLoaderHelper.displayIcon(work.tabIcon, holder.imageView);
        // Rows are recycled, so the listener is rebound on every call. It captures this position's
        // item, so a click acts on the row's current item.
        holder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A non-empty sub-item list takes priority. It opens the second-level dialog
                // instead of the URL, and records no statistics.
                if (work.subInfo != null && work.subInfo.subItemList != null && !work.subInfo.subItemList.isEmpty()) {
                    DialogUtils.showWorkSecondNoteDialog(context, work.subInfo.subTitle, work.subInfo.subDesc,
                            work.subInfo.subItemList);
                } else {
                    String url = work.appPath;
                    // Only a go-zoom URL whose authority is exactly jdWorkNoteAlert opens the note
                    // dialog and returns. That skips dismiss, statistics and URL opening. If
                    // parsing throws, the item falls through to normal opening.
                    if (url != null && !url.equals("") && GoZoomDataUtils.isGoZoomUrl(url)) {
                        try {
                            Uri uri = Uri.parse(url);
                            String host = uri.getAuthority();
                            if (MyTextUtils.isNotEmpty(host) && host.equals("jdWorkNoteAlert")) {
                                DialogUtils.showWorkNoteDialog(context, work.tabName, work.tabIcon);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    DialogUtils.dismiss();
                    // tabId is a string. A null or non-numeric id throws here, and the empty catch
                    // drops it. That skips statistics, but the URL is still opened.
                    try {
                        int tabId = Integer.parseInt(work.tabId);
                        buriedPoint(tabId);
                    } catch (Exception e) {
                    }
                    GoZoomDataUtils.openUrl(context, work.appPath, "jump_mode_normal");
                }
            }
        });

        return convertView;
    }

    /**
     * 打点
     */
    private void buriedPoint(int tabId) {
        // This maps tabId to a statistics event id, and the pairs follow no order. Ids without a
        // case record nothing.
        switch (tabId) {
        case 2:
            EventStatisticsUtils.onEvent(29);
            break;
        case 3:
            EventStatisticsUtils.onEvent(123);
            break;
        case 6:
            EventStatisticsUtils.onEvent(119);
            break;
        case 5:
            EventStatisticsUtils.onEvent(124);
            break;
        case 7:
            EventStatisticsUtils.onEvent(121);
            break;
        case 8:
            EventStatisticsUtils.onEvent(100);
            break;
        case 9:
            EventStatisticsUtils.onEvent(99);
            break;
        case 10:
            EventStatisticsUtils.onEvent(126);
            break;
        case 11:
            EventStatisticsUtils.onEvent(122);
            break;
        case 12:
            EventStatisticsUtils.onEvent(110);
            break;
        case 13:
            EventStatisticsUtils.onEvent(111);
            break;
        case 14:
            EventStatisticsUtils.onEvent(112);
            break;
        case 15:
            EventStatisticsUtils.onEvent(114);
            break;
        case 16:
            EventStatisticsUtils.onEvent(113);
            break;
        case 120:
            EventStatisticsUtils.onEvent(106);
            break;
        case 121:
            EventStatisticsUtils.onEvent(107);
            break;
        case 122:
            EventStatisticsUtils.onEvent(108);
            break;
        case 119:
            EventStatisticsUtils.onEvent(118);
            break;
        case 107:
            EventStatisticsUtils.onEvent(130);
            break;
        case 101:
            EventStatisticsUtils.onEvent(120);
            break;
        case 116:
            EventStatisticsUtils.onEvent(125);
            break;
        case 19:
            EventStatisticsUtils.onEvent(31);
            break;
        case 104:
            EventStatisticsUtils.onEvent(129);
            break;
        case 125:
            EventStatisticsUtils.onEvent(127);
            break;
        case 40:
            EventStatisticsUtils.onEvent(147);
            break;
        case 41:
            EventStatisticsUtils.onEvent(148);
            break;
        case 42:
            EventStatisticsUtils.onEvent(149);
            break;
        case 43:
            EventStatisticsUtils.onEvent(150);
            break;
        case 44:
            EventStatisticsUtils.onEvent(146);
            break;
        case 115:
            EventStatisticsUtils.onEvent(128);
            break;
        case 18:
            EventStatisticsUtils.onEvent(131);
            break;
        case 22:
            EventStatisticsUtils.onEvent(109);
            break;
        default:
            break;
        }
    }

}
