/*
 * Lists a car's trips for a report period, loading a page at a time and loading the next page when
 * the list cannot scroll further down. Each request sends back the paging param from the previous
 * response. An empty page marks the end of the list. Type 5 adds a day picker; a chosen day
 * switches to a one-day report (type 1) and reloads from the first page. Tapping a trip opens its
 * track detail.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.ReportTraceAdapter;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Report;
import com.alretia.jidao.iov.app.webserver.result.one.ReportTraceDtos;
import com.alretia.jidao.iov.app.webserver.result.one.ReportTraces;
import com.alretia.jidao.iov.app.webserver.task.ReportTask;

import java.util.ArrayList;

/**
 * 行程列表: a car's trips of the report period Type (1 day, 2 month, 3 year, 4 all, 5 recent) holding
 * the date in Content, a page more at the end of the list; type 5 can pick a day instead.
 */
public class TraceListActivity extends BaseActivity {
    /**
     * Request code for the calendar, matched in onActivityResult.
     */
    private static final int CHOOSE_DAY = 1;
    private String mCarId;
    private int mType;
    private String mDate;
    /**
     * Paging cursor returned by the server with each page. It is null for the first page, and each
     * following request sends the last one received.
     */
    private ReportTask.BodyJO.Param mParam;
    /**
     * True while a request is pending, so scroll events do not stack extra page loads.
     */
    private boolean mLoading;
    /**
     * Set once a page comes back with no trips; after that, only a fresh start load fetches again.
     */
    private boolean mEnd;
    private ReportTraceAdapter mAdapter;
    private View mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace_list);
        bindHeaderView();
        mCarId = IntentExtra.getCarId(getIntent());
        mType = IntentExtra.getType(getIntent());
        // With no date passed, the header shows the generic title instead of a date.
        mDate = IntentExtra.getContent(getIntent());
        setHeaderTitle(mDate == null ? "行程列表" : mDate + " 行程");
        mEmpty = findViewById(R.id.empty);
        RecyclerView list = findViewById(R.id.trace_list);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        // A tapped row is passed to the trace detail screen together with this car id.
        mAdapter = new ReportTraceAdapter(mActivity, data ->
                ActivityNav.car().startTraceDetailActivity(mActivity, mCarId, (ReportTraceDtos) data));
        list.setAdapter(mAdapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the bottom is reached. This fires on each
                // scroll state change there, and load's guard keeps it to one request at a time.
                if (!recyclerView.canScrollVertically(1)) {
                    load(false);
                }
            }
        });
        // Only the recent-trips report offers picking a single day.
        if (mType == 5) {
            setRightTitle("选择日期");
            findViewById(R.id.header_right_title).setOnClickListener(v ->
                    ActivityNav.car().startCalendarActivity(mActivity, CHOOSE_DAY));
        }
        load(true);
    }

    private void load(final boolean start) {
        // Page loads are skipped while busy or after the end. A start load bypasses this guard, so
        // it runs even while a page is pending.
        if (!start && (mLoading || mEnd)) {
            return;
        }
        // A start load drops the cursor and the end flag, so the server sends the first page
        // again.
        if (start) {
            mParam = null;
            mEnd = false;
        }
        mLoading = true;
        mBlockDialog.show();
        CarWebService.getInstance().report(true, mType, mCarId, mDate, mParam, new MyAppServerCallBack<Report>() {
            @Override
            public void onSucceed(Report data) {
                mBlockDialog.dismiss();
                mLoading = false;
                // The new cursor is kept for the next page request.
                mParam = data.param;
                ArrayList<ReportTraceDtos> rows = new ArrayList<>();
                // Trips from all days are flattened into one list, and each trip gets its day's
                // date, weekday, trip count and distance. For example, two days with 3 and 2 trips
                // give 5 rows.
                for (ReportTraces day : data.traces) {
                    for (ReportTraceDtos trace : day.traceDtos) {
                        trace.day = day.day;
                        trace.week = day.week;
                        trace.totalNum = day.totalDaySize;
                        trace.totalMile = day.totalDayDistance;
                        rows.add(trace);
                    }
                }
                // An empty page marks the end, so later scrolls stop requesting.
                mEnd = rows.isEmpty();
                // A start load replaces the rows; a page load appends after the existing ones.
                if (start) {
                    mAdapter.setData(rows);
                } else {
                    mAdapter.addData(rows);
                }
                // The empty view depends on all rows shown, not just this page, so an empty later
                // page keeps the list visible.
                mEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String message) {
                mBlockDialog.dismiss();
                // The busy flag is cleared on failure too, so the next scroll to the bottom
                // retries the same page with the unchanged cursor.
                mLoading = false;
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                mLoading = false;
                ToastUtils.showError(mActivity);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chosen day turns this into a one-day report for that date, retitles the header and
        // reloads from the first page.
        if (requestCode == CHOOSE_DAY && resultCode == RESULT_OK) {
            mType = 1;
            mDate = IntentExtra.getContent(data);
            setHeaderTitle(mDate + " 行程");
            load(true);
        }
    }
}
