/*
 * Opens the photo capture and OCR routes through the router, as a link would, from a plain
 * activity. Setup installs static app config, JSON, preferences and network config, grants camera
 * and image permissions, and rebuilds the Router for this application. The tests feed images in
 * the ways the page accepts them: the camera callback called directly, a gallery result, or a
 * capture-page result returned to an OCR router page. They then check crop sizes, result extras,
 * toasts and what the stub server received. OCR replies are set per path on the shared StubState
 * before each page opens. Background work is waited for by alternating main-looper idling with
 * short sleeps.
 */
package com.vallenix.android.module.ocr;

import com.vallenix.android.ToastText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.app.ui.dialog.ConfirmDialog;
import com.vallenix.android.common.AppRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.health.device.UniAppConfig;
import com.vallenix.android.health.device.config.network.NetworkConfig;
import com.vallenix.android.json.JsonMapper;
import com.vallenix.android.module.ocr.answersheet.AnswerSheetOcrRouter;
import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.PickAndCaptureView;
import com.vallenix.android.module.ocr.shenlun.QuestionOcrRouter;
import com.vallenix.stubserver.SharedStubServer;
import com.vallenix.stubserver.StubState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.PreferenceStore;
import unnamed.Router;
import unnamed.ViewIdConstants3;

/**
 * The photo capture and OCR routes, opened through the router as a link would: the capture page
 * (camera-failed on this host, so the camera's callback or the gallery feeds it an image the test
 * makes), its crop, and the upload of the result to the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrRoutesTest {
    /**
     * Set in setUp and passed to the static singletons this test installs.
     */
    private Application app;
    /**
     * Plain activity the router starts every page from; its shadow records the started intents.
     */
    private Activity from;
    /**
     * Stub state used to register OCR replies by path and to read back the uploads.
     */
    private StubState server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = SharedStubServer.get().state();
        Utils.init(app);
        // App code reaches AppRuntime through this static. The no-op logout keeps a logout
        // triggered during a test from doing anything, and tearDown clears the static again.
        AppRuntime.instance = new AppRuntime() {
            @Override
            public void logout() {
            }
        };
        AppRuntime.instance.application = app;
        FbAppConfig.instance = new UniAppConfig();
        JsonMapper.init(app);
        PreferenceStore.init(app);
        NetworkConfig.INSTANCE.init(app);
        // Both permissions are granted so the pages do not stop to ask; the denial test revokes
        // the camera itself.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Clearing the static makes getInstance build a new router, initialized with this test's
        // application.
        Router.instance = null;
        Router.getInstance().init(app);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppRuntime.instance = null;
        FbAppConfig.instance = null;
    }

    @Test
    public void answerSheetCaptureShowsCameraFailedThenCropsToTheTargetPath() throws IOException {
        File target = new File(app.getCacheDir(), "sheet.jpg");
        // The target path is encoded because it contains slashes and is passed as a query value.
        CaptureActivity page = open("/capture/answer/sheet?targetPath=" + Uri.encode(target.getPath()), CaptureActivity.class);
        // No camera on this host: the page says so and its shutter is off.
        assertEquals("相机启动失败", toast());
        assertFalse(page.findViewById(ViewIdConstants3.capture).isEnabled());

        // Called directly in place of the camera's callback, with 0 meaning the device was not
        // turned.
        page.handleCapturedBitmap(image(500, 400), 0);
        idle();
        assertEquals("提交时请保持答题卡为垂直正向\n一次仅支持提交一张答题卡",
                ((TextView) page.findViewById(ViewIdConstants3.crop_tips)).getText().toString());
        // The crop writes its file before the result is read, so the assertions below need no
        // waiting.
        page.findViewById(ViewIdConstants3.crop).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(target.getPath(), shadowOf(page).getResultIntent().getStringExtra("pic_path"));
        // The default crop box is the middle 80% of each side.
        Bitmap saved = BitmapFactory.decodeFile(target.getPath());
        // 500 × 0.8 = 400 wide and 400 × 0.8 = 320 high.
        assertEquals(400, saved.getWidth());
        assertEquals(320, saved.getHeight());
    }

    @Test
    public void answerImageCropFollowsTheDeviceTurnAndTheRotateButton() {
        CaptureActivity page = open("/capture/answer/image", CaptureActivity.class);
        // Taken with the device turned a quarter: shown turned back, then turned once by the user.
        page.handleCapturedBitmap(image(400, 200), 90);
        idle();
        page.findViewById(ViewIdConstants3.rotate).performClick();
        idle();
        page.findViewById(ViewIdConstants3.crop).performClick();

        Bitmap saved = BitmapFactory.decodeFile(shadowOf(page).getResultIntent().getStringExtra("pic_path"));
        // 160 × 320 is 80% of each side of a 200 × 400 image, that is the 400 × 200 capture with
        // its sides swapped.
        assertEquals(160, saved.getWidth());
        assertEquals(320, saved.getHeight());
    }

    @Test
    public void searchTiPicksFromTheGalleryAndKeepsTheSizeLimits() throws IOException {
        CaptureActivity page = open("/ocr/search/ti", CaptureActivity.class);
        // On this route the view with id cancel is the gallery pick control, inside a
        // PickAndCaptureView layout.
        View pick = page.findViewById(ViewIdConstants3.cancel);
        assertTrue(pick.getParent().getParent() instanceof PickAndCaptureView);
        pick.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = jpeg(image(2000, 1500), "picked.jpg");
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The detector has no model here: no box is found and the default box is cropped.
        waitFor(() -> page.findViewById(ViewIdConstants3.crop).isEnabled());
        page.findViewById(ViewIdConstants3.crop).performClick();

        File saved = new File(shadowOf(page).getResultIntent().getStringExtra("pic_path"));
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // 1400 × 1050 keeps the 2000 × 1500 image's 4:3 shape.
        assertEquals(1400, bitmap.getWidth());
        assertEquals(1050, bitmap.getHeight());
        // The saved file must not exceed 300 KiB, that is 307200 bytes.
        assertTrue(saved.length() <= 300 * 1024);
    }

    @Test
    public void answerSheetOcrUploadsTheCaptureAndReturnsTheAnswersOrTheServersMessage() throws IOException {
        Map<String, Object> answers = new LinkedHashMap<>();
        answers.put("1", List.of(0, 2));
        Map<String, Object> recognition = new LinkedHashMap<>();
        recognition.put("success", true);
        recognition.put("answers", answers);
        // Registers this reply for uploads to that path on the stub.
        server.putOcrRecognition("/android/answer_sheet_ocr", recognition);

        AnswerSheetOcrRouter page = open("/ocr/answer/sheet", AnswerSheetOcrRouter.class);
        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        // The capture page is asked to keep its file within 102400 bytes. Comparing through
        // String.valueOf lets the extra be any boxed number type.
        assertEquals("102400", String.valueOf(capture.intent.getExtras().get("maxImageFileLength")));
        File photo = jpeg(image(300, 200), "answer.jpg");
        // Unlike the gallery case, the capture result's data is a bare path parsed as a Uri, with
        // no file scheme.
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(photo.getPath())));

        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The recognized answers are passed back as JSON text in EXTRA_TEXT.
        assertTrue(shadowOf(page).getResultIntent().getStringExtra(Intent.EXTRA_TEXT).contains("\"answers\":{\"1\":[0,2]}"));
        StubState.OcrUpload upload = last(server.ocrUploads());
        assertEquals("/android/answer_sheet_ocr", upload.path);
        // The stub received exactly the bytes of the captured file, with no re-encoding.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), upload.image);

        // A sheet the server could not read: its message is shown and nothing goes back.
        Map<String, Object> unreadable = new LinkedHashMap<>();
        unreadable.put("success", false);
        unreadable.put("message", "答题卡模糊，请重新拍摄");
        // Replaces the earlier reply for the same path, so the next upload gets the failure.
        server.putOcrRecognition("/android/answer_sheet_ocr", unreadable);
        AnswerSheetOcrRouter again = open("/ocr/answer/sheet", AnswerSheetOcrRouter.class);
        captureResult(again, "answer2.jpg");
        waitFor(again::isFinishing);
        // On a failed read the page finishes cancelled and shows the server's message as a toast.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertEquals("答题卡模糊，请重新拍摄", toast());
    }

    @Test
    public void questionOcrSendsTheIdsAndReturnsTheTextOrShowsTheError() throws IOException {
        Map<String, Object> recognition = new LinkedHashMap<>();
        recognition.put("imageId", "img-1");
        recognition.put("status", 0);
        recognition.put("text", "第一段作答");
        recognition.put("waitTimeInSeconds", 0);
        // Reply for question 123, with status and wait time both 0.
        server.putOcrRecognition("/android/xingce/ocr/question/123", recognition);

        QuestionOcrRouter page = open("/xingce/ocr/question/123?extraExerciseId=7&extraJamId=9", QuestionOcrRouter.class);
        File photo = captureResult(page, "question.jpg");
        waitFor(page::isFinishing);
        assertEquals("第一段作答", shadowOf(page).getResultIntent().getStringExtra("recognition_result"));
        StubState.OcrUpload upload = last(server.ocrUploads());
        assertEquals("/android/xingce/ocr/question/123", upload.path);
        // The route's extraExerciseId and extraJamId parameters travel to the upload as exerciseId
        // and jamId query values.
        assertEquals("7", upload.query.get("exerciseId"));
        assertEquals("9", upload.query.get("jamId"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), upload.image);

        // Nothing recognised for this question: the upload fails and the page says so.
        QuestionOcrRouter failed = open("/xingce/ocr/question/124", QuestionOcrRouter.class);
        // No reply is registered for question 124, unlike 123 above.
        captureResult(failed, "question2.jpg");
        waitFor(failed::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        assertEquals("识别失败，请检查网络后重试", toast());
    }

    @Test
    public void cameraDeniedForGoodClosesTheCapturePageElseItOffersToAskAgain() {
        // Camera is denied and no rationale is set, so the refusal counts as final: the page shows
        // a toast and finishes.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        CaptureActivity page = open("/capture/answer/image", CaptureActivity.class);
        deny(page);
        assertEquals("此功能需要允许拍照权限", toast());
        assertTrue(page.isFinishing());

        // With the rationale flag set, the same denial is not final: the page stays open and
        // offers a confirm dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        CaptureActivity again = open("/capture/answer/image", CaptureActivity.class);
        deny(again);
        assertFalse(again.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Answers the page's most recent permission request with one DENIED entry, matching a request
     * for a single permission, then runs the posted reactions.
     */
    private static void deny(Activity page) {
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
    }

    /**
     * Expects an OCR router page to have started CaptureActivity for a result, then answers it
     * with a fresh 300 × 200 JPEG under the given name. Returns that file so its bytes can be
     * compared with the upload.
     */
    private File captureResult(Activity page, String name) throws IOException {
        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        File photo = jpeg(image(300, 200), name);
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(photo.getPath())));
        return photo;
    }

    /**
     * Goes through the router as a link would: the route must be accepted, and it must start the
     * expected activity. That activity is then built from the same intent, set up and idled, so
     * work posted during creation has run.
     */
    private <T extends Activity> T open(String uri, Class<T> type) {
        assertTrue(Router.getInstance().openUri(from, uri));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, started).setup().get();
        idle();
        return page;
    }

    /**
     * A single-colour bitmap gives the pages an image with no content to detect.
     */
    private static Bitmap image(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 90, 200));
        return bitmap;
    }

    /**
     * Writes the bitmap as a quality-90 JPEG into the cache dir, replacing any file already there
     * under that name.
     */
    private File jpeg(Bitmap bitmap, String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Throws on an empty list, so a missing upload fails the test here.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Idles first so a toast posted to the main looper has been shown before the latest one is
     * read.
     */
    private static String toast() {
        idle();
        return ToastText.latest();
    }


    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs tasks that are due on the main looper, then sleeps 10 ms for background threads, until
     * the condition holds. Fails after 10 s; an interrupted sleep also fails the test.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
