/*
 * Drives the image picker and the image viewer through their routes under Robolectric with native
 * graphics, and shares its helpers with other tests. A fake MediaProvider stands in for the media
 * store, and addPhoto writes real JPEG files and registers them there. login signs a tourist in
 * against the shared stub server, so pages that need a user and local photos can open. setUp signs
 * in and registers the provider before building the empty Host page each route starts from.
 * Gallery and viewer results are handed back through the activity shadows, and waitFor polls
 * asynchronous work while idling the main looper.
 */
package com.vallenix.android.pickimage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmedor.android.health.common.user.User;
import com.ralmedor.android.health.common.user.UserLogic;
import com.ralmedor.android.health.common.user.UserService;
import com.ralmedor.android.health.common.user.info.TouristInfo;
import com.ralmedor.android.health.login.LoginApi;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.health.device.config.network.NetworkConfig;
import com.vallenix.android.network.cookie.PersistentCookieStore;
import com.vallenix.stubserver.SharedStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.vallenix.android.ToastText;
import com.vallenix.android.web.WebBrowseActivity;
import unnamed.HybridPhotoBridge;
import unnamed.PreferenceStore;
import unnamed.PrivacyPolicy;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewIds10;

/** The image picker and viewer, opened through their routes as the app's pages open them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePagesTest {

    /**
     * An empty BaseActivity, used as the page that routes are opened from.
     */
    public static class Host extends BaseActivity {
    }

    /** The phone's media store: keeps each inserted image's file path and answers it as _data. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so addPhoto and other tests reach it without an instance; the path at index n
         * belongs to id n+1, and it is cleared before each test so ids restart at 1.
         */
        public static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers one row, the id parsed from the URI and the path stored at id − 1; the URI
            // has to end in an id that insert handed out, e.g. …/2 reads paths.get(1).
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            long id = ContentUris.parseId(uri);
            cursor.addRow(new Object[]{id, paths.get((int) id - 1)});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Keeps the given _data path and returns the URI with the new list size as its id, so
            // the first photo gets 1 and the third gets 3.
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public String getType(Uri uri) {
            // Every item is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private Application app;
    private Host host;

    /**
     * Taken before any test runs, so tearDown can restore the handler the JVM started with.
     */
    private static Thread.UncaughtExceptionHandler jvmHandler;

    @BeforeClass
    public static void keepCrashHandler() {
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
        app = RuntimeEnvironment.getApplication();
        // The shared stub server is obtained before login(), whose requests go to it.
        SharedStubServer.get();
        PrivacyPolicy.setAccepted(true);
        login();
        // The path list is static, so emptying it here makes the first photo of each test id 1 and
        // MediaProvider.paths.get(0).
        MediaProvider.paths.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Signs in as a new tourist (the pages need a user), as the login pages do. */
    public static User login() throws IOException {
        // Cookies are cleared first so the tourist login opens a fresh session, and the user info
        // call then carries that session's cookie; PreferenceStore and NetworkConfig are set up
        // here because other tests call this directly.
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.init(app);
        NetworkConfig.INSTANCE.init(app);
        PersistentCookieStore.getInstance().clear();
        TouristInfo tourist = LoginApi.Companion.getCLIENT().touristLogin("").execute().body().getData();
        User user = UserService.Companion.fetchUserInfo().execute().body().getData().toUser();
        // The fetched user is stored together with the tourist token, which signs the pages' user
        // in.
        UserLogic.INSTANCE.loginWithToken(user, tourist.getTouristToken());
        return user;
    }

    /** A JPEG photo in the phone's camera folder, added to its media store. */
    public static Uri addPhoto(String name, int color) throws IOException {
        // Writes a one-colour 40 by 30 JPEG at quality 90 into the public DCIM folder, creating it
        // if needed, and inserts its path as _data; the returned URI carries the MediaProvider id.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Robolectric records started activities instead of launching them, so the router's intent is
     * read back from the shadow, checked against the expected screen and used to build that
     * screen.
     */
    private <T extends Activity> T open(Activity from, String uri, Class<T> screen) {
        assertTrue(Router.getInstance().openUri(from, uri));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks three photos in the gallery with room for two, then changes the choice in the grid. */
    private PickImagesActivity pickThreeOfMaxTwo() throws IOException {
        // The permission is granted up front so that reading the gallery is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Uri red = addPhoto("red.jpg", Color.RED);
        Uri green = addPhoto("green.jpg", Color.GREEN);
        Uri blue = addPhoto("blue.jpg", Color.BLUE);
        // With maxImagesCount=2 the picker at once asks the gallery for photos with ACTION_PICK.
        PickImagesActivity pick = open(host, "/image/pick?maxImagesCount=2", PickImagesActivity.class);
        ShadowActivity.IntentForResult gallery = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // All three photos come back in one ClipData, one more than the maximum; red and green end
        // up selected, as the first test checks.
        ClipData chosen = ClipData.newRawUri("", red);
        chosen.addItem(new ClipData.Item(green));
        chosen.addItem(new ClipData.Item(blue));
        Intent picked = new Intent();
        picked.setClipData(chosen);
        shadowOf(pick).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // Idling lets the picker and its grid fragment handle the result before the grid is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return pick;
    }

    /**
     * The grid fragment is found by its tag, the fragment's class name.
     */
    private static ImagesGridFragment grid(PickImagesActivity pick) {
        return (ImagesGridFragment) pick.getSupportFragmentManager().findFragmentByTag(ImagesGridFragment.class.getName());
    }

    /**
     * Lays the grid out at 480 by 800 so its view holders are bound; without a layout the lookup
     * finds no holder.
     */
    private static View cell(ImagesGridFragment grid, int position) {
        RecyclerView list = grid.binding.listView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Turns images into index:file name strings, e.g. 1:red.jpg, so selection order and identity
     * are compared in one list.
     */
    private static List<String> names(List<Image> images) {
        List<String> names = new ArrayList<>();
        for (Image image : images) {
            names.add(image.getIndex() + ":" + new File(image.getPath()).getName());
        }
        return names;
    }

    @Test
    public void pickReturnsTheChosenImagesAndRefusesOnePastTheMaximum() throws IOException {
        PickImagesActivity pick = pickThreeOfMaxTwo();
        ImagesGridFragment grid = grid(pick);
        // The finish button shows the selected count, here 2.
        assertEquals("完成·2", grid.binding.finish.getText().toString());
        // at the maximum the third photo is masked and a tap does not add it
        assertEquals(View.VISIBLE, cell(grid, 2).findViewById(ViewIds10.mask).getVisibility());
        cell(grid, 2).performClick();
        assertEquals(List.of("1:red.jpg", "2:green.jpg"), names(pick.getSelectedImages()));
        // dropping the first frees a place for it
        cell(grid, 0).performClick();
        cell(grid, 2).performClick();
        assertEquals("2", ((android.widget.TextView) cell(grid, 2).findViewById(ViewIds10.index)).getText().toString());

        grid.binding.finish.performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The chosen images come back under Image's class name as the key.
        List<Image> result = (List<Image>) shadowOf(pick).getResultIntent().getSerializableExtra(Image.class.getName());
        assertEquals(List.of("1:green.jpg", "2:blue.jpg"), names(result));
    }

    @Test
    public void previewDeletesAnImageAndTheGridKeepsTheRest() throws IOException {
        PickImagesActivity pick = pickThreeOfMaxTwo();
        ImagesGridFragment grid = grid(pick);
        // Preview opens the viewer for a result, holding the two selected photos and showing the
        // first of 2.
        grid.binding.preview.performClick();
        ShadowActivity.IntentForResult view = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(ViewImagesActivity.class.getName(), view.intent.getComponent().getClassName());
        ViewImagesActivity viewer = Robolectric.buildActivity(ViewImagesActivity.class, view.intent).setup().get();
        assertEquals(2, viewer.binding.viewPager.getAdapter().getCount());
        assertEquals("1/2", viewer.binding.titleBar.getTitleView().getText().toString());

        // The title bar's right icon deletes the photo shown, leaving one of one.
        viewer.binding.titleBar.getRightImageView().performClick();
        assertEquals(1, viewer.binding.viewPager.getAdapter().getCount());
        assertEquals("1/1", viewer.binding.titleBar.getTitleView().getText().toString());
        // Back sets the viewer's result, which is handed to the picker by hand because Robolectric
        // does not deliver it; the one photo left is renumbered to 1.
        viewer.onBackPressed();
        shadowOf(pick).receiveResult(view.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("1:green.jpg"), names(pick.getSelectedImages()));
        assertEquals("完成·1", grid.binding.finish.getText().toString());
    }

    @Test
    public void viewerShowsImageUrlsFromTheAskedPageUnderItsTitle() {
        // Three remote URLs with initIndex 2, so the viewer opens on the third; the title is set,
        // yet the title bar stays hidden.
        Router.getInstance().openPage(host, new RouteRequest.Builder().uri("/view/image")
                .param("imageUrls", List.of("https://img.example/a.jpg", "https://img.example/b.jpg", "https://img.example/c.jpg"))
                .param("initIndex", 2)
                .param("title", "体检报告")
                .build());
        Intent intent = shadowOf(host).getNextStartedActivity();
        ViewImagesActivity viewer = Robolectric.buildActivity(ViewImagesActivity.class, intent).setup().get();
        assertEquals(3, viewer.binding.viewPager.getAdapter().getCount());
        assertEquals(2, viewer.binding.viewPager.getCurrentItem());
        assertEquals("体检报告", viewer.binding.titleBar.getTitleView().getText().toString());
        assertEquals(View.GONE, viewer.binding.titleBar.getVisibility());
    }

    @Test
    public void webPagePhotoOpensTheViewerWhichSavesItToTheGallery() throws Exception {
        addPhoto("page.jpg", Color.GRAY);
        // The photo's bytes are served by the stub, so the saved file can be compared with what
        // the page showed.
        byte[] photo = Files.readAllBytes(new File(MediaProvider.paths.get(0)).toPath());
        SharedStubServer.get().state().putFile("/files/page.jpg", "image/jpeg", photo);
        String url = SharedStubServer.get().baseUrl() + "files/page.jpg";
        // The URL is encoded so it arrives whole as the browser route's url parameter.
        WebBrowseActivity page = open(host, "/browser?url=" + Uri.encode(url), WebBrowseActivity.class);
        ShadowWebView web = shadowOf(page.webView);

        ((HybridPhotoBridge) web.getJavascriptInterface("hybridPhotoManager")).enlarge(url);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewImagesActivity.class.getName(), intent.getComponent().getClassName());
        ViewImagesActivity viewer = Robolectric.buildActivity(ViewImagesActivity.class, intent).setup().get();
        assertEquals(1, viewer.binding.viewPager.getAdapter().getCount());
        assertEquals("1/1", viewer.binding.titleBar.getTitleView().getText().toString());
        viewer.binding.titleBar.getRightImageView().performClick();

        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The save is asynchronous, so the test waits until the public Pictures folder holds
        // exactly one file; list() is null while the folder does not exist.
        waitFor(() -> album.list() != null && album.list().length == 1);
        assertArrayEquals(photo, Files.readAllBytes(album.listFiles()[0].toPath()));
    }

    @Test
    public void viewerSavesAPickedLocalImageToTheGalleryAsItIs() throws Exception {
        addPhoto("picked.jpg", Color.RED);
        File picked = new File(MediaProvider.paths.get(0));
        Image image = new Image();
        image.setPath(picked.getAbsolutePath());
        Router.getInstance().openPage(host, new RouteRequest.Builder().uri("/image/view")
                .param("images", new ArrayList<>(List.of(image))).param("action", "save").build());
        ViewImagesActivity viewer = Robolectric.buildActivity(ViewImagesActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        viewer.binding.titleBar.getRightImageView().performClick();
        // For a local picked image one idle is enough before the success toast, and the gallery
        // copy keeps the name picked.jpg and the same bytes.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("保存成功", ToastText.latest());
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(album, "picked.jpg").toPath()));
    }

    /**
     * Polls up to 400 times at 25 ms, about 10 s, idling the main looper each round so posted work
     * runs; the final assert fails if done is still false.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
