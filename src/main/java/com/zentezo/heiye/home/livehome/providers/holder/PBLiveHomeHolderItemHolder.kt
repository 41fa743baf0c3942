/*
 * Holds a LiveCardHolder item using only behavior inherited from LzViewHolder, with no binding of
 * its own.
 */
package com.zentezo.heiye.home.livehome.providers.holder

import android.view.View
import com.zentezo.heiye.home.livehome.mvp.model.LiveCardHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

class PBLiveHomeHolderItemHolder(
    view: View
) : LzViewHolder<LiveCardHolder>(view)
