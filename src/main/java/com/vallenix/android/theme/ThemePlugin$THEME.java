package com.vallenix.android.theme;

/** The app's themes. */
public enum ThemePlugin$THEME {
    DAY,
    NIGHT
}
