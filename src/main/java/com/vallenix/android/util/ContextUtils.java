package com.vallenix.android.util;

public abstract class ContextUtils {

  public static final Callback2 getCallback(ContextUtils utils) {
    throw null;
  }

  public static final void setEnabled(ContextUtils utils, boolean enabled) {
    throw null;
  }

  public interface Callback2 {
  }
}
