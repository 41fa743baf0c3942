package com.dorvinia.cylavik.common.base.models.bean;

/**
 * One sound console preset of the recorder's console list: its image and name, the console type
 * it starts from and its own type, whether its strength can be adjusted, and whether it is the
 * one picked.
 */
public class SoundConsoleInfo {
    public int imgResId;
    public String name;
    public String defaultSoundType;
    public String soundType;
    public boolean isAdjustable;
    public boolean isSelected;

    public SoundConsoleInfo(int imgResId, String name, String defaultSoundType, String soundType, boolean isAdjustable) {
        this.imgResId = imgResId;
        this.name = name;
        this.defaultSoundType = defaultSoundType;
        this.soundType = soundType;
        this.isAdjustable = isAdjustable;
    }
}
