/*
 * Holds one mutable static version number, starting at 1.
 */
package feedback;

public class FeedbackFlags {
    public static int version = 1;
}
