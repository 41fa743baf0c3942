package app.common;

/**
 * Process-wide flags that the database provider sets while it opens and upgrades the database:
 * whether the schema version went up on this open, whether the tables were upgraded, and whether
 * the upgrade started from version 32 or 33 (or below).
 */
public abstract class DbFlags {
  public static volatile boolean versionUpgraded;
  public static volatile boolean tablesUpgraded;
  public static volatile boolean upgradedFromV32;
  public static volatile boolean upgradedFromV33;

  public static void setVersionUpgraded(boolean upgraded) {
    versionUpgraded = upgraded;
  }

  public static void setTablesUpgraded(boolean upgraded) {
    tablesUpgraded = upgraded;
  }

  public static void setUpgradedFromV32(boolean upgraded) {
    upgradedFromV32 = upgraded;
  }

  public static void setUpgradedFromV33(boolean upgraded) {
    upgradedFromV33 = upgraded;
  }
}
