/*
 * Applies the current gender to the switch first, so the view updates even when isNext() is false
 * and no page info is requested.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment

import com.zentezo.spider.page.ext.isNext

internal suspend fun AccompanyHeartbeatMatchMainFragment.loadPageInfoStep() {
    mBinding.genderSwitch.applyGender(gender)
    if (this@loadPageInfoStep.isNext().not()) return
    getMatchViewModel().getHeartBeatMatchPageInfo(gender)
}
