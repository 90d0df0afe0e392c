package com.vallenix.android.health.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import unnamed.ApiHost;
import unnamed.ViewIds;

/**
 * The start command (README "Start"): runs the app on the Robolectric host as a user launches it. The
 * stand-in API server starts on 127.0.0.1 and the host setting points at it; Robolectric creates the
 * manifest's Application; the launcher Activity starts (or, with -Dstart.url=LINK, EntryActivity with
 * that link), the pages it opens follow, and the screen on top is printed as a view tree and written
 * as a PNG (-Dstart.screenshot, default target/start.png). -Dstart.agree=true first agrees in the
 * privacy dialog of the first start, as its user does.
 *
 * <pre>mvn -B test -Dtest=StartApp [-Dstart.agree=true] [-Dstart.url=https://health.example/...]</pre>
 * Not named *Test, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer();
        String url = server.start();
        System.setProperty(ApiHost.PROPERTY, url);
        ApiHost.setApiHost(url);
        System.out.println("stub server: " + url);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        String url = System.getProperty("start.url", "");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top;
        if (Boolean.getBoolean("start.agree")) {
            // a user who agrees when the privacy dialog asks (on the way from the welcome page)
            top = launch(launcher);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy != null && privacy.isShowing()) {
                privacy.findViewById(ViewIds.btn_privacy_positive).performClick();
                System.out.println("privacy: agreed");
            }
            ShadowDialog.reset();
            if (!url.isEmpty()) {
                shadowOf(app).clearNextStartedActivities();
                top = launch(entry(app, url));
            }
        } else {
            top = launch(url.isEmpty() ? launcher : entry(app, url));
        }
        // each page the one on top opens is started in turn (the welcome opens its next page after 1 s)
        for (int hops = 0; hops < 5; hops++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            System.out.println("opens: " + next);
            top = launch(next);
        }
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean dialogShown = dialog != null && dialog.isShowing();
        System.out.println("screen: " + top.getClass().getName() + (dialogShown ? " with " + dialog.getClass().getName() : ""));
        printTree(top.getWindow().getDecorView(), "");
        if (dialogShown) {
            printTree(dialog.getWindow().getDecorView(), "");
        }
        File png = new File(System.getProperty("start.screenshot", "target/start.png"));
        screenshot(top, dialogShown ? dialog : null, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static Intent entry(Application app, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, EntryActivity.class);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void printTree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        line.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The activity's window, with a shown dialog's window drawn centred over it on a dimmed screen. */
    private static void screenshot(Activity activity, Dialog dialog, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            canvas.drawARGB(0x80, 0, 0, 0);
            View dialogView = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The same start without Maven's test phase: java ... StartApp [LINK]. */
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("start.url", args[0]);
        }
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
