/*
 * Holds a single public int constant, DEFAULT, set to zero.
 */
package app.journal;

public class JournalConstants {
    public static final int DEFAULT = 0;
}
