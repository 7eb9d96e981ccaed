/*
 * Offers a single-choice list of cities from a string array, with a parallel integer array of
 * codes. The city named by CityName in the intent starts checked. Tapping a row returns that name
 * and the code at the same index with RESULT_OK and closes the screen.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;

/**
 * 选择城市: the cities of R.array.select_city_name, the current one (CityName) checked; the tapped
 * one is returned as CityName and CityCode.
 */
public class SelectCityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_choose_list);
        bindHeaderView();
        setHeaderTitle("选择城市");
        String[] names = getResources().getStringArray(R.array.select_city_name);
        // Codes pair with names by index, so both arrays must list the same cities in the same
        // order; a shorter codes array would throw on tap.
        int[] codes = getResources().getIntArray(R.array.select_city_code);
        ListView list = findViewById(R.id.choose_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_single_choice, names));
        // Each row whose name equals the passed-in city is checked. If no name matches, or no
        // CityName is given, nothing starts checked.
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(IntentExtra.getCityName(getIntent()))) {
                list.setItemChecked(i, true);
            }
        }
        // Any tap returns a result, including a tap on the city that was already checked.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            IntentExtra.setCityName(intent, names[position]);
            IntentExtra.setCityCode(intent, codes[position]);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
