package com.zentezo.hy.basic.router.provider.host.db;

import com.zalnera.loach.download.bean.AnimEffect;

public interface IAnimEffectStorage {
    /**
     * Looks up one animation effect by its id.
     */
    AnimEffect getAnimEffect(long effectId);
}
