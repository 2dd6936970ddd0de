package com.android.settings.rrooverlay.sublime;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
