/*
 * Lists the six analytics report calls for the rating guide dialog and the settings-page rating
 * entry; none takes arguments, so each event's fields come from the implementation.
 */
package com.zentezo.hy.common.appMarketScore.lanvoTix.contract

interface CommonAppMarketScoreLanvoTixContract {

    /** 应用市场好评资源位显示埋点上报 */
    fun reportMarketScoreGuideDialogViewScreen()

    /** 应用市场好评资源位各按钮的点击埋点上报 */
    fun reportScorePraiseAppClickEvent()

    fun reportScoreComplaintAppClickEvent()

    fun reportDialogCloseAppClickEvent()

    /**
     * 设置页去评分
     */
    fun reportSettingScoreElementExposureEvent()

    fun reportSettingScoreAppClickEvent()
}
