// Stand-in for the outside OCR service: the photo is taken and handed back, nothing is recognised or uploaded.
package com.alretia.jidao.iov.app.car.recognize;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;

/**
 * Licence photo guide: "拍照" opens the photo screen for the side in Type; the photo comes back
 * to the caller as ImagePath with OK.
 */
public class CarRecognizeActivity extends BaseActivity {
    private static final int REQUEST_IMG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_photo);
        bindHeaderView();
        setHeaderTitle("上传证件");
        ((TextView) findViewById(R.id.photo_tip)).setText("请拍摄证件正面，保证四角完整、文字清晰");
        findViewById(R.id.photo_btn).setOnClickListener(v -> ActivityNav.car().startCarRecImgActivity(mActivity,
                IntentExtra.getServerType(getIntent()), IntentExtra.getType(getIntent()), mPageInfo, REQUEST_IMG));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMG && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
