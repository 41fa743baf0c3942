/*
 * Holds a single public int constant, DEFAULT, equal to zero.
 */
package app.locale;

public class LocaleConfig {
    public static final int DEFAULT = 0;
}
