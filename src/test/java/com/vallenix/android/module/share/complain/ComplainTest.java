/*
 * Checks the report page, reached both by its route and from the share panel, against the shared
 * stub server. setUp signs a tourist in through ImagePagesTest.login, installs that test's fake
 * media store and builds an empty host page that routes are opened from. tearDown restores the
 * JVM's crash handler, kept once per class, and drops the signed-in user. The first test walks the
 * page from a refused submit to an accepted one and reads the stored report back from the server
 * state. The second opens the page from a share panel entry.
 */
package com.vallenix.android.module.share.complain;

import com.vallenix.android.ToastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmedor.android.health.common.user.User;
import com.ralmedor.android.health.common.user.UserLogic;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.pickimage.ImagePagesTest;
import com.vallenix.android.web.WebBrowseActivity;
import com.vallenix.stubserver.SharedStubServer;
import com.vallenix.stubserver.StubState;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.List;

import unnamed.PrivacyPolicy;
import unnamed.Router;
import unnamed.ShareDialog;
import unnamed.ViewIds3;

/** The report page, opened by its route and by the share panel's report entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComplainTest {
    /**
     * The page every route in these tests is opened from; its dialog manager also backs the share
     * panel.
     */
    private ImagePagesTest.Host host;
    /**
     * The tourist signed in by setUp; reports on the shared server are matched to it by user id.
     */
    private User user;

    private static Thread.UncaughtExceptionHandler jvmHandler;

    @BeforeClass
    public static void keepCrashHandler() {
        // Taken before any test runs, so tearDown can put back the handler the JVM started with.
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /** The app installs its crash handler on the JVM and the user stays signed in: both are undone. */
    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        UserLogic.INSTANCE.saveUser(null);
    }

    @Before
    public void setUp() throws IOException {
        // The shared stub server is obtained before login(), whose requests go to it.
        SharedStubServer.get();
        PrivacyPolicy.setAccepted(true);
        user = ImagePagesTest.login();
        // The fake media store's path list is static, so it is emptied before each test to keep
        // photo ids starting at 1.
        ImagePagesTest.MediaProvider.paths.clear();
        Robolectric.setupContentProvider(ImagePagesTest.MediaProvider.class, MediaStore.AUTHORITY);
        host = Robolectric.buildActivity(ImagePagesTest.Host.class).setup().get();
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */


    private static View item(RecyclerView list, int position) {
        // Measures and lays the list out at 480 by 800 so it binds its rows; a RecyclerView that
        // has not been laid out has no view holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void reportNeedsATagThenUploadsItsImageAndIsKept() throws Exception {
        Uri photo = ImagePagesTest.addPhoto("spam.jpg", Color.RED);
        // The route carries the business type in its path and the business id as a query
        // parameter; both come back in the stored report as 7 and post-9.
        assertTrue(Router.getInstance().openUri(host, "/complain/7?bizId=post-9"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), intent.getComponent().getClassName());
        ComplainActivity page = Robolectric.buildActivity(ComplainActivity.class, intent).setup().get();
        // The report types load asynchronously, so the test waits until the list has an adapter
        // before counting them.
        ImagePagesTest.waitFor(() -> page.binding.type.getAdapter() != null);
        assertEquals(5, page.binding.type.getAdapter().getItemCount());

        // the rules link opens the rules page in the browser
        Spanned note = (Spanned) page.binding.note.getText();
        // The first clickable span in the note is the rules link; the browser intent it starts is
        // found on the application's shadow, not the host's.
        note.getSpans(0, note.length(), ClickableSpan.class)[0].onClick(page.binding.note);
        Intent rules = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(WebBrowseActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("url").endsWith("/h5/specification/platform-use"));

        page.binding.input.setText("广告刷屏");
        // A submit with text but no type chosen is refused with a toast.
        page.binding.submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("至少选择一个举报类型", ToastText.latest());

        // Choosing the first type; its label is what the stored report's tags hold.
        item(page.binding.type, 0).performClick();
        // The add button in the images list asks for a photo through ACTION_GET_CONTENT, and the
        // chosen photo is fed back as that request's result by hand.
        item(page.binding.images, 0).findViewById(ViewIds3.add).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(2, page.binding.images.getAdapter().getItemCount());

        page.binding.submit.performClick();
        // The upload is asynchronous, and the shared server may hold other tests' reports, so only
        // a report from this user counts.
        ImagePagesTest.waitFor(() -> SharedStubServer.get().state().spamReports().stream().anyMatch(r -> r.userId == user.getUserId()));
        StubState.SpamReport report = SharedStubServer.get().state().spamReports().stream()
                .filter(r -> r.userId == user.getUserId()).findFirst().get();
        assertEquals(7, report.bizType);
        assertEquals("post-9", report.bizId);
        assertEquals(List.of("垃圾广告"), report.tags);
        assertEquals("广告刷屏", report.comment);
        assertEquals(1, report.images.size());
        // addPhoto writes a 40 by 30 bitmap, so a decoded width of 40 shows the uploaded image
        // kept its size.
        assertEquals(40, BitmapFactory.decodeByteArray(report.images.get(0), 0, report.images.get(0).length).getWidth());
        // After the accepted submit the page finishes itself.
        ImagePagesTest.waitFor(page::isFinishing);
    }

    @Test
    public void sharePanelReportEntryOpensTheReportPage() throws InterruptedException {
        ShareInfo shared = new ShareInfo();
        // A panel with two entries, types 1 and 100, whose params ShareHelper builds from an empty
        // ShareInfo.
        ShareDialog panel = new ShareDialog(host, host.getDialogManager(),
                type -> ShareHelper.createShareParams(shared, (Integer) type), new int[]{1, 100});
        panel.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the entry for type 100, and the report page it starts gets share_100 as
        // its business id.
        panel.binding.appContent.findViewHolderForAdapterPosition(1).itemView
                .findViewById(ViewIds3.share_app_icon).performClick();
        // The start is asynchronous, so the application's started activities are polled with peek,
        // which leaves the intent in place for the read below.
        ImagePagesTest.waitFor(() -> shadowOf(host.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host.getApplication()).getNextStartedActivity();
        assertEquals(ComplainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("share_100", intent.getStringExtra("bizId"));
    }
}
