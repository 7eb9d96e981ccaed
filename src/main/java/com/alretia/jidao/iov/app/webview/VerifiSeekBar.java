package com.alretia.jidao.iov.app.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Slide-to-confirm bar: released before the end it springs back; slid to the end it calls the
 * listener once and stays there until reset.
 */
public class VerifiSeekBar extends SeekBar {

    public interface OnVerifiedListener {
        void onVerified();
    }

    public VerifiSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVerifiedListener(final OnVerifiedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (getProgress() < getMax()) {
                    setProgress(0);
                } else {
                    listener.onVerified();
                }
            }
        });
    }
}
