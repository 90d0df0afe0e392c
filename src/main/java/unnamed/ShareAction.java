package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.vallenix.android.module.share.ShareInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One share to one channel. execute() reports the start, loads the ShareInfo (and what the channel needs)
 * off the main thread, then on the main thread either reports that the channel's app is missing or hands the
 * content to the channel.
 */
public abstract class ShareAction {

    public final ShareParams shareParams;

    public ShareAction(ShareParams shareParams) {
        this.shareParams = shareParams;
    }

    public void execute(ShareListener listener, int shareType, String from) {
        listener.onStartLoading(shareType, from);
        Observable.fromCallable(() -> {
                    ShareInfo shareInfo = shareParams.getShareInfo();
                    load(shareInfo);
                    return shareInfo;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(listener::onLoadFailed)
                .subscribe(shareInfo -> {
                    Activity activity;
                    try {
                        activity = ActivityUtils.getTopActivity();
                        if (!isAppInstalled(activity)) {
                            listener.onAppNotInstalled();
                            return;
                        }
                    } catch (Throwable e) {
                        listener.onLoadFailed(e);
                        return;
                    }
                    listener.onShareInfoReady(shareInfo);
                    try {
                        share(activity, shareInfo, listener);
                    } catch (Throwable e) {
                        listener.onShareFailed(shareInfo, e);
                    }
                }, error -> {
                });
    }

    /**
     * Runs off the main thread before the share: fetches what the channel needs. Here a web image is downloaded
     * to the image cache, where the callback hosts then find it.
     */
    public void load(ShareInfo shareInfo) throws Exception {
        String imageUrl = shareInfo.getImageUrl();
        if (imageUrl != null && imageUrl.startsWith("http")) {
            ImageDownloader.getInstance().load(imageUrl);
        }
    }

    public abstract boolean isAppInstalled(Context context);

    public abstract void share(Activity activity, ShareInfo shareInfo, ShareListener listener);

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts a callback host activity with the ShareInfo under its class name. */
    public static void startHost(Activity activity, Class<? extends Activity> host, ShareInfo shareInfo) {
        activity.startActivity(new Intent(activity, host).putExtra(ShareInfo.class.getName(), shareInfo));
    }

    /** What is shared, built for the chosen channel. */
    public interface ShareParams {
        ShareInfo getShareInfo();
    }

    /** The steps and outcome of a share. */
    public interface ShareListener {
        void onStartLoading(int shareType, String from);

        void onLoadFailed(Throwable error);

        void onAppNotInstalled();

        void onShareInfoReady(ShareInfo shareInfo);

        void onShareSucceeded(ShareInfo shareInfo, Object result);

        void onShareFailed(ShareInfo shareInfo, Throwable error);

        void onShareCancelled(ShareInfo shareInfo);
    }
}
