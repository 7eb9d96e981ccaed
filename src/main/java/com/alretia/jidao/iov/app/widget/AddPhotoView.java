package com.alretia.jidao.iov.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alretia.jidao.com.zoom.android.imageloader.ImageLoaderHelper;

/**
 * A photo slot of the car's details that shows the image at a URL.
 */
public class AddPhotoView extends AppCompatImageView {

    public AddPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImgPath(String path) {
        ImageLoaderHelper.displayIcon(path, this);
    }
}
