package com.dorvinia.cylavik.rtczego.EngineAdapter;

    /**
     * Roles in a KTV session, from listener to the three singer roles.
     */
    public enum EngineConstant$KtvRole {

        /**
         * 观众
         */
        kGuest,

        /**
         * 独唱
         */
        kSoloSinger,

        /**
         * 领唱
         */
        kLeaderSinger,

        /**
         * 从唱
         */
        kChorusSinger
    }
