/*
 * Lists the team's purchased services, each with its name and expiry date. Tapping a row returns
 * that ServiceEntity with RESULT_OK and closes the screen. A blocking dialog covers the load, and
 * an empty result shows a prompt to buy a service.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.ServiceEntity;

import java.util.ArrayList;

/** 团队已购服务列表：选中一项以 ServiceEntity 返回。 */
public class ServiceListActivity extends BaseActivity {
    /**
     * Stays in step with the adapter rows, so the tapped position indexes straight into this list.
     */
    private final ArrayList<ServiceEntity> mServices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_text_list);
        bindHeaderView();
        setHeaderTitle("选择服务");
        final ListView list = findViewById(R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // position indexes mServices directly, which holds because each row was built from
                // the service at the same index.
                IntentExtra.setServiceEntity(data, mServices.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mBlockDialog.show();
        UserWebService.getInstance().serviceList(true, new MyAppServerCallBack<ArrayList<ServiceEntity>>() {
            @Override
            public void onSucceed(ArrayList<ServiceEntity> result) {
                mBlockDialog.dismiss();
                ArrayList<String> rows = new ArrayList<>();
                // A null result counts as no services, leading to the empty prompt below.
                if (result != null) mServices.addAll(result);
                for (ServiceEntity s : mServices) {
                    // A row reads as the name, two spaces, then 到期： and the end date. For example,
                    // a service named A ending on 2020-01-31 shows as "A  到期：2020-01-31".
                    rows.add(s.serviceName + "  到期：" + TimeUtils.getDate(s.endTimestamp, "yyyy-MM-dd"));
                }
                // The prompt goes into the separate content view, and the adapter is still set,
                // with no rows.
                if (rows.isEmpty()) ((TextView) findViewById(R.id.content)).setText("暂无可用服务，请先购买");
                list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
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
