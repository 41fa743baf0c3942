package com.dorvinia.cylavik.commonbusiness;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dorvinia.cylavik.commonbusiness";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_DOCKER = false;
  public static final boolean MEMORY_LEAK_MONITOR = true;
  public static final boolean QA_IS_PRE = false;
}
