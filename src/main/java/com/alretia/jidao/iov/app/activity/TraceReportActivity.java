/*
 * Shows a car's driving-trip report in four modes picked by a radio group: day, month, year and
 * cumulative. For the first three modes, getChart loads a horizontal strip of date buckets into
 * DateAdapter. A snap helper and setCenter find the bucket at the centre of the screen, and its
 * time becomes the search date that getReport and reportServer send to the report service.
 * displayInfo fills the summary text views, and showTraceList flattens per-day trip groups into
 * the vertical trip list, either replacing or appending rows. Shared fields (mCurrentType,
 * mChartSearchDate, mCurrentReportP, currentCenterItem) carry the mode and paging cursors between
 * requests.
 */
package com.alretia.jidao.iov.app.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.DateAdapter;
import com.alretia.jidao.iov.app.activity.adapter.OnItemClickListener;
import com.alretia.jidao.iov.app.activity.adapter.OnItemPosClickListener;
import com.alretia.jidao.iov.app.activity.adapter.ReportTraceAdapter;
import com.alretia.jidao.iov.app.car.travel.LinearLayoutManagerNoScroll;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Report;
import com.alretia.jidao.iov.app.webserver.result.one.ReportChart;
import com.alretia.jidao.iov.app.webserver.result.one.ReportTraceDtos;
import com.alretia.jidao.iov.app.webserver.result.one.ReportTraces;
import com.alretia.jidao.iov.app.webserver.task.ReportChartTask;
import com.alretia.jidao.iov.app.webserver.task.ReportTask;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 行程报告
 */
public class TraceReportActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.speed)
    TextView speed;
    @BindView(R.id.oil)
    TextView oil;
    @BindView(R.id.distance_2)
    TextView distance2;
    @BindView(R.id.duration_2)
    TextView duration2;
    @BindView(R.id.fee_2)
    TextView fee2;
    @BindView(R.id.speed_2)
    TextView speed2;
    @BindView(R.id.oil_2)
    TextView oil2;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    //############################################################
    @BindView(R.id.total_max_layout)
    View total_max_layout;
    @BindView(R.id.total_max_distance)
    TextView tDistance;
    @BindView(R.id.total_max_duration)
    TextView tDuration;
    @BindView(R.id.total_max_fee)
    TextView tFee;
    @BindView(R.id.total_max_speed)
    TextView tSpeed;
    @BindView(R.id.total_max_oil)
    TextView tOil;
    //############################################################
    @BindView(R.id.column_layout)
    View column_layout;
    @BindView(R.id.trace_total_layout)
    View trace_total_layout;
    @BindView(R.id.trace_total_num)
    TextView traceTotalNum;
    @BindView(R.id.trace_list_data)
    RecyclerView mTraceList;

    @BindView(R.id.no_record)
    View no_record;

    @BindView(R.id.day)
    RadioButton day;

    @BindView(R.id.scrollview)
    PullToRefreshScrollView mPullToRefreshScrollView;

    /**
     * Vertical trip list adapter. Month, year and cumulative starts clear it, and showTraceList
     * fills it with setData on a start load or addData on a follow-up page.
     */
    private ReportTraceAdapter mTraceListAdapter;
    /**
     * Paging cursor for the chart strip. It is null on a first load; after each successful load it
     * is derived from the last bucket returned, so the next getChart(false, 0) asks the service
     * for earlier buckets.
     */
    private String mChartSearchDate;
    /**
     * Insertion-ordered map keyed by a long; selecting the cumulative tab clears it.
     */
    private LinkedHashMap<Long, ReportTraceDtos> mapData = new LinkedHashMap<>();
    /**
     * Statistics code read from the intent (74 when absent), sent along with every tab's event id.
     */
    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trace_report);
        bindHeaderView();
        ButterKnife.bind(this);
        setStatusColor(mActivity, false, false, R.color.blue_0E1B38);
        setHeaderTitle("行程报告", getColor(R.color.white));
        setRightIcon(R.drawable.baogao_icon_rili);
        mCarId = IntentExtra.getCarId(getIntent());
        code = getIntent().getIntExtra("code", 74);
        EventStatisticsUtils.onEvent(code, 76);
        // The date strip must be set up before day.setChecked below, because that triggers
        // getChart, which writes into mAdapter.
        initRecycler();
        traceList();

        // Pull-to-refresh continues the current query: isStart is false, so mCurrentReportP is
        // kept and the next page is appended for the same centred bucket.
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getReport(false, 0, currentCenterItem);
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Every branch first disables pulling. Only getReport re-enables it
                // (PULL_FROM_END) for month, year and cumulative starts, so the day list is always
                // a single page.
                switch (i) {
                    case R.id.day:
                        EventStatisticsUtils.onEvent(code, 76);
                        ViewUtils.visible(column_layout, mTraceList);
                        ViewUtils.gone(total_max_layout, trace_total_layout);
                        getChart(true, 1);
                        toTop();
                        mPullToRefreshScrollView.onRefreshComplete();
                        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                        break;
                    case R.id.month://本月:
                        EventStatisticsUtils.onEvent(code, 77);
                        ViewUtils.visible(column_layout, mTraceList);
                        ViewUtils.gone(total_max_layout, trace_total_layout);
                        getChart(true, 2);
                        toTop();
                        mPullToRefreshScrollView.onRefreshComplete();
                        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                        break;
                    case R.id.year://本年
                        EventStatisticsUtils.onEvent(code, 78);
                        ViewUtils.visible(column_layout, mTraceList);
                        ViewUtils.gone(total_max_layout, trace_total_layout, no_record);
                        getChart(true, 3);
                        toTop();
                        mPullToRefreshScrollView.onRefreshComplete();
                        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                        break;
                    // The cumulative mode has no date strip; passing a null chart item sends
                    // getReport down its mCurrentType == 4 branch.
                    case R.id.total://累计
                        EventStatisticsUtils.onEvent(code, 79);
                        ViewUtils.visible(total_max_layout, mTraceList);
                        ViewUtils.gone(column_layout, trace_total_layout, no_record);
                        toTop();
                        mPullToRefreshScrollView.onRefreshComplete();
                        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                        mapData.clear();
                        getReport(true, 4, null);
                        break;
                }
            }
        });

        // Checking the day button fires the listener above, which is what starts the first chart
        // and report load.
        day.setChecked(true);
    }

    /**
     * Resets the inner ScrollView so a new tab's content starts at the top.
     */
    private void toTop() {
        mPullToRefreshScrollView.getRefreshableView().scrollTo(0, 0);
    }

    /**
     * The trip list sits inside the pull-to-refresh scroll view, so paging is driven by that
     * scroll view's pull, not by the list's own scrolling.
     */
    private void traceList() {
        LinearLayoutManager layoutManager = new LinearLayoutManagerNoScroll(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mTraceList.setLayoutManager(layoutManager);
        mTraceListAdapter = new ReportTraceAdapter(mActivity, new OnItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                // Guards the cast; clicks carrying any other data type are ignored.
                if (data instanceof ReportTraceDtos) {
                    EventStatisticsUtils.onEvent(80);
                    ReportTraceDtos itemData = (ReportTraceDtos) data;
                    ActivityNav.car().startTraceDetailActivity(mActivity, mCarId, itemData);
                }
            }
        });
        mTraceList.setAdapter(mTraceListAdapter);
    }

    private String mCarId;

    private int mCurrentType;
    private ReportChart currentCenterItem;

    /**
     * Loads the trip report for one chart bucket. isStart true begins a new query: it records the
     * mode and drops the server paging cursor so the first page is returned. isStart false reuses
     * mCurrentReportP to fetch the next page.
     */
    private void getReport(boolean isStart, int type, ReportChart reportChart) {
        // Stored even when null, so pull-to-refresh and the total-layout click reuse the same
        // bucket; in cumulative mode this leaves it null.
        this.currentCenterItem = reportChart;
        if (isStart) {
            mCurrentType = type;
            this.mCurrentReportP = null;
        }

        // Shown before every request; the callbacks in reportServer dismiss it.
        mBlockDialog.show();

        /**
         * 这里需要考虑到
         * 1.每次上拉加载滑动到居中的元素
         * 2.下拉刷新居中的元素
         */
        if (reportChart != null) {
            // The bucket's time is formatted to the mode's granularity; for example, in month mode
            // a bucket in March 2020 becomes "2020-03", and in year mode "2020".
            long time = reportChart.times;
            String searchDate = "";
            switch (mCurrentType) {
                case 1:
                    //今日
                    searchDate = TimeUtils.getDate(time, "yyyy-MM-dd");
                    break;
                case 2:
                    //本月
                    searchDate = TimeUtils.getDate(time, "yyyy-MM");
                    // Only month and year starts clear the list here; the day list is replaced
                    // later through setData.
                    if (isStart) {
                        mTraceListAdapter.clearData();//开始的时候需要清理一下集合
                        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                    break;
                case 3:
                    //本年
                    searchDate = TimeUtils.getDate(time, "yyyy");
                    if (isStart) {
                        mTraceListAdapter.clearData();
                        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                    break;
            }
            // The search date is sent as an empty string if mCurrentType matched none of the cases
            // above.
            reportServer(isStart, searchDate);
        } else {
            // With no centred bucket, a request is sent only in cumulative mode, with no search
            // date.
            if (mCurrentType == 4) {
                //累计行程
                reportServer(isStart, null);
                // Clearing right after issuing the request is still safe, because the rows arrive
                // later in the asynchronous callback.
                if (isStart) {
                    mTraceListAdapter.clearData();
                    mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }
            }
        }
    }


    /**
     * Server-issued paging cursor returned with each report; null asks for the first page.
     */
    private ReportTask.BodyJO.Param mCurrentReportP;

    /**
     * Sends the report request using the mode held in mCurrentType, the car id, the search date
     * and the paging cursor, then hands the result to displayInfo.
     */
    private void reportServer(boolean isStart, String searchDate) {
        CarWebService.getInstance().report(true, mCurrentType, mCarId, searchDate, mCurrentReportP, new MyAppServerCallBack<Report>() {
            @Override
            public void onSucceed(Report data) {
                mBlockDialog.dismiss();
                mPullToRefreshScrollView.onRefreshComplete();
                mBlockDialog.dismiss();
                // Keeps the server's cursor so the next non-start call continues after this page.
                mCurrentReportP = data.param;
                displayInfo(isStart, mCurrentType, data);
            }

            @Override
            public void onError(int error_code, String error_msg) {
                mBlockDialog.dismiss();
                mPullToRefreshScrollView.onRefreshComplete();
                ToastUtils.showFailure(mActivity, error_msg);
            }

            @Override
            public void onFailed(Throwable throwable) {
                mBlockDialog.dismiss();
                mPullToRefreshScrollView.onRefreshComplete();
                ToastUtils.showError(mActivity);
            }
        });
    }


    /**
     * Fills the summary views for the given mode and decides between the trip list and the
     * no_record placeholder. A null report leaves the screen unchanged.
     */
    private void displayInfo(boolean isStart, int type, Report report) {
        if (report == null) {
            return;
        }
        switch (type) {
            case 1:
                //今天
                title.setText("今日行驶");
                detail(report);
                // Day mode replaces the whole list, so an empty response always shows the
                // placeholder.
                if (report.traces == null || report.traces.isEmpty()) {
                    ViewUtils.visible(no_record);
                    ViewUtils.gone(mTraceList);
                } else {
                    ViewUtils.gone(no_record);
                    ViewUtils.visible(mTraceList);
                    showTraceList(isStart, report.traces);
                }
                break;
            case 2:
                //本月
                title.setText("本月行驶");
                detail(report);
                // An empty page shows the placeholder and disables pulling only when nothing is
                // listed yet; an empty follow-up page leaves earlier rows in place.
                if (report.traces == null || report.traces.isEmpty()) {
                    //无数据
                    if (mTraceListAdapter.getItemCount() == 0) {
                        ViewUtils.visible(no_record);
                        ViewUtils.gone(mTraceList);
                        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                } else {
                    ViewUtils.gone(no_record);
                    ViewUtils.visible(mTraceList);
                    showTraceList(isStart, report.traces);
                }

                break;
            case 3:
                //本年
                title.setText("本年行驶");
                detail(report);
                // The total count is shown as "共N段行程", where N is taken straight from the report.
                traceTotalNum.setText("共" + report.totalTraceNums + "段行程");
                if (report.traces == null || report.traces.isEmpty()) {
                    //无数据
                    if (mTraceListAdapter.getItemCount() == 0) {
                        ViewUtils.visible(no_record);
                        ViewUtils.gone(mTraceList);
                        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                } else {
                    ViewUtils.gone(no_record);
                    ViewUtils.visible(mTraceList);
                    showTraceList(isStart, report.traces);
                }
                break;
            case 4:
                //累计
                title.setText("累计行驶");
                detail(report);
                // Cumulative extras are optional; when totalDay is null, the max-layout views keep
                // whatever text they had before.
                if (report.totalDay != null) {
                    tDistance.setText(report.totalDay.totalDistance);
                    tDuration.setText(report.totalDay.totalDuration + "分钟");
                    tFee.setText(report.totalDay.totalFee + "元");
                    tSpeed.setText(report.totalDay.averageSpeed + "公里/小时");
                    tOil.setText(report.totalDay.totalOil + "升/百公里");
                }
                traceTotalNum.setText("共" + report.totalTraceNums + "段行程");
                if (report.traces == null || report.traces.isEmpty()) {
                    if (mTraceListAdapter.getItemCount() == 0) {
                        //无数据
                        ViewUtils.visible(no_record);
                        ViewUtils.gone(mTraceList);
                        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                } else {
                    ViewUtils.gone(no_record);
                    ViewUtils.visible(mTraceList);
                    showTraceList(isStart, report.traces);
                }
                break;
        }
    }

    /**
     * Flattens day groups into one row per trip, copying the group's day, week, trip count and day
     * distance onto each trip. For example, groups of 3 and 2 trips give 5 rows, each tagged with
     * its own day. Groups with null traceDtos add nothing; callers pass a non-null list.
     */
    private void showTraceList(boolean isStart, ArrayList<ReportTraces> datas) {
        ArrayList<ReportTraceDtos> listData = new ArrayList<>();
        for (ReportTraces traces : datas) {
            if (traces.traceDtos != null) {
                for (int j = 0; j < traces.traceDtos.size(); j++) {
                    ReportTraceDtos traceDtos = traces.traceDtos.get(j);
                    traceDtos.day = traces.day;
                    traceDtos.week = traces.week;
                    traceDtos.totalNum = traces.totalDaySize;
                    traceDtos.totalMile = traces.totalDayDistance;
                    listData.add(traceDtos);
                }
            }
        }

        // A start load replaces the adapter contents; a pull-to-refresh page is appended after the
        // rows already shown.
        if (isStart) {
            mTraceListAdapter.setData(listData);
        } else {
            mTraceListAdapter.addData(listData);
        }
    }

    /**
     * Opens the trip-list screen for the current mode and the centred bucket's date. In cumulative
     * mode, getReport has already set currentCenterItem to null, so only the second branch runs
     * and no date is sent.
     */
    @OnClick(R.id.trace_total_layout)
    void trace_total_layout() {
        if (currentCenterItem != null) {
            long time = currentCenterItem.times;
            String searchDate = "";
            switch (mCurrentType) {
                case 1:
                    //今日
                    searchDate = TimeUtils.getDate(time, "yyyy-MM-dd");
                    break;
                case 2:
                    //本月
                    searchDate = TimeUtils.getDate(time, "yyyy-MM");
                    break;
                case 3:
                    //本年
                    searchDate = TimeUtils.getDate(time, "yyyy");
                    break;
            }
            ActivityNav.car().starTraceListActivity(mActivity, mCarId, mCurrentType, searchDate);
        }
        if (mCurrentType == 4) {
            //累计行程
            ActivityNav.car().starTraceListActivity(mActivity, mCarId, mCurrentType, null);
        }

    }

    /**
     * Writes the same report totals to both sets of summary views, adding the minute, yuan, km/h
     * and L/100 km suffixes.
     */
    private void detail(Report report) {
        distance.setText(report.totalDistance);
        duration.setText(report.totalDuration + "分钟");
        fee.setText(report.totalFee + "元");
        speed.setText(report.averageSpeed + "公里/小时");
        oil.setText(report.totalOil + "升/百公里");

        distance2.setText(report.totalDistance);
        duration2.setText(report.totalDuration + "分钟");
        fee2.setText(report.totalFee + "元");
        speed2.setText(report.averageSpeed + "公里/小时");
        oil2.setText(report.totalOil + "升/百公里");
    }

    /**
     * Loads the date-bucket strip. A start load resets the cursor, fills the strip, centres the
     * last bucket and loads its report. A follow-up load (isStart false, type 0) adds older
     * buckets and keeps the view aligned.
     */
    private void getChart(boolean isStart, int type) {
        if (isStart) {
            mCurrentType = type;
            mChartSearchDate = null;
        }
        CarWebService.getInstance().chart(true, mCurrentType, mCarId, mChartSearchDate, new MyAppServerCallBack<ReportChartTask.ResJO>() {
            @Override
            public void onSucceed(ReportChartTask.ResJO data) {
                mBlockDialog.dismiss();
                if (data != null && data.list != null && !data.list.isEmpty()) {
                    // The next cursor is built from the last bucket in the response.
                    long times = data.list.get(data.list.size() - 1).times;
                    switch (mCurrentType) {
                        case 1:
                            // Day mode adds zero days, so the cursor equals the last bucket's
                            // date. Month and year step back one unit; for example, a last bucket
                            // in March 2020 gives "2020-02" in month mode.
                            mChartSearchDate = TimeUtils.getDate(TimeUtils.addDay(times, 0), "yyyy-MM-dd");
                            break;
                        case 2:
                            mChartSearchDate = TimeUtils.getDate(TimeUtils.addMonth(times, -1), "yyyy-MM");
                            break;
                        case 3:
                            mChartSearchDate = TimeUtils.getDate(TimeUtils.addYear(times, -1), "yyyy");
                            break;
                    }
                    if (isStart) {
                        // The type argument is passed here; it is only used on start loads, where
                        // it equals mCurrentType.
                        mAdapter.setDataList(data.list, type);
                        //定位到最后一条数据，并且滑动到居中  因为前面加了一个空数据 再加一个空数据
                        scrollToBottom(data.list.size() + 2);
                        //取首个数据进行显示索引开始为0
                        getReport(true, mCurrentType, data.list.get(0));
                    } else {
                        //往前滚动数据
                        Log.e("union", "放入新数据" + data.list.size() + "个");
                        // The older buckets are added to the adapter, and the strip is then
                        // shifted by their total width. For example, 6 buckets with a 120 px
                        // placeholder width scroll 720 px.
                        mAdapter.addData(data.list);
                        //按新加入的个数滚动对应的占位宽度
                        int dis = data.list.size() * mAdapter.getPlaceholder_width();
                        Log.e("union", "移动距离" + dis);
                        // After the shift, setCenter recomputes the centre bucket and reloads its
                        // report.
                        mRecyclerView.scrollBy(dis, 0);
                        //重新定位到那个滚动后居中的元素
                        setCenter();
                    }
                }
            }

            @Override
            public void onError(int error_code, String error_msg) {
                mBlockDialog.dismiss();
            }

            @Override
            public void onFailed(Throwable throwable) {
                mBlockDialog.dismiss();
            }
        });
    }

    private LinearLayoutManager linearLayoutManager;
    //用来进行判断中间值
    private LinearSnapHelper linearSnapHelper;
    private DateAdapter mAdapter;

    /**
     * Builds the horizontal date strip. A LinearSnapHelper settles each fling on one item, taps
     * scroll the tapped bucket to the centre, and every idle scroll state recomputes the centre
     * through setCenter.
     */
    private void initRecycler() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //设置SnapHelper,此时是LinearSnapHelper，即让中间的Item显示在某个位置（start、center、end）
        linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRecyclerView);

        mAdapter = new DateAdapter(mActivity, new OnItemPosClickListener() {
            @Override
            public void onItemClick(int pos, Object data) {
                // Positive when the tapped item is left of centre. For example, with centre index
                // 8, tapping item 5 gives 3, and the strip scrolls by minus 3 placeholder widths.
                int item_num = mAdapter.getCenter_index() - pos;
                //这里是处理移动元素以达到居中的效果
                //如果小于中心项，表示元素需要向右移动，形成右滑的效果
                if (item_num > 0) {
                    int dis = item_num * mAdapter.getPlaceholder_width();
                    Log.e("union", "移动距离 负" + dis);
                    mRecyclerView.scrollBy(-dis, 0);
                } else {//否则向左移动
                    // For example, with centre index 8, tapping item 11 scrolls by plus 3 widths;
                    // tapping the centre item itself scrolls 0 but still recomputes the centre.
                    int dis = (pos - mAdapter.getCenter_index()) * mAdapter.getPlaceholder_width();
                    Log.e("union", "移动距离 正" + dis);
                    mRecyclerView.scrollBy(dis, 0);
                }

                //需要重新定位居中元素
                setCenter();
            }
        });

        // Only the idle state matters: after a fling or a programmatic scroll, setCenter reloads
        // the report for whichever bucket ended up centred.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //RecyclerView滑动的时候state会不一样，滑动结束的时候回调到这里，state=0，因为要取得中间的View，所以当滑动停止的时候要做处理
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setCenter();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Derives the centred bucket from the first visible view and reloads its report. When the
     * first visible position is 0, it also requests older chart buckets, so reaching the left edge
     * pages backwards.
     */
    private void setCenter() {
        mAdapter.getMeaSureItemCount();
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
            //获取当前第一个可见的item位置
            int firstItemPosition = layoutManager1.findFirstVisibleItemPosition();

            //获取当前第一个可见的View
            View firstView = layoutManager1.findViewByPosition(firstItemPosition);

            int width = firstView.getWidth();//标准itemView的宽度
            Rect rect = new Rect();
            //获取当前view在屏幕x中的位置，left/top/right/bottom
            firstView.getGlobalVisibleRect(rect);
            // The global right edge of the first visible view is the reference point for the
            // centre arithmetic.
            int right = rect.right;
            //使用右边的位置来计算屏幕中心对应的元素
            int handlePoint = ViewUtils.getWindowWidth(mActivity) / 2 - right - mAdapter.getPlaceholder_width() / 2;
            // For example, with a 1080 px window, right = 100 and a placeholder width of 200:
            // handlePoint = 540 - 100 - 100 = 340; 340 / 200 = 1 under integer division; centre =
            // 1 + firstItemPosition + 1.
            int center = handlePoint / mAdapter.getPlaceholder_width() + firstItemPosition + 1;
            mAdapter.setCenter_index(center);

            Log.e("union", "firstItemPosition = " + firstItemPosition + " width" + width + "  right=" + right);
            Log.e("union", "当前居中项" + mAdapter.getCenter_index());
            // Each recomputation starts a fresh report query, which resets the server paging
            // cursor and clears the month or year list.
            getReport(true, mCurrentType, mAdapter.getCenterItem());
            if (firstItemPosition == 0) {
                //开始拉取数据
                getChart(false, 0);
            }
        }
    }

    /**
     * Expects the strip's item count, including its leading and trailing placeholders. It marks
     * size - 2 as the centre and scrolls to the last position, size - 1.
     */
    private void scrollToBottom(int size) {
        //居中最后一个数据项，并滚动到最后的占位
        mAdapter.setCenter_index(size - 2);
        mRecyclerView.scrollToPosition(size - 1);
    }

    /**
     * The calendar icon opens the trip-list screen with type 5 and no search date.
     */
    @OnClick(R.id.right_icon)
    void search() {
        ActivityNav.car().starTraceListActivity(mActivity, mCarId, 5, null);
    }
}
