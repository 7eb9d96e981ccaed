/*
 * Two-step car model picker. It loads the brand list from CarWebService and opens the model screen
 * through ActivityNav for the tapped brand. When that screen returns OK, it adds the remembered
 * brand name to the result and finishes with it. A cancelled model screen leaves this list open.
 */
package com.alretia.jidao.iov.app.car.cartype;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.dict.VehicleType;

import java.util.ArrayList;

/**
 * Brand list from the server; a brand opens its models, and the chosen model comes back with
 * ModelId, ModelName and the brand's BrandName.
 */
public class ChooseCarBrandActivity extends BaseActivity {
    /**
     * Request code for the model screen; only results under it are forwarded.
     */
    private static final int REQUEST_TYPE = 1;

    private ArrayList<VehicleType> mBrands;
    /**
     * Name of the brand last tapped, kept here so onActivityResult can add it to the returned
     * intent.
     */
    private String mBrandName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car_list);
        bindHeaderView();
        setHeaderTitle("选择品牌");
        final ListView list = findViewById(R.id.list);
        // A tap can only happen after onSucceed sets an adapter, so mBrands is filled by then.
        list.setOnItemClickListener((parent, view, position, id) -> {
            VehicleType brand = mBrands.get(position);
            mBrandName = brand.dicName;
            // The sync flag and car entity this screen was started with are passed on to the model
            // screen.
            ActivityNav.car().startCarTypeActivity(mActivity, brand.dicId, null, REQUEST_TYPE,
                    IntentExtra.isNeedSync(getIntent()), IntentExtra.getCarInfoEntity(getIntent()), mPageInfo);
        });
        // Blocks the screen until one of the three callbacks dismisses the dialog.
        mBlockDialog.show();
        CarWebService.getInstance().getCarBrand(true, new MyAppServerCallBack<ArrayList<VehicleType>>() {
            @Override
            public void onSucceed(ArrayList<VehicleType> data) {
                mBlockDialog.dismiss();
                // A null answer becomes an empty list, so names() and later taps still work.
                mBrands = data == null ? new ArrayList<>() : data;
                list.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names(mBrands)));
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

    /**
     * Returns display names in list order, so a row's position indexes the same VehicleType;
     * ChooseCarTypeActivity uses it too.
     */
    static ArrayList<String> names(ArrayList<VehicleType> items) {
        ArrayList<String> names = new ArrayList<>();
        for (VehicleType item : items) {
            names.add(item.dicName);
        }
        return names;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TYPE && resultCode == RESULT_OK) {
            IntentExtra.setBrandName(data, mBrandName);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
