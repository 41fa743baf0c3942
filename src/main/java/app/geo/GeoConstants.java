/*
 * Holds one public int constant, DEFAULT, whose value is zero.
 */
package app.geo;

public class GeoConstants {
    public static final int DEFAULT = 0;
}
