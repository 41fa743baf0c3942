package com.zentezo.hy.common.effect.listScene.contract

/**
 * Registered per scene through the intercept strategy manager's addCallback.
 */
interface CommonEffectListSceneInterceptStrategyCallback {

    /**
     * 每个动画的回调
     * @param effectUrl 动画链接或者动画的唯一 标识
     * @param isFirstElement 是否是第一个
     * @param localFilePath 动画本地文件路径
     */
    fun onCall(effectUrl: String?, isFirstElement : Boolean, localFilePath: String?)
}
