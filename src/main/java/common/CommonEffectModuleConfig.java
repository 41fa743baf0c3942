package common;

/**
 * Switches of the effect module. isHighlyEnabled turns on the call channel tip of the live H5
 * container; no file sets it, so it stays off.
 */
public class CommonEffectModuleConfig {

    public static boolean isHighlyEnabled;
}
