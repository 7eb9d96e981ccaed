/*
 * Shows the signed-in user's name and driver's licence number from the stored login data, without
 * any request.
 */
package com.alretia.jidao.iov.app.user;

import android.os.Bundle;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.webserver.result.user.DriverLicense;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;

/**
 * The signed-in user's driver's licence, as stored with the user.
 */
public class CarLicenseInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_license_info);
        bindHeaderView();
        setHeaderTitle("驾驶证");
        UserInfoEntity user = getAppHelper().getUserData().getLoginUserData();
        // A missing user gives an empty name, and a missing licence or number shows 未添加, so the
        // screen opens even before a licence is stored.
        DriverLicense license = user == null ? null : user.getDriverLicense();
        ((TextView) findViewById(R.id.name)).setText("姓名：" + (user == null ? "" : user.getUserNickName()));
        ((TextView) findViewById(R.id.license_no)).setText("驾驶证号：" + (license == null || license.drivingLicense == null ? "未添加" : license.drivingLicense));
    }
}
