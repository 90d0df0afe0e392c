package unnamed;

import android.view.LayoutInflater;

public abstract class LayoutInflaterCompat {

  /**
   * Sets the given {@link LayoutInflater.Factory2} on the {@link LayoutInflater}.
   *
   * @param inflater inflater to set the {@code factory} on
   * @param factory factory to set on the {@code inflater}
   */
  public static void setFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
    // A LayoutInflater accepts a factory only once. Setting another one throws
    // IllegalStateException.
    inflater.setFactory2(factory);
  }
}
