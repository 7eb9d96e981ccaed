/*
 * Fetches the driver's past jobs once, behind a blocking dialog, and lists each job as plate,
 * start and end time; tapping a row opens the track screen for that job.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DriverHistoryEntity;

import java.util.ArrayList;

/**
 * 往期派单: the driver's finished jobs; a job opens its track.
 */
public class DriverHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trips_list);
        bindHeaderView();
        setHeaderTitle("往期派单");
        final ListView list = findViewById(R.id.list);
        list.setEmptyView(findViewById(R.id.empty));
        // Shown before the request and dismissed in each of the three callbacks, so the screen
        // stays blocked until some answer arrives.
        mBlockDialog.show();
        UserWebService.getInstance().driverHistory(true, new MyAppServerCallBack<ArrayList<DriverHistoryEntity>>() {
            @Override
            public void onSucceed(final ArrayList<DriverHistoryEntity> data) {
                mBlockDialog.dismiss();
                ArrayList<String> rows = new ArrayList<>();
                for (DriverHistoryEntity job : data) {
                    // A row reads "plate  MM-dd HH:mm - HH:mm". The end shows only its clock time,
                    // so a job that runs past midnight shows no end day.
                    rows.add(String.format("%s  %s - %s", job.lisence, TimeUtils.getDate(job.startTime, "MM-dd HH:mm"),
                            TimeUtils.getDate(job.endTime, "HH:mm")));
                }
                // Rows are built in the order of data, so the clicked position picks the matching
                // entity.
                list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
                list.setOnItemClickListener((parent, view, position, id) ->
                        ActivityNav.car().startTraceDetailActivity(mActivity, data.get(position)));
            }

            @Override
            public void onError(int code, String message) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }
}
