package com.dorvinia.cylavik;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zentezo.heiye";
  public static final String BUILD_TYPE = "release";
  public static final String GIT_COMMIT_SHA = "9d06978";
  public static final String GIT_COMMIT_WHOLE_SHA = "9d069781c1d594132c12c19a7e0a51e48b75e317";
  public static final String GIT_BRANCH = "master";
  public static final String VERSION_NAME = "6.8.0";
  public static final int VERSION_CODE = 155274;
  public static final boolean CHANNEL_ANZHI = true;
  public static final boolean IS_RELEASE_SIGN = true;
  public static final boolean LOG_FILE = false;
  public static final boolean OPEN_JACOCO_COVERAGE = false;
  public static final boolean NEW_OPEN_JACOCO_COVERAGE = false;
  public static final boolean OPEN_ACTIVITY_COVERAGE = false;
  public static final boolean MEMORY_LEAK_MONITOR = true;
  public static final boolean SWITCH_CLOUD_TEST = false;
  public static final boolean SWITCH_NEW_DEVICE = false;
  public static final boolean HOOK_INSTRUMENTATION = false;
}
