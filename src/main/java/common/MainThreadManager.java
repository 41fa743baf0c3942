package common;

/**
 * Switch for the extra main-thread debug logs (such as the fun-mode seat data log). Nothing in the
 * tree turns it on, so it keeps the type's default, off.
 */
public class MainThreadManager {
    public static boolean enabled;
}
