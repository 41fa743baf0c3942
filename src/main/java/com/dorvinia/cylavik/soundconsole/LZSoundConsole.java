package com.dorvinia.cylavik.soundconsole;

/**
 * The sound console of the recorders and the live mixer: the console presets a voice can be set
 * to. Ordinal 0 is the default console; the recorders apply ordinals 1, 2 and 4 to the stereo
 * frame and ordinal 3 and up to the mono frame.
 */
public class LZSoundConsole {

    public enum LZSoundConsoleType {
        Default,
        KTV,
        Concert,
        Minion,
        Sweet,
        women,
        man,
        damon,
        dark,
        fat
    }
}
