/*
 * Shows a car's plate, family and a QR code built from the car entity passed in the intent, with
 * no network call. The QR image is a centred square whose side is the screen width minus 65dp per
 * side. Saving asks for storage permission, renders the whole QR layout into a bitmap, writes it
 * to an image file named after the current second, and broadcasts a media scan so the file appears
 * in the gallery. The "how to use" text opens a help web page.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.config.LocalFliePathConfig;
import com.alretia.jidao.iov.app.picker.utils.ScreenUtils;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.FileUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.QRCodeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

public class CarInfoCodeActivity extends BaseActivity {
    @BindView(R.id.car_license)
    TextView carLicense;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.use)
    TextView use;
    @BindView(R.id.qrcode_layout)
    View mQrcodeLayout;
    @BindView(R.id.qrcode_iv)
    ImageView mQrcodeIv;

    private CarInfoEntity mCarInfoEntity;
    /**
     * The text the QR code encodes. When it is null or blank, no image is generated.
     */
    private String mQrcode;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_info_code);
        bindHeaderView();
        ButterKnife.bind(this);
        mCarInfoEntity = IntentExtra.getCarInfoEntity(getIntent());
        // Without an entity the views stay unfilled. The click handlers are still bound because
        // ButterKnife.bind already ran.
        if (mCarInfoEntity == null) {
            return;
        }
        intiView();
    }

    private void intiView() {
        // The whole TextView is the click target for use(); the coloured part only marks it
        // visually.
        use.setText(Html.fromHtml("可用于手机管车，<font color=#3642FF>如何使用？<font/>"));
        carLicense.setText(mCarInfoEntity.getLisence());
        carType.setText(mCarInfoEntity.getCarFamily());
        mQrcode = mCarInfoEntity.getQrCode();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ScreenUtils.initScreen(mActivity);
        // The side length is the screen width less 65dp on each side. Example: 1080px wide at
        // density 3 gives 65dp = 195px, so 1080 - 390 = 690px.
        width = width - ScreenUtils.dp2px(65.0F) * 2;
        // A square box centred in its parent. The bitmap is generated at that same size, so FIT_XY
        // does not distort it.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mQrcodeIv.setLayoutParams(lp);
        mQrcodeIv.setScaleType(ImageView.ScaleType.FIT_XY);
        showQRCodeView(width);
    }

    private void showQRCodeView(int width) {
        if (MyTextUtils.isNotBlank(mQrcode)) {
            Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_icon_aboutjidao);
            Bitmap bitmap = QRCodeUtils.createQRCode(mQrcode, width, width, iconBitmap);
            // A null bitmap from the generator leaves the image view empty, without any message.
            if (bitmap != null) {
                mQrcodeIv.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * savePic runs from the grant callback. A denial only shows a toast and writes nothing.
     */
    @OnClick(R.id.save)
    void save() {
        //保存
        XXPermissions.with(mActivity)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        savePic();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtils.show(mActivity, "缺少必要权限");
                    }
                });
    }


    private void savePic() {
        // Captures qrcode_layout, including the surroundings of the code, at its current height
        // and width. A null capture is reported as a failed save.
        Bitmap bitmap = ViewUtils.getBitmapFromView(mQrcodeLayout, mQrcodeLayout.getHeight(), mQrcodeLayout.getWidth());
        if (bitmap == null) {
            ToastUtils.showToast(mActivity, "图片保存失败", false);
            return;
        }

        // The file name uses whole seconds, e.g. 12345678 ms gives "qrcode12345", so two saves
        // within the same second produce the same path.
        long seconds = System.currentTimeMillis() / 1000;
        String savePath = LocalFliePathConfig.getImageSaveFilePath("qrcode" + Long.toString(seconds));
        if (FileUtils.saveBitmapToFile(bitmap, savePath)) {
            ToastUtils.showToast(mActivity, "图片已保存至相册", true);
            // The scan broadcast asks the media scanner to index the new file so gallery apps can
            // list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(savePath));
            intent.setData(uri);
            mActivity.sendBroadcast(intent);
        } else {
            ToastUtils.showToast(mActivity, "图片保存失败", false);
        }
    }

    @OnClick(R.id.use)
    void use() {
        //如何使用
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.ER_WEI_MA_USE, null);
    }
}
