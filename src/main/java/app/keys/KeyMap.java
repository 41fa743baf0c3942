/*
 * Holds one public int constant named DEFAULT, whose value is zero.
 */
package app.keys;

public class KeyMap {
    public static final int DEFAULT = 0;
}
