package com.talderix.gooutdoors;

/** Build constants of the app, as the Android build generates them for the goFL flavor. */
public final class BuildConfig {
  public static final String FLAVOR = "goFL";
}
