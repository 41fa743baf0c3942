package com.dorvinia.cylavik.rtczego.EngineAdapter;

    /**
     * Broadcaster or audience. It carries no integer code, unlike the gain enums.
     */
    public enum EngineConstant$ClientRole {

        kRoleBroadcast,

        kRoleAudience;

    }
