/*
 * Supplies LiveUserCardModel instances through a no-argument function object.
 */
package com.zentezo.hy.live.service.roomMember.network

import roommember.LiveUserCardModel

/**
 * 文件： LiveUserCardModelFactory
 * 功能： 名片模型工厂
 */
internal object LiveUserCardModelFactory : () -> LiveUserCardModel {

    /**
     * Each call returns a new model, not a shared one.
     */
    override fun invoke(): LiveUserCardModel {
        return LiveUserCardModel()
    }
}
