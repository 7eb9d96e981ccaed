/*
 * Sends text, image and webpage shares to WeChat through its open SDK, aimed at either a chat
 * session or the timeline. regToWx creates the static IWXAPI handle, checks that the app is
 * installed and new enough for timeline sharing, then registers the configured app id. Every share
 * method calls sendReq on that handle without checking it, so regToWx must have run first. When an
 * image has to be fetched, the fetch goes through ImageLoaderHelper and the request is sent from
 * the load-complete callback. In that case it goes out asynchronously, or not at all when loading
 * fails or is cancelled. Each request carries a transaction string built from a type tag and the
 * current time.
 */
package com.alretia.jidao.iov.app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.alretia.jidao.R;
import com.alretia.jidao.com.zoom.android.imageloader.ImageLoaderHelper;
import com.alretia.jidao.iov.app.config.AppConfigs;
import com.alretia.jidao.iov.app.share.util.Util;
import com.alretia.jidao.iov.app.util.ImageUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareWXUtils {
    /**
     * The two target codes callers pass as shareType; every share method treats any value other
     * than SHARE_TO_SESSION as the timeline.
     */
    public static final int SHARE_TO_SESSION = 0;//微信好友
    public static final int SHARE_TO_TIME_LINE = 1;//微信朋友圈

    /**
     * Single SDK handle shared by all methods; it is assigned only in regToWx and replaced on
     * every call to it, even when that call returns false.
     */
    private static IWXAPI api;

    /**
     * Type tags used by buildTransaction as the prefix of each request's transaction string.
     */
    public static final String WEBPAGE = "webpage";
    public static final String IMG = "img";
    public static final String TEXT = "text";

    public static boolean regToWx(Context context) {
        // The app id from AppConfigs is used both to create the handle and to register it at the
        // end, so both calls use the same id.
        api = WXAPIFactory.createWXAPI(context, AppConfigs.getInstance().getWeiXinAppId(), true);
        if (!api.isWXAppInstalled()) {//判断是否安装微信
            ToastUtils.show(context, "请安装微信后，再分享...");
            return false;
        } else if (api.getWXAppSupportAPI() < Build.TIMELINE_SUPPORTED_SDK_INT) {//判断微信版本是不是过低
            // Reached when the installed client reports an API level below the SDK's timeline
            // threshold; the whole method fails here, so a session share is refused as well, not
            // only the timeline.
            ToastUtils.showFailure(context, "您当前微信版本过低，不支持分享到微信朋友圈...");
            return false;
        } else {
            // The registration result is returned only when both checks pass; callers should share
            // only after a true result.
            return api.registerApp(AppConfigs.getInstance().getWeiXinAppId());
        }
    }

    /**
     * 构造一个用于请求的唯一标识
     */
    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond count; otherwise the tag is prefixed, e.g. IMG
        // with a clock reading of 12345 gives "img12345". Two requests of the same type in the
        // same millisecond get the same string.
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * 调起微信
     */
    public static void openWX() {
        // Does nothing until regToWx has created the handle.
        if (api != null) {
            api.openWXApp();
        }
    }

    /**
     * 文字分享
     *
     * @param text 需要分享的文字
     */
    public static void share(int shareType, String text) {
        // The text is used both as the object payload and as the message description, and the
        // request is sent at once.
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;    //发送文本类型的消息：

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;    //发送的消息对象
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(TEXT);    //用于唯一标识一个微信请求
        req.message = msg;    //上面创建的消息对象
        // Here the class's own 0/1 constants are used as the scene value, where the other share
        // methods use the SDK's scene constants.
        req.scene = (shareType == SHARE_TO_SESSION) ? SHARE_TO_SESSION : SHARE_TO_TIME_LINE;    //发送的目标场景：会话或朋友圈
        //调起微信发送消息
        api.sendReq(req);
    }

    /**
     * 图片分享
     *
     * @param shareType
     * @param imageURL  图片URL
     */
    public static void share(final Context context, final int shareType, String imageURL) {
        // The path is tried as a local bitmap first; only a null result sends the flow to the
        // image loader below.
        Bitmap bitmap = ImageUtils.getBitmapByPath(imageURL);
        if (bitmap != null) {
            WXImageObject imgObj = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // The thumbnail is always the app launcher icon encoded as PNG, not a copy of the
            // shared image.
            msg.thumbData = ImageUtils.bitmap2Bytes(
                    BitmapFactory.decodeResource(context.getResources(), R.drawable.app_launcher_rec),
                    Bitmap.CompressFormat.PNG);    //设置缩略图

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction(IMG);
            req.message = msg;
            // Any shareType other than SHARE_TO_SESSION goes to the timeline.
            req.scene = (shareType == SHARE_TO_SESSION) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

            api.sendReq(req);
        } else {
            // Asynchronous path: the request is sent from onLoadingComplete, so this method
            // returns before anything is shared; context and shareType are final so the listener
            // can read them.
            ImageLoaderHelper.loadImage(imageURL, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // On failure only a toast is shown and nothing is sent; onLoadingCancelled
                    // likewise sends nothing.
                    ToastUtils.show(context, "加载图片失败");
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    // Builds the same request as the synchronous branch, this time from the bitmap
                    // the loader delivered.
                    WXImageObject imgObj = new WXImageObject(bitmap);

                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;

                    msg.thumbData = ImageUtils.bitmap2Bytes(
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.app_launcher_rec),
                            Bitmap.CompressFormat.PNG);    //设置缩略图

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction(IMG);
                    req.message = msg;
                    req.scene = (shareType == SHARE_TO_SESSION) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                    api.sendReq(req);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
    }

    /**
     * 网页分享
     *
     * @param shareType
     * @param title
     * @param description
     * @param thumbImageURL
     * @param webURL
     */
    public static void share(final Context context, final int shareType, String title, String description,
                             String thumbImageURL, String webURL) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webURL;
        // msg is final because the loader callback below fills in its thumbData after this method
        // has returned.
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        // An empty thumbnail URL skips loading: the launcher icon becomes the thumbnail and the
        // request goes out at once.
        if (MyTextUtils.isEmpty(thumbImageURL)) {
            msg.thumbData = ImageUtils.bitmap2Bytes(BitmapFactory
                            .decodeResource(context.getResources(), R.drawable.app_launcher_rec),
                    Bitmap.CompressFormat.PNG);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction(WEBPAGE);
            req.message = msg;
            req.scene = (shareType == SHARE_TO_SESSION) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

            api.sendReq(req);
        } else {
            // Otherwise the thumbnail is fetched first and the request is sent only from
            // onLoadingComplete; a failed load shows a toast and sends nothing, even though the
            // page link itself needs no image.
            ImageLoaderHelper.loadImage(thumbImageURL, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    ToastUtils.show(context, "加载缩略图失败");
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    //设置缩略图
                    if (bitmap == null) {
                        // A completed load with a null bitmap falls back to the launcher icon, the
                        // same as an empty URL.
                        msg.thumbData = ImageUtils.bitmap2Bytes(BitmapFactory
                                        .decodeResource(context.getResources(), R.drawable.app_launcher_rec),
                                Bitmap.CompressFormat.PNG);
                    } else {
                        // A loaded bitmap is converted with Util.bmpToByteArray instead of the PNG
                        // helper used for the icon.
                        msg.thumbData = Util.bmpToByteArray(bitmap, true);
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction(WEBPAGE);
                    req.message = msg;
                    req.scene = (shareType == SHARE_TO_SESSION) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

                    api.sendReq(req);
                }

                // Cancellation leaves the message unsent.
                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
    }
}
