/*
 * Shows a calendar capped at today and returns the tapped day as a Content extra; the first date
 * change sets RESULT_OK and closes the screen, so only one day is ever returned.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CalendarView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;

/**
 * 选择日期: a tapped day (up to today) is returned as Content "yyyy-MM-dd".
 */
public class CalendarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        bindHeaderView();
        setHeaderTitle("选择日期");
        CalendarView calendar = findViewById(R.id.calendar);
        calendar.setMaxDate(System.currentTimeMillis());
        calendar.setOnDateChangeListener((view, year, month, day) -> {
            Intent intent = new Intent();
            // CalendarView counts months from 0, so month 0 with day 5 is written as yyyy-01-05.
            IntentExtra.setContent(intent, String.format("%04d-%02d-%02d", year, month + 1, day));
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
