/*
 * Maps log priority numbers to a one-letter tag: 2 to V, 3 to D, 4 to I, 5 to W, 6 to E. Any other
 * value, 7 included, maps to I.
 */
package app.logging;

public class LogLevelUtils {
    public static String levelLetter(int level) {
        String level2;
        if (level == 2) {
            level2 = "V";
        } else if (level == 3) {
            level2 = "D";
        } else if (level == 4 || level == 5) {
            return level != 5 ? "I" : "W";
        } else if (level == 6) {
            return "E";
        } else {
            level2 = "I";
        }
        return level2;
    }
}
