package com.is.android.annemasse;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.is.android.annemasse";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "online";

  public static final int VERSION_CODE = 27368238;

  public static final String VERSION_NAME = "4.13 (2590.34)";
}
