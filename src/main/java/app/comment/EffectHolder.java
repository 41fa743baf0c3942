/*
 * Boxes one LiveEffectInfo in a public, mutable field for passing around.
 */
package app.comment;

import com.zentezo.hy.basic.bean.LiveEffectInfo;

public class EffectHolder {
    public LiveEffectInfo effectInfo;
    public EffectHolder(LiveEffectInfo effectInfo) {
        this.effectInfo = effectInfo;

    }
}
