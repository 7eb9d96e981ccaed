/*
 * Shows the tip text for the front or back of the driving licence, chosen by the intent, on the
 * shared photo layout with its picture and button hidden.
 */
package com.alretia.jidao.iov.app.car;

import android.os.Bundle;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.ViewUtils;

/**
 * Help page for one side of the driving licence.
 */
public class CarInfoTipsActivity extends BaseActivity {

    /**
     * Each side carries the text shown as its tip.
     */
    public enum DrivingLicenseType {
        FRONT("行驶证正本：请拍摄带有号牌号码、车辆类型和发证机关印章的一面。"),
        BACK("行驶证副本：请拍摄带有核定载人数和检验记录的一面。");

        final String tip;

        DrivingLicenseType(String tip) {
            this.tip = tip;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_photo);
        bindHeaderView();
        setHeaderTitle("行驶证说明");
        // When the intent carries no type (null), the front tip is shown.
        DrivingLicenseType type = IntentExtra.getDrivingLicenseType(getIntent());
        ((TextView) findViewById(R.id.photo_tip)).setText((type == null ? DrivingLicenseType.FRONT : type).tip);
        // The photo layout is reused as a text-only page, so its image and shoot button are
        // hidden.
        ViewUtils.gone(findViewById(R.id.photo_img), findViewById(R.id.photo_btn));
    }
}
