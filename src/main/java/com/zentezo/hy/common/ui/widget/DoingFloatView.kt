/*
 * Shows a floating image taken from the first entry of DoingsFloatManager data and turns taps on
 * it into host actions. While the view is attached to a window it is an observer, so each
 * onDataChange replaces dataList and then rebinds. A tap parses the first stored entry's action
 * JSON, dispatches it and reports a click. Exposure is reported by checkExposure when the view is
 * visible, or else by the next bindData that shows an image. setExclusiveIds supplies the title
 * and ids that both reports carry; they stay empty strings until it is called.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.service.common.bean.DoingsFloatLocalInfo
import com.zentezo.hy.common.service.common.mananger.DoingsFloatManager
import com.dorvinia.cylavik.commonbusiness.databinding.CommonViewDoingsFloatBinding
import org.json.JSONObject

class DoingFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs),
    DoingsFloatManager.DataObserver {

    /**
     * Copy of the last list delivered through onDataChange; the click handler reads only its first
     * item.
     */
    private val dataList: MutableList<DoingsFloatLocalInfo> = mutableListOf()

    private var title: String = ""
    private var exposureExclusiveId: String = ""
    private var clickExclusiveId: String = ""
    /**
     * Set by checkExposure while the view is not visible. The next bindData call that shows an
     * image reports the exposure and clears it.
     */
    private var exposurePending: Boolean = false

    private lateinit var binding: CommonViewDoingsFloatBinding

    init {
        binding = CommonViewDoingsFloatBinding.inflate(LayoutInflater.from(context), this)

        // Nothing happens when dataList is empty or the first item's action is null or empty.
        // Otherwise the click is reported even if parsing or dispatch failed, because runCatching
        // swallows those errors.
        setOnClickListener {
            if (dataList.isNotEmpty()) {
                val actionStr = dataList[0].action
                val action = if (actionStr.isNullOrEmpty()) {
                    null
                } else {
                    actionStr
                }
                action?.let {
                    kotlin.runCatching {
                        val jsonObj = JSONObject(it)
                        val actionObj = Action.parseJson(jsonObj, "")
                        ModuleServiceUtil.HostService.actionService.action(actionObj, context)
                    }
                    // 记录点击 event
                    CommonLanvoTixServiceManager.get().commonLanvoTixService
                        .doingsFloatClick(title, clickExclusiveId)
                }
            }
        }
    }

    /**
     * Hides the view for a null or empty list, and also when the first item's bgUrl is null or
     * empty; later items are ignored. It never touches dataList, so clicks keep using the list
     * from onDataChange.
     */
    fun bindData(dotingsFloatInfoList: List<DoingsFloatLocalInfo>?) {
        if (dotingsFloatInfoList.isNullOrEmpty()) {
            setGone()
            return
        }
        val bgUrlStr = dotingsFloatInfoList[0].bgUrl
        val bgUrl = if (bgUrlStr.isNullOrEmpty()) null else bgUrlStr
        if (bgUrl == null) {
            setGone()
        } else {
            setVisible()
            GlideImageLoader.loadImage(context, bgUrl, binding.ivDoingsFloatIcon)
            if (exposurePending) {
                exposurePending = false
                CommonLanvoTixServiceManager.get().commonLanvoTixService
                    .doingsFloatElementExposure(title, exposureExclusiveId)
            }
        }
    }

    override fun onDataChange(data: List<DoingsFloatLocalInfo>) {
        dataList.clear()
        dataList.addAll(data)
        bindData(data)
    }

    fun checkExposure() {
        exposurePending = true
        // Compares only this view's own visibility flag, not whether its parents are shown or the
        // view is on screen.
        if (visibility == VISIBLE) {
            exposurePending = false
            // 记录曝光 event
            CommonLanvoTixServiceManager.get().commonLanvoTixService
                .doingsFloatElementExposure(title, exposureExclusiveId)
        }
    }

    fun setExclusiveIds(title: String, exposureExclusiveId: String, clickExclusiveId: String) {
        this.title = title
        this.exposureExclusiveId = exposureExclusiveId
        this.clickExclusiveId = clickExclusiveId
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with removeObserver in onDetachedFromWindow, so data is delivered only while the
        // view is attached.
        DoingsFloatManager.get().addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DoingsFloatManager.get().removeObserver(this)
    }

}
