package com.zentezo.bizarch.conch;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zentezo.bizarch.conch";
  public static final String BUILD_TYPE = "release";
  public static final String CONCH_VERSION = "1.2.0.7-SNAPSHOT";
}
