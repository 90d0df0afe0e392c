package com.vallenix.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextUtils {

  /** The activity a context belongs to, through its wrappers; null when there is none. */
  public static Activity getActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  public static final Callback2 getCallback(ContextUtils utils) {
    throw null;
  }

  public static final void setEnabled(ContextUtils utils, boolean enabled) {
    throw null;
  }

  public interface Callback2 {
  }
}
