package config;

/**
 * Build flags of the live business module. This build is the release one (see the app's
 * BuildConfig: BUILD_TYPE "release", LOG_FILE false), so verbose log content is off.
 */
public final class BuildConfig {
  public static final boolean IS_OPEN_LOG = false;
}
