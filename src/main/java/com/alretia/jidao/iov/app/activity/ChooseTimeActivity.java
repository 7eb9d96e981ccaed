/*
 * Holds a start and an end time in a two-slot array, slot 0 for the start and slot 1 for the end,
 * seeded from the TraceStartTime and TraceEndTime extras. Each row opens a date dialog for its
 * slot, and every pick rewrites both rows.
 */
package com.alretia.jidao.iov.app.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;

import java.util.Calendar;

/**
 * 选择时间段: start and end days (start at 00:00, end at 24:00); 确定 returns TraceStartTime and
 * TraceEndTime.
 */
public class ChooseTimeActivity extends BaseActivity {
    private final long[] mTimes = new long[2];
    private TextView[] mRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_time);
        bindHeaderView();
        setHeaderTitle("选择时间");
        setRightTitle("确定");
        mTimes[0] = IntentExtra.getTraceStartTime(getIntent());
        mTimes[1] = IntentExtra.getTraceEndTime(getIntent());
        mRows = new TextView[]{findViewById(R.id.start_time), findViewById(R.id.end_time)};
        for (int i = 0; i < 2; i++) {
            final int which = i;
            mRows[i].setOnClickListener(v -> pick(which));
        }
        show();
        findViewById(R.id.header_right_title).setOnClickListener(v -> {
            // The end must be strictly later than the start; equal times are refused too.
            if (mTimes[1] <= mTimes[0]) {
                ToastUtils.show(mActivity, "结束时间需晚于开始时间");
                return;
            }
            Intent intent = new Intent();
            IntentExtra.setTraceStartTime(intent, mTimes[0]);
            IntentExtra.setTraceEndTime(intent, mTimes[1]);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void pick(final int which) {
        Calendar c = Calendar.getInstance();
        // An unset slot (0) opens on today. Subtracting which takes 1 ms off the end, so a stored
        // end of day 6 at 00:00 opens the dialog on day 5, the day the user chose.
        c.setTimeInMillis((mTimes[which] == 0 ? System.currentTimeMillis() : mTimes[which]) - which);
        new DatePickerDialog(mActivity, (view, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            // clear() leaves the time at 00:00 and the end gets one day added, so choosing day 5
            // as the end stores day 6 at 00:00, which is the end of day 5. Calendar rolls a day
            // past a month's last into the next month.
            chosen.set(year, month, day + which);
            mTimes[which] = chosen.getTimeInMillis();
            show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void show() {
        mRows[0].setText("开始：" + TimeUtils.getDate(mTimes[0], "yyyy-MM-dd HH:mm"));
        mRows[1].setText("结束：" + TimeUtils.getDate(mTimes[1], "yyyy-MM-dd HH:mm"));
    }
}
