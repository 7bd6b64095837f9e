package com.zalvonix.sweet.candyfever.free;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalvonix.sweet.candyfever.free";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "V1";
  public static final int VERSION_CODE = 533935;
  public static final String VERSION_NAME = "5.3.3935";
}
