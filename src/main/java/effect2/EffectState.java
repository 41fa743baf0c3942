/*
 * Holds one effect's playback settings as mutable fields that players read through plain getters
 * and setters. The constructor starts it enabled, visible and looping at full volume and speed
 * with a repeat count of one. prepare then adjusts the repeat count from the display config, and
 * loadResource makes sure a load config exists and sets whether it loads at once.
 */
package effect2;

import com.zentezo.hy.effect.params.HYEffectResizeParams;
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity;

import org.jetbrains.annotations.Nullable;

public final class EffectState {
    public static final int LIMIT;
    public boolean enabled;
    public WalrusDynamicEntity entity;
    public LoadConfig owner;
    public float speed;
    public int repeatCount;
    public boolean visible;
    /**
     * setSizes stores the caller's array and getSizes returns that same array, so later changes to
     * it by either side show through.
     */
    public int[] dims;
    public Object tag;
    public float volume;
    /**
     * Also exposed as the display config; both pairs of accessors read and write this one field.
     */
    public DisplayConfig callback;
    /**
     * A nullable Boolean with three states, null until set, then true or false; getPending and
     * isPending return the same value.
     */
    public Boolean pending;
    public HYEffectResizeParams resizeParams;
    public boolean looping;

    static {
        LIMIT = 8;
    }

    public final void setResizeParams(HYEffectResizeParams resizeParams) {
        this.resizeParams = resizeParams;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final WalrusDynamicEntity getEntity() {
        return this.entity;
    }

    public final LoadConfig getOwner() {
        return this.owner;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public final int getRepeatCount() {
        return this.repeatCount;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final int[] getSizes() {
        return this.dims;
    }

    public final Object getTag() {
        return this.tag;
    }

    public final float getVolume() {
        return this.volume;
    }

    public final DisplayConfig getCallback() {
        return this.callback;
    }

    public final Boolean getPending() {
        return this.pending;
    }

    public final Boolean isPending() {
        return this.pending;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final HYEffectResizeParams getResizeParams() {
        return this.resizeParams;
    }

    public final boolean getLooping() {
        return this.looping;
    }

    /**
     * Sets zero, unlike the constructor's default of one.
     */
    public final void clearRepeatCount() {
        this.repeatCount = 0;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setEntity(WalrusDynamicEntity entity) {
        this.entity = entity;
    }

    /**
     * The padding list, converted to a dynamic entity (EffectUtils.convertToWalrusEntity), is the
     * entity the players apply.
     */
    public final void setPaddingList(WalrusDynamicEntity paddingList) {
        setEntity(paddingList);
    }

    public final void setOwner(LoadConfig owner) {
        this.owner = owner;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setSizes(int[] dims) {
        this.dims = dims;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    public final void setLooping(boolean looping) {
        this.looping = looping;
    }

    public final void setVolume(float volume) {
        this.volume = volume;
    }

    public final void setCallback(DisplayConfig callback) {
        this.callback = callback;
    }

    public final void setPending(Boolean pending) {
        this.pending = pending;
    }

    /**
     * The display config is the callback the players read (memory cache flag and key).
     */
    public final DisplayConfig getDisplayConfig() {
        return this.callback;
    }

    public final void setDisplayConfig(DisplayConfig displayConfig) {
        this.callback = displayConfig;
    }

    /**
     * Gives the state a load config; it loads at once (the player's immediate flag) unless a display
     * config is set that does not play on load.
     */
    public final void loadResource() {
        // An existing load config is reused; each call only overwrites its enabled flag.
        if (this.owner == null) {
            this.owner = new LoadConfig();
        }
        this.owner.setEnabled(this.callback == null || this.callback.isPlayOnLoaded());
    }

    /**
     * Readies the state for playAnim: a display config that does not loop plays the effect once,
     * then the resource is loaded as loadResource does.
     */
    public final void prepare() {
        // A looping or absent display config leaves the repeat count as it was, such as one from
        // the constructor or whatever setRepeatCount stored.
        if (this.callback != null && !this.callback.getLooping()) {
            this.repeatCount = 1;
        }
        loadResource();
    }

    /**
     * Only the tag, which may be null, comes from the caller; the other fields start at these
     * values or at their type defaults of null, zero and false.
     */
    public EffectState(@Nullable Object tag) {
        this.tag = tag;
        this.repeatCount = 1;
        this.volume = 1.0F;
        this.speed = 1.0F;
        this.enabled = true;
        this.visible = true;
        this.looping = true;
    }
}
