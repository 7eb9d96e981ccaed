/*
 * Loads the industry dictionary with queryTrade, lists each entry's dicName, and returns the
 * tapped entry's value and name as "districId" and "districName" with RESULT_OK. The adapter and
 * click handler are set only inside onSucceed. Until the request succeeds, the list is empty and
 * nothing can be picked, and after an error or failure the screen stays open with an empty list.
 */
package com.alretia.jidao.iov.app.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.dict.Dict;

import java.util.ArrayList;

/**
 * 所属行业: the server's industries; the tapped one is returned as "districId" and "districName".
 */
public class TradeActivity extends BaseActivity {

    /**
     * Started for a result, so the caller receives the extras in onActivityResult under the given
     * requestCode.
     */
    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, TradeActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_choose_list);
        bindHeaderView();
        setHeaderTitle("所属行业");
        ListView list = findViewById(R.id.choose_list);
        mBlockDialog.show();
        UserWebService.getInstance().queryTrade(true, new MyAppServerCallBack<ArrayList<Dict>>() {
            @Override
            public void onSucceed(ArrayList<Dict> data) {
                mBlockDialog.dismiss();
                // Names are copied in the server's order, so list position i matches data.get(i)
                // in the click handler.
                ArrayList<String> names = new ArrayList<>();
                if (data != null) {
                    for (Dict dict : data) {
                        names.add(dict.dicName);
                    }
                }
                // With null data the adapter gets no names, so no row exists and the handler,
                // which reads data, cannot be reached.
                list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    Intent intent = new Intent();
                    // The value is narrowed to int before it is stored, so the caller must read it
                    // as an int extra.
                    intent.putExtra("districId", (int) data.get(position).dicValue);
                    intent.putExtra("districName", data.get(position).dicName);
                    setResult(RESULT_OK, intent);
                    finish();
                });
            }

            @Override
            public void onError(int code, String msg) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, msg);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }
}
