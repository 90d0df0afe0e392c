/*
 * Sends a share to WeChat in two stages on the same instance. load() decodes local files into the
 * image or thumbData fields, and share() later reads them, so load must run first. share()
 * registers the app id and builds a WXMediaMessage whose media object is a web page with
 * thumbData, else an image, else text. It sends the message for the scene getScene() returns;
 * subclasses change only that scene. A request the SDK refuses is reported through onShareFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallenix.android.module.share.ShareInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Shares to a WeChat chat through the WeChat open SDK: a link (with its thumbnail) when the ShareInfo has a
 * jumpUrl, else its image, else its text.
 */
public class WechatShareAction extends ShareAction {

    /** The app's WeChat id (none: the SDK then checks only that WeChat is installed). */
    public static String appId;

    /**
     * Stays null when there is no thumbUrl, when the image branch of load was taken, or when
     * decoding fails; the link is then sent without a thumbnail.
     */
    public byte[] thumbData;
    public Bitmap image;

    public WechatShareAction(ShareParams shareParams) {
        super(shareParams);
    }

    public int getScene() {
        return SendMessageToWX.Req.WXSceneSession;
    }

    @Override
    public void load(ShareInfo shareInfo) {
        // This mirrors share(), which uses the image only when jumpUrl is empty. With a jumpUrl
        // the image is never decoded and only the thumbnail is tried.
        if (TextUtils.isEmpty(shareInfo.getJumpUrl()) && !TextUtils.isEmpty(shareInfo.getImageUrl())) {
            // decodeFile gives null for a file it cannot read, and share() then falls back to
            // text.
            image = BitmapFactory.decodeFile(localFile(shareInfo.getImageUrl()).getAbsolutePath());
        } else if (!TextUtils.isEmpty(shareInfo.getThumbUrl())) {
            Bitmap thumb = BitmapFactory.decodeFile(localFile(shareInfo.getThumbUrl()).getAbsolutePath());
            if (thumb != null) {
                // The SDK takes thumbnails up to 32 KB.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Scaling to a fixed 120x120 ignores the aspect ratio, so a non-square picture is
                // stretched before the JPEG encode at quality 80.
                Bitmap.createScaledBitmap(thumb, 120, 120, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
                thumbData = out.toByteArray();
            }
        }
    }

    private static File localFile(String url) {
        // Any url beginning with "http", including "https", is fetched to a local file through
        // ImageDownloader; anything else is taken as a file path.
        return url.startsWith("http") ? ImageDownloader.getInstance().load(url) : new File(url);
    }

    @Override
    public boolean isAppInstalled(Context context) {
        return WXAPIFactory.createWXAPI(context, appId).isWXAppInstalled();
    }

    @Override
    public void share(Activity activity, ShareInfo shareInfo, ShareListener listener) {
        // The third argument asks the SDK to check the app signature.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        WXMediaMessage message = new WXMediaMessage();
        message.title = shareInfo.getTitle();
        message.description = shareInfo.getDescription();
        if (!TextUtils.isEmpty(shareInfo.getJumpUrl())) {
            message.mediaObject = new WXWebpageObject(shareInfo.getJumpUrl());
            message.thumbData = thumbData;
        } else if (image != null) {
            message.mediaObject = new WXImageObject(image);
        } else {
            // Empty text falls back to the title, and the description is overwritten with the same
            // string.
            String text = TextUtils.isEmpty(shareInfo.getText()) ? shareInfo.getTitle() : shareInfo.getText();
            message.mediaObject = new WXTextObject(text);
            message.description = text;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with a time-based id that is unique per millisecond.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = getScene();
        // False means the SDK did not hand the request on. True only means it was sent, so no
        // success is reported here.
        if (!api.sendReq(req)) {
            listener.onShareFailed(shareInfo, new IllegalStateException("WeChat refused the share"));
        }
    }
}
