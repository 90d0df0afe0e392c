package unnamed;

import androidx.annotation.NonNull;

public class FeatureGate {

  public final boolean hasListedQuirk;
  public final boolean hasDeviceQuirk;

  /**
   * Both flags are read once here, so later quirk changes do not affect remap.
   */
  public FeatureGate(@NonNull QuirkSet quirks) {
    hasListedQuirk = quirks.contains(ModeQuirk.class);
    hasDeviceQuirk = DeviceQuirkRegistry.get(DeviceModeQuirk.class) != null;
  }

  // Maps 2 to 1 when either quirk is present; other values pass through.
  public int remap(int defSkinId) {
    return hasListedQuirk || hasDeviceQuirk ? (defSkinId == 2 ? 1 : defSkinId) : defSkinId;
  }
}
