/*
 * Holds a LiveGuessYouLikeInfo list item through LzViewHolder, with an empty body that adds
 * nothing.
 */
package com.zentezo.heiye.home.livehome.providers.holder

import android.view.View
import com.zentezo.hy.basic.temp.home.bean.LiveGuessYouLikeInfo
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

class PBLiveGuessYouLikeItemHolder(view: View) : LzViewHolder<LiveGuessYouLikeInfo>(view) {


}
