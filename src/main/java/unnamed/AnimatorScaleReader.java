/*
 * Reads the device-wide animator duration scale from global settings and falls back to 1.0 when
 * the setting is absent.
 */
package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

public class AnimatorScaleReader {
  public float getAnimatorDurationScale(ContentResolver resolver) {
    return Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
  }
}
