/*
 * Holds one score option: the image or animation source the item view shows, and its score value.
 */
package com.zentezo.bizarch.dolphin.gardator.scorervote

import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes

data class DolphinRoundScorerVoteScoreItemViewModel(
    val imageRes: DolphinImageRes,
    val score: Int,
) : IDolphinViewModel
