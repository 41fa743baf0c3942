/*
 * Takes each color apart into four 8-bit channels, moves each one linearly by fraction and packs
 * them back together; fraction is used as given.
 */
package od;

/**
 * Blends two ARGB colors channel by channel: fraction 0 gives startValue, 1 gives endValue.
 */
public class ArgbEvaluator2 {

    public static int evaluate(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;
        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;
        // The cast truncates toward zero: fraction 0.5 from alpha 0 to 255 gives 0 + (int) 127.5 =
        // 127.
        int a = startA + (int) (fraction * (endA - startA));
        int r = startR + (int) (fraction * (endR - startR));
        int g = startG + (int) (fraction * (endG - startG));
        int b = startB + (int) (fraction * (endB - startB));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
