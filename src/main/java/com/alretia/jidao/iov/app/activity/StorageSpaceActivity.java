/*
 * Shows a device's storage as four readable sizes: total, video, pictures and remaining. The three
 * byte counts come from the intent extras total, use_video and use_img.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;

/**
 * 存储空间: a device's storage (bytes) used by videos and pictures.
 */
public class StorageSpaceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trips_text);
        bindHeaderView();
        setHeaderTitle("存储空间");
        long total = IntentExtra.getLong(getIntent(), "total");
        long video = IntentExtra.getLong(getIntent(), "use_video");
        // Remaining is total minus video and pictures, floored at zero. For example, a total of
        // 100 with 70 of video and 40 of pictures shows 0, not -10.
        long img = IntentExtra.getLong(getIntent(), "use_img");
        ((TextView) findViewById(R.id.text)).setText(String.format("总空间：%s\n视频：%s\n图片：%s\n剩余：%s",
                size(total), size(video), size(img), size(Math.max(0, total - video - img))));
    }

    /**
     * Formats with the platform's file-size units for this context, so 1536 bytes shows as about
     * 1.5 kB.
     */
    private String size(long bytes) {
        return Formatter.formatFileSize(this, bytes);
    }
}
