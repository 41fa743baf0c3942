/*
 * Holds a HomeEndItemModel item using only behavior inherited from LzViewHolder, with no binding
 * of its own.
 */
package com.zentezo.heiye.home.livehome.providers.holder

import android.view.View
import com.zentezo.hy.basic.bean.HomeEndItemModel
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

class PBLiveHomeHolderLastItemHolder(
    view: View
) : LzViewHolder<HomeEndItemModel>(view)
