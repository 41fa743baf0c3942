package com.dorvinia.cylavik.network.rxscene;

import com.google.protobuf.GeneratedMessageLite;

import app.scene.SceneRequest;

/**
 * A scene request handed to Rx, whose response is a message of type T.
 */
public class RxScene<T extends GeneratedMessageLite> {
    public final SceneRequest scene;

    public RxScene(SceneRequest scene) {
        this.scene = scene;
    }
}
