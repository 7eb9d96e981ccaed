/*
 * Feeds a list of work entries to a list or grid view, one row per entry with its name and an icon
 * loaded from the entry's icon reference. Tapping a row picks one of three outcomes. An entry with
 * sub-items opens a second-level dialog. A special in-app link opens a note dialog. Otherwise any
 * open dialog is closed, an analytics event keyed by the entry's numeric tab id is logged, and the
 * entry's app path is opened.
 */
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
import com.alretia.jidao.iov.app.statistics.EventId;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.webserver.result.one.WorkItem;
import com.alretia.jidao.iov.app.webview.data.GoZoomDataUtils;

import java.util.ArrayList;

public class WorkItemAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter keeps its own list and copies entries in, so later changes to the caller's list
     * do not reach it until setList is called.
     */
    private ArrayList<WorkItem> list = new ArrayList<WorkItem>();

    /**
     * The given list is copied with addAll, which throws if it is null.
     */
    public WorkItemAdapter(Context context, ArrayList<WorkItem> list) {
        this.context = context;
        this.list.addAll(list);
    }

    /**
     * Replaces the whole contents and then tells the attached view to redraw; passing null throws
     * after the old entries are already cleared.
     */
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
        // The position doubles as the id, so ids are not stable across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are recycled: a new row is inflated and its child views are cached in a holder
        // stored as the tag, and a reused row takes its holder back from the tag.
        ViewHolder holder = null;
        if (null == convertView) {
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
        // The listener is set again on every bind because a recycled row must act on the entry now
        // at this position, not the one it last showed.
        holder.item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sub-items take priority; the app path is not looked at when a non-empty sub-item
                // list exists.
                if (work.subInfo != null && work.subInfo.subItemList != null && !work.subInfo.subItemList.isEmpty()) {
                    DialogUtils.showWorkSecondNoteDialog(context, work.subInfo.subTitle, work.subInfo.subDesc,
                            work.subInfo.subItemList);
                } else {
                    String url = work.appPath;
                    // A non-empty path that passes isGoZoomUrl is parsed to check for the
                    // note-alert authority; any parse error is printed and the code falls through
                    // to the normal open.
                    if (url != null && !url.equals("") && GoZoomDataUtils.isGoZoomUrl(url)) {
                        try {
                            Uri uri = Uri.parse(url);
                            String host = uri.getAuthority();
                            // For the note-alert link only the note dialog is shown; the return
                            // skips both the analytics event and the URL open.
                            if (MyTextUtils.isNotEmpty(host) && host.equals("jdWorkNoteAlert")) {
                                DialogUtils.showWorkNoteDialog(context, work.tabName, work.tabIcon);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Closes any dialog still showing before navigating away.
                    DialogUtils.dismiss();
                    try {
                        // The tab id is a string; a null or non-numeric value throws, the empty
                        // catch swallows it, and only the analytics event is lost while the URL is
                        // still opened. For example, "7" parses to 7 and logs the car-control
                        // click event.
                        int tabId = Integer.parseInt(work.tabId);
                        buriedPoint(tabId);
                    } catch (Exception e) {
                    }
                    // Reached for every tap that does not end in one of the two dialogs, even when
                    // appPath is null or empty.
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
        // Maps a tab id to exactly one click event. Several ids are not in numeric order, so look
        // up each case by its value; for example 120 logs the message event and 6 logs the control
        // event.
        switch (tabId) {
        case 2:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_PUBLIC_CAR_SHENQING_029);
            break;
        case 3:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_GOUCHESHENQING_123);
            break;
        case 6:
            EventStatisticsUtils.onEvent(EventId.CLICK_YG_CONTROL_119);
            break;
        case 5:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_CHUZHISHENQING_124);
            break;
        case 7:
            EventStatisticsUtils.onEvent(EventId.CLICK_CAR_CONTROL_121);
            break;
        case 8:
            EventStatisticsUtils.onEvent(EventId.CLICK_MANAGER_SERVICE_BUTTON_100);
            break;
        case 9:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_REIMBURSEMENT_099);
            break;
        case 10:
            EventStatisticsUtils.onEvent(EventId.CLICK_MANAGER_LIUCHENGGUANLI_126);
            break;
        case 11:
            EventStatisticsUtils.onEvent(EventId.CLICK_MANAGER_YONGCHEMOSHI_122);
            break;
        case 12:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_YUANGONGTONGJI_110);
            break;
        case 13:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_CHELIANGTONGJI_111);
            break;
        case 14:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_YUNXINGTONGJI_112);
            break;
        case 15:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_GAOJINGTONGJI_114);
            break;
        case 16:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_FEIYONGTONGJI_113);
            break;
        case 120:
            EventStatisticsUtils.onEvent(EventId.CLICK_MANAGER_MSG_106);
            break;
        case 121:
            EventStatisticsUtils.onEvent(EventId.CLICK_MANAGER_LIULIANG_107);
            break;
        case 122:
            EventStatisticsUtils.onEvent(EventId.CLICK_YUN_CUNCHU_108);
            break;
        case 119:
            EventStatisticsUtils.onEvent(EventId.CLICK_DPT_CONTROL_118);
            break;
        case 107:
            EventStatisticsUtils.onEvent(EventId.CLICK_MANAGER_PINGTAIRIZHI_130);
            break;
        case 101:
            EventStatisticsUtils.onEvent(EventId.CLICK_MANAGER_QUANXIANGUABNLI_120);
            break;
        case 116:
            EventStatisticsUtils.onEvent(EventId.CLICK_PRI_CAR_CONTROL_125);
            break;
        case 19:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_PRI_CAR_GONGYONG_031);
            break;
        case 104:
            EventStatisticsUtils.onEvent(EventId.CLICK_MANAGER_FAPIAOGUANLI_129);
            break;
        case 125:
            EventStatisticsUtils.onEvent(EventId.CLICK_MANAGER_QIYEGONGGAO_127);
            break;
        case 40:
            EventStatisticsUtils.onEvent(EventId.CLICK_CHELIANGJINDU_CHAXUN_147);
            break;
        case 41:
            EventStatisticsUtils.onEvent(EventId.CLICK_ZUOYE_RENWUGUANLI_148);
            break;
        case 42:
            EventStatisticsUtils.onEvent(EventId.CLICK_ZUOYE_LUXIANGUANLI_149);
            break;
        case 43:
            EventStatisticsUtils.onEvent(EventId.CLICK_ZUOYE_LISHIMINGXI_CHAXUN_150);
            break;
        case 44:
            EventStatisticsUtils.onEvent(EventId.CLICK_ZUOYE_GAOJINGTONGJI_146);
            break;
        case 115:
            EventStatisticsUtils.onEvent(EventId.CLICK_MANAGER_DINGDIANJIGOU_128);
            break;
        case 18:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_WEIZHANGZHUAPAI_131);
            break;
        case 22:
            EventStatisticsUtils.onEvent(EventId.CLICK_WORK_SHUJUDAPING_109);
            break;
        // Ids with no matching case log nothing, and the tap still opens its URL.
        default:
            break;
        }
    }

}
