/*
 * A pass-through ShareAction.ShareListener: each share callback goes unchanged to the wrapped
 * delegate, or is dropped when there is none. A subclass overrides single callbacks and can call
 * super to keep passing them on.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/** Hands every share event on to the wrapped listener (none: the events end here); subclasses add to some. */
public class ForwardingShareListener implements ShareAction.ShareListener {
    /**
     * Set once in the constructor and may be null. Each callback checks it on every call, so a
     * null delegate turns every event into a no-op instead of an exception.
     */
    public final ShareAction.ShareListener delegate;

    public ForwardingShareListener(ShareAction.ShareListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStartLoading(int shareType, String from) {
        if (delegate != null) delegate.onStartLoading(shareType, from);
    }

    @Override
    public void onLoadFailed(Throwable error) {
        if (delegate != null) delegate.onLoadFailed(error);
    }

    @Override
    public void onAppNotInstalled() {
        if (delegate != null) delegate.onAppNotInstalled();
    }

    @Override
    public void onShareInfoReady(ShareInfo shareInfo) {
        if (delegate != null) delegate.onShareInfoReady(shareInfo);
    }

    @Override
    public void onShareSucceeded(ShareInfo shareInfo, Object result) {
        if (delegate != null) delegate.onShareSucceeded(shareInfo, result);
    }

    @Override
    public void onShareFailed(ShareInfo shareInfo, Throwable error) {
        if (delegate != null) delegate.onShareFailed(shareInfo, error);
    }

    @Override
    public void onShareCancelled(ShareInfo shareInfo) {
        if (delegate != null) delegate.onShareCancelled(shareInfo);
    }
}
