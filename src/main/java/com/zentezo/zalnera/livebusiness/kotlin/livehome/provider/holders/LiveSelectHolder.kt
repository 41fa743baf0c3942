package com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.holders

import android.view.View
import com.zentezo.zalnera.livebusiness.kotlin.livehome.models.bean.LiveTagHeader
import com.dorvinia.cylavik.common.base.views.multiadapter.holder.LzViewHolder

/**
 * No members of its own; all behaviour comes from LzViewHolder.
 */
class LiveSelectHolder(view: View) : LzViewHolder<LiveTagHeader>(view)
