/*
 * Draws one selectable PK time option in a multi-type adapter: its text goes into tvTime, and
 * clPkTime gets a highlighted or plain rounded background according to bean.isSelect. Each
 * background is built lazily once per provider and is then shared by all rows it binds. convert
 * draws through bindData, while onItemBound goes through dispatchItemClick, which runs the base
 * handling and then reports the position and bean to the optional itemClickListener. The provider
 * never changes isSelect itself, so moving the highlight depends on the callback's owner updating
 * the beans and rebinding.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.adapter.itemProvider

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.bean.LiveRoomOperationCrossRoomPKTimeBean
import com.dorvinia.cylavik.livebusiness.R

import shape.ShapeUtils

import ui.adapter.ViewHolderProvider

class LiveRoomOperationCrossRoomPKTimeSelectItemViewProvider(
    private var itemClickListener: ((index: Int, LiveRoomOperationCrossRoomPKTimeBean) -> Unit)? =
        null
) : ViewHolderProvider() {

    /**
     * Created on first use and then reused, so every selected row shares this one Drawable. The 8
     * radius fill plus the 1-unit stroke mark the selected state.
     */
    private val selectShapeLazy: Lazy<Drawable> = lazy {
        MethodTracer.i(4999)
        MethodTracer.i(4998)
        val shapeDrawable =
        ShapeUtils.getShape(0)
            .radius(8.0f) // 设置圆角半径
            .solid(R.color.live_color_33875aff)
            .stroke(1, R.color.live_color_8858ff).build()
        MethodTracer.o(4998)
        MethodTracer.o(4999)
        shapeDrawable
    }

    /**
     * Plain counterpart with the same 8 radius, a white_5 fill and no stroke, also built once and
     * shared.
     */
    private val unSelectShapeLazy: Lazy<Drawable> = lazy {
        MethodTracer.i(5001)
        MethodTracer.i(5000)
        val shapeDrawable =
        ShapeUtils.getShape(0)
            .radius(8.0f) // 设置圆角半径
            .solid(R.color.white_5)
            .build()
        MethodTracer.o(5000)
        MethodTracer.o(5001)
        shapeDrawable
    }

    /**
     * Reading this forces the lazy the first time a selected row is bound.
     */
    val selectShape: Drawable
        get() {
            MethodTracer.i(5002)
            val value = selectShapeLazy.value
            MethodTracer.o(5002)
            return value
        }

    val unSelectShape: Drawable
        get() {
            MethodTracer.i(5003)
            val value = unSelectShapeLazy.value
            MethodTracer.o(5003)
            return value
        }

    override fun getLayoutRes(): Int {
        return R.layout.live_room_operation_cross_room_pk_time_select_item_provider
    }

    /**
     * Matches on type alone, so every LiveRoomOperationCrossRoomPKTimeBean uses this layout
     * whatever its position.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(5004)
        val matchesItem = item is LiveRoomOperationCrossRoomPKTimeBean
        MethodTracer.o(5004)
        return matchesItem
    }

    override fun getViewType(): Int {
        return R.layout.live_room_operation_cross_room_pk_time_select_item_provider

    }


    /**
     * This route binds no views. It casts, as convert does, and hands off to dispatchItemClick.
     */
    override fun onItemBound(
        context: Context,
        holder: DevViewHolder,
        bean: ItemBean,
        position: Int
    ) {
        MethodTracer.i(5008)
        dispatchItemClick(context, holder as LzViewHolder<*>, bean as LiveRoomOperationCrossRoomPKTimeBean, position)
        MethodTracer.o(5008)
    }

    /**
     * The unchecked casts rely on matchesItem having admitted only the bean type.
     */
    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(5007)
        bindData(context, holder as LzViewHolder<*>, bean as LiveRoomOperationCrossRoomPKTimeBean, position)
        MethodTracer.o(5007)
    }


    fun bindData(
        context: Context,
        holder: LzViewHolder<*>,
        bean: LiveRoomOperationCrossRoomPKTimeBean,
        position: Int
    ) {
        MethodTracer.i(5005)
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = bean.text

        // The background is set on every bind in both branches, so a recycled row never keeps the
        // previous row's highlight.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clPkTime).background =
            if (bean.isSelect) {
                selectShape
            } else {
                unSelectShape
            }
        MethodTracer.o(5005)
    }

    fun dispatchItemClick(
        context: Context,
        holder: LzViewHolder<*>,
        bean: LiveRoomOperationCrossRoomPKTimeBean,
        position: Int
    ) {
        MethodTracer.i(5006)
        // The base behaviour runs first. Then the listener, if one was given, gets the position
        // passed in along with the bean, and a null listener is skipped.
        super.onItemBound(context, holder, bean, position)
        itemClickListener?.invoke(position, bean)
        MethodTracer.o(5006)
    }

}
