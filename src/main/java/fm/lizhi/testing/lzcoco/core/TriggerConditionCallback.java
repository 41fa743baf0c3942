package fm.lizhi.testing.lzcoco.core;

/**
 * Decides when coverage data is taken. In this release build, where coverage is not allowed, it
 * holds no conditions, like the CrashHandler beside it.
 */
public class TriggerConditionCallback {
}
