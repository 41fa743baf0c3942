package com.dorvinia.cylavik.rtczego.EngineAdapter;

    /**
     * Usage scene for the engine. It carries no integer code.
     */
    public enum EngineConstant$SceneType {

        kEntertainment,

        kCommunication,

        kMedia
    }
