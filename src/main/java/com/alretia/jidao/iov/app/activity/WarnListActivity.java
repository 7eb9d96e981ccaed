/*
 * Lists one car's warnings, fetched page by page from CarWebService.warnList. load() requests page
 * mPage + 1 only when no request is in flight and the last page received is below mTotalPage. The
 * scroll listener calls it whenever the last row comes into view, and each response updates both
 * counters. A response for page 1 replaces the adapter's rows and later pages are appended; a
 * warning's info action opens its detail screen.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.WarnAdapter;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.WarnEntity;
import com.alretia.jidao.iov.app.webserver.task.TodayWarnTask;

/**
 * 车辆报警: one car's warnings, a page more at the end of the list; a warning opens its detail.
 */
public class WarnListActivity extends BaseActivity {
    private String mCarId;
    private WarnAdapter mAdapter;
    /**
     * Last page received; 0 before the first response, so the first request asks for page 1.
     */
    private int mPage;
    /**
     * Starts at 1 so the initial load passes the mPage >= mTotalPage check before the server's
     * count is known.
     */
    private int mTotalPage = 1;
    /**
     * Blocks duplicate requests, as onScroll keeps firing while the end stays in view; each of the
     * three callbacks clears it.
     */
    private boolean mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trips_list);
        bindHeaderView();
        mCarId = IntentExtra.getCarId(getIntent());
        setHeaderTitle(IntentExtra.getCarPlate(getIntent()) + " 报警");
        ListView list = findViewById(R.id.list);
        list.setEmptyView(findViewById(R.id.empty));
        mAdapter = new WarnAdapter(mActivity, false);
        // Only toInfo is acted on here; the other two callbacks are left empty.
        mAdapter.setMapScreenShotListener(new WarnAdapter.WarnListener() {
            @Override
            public void shot(int position, WarnEntity warn) {
            }

            @Override
            public void toInfo(WarnEntity warn) {
                ActivityNav.car().startWarnDetailActivity(43, mActivity, warn);
            }

            @Override
            public void toList(WarnEntity warn) {
            }
        });
        list.setAdapter(mAdapter);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // With 20 rows, first 15 and visible 5 give 20 >= 20, so a load starts; an empty
                // list (total 0) never triggers one.
                if (total > 0 && first + visible >= total) {
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        // After the last page mPage equals mTotalPage, so further scrolling does nothing.
        if (mLoading || mPage >= mTotalPage) {
            return;
        }
        mLoading = true;
        CarWebService.getInstance().warnList(true, mCarId, mPage + 1, new MyAppServerCallBack<TodayWarnTask.ResJO>() {
            @Override
            public void onSucceed(TodayWarnTask.ResJO data) {
                mLoading = false;
                // Both counters come from the response, not from the requested number.
                mPage = data.page;
                mTotalPage = data.totalPage;
                if (mPage == 1) {
                    mAdapter.setData(data.alarms);
                } else {
                    mAdapter.addData(data.alarms);
                }
            }

            @Override
            public void onError(int code, String message) {
                // On failure mPage stays unchanged, so the next scroll to the end retries the same
                // page.
                mLoading = false;
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                mLoading = false;
                ToastUtils.showError(mActivity);
            }
        });
    }
}
