// Stand-in for the camera (a device): "拍照" saves a blank picture of the frame's size in place of a shot.
package com.alretia.jidao.iov.app.car.recognize;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.config.LocalFliePathConfig;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.FileUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;

/**
 * Photographs one side (Type) of a document; returns OK with ImagePath and the Type.
 */
public class CarRecImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_photo);
        bindHeaderView();
        setHeaderTitle("拍摄证件");
        ((TextView) findViewById(R.id.photo_tip)).setText("请将证件放入框内拍摄");
        findViewById(R.id.photo_btn).setOnClickListener(v -> shoot());
    }

    private void shoot() {
        Bitmap bitmap = Bitmap.createBitmap(640, 400, Bitmap.Config.RGB_565);
        String path = LocalFliePathConfig.getImageSaveFilePath("rec" + System.currentTimeMillis());
        if (!FileUtils.saveBitmapToFile(bitmap, path)) {
            ToastUtils.show(mActivity, "拍照失败");
            return;
        }
        Intent intent = new Intent();
        IntentExtra.setImagePath(intent, path);
        IntentExtra.setType(intent, IntentExtra.getType(getIntent()));
        setResult(RESULT_OK, intent);
        finish();
    }
}
