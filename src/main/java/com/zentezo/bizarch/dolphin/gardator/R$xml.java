/*
 * Holds six writable int IDs whose values run without gaps from 2132017157 to 2132017162 in name
 * order, so standalone_badge_offset equals permission_file_paths plus five.
 */
package com.zentezo.bizarch.dolphin.gardator;

public final class R$xml {
    private R$xml() {}

    public static int permission_file_paths = 2132017157;
    public static int standalone_badge = 2132017158;
    public static int standalone_badge_gravity_bottom_end = 2132017159;
    public static int standalone_badge_gravity_bottom_start = 2132017160;
    public static int standalone_badge_gravity_top_start = 2132017161;
    public static int standalone_badge_offset = 2132017162;
}
