/*
 * Tests PreferenceStore under Robolectric: an int and an object serialised through JsonMapper must
 * read back after the in-memory preference cache is dropped, and a value stored as one type but
 * read as another must give the caller's default while its key goes to the log sink.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.vallenix.android.health.device.HealthDevice;
import com.vallenix.android.json.JsonMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreTest {

    @Test
    public void valuesReadBackAfterProcessRestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonMapper.init(app);
        PreferenceStore.put("health_device", "version", 1, true);
        PreferenceStore.put("health_device", "device", new HealthDevice("Band-FB101", "AA:BB", null, ""), true);

        // A new process: no SharedPreferences held in memory, the files are read again.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        // JsonMapper is set up again, as in a fresh process, before the stored object is read
        // back.
        JsonMapper.init(app);

        assertEquals(1, (int) PreferenceStore.get("health_device", "version", 0));
        HealthDevice device = PreferenceStore.getObject("health_device", "device", HealthDevice.class);
        assertEquals("AA:BB", device.getMacAddress());
        // The version name is expected as "FB101" after reload, though only the name "Band-FB101"
        // was passed in.
        assertEquals("FB101", device.getVersionName());
    }

    @Test
    public void valueOfAnotherTypeReadsAsDefaultAndGoesToTheLogSink() {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        List<String> lines = new ArrayList<>();
        PreferenceStore.setLogSink((tag, fields, msg) -> {
            lines.add(tag + " " + fields.get("key"));
            // The sink is a Kotlin function type returning Unit, so a Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        PreferenceStore.put("app", "app.guide.anim.viewed", "yes", true);

        // The String "yes" read as a boolean gives the default false rather than a cast error, and
        // one line tagged "preference" with the key is logged.
        assertEquals(false, PreferenceStore.get("app", "app.guide.anim.viewed", false));
        assertEquals(List.of("preference app.guide.anim.viewed"), lines);
    }
}
