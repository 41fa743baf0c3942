package com.zentezo.heiye.home;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.zentezo.heiye.home";
  public static final String BUILD_TYPE = "release";
  public static final boolean OPEN_ACTIVITY_COVERAGE = Boolean.parseBoolean("false");
  public static final boolean OPEN_JACOCO_COVERAGE = Boolean.parseBoolean("false");
  public static final boolean HOOK_INSTRUMENTATION = Boolean.parseBoolean("false");
  public static final boolean SWITCH_CLOUD_TEST = Boolean.parseBoolean("false");
  public static final boolean SWITCH_NEW_DEVICE = Boolean.parseBoolean("false");
  public static final boolean MEMORY_LEAK_MONITOR = Boolean.parseBoolean("true");
}
