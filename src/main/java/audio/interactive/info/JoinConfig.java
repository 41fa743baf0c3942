package audio.interactive.info;

import com.dorvinia.cylavik.audio.BaseSceneType;

/**
 * Options for one joinChannel call. sceneType auto keeps the engine's current scene.
 */
public class JoinConfig {

    public BaseSceneType sceneType = BaseSceneType.auto;

    public JoinConfig() {
    }

    public JoinConfig(BaseSceneType sceneType) {
        this.sceneType = sceneType;
    }
}
