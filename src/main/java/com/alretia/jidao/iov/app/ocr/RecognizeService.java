package com.alretia.jidao.iov.app.ocr;

import com.alretia.jidao.iov.app.util.Log;

/**
 * Stand-in for the outside OCR service's set-up: the app has no OCR account, so getting its
 * access token only logs.
 */
public class RecognizeService {

    public static void initAccessToken() {
        Log.i("RecognizeService", "OCR is an outside service; no access token");
    }
}
