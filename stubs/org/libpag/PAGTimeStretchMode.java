// Stand-in for the PAG animation library's PAGTimeStretchMode constants.
package org.libpag;

public class PAGTimeStretchMode {
    public static final int None = 0;
    public static final int Scale = 1;
    public static final int Repeat = 2;
    public static final int RepeatInverted = 3;
}
