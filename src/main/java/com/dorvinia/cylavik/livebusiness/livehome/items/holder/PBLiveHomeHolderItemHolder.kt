/*
 * View holder typed to LiveCardHolder, imported under the LiveHomeHolderItemModel alias; it adds
 * nothing to LzViewHolder.
 */
package com.dorvinia.cylavik.livebusiness.livehome.items.holder

import android.view.View
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.heiye.home.livehome.mvp.model.LiveCardHolder as LiveHomeHolderItemModel

class PBLiveHomeHolderItemHolder(view: View) : LzViewHolder<LiveHomeHolderItemModel>(view)
