/*
 * Model picker for one brand. It asks CarWebService for the models of the brand id in the intent,
 * lists their names, and on a tap returns that model's id and name with RESULT_OK and finishes.
 * Errors only show a toast and leave the list empty.
 */
package com.alretia.jidao.iov.app.car.cartype;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.dict.VehicleType;

import java.util.ArrayList;

/**
 * Models of the brand in CarBrand, from the server; a tap returns ModelId and ModelName.
 */
public class ChooseCarTypeActivity extends BaseActivity {

    /**
     * Filled in onSucceed; until then the list has no adapter, so no tap can read it.
     */
    private ArrayList<VehicleType> mModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_list);
        bindHeaderView();
        setHeaderTitle("选择车型");
        final ListView list = findViewById(R.id.list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            IntentExtra.setModelId(intent, mModels.get(position).dicId);
            IntentExtra.setModelName(intent, mModels.get(position).dicName);
            setResult(RESULT_OK, intent);
            finish();
        });
        mBlockDialog.show();
        // The brand id comes from the intent; a server error shows its message, and any other
        // failure shows a generic error toast.
        CarWebService.getInstance().getCarModel(true, IntentExtra.getCarBrand(getIntent()), new MyAppServerCallBack<ArrayList<VehicleType>>() {
            @Override
            public void onSucceed(ArrayList<VehicleType> data) {
                mBlockDialog.dismiss();
                // A null answer is shown as an empty list.
                mModels = data == null ? new ArrayList<>() : data;
                // Reuses the brand screen's name helper, so row positions match mModels indices.
                list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, ChooseCarBrandActivity.names(mModels)));
            }

            @Override
            public void onError(int code, String msg) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, msg);
            }

            @Override
            public void onFailed(Throwable throwable) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }
}
