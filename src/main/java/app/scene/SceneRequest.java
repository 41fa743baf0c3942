/*
 * Network scene that also exposes its protobuf response message.
 */
package app.scene;

import com.google.protobuf.GeneratedMessageLite;

import app.netbase.NetScene;

public abstract class SceneRequest extends NetScene {

    /**
     * 获取Response对象
     */
    public abstract GeneratedMessageLite getResponse();
}
