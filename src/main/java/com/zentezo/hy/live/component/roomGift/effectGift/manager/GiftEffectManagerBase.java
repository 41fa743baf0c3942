/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.manager;

public abstract class  GiftEffectManagerBase {
}
