/*
 * Three callbacks for a support action mode: one may return a mode or null, two report its start
 * and finish.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ActionModeListener {

  @Nullable
  SupportActionMode onWindowStartingSupportActionMode(SupportActionMode.Callback callback);

  void onSupportActionModeStarted(@NonNull SupportActionMode mode);

  void onSupportActionModeFinished(@NonNull SupportActionMode mode);
}
