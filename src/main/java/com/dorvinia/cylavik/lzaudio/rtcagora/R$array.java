/*
 * Named int array-resource identifiers held as mutable static fields; the private constructor
 * blocks instantiation, and the values match the sibling packages' copies.
 */
package com.dorvinia.cylavik.lzaudio.rtcagora;

public final class R$array {
    public static int asset_live_sound_name = 2130903043;
    public static int asset_sound_name = 2130903044;
    public static int asset_sounds_live_link = 2130903045;
    public static int sdcard_live_sound_name = 2130903108;
    public static int sdcard_sound_name = 2130903109;
    public static int sdcard_sounds_live_link = 2130903110;

    private R$array() {
    }
}
