package com.dalsaren.root;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalsaren.root";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "2.1.4";
  public static final int BUILD_VERSION = Integer.parseInt("0");
}
