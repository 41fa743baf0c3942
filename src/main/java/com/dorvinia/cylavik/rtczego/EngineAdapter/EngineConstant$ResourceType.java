package com.dorvinia.cylavik.rtczego.EngineAdapter;

    public enum EngineConstant$ResourceType {
        /**
         * 本地歌曲
         */
        kResourceTypeLocal,

        /**
         * 版权歌曲
         */
        kResourceTypeCopyright;

    }
