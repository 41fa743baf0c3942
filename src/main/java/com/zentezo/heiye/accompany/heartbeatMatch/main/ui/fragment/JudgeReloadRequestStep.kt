/*
 * Shows a loading dialog, flags that a gender switch is in progress, then fetches the match anchor
 * list again.
 */
package com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment

import com.zentezo.heiye.accompany.R
import com.zentezo.hy.basic.ext.string

internal suspend fun AccompanyHeartbeatMatchMainFragment.judgeReloadRequestStep() {
    showMessageDialog(R.string.loading.string(), true, null)
    isSwitchingGender = true
    fetchMatchAnchorList(3)
}
