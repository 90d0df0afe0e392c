/*
 * Two static helpers add fields to an ExternalMarker the caller already holds; attachView runs
 * addViewInfo first and then adds the class name of the view's context.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.log.logback.ExternalMarker;

/** Puts a view's identity into a log marker's fields, so a drawing failure names the view. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void addViewInfo(ExternalMarker marker, View view) {
        marker.addParam("view", view.getClass().getName());
        // A view without an id gets no viewId field; when the resource lookup throws, as for an id
        // that is not a resource, the id's number is logged instead.
        if (view.getId() != View.NO_ID) {
            try {
                marker.addParam("viewId", view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                marker.addParam("viewId", String.valueOf(view.getId()));
            }
        }
        // Width and height as "WxH", e.g. "720x48"; both are 0 before the view is laid out.
        marker.addParam("size", view.getWidth() + "x" + view.getHeight());
    }

    public static void attachView(ExternalMarker marker, View view) {
        addViewInfo(marker, view);
        if (view.getContext() != null) {
            marker.addParam("context", view.getContext().getClass().getName());
        }
    }
}
