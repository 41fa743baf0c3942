/*
 * Boxes one LiveGiftSceneInfo in a public, mutable field for passing around.
 */
package app.comment;

import com.zentezo.hy.basic.bean.LiveGiftSceneInfo;

public class GiftSceneHolder {
    public LiveGiftSceneInfo sceneInfo;
    public GiftSceneHolder(LiveGiftSceneInfo sceneInfo) {
        this.sceneInfo = sceneInfo;
    }
}
