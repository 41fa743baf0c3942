/*
 * View holder typed to HomeEndItemModel; it adds no members beyond what LzViewHolder provides.
 */
package com.dorvinia.cylavik.livebusiness.livehome.items.holder

import android.view.View
import com.zentezo.hy.basic.bean.HomeEndItemModel
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

class PBLiveHomeHolderLastItemHolder(view: View) : LzViewHolder<HomeEndItemModel>(view)
