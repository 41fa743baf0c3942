package com.dorvinia.cylavik.rtczego.EngineAdapter;

    /**
     * Voice effect presets; kSoundNone keeps the original voice. There are no integer codes, so
     * only the constant identifies a preset.
     */
    public enum EngineConstant$SoundType {
        /**
         * 原声
         */
        kSoundNone,

        /**
         * 默认音效
         */
        kSoundDefault,

        /**
         * KTV
         */
        kSoundKtv,

        /**
         * 演唱会
         */
        kSoundConcert,

        /**
         * 小黄人
         */
        kSoundMinion,

        /**
         * 温暖女声
         */
        kSoundWarmFemale,

        /**
         * 低沉男声
         */
        kSoundDeepMale,

        /**
         * 恶魔
         */
        kSoundDemon,

        /**
         * 低沉暗音
         */
        kSoundDark,

        kSoundFat
    }
