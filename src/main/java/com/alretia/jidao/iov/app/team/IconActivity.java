/*
 * Shows a single-choice list of preset team avatars and checks the one whose address equals the
 * ImagePath extra. The tapped one's address is returned in the "imgUrl" extra with RESULT_OK.
 * Addresses are built from the list position by url, so the order of NAMES must match the numbered
 * image files on the H5 host.
 */
package com.alretia.jidao.iov.app.team;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.webserver.url.BaseUrl;

/**
 * 选择头像: a few preset avatars on the H5 host, the current one (ImagePath) checked; the tapped
 * one is returned as "imgUrl".
 */
public class IconActivity extends BaseActivity {
    /**
     * The list's labels; their count sets how many avatars are offered and which positions url is
     * asked for.
     */
    private static final String[] NAMES = {"头像一", "头像二", "头像三", "头像四"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_choose_list);
        bindHeaderView();
        setHeaderTitle("选择头像");
        String current = IntentExtra.getImagePath(getIntent());
        ListView list = findViewById(R.id.choose_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_single_choice, NAMES));
        for (int i = 0; i < NAMES.length; i++) {
            // Compared as whole addresses, so a current path that differs in any way checks
            // nothing, and a null current also checks nothing.
            if (url(i).equals(current)) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("imgUrl", url(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Positions start at 0 while file numbers start at 1: position 2 gives h5Host +
     * "avatar/team_3.png".
     */
    private static String url(int index) {
        return BaseUrl.h5Host + "avatar/team_" + (index + 1) + ".png";
    }
}
