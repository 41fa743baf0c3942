/*
 * Holder for a LiveTagHeader row that adds nothing beyond the binding and lifecycle of
 * LzViewHolder.
 */
package com.zentezo.zalnera.livebusiness.kotlin.livehome.provider.holders

import android.view.View
import com.zentezo.zalnera.livebusiness.kotlin.livehome.models.bean.LiveTagHeader
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

class LiveSelectHolder(view: View) : LzViewHolder<LiveTagHeader>(view)
