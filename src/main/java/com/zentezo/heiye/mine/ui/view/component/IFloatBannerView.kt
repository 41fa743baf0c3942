/*
 * Contract for a floating banner of user relation cards: click callbacks for an item and its
 * header, plus replacing or refreshing its data.
 */
package com.zentezo.heiye.mine.ui.view.component

import android.view.View
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserRelationCard

interface IFloatBannerView {

  fun setOnItemClickListener(onItemClickListener: (View) -> Unit)

  fun setOnItemHeaderClickListener(headerListener: (View, structPPUserRelationCard) -> Unit)

  fun setDataAndNotify(list: MutableList<structPPUserRelationCard>, position: Int, relationCardId: Long)

  fun notifyDataChange()
}
