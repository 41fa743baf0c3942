/*
 * Holds a list of ITrendProvider instances and forwards view, lifecycle, query and activity-result
 * calls to whichever one is current. The constructor makes the given provider current and stores
 * it in the list. switchProvider adds new providers at the front, then marks only the chosen one
 * as shown. The listener is kept in a field so that providers added later also receive it.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.common.trendprovider

import android.content.Intent
import com.zentezo.zalnera.socialbusiness.kotlin.trends.models.beans.ITrendMedia
import com.zentezo.hy.basic.ui.activity.BaseActivity

class TrendProvider(mITrendProvider: ITrendProvider, publicActivity: BaseActivity) {
    private var  currentProvider:ITrendProvider? =null
    private val providers = ArrayList<ITrendProvider>()
    private var providerListenter:OnTrendProviderListenter? =null
    private var publicActivity:BaseActivity? =null
    companion object{
        //完全空
        const val TYPE_NONE = 0
        //局部空
        const val TYPE_PARTIAL = 1
        //完全不空
        const val TYPE_FULL = 2
    }

    init {
        currentProvider = mITrendProvider
        this.publicActivity = publicActivity
        providers.add(mITrendProvider)
    }

    /**
     * A provider not yet in the list is set up with the activity and the stored listener before
     * being added at index 0. A provider already in the list is only re-shown.
     */
    fun switchProvider(provider: ITrendProvider) {
        if(!providers.contains(provider)){
            provider.initView(publicActivity!!)
            providerListenter?.let {
                provider.setOnTrendProviderListenter(it)
            }
            providers.add(0,provider)
        }
        currentProvider = provider
        // Every provider, the chosen one included, is hidden and gets onUnSwitch. The chosen one
        // therefore receives onUnSwitch and then onSwitch.
        providers?.forEach {
            it.setVisiblity(false)
            it.onUnSwitch()
        }
        currentProvider!!.setVisiblity(true)
        currentProvider!!.onSwitch()
    }

    fun getTrendType():Int{
        return currentProvider!!.getTrendType()
    }

    fun hasContent(): Boolean {
        return currentProvider!!.hasContent()
    }

    /**
     * Sets up only the current provider's view. Providers added later are set up inside
     * switchProvider.
     */
    fun init(){
        currentProvider!!.initView(publicActivity!!)
    }

    fun isEmpty(): Boolean {
        return currentProvider!!.isEmpty()
    }

    fun isFullEmpty(): Boolean {
        return currentProvider!!.isFullEmpty()
    }

    /**
     * Destroys every held provider and clears them, so the queries that use !! must not run until
     * switchProvider sets a new current provider.
     */
    fun onDestory() {
        providers.forEach {
            it.onDestory()
        }
        currentProvider = null
        providers.clear()
    }

    fun onPause() {
        currentProvider?.onPause()
    }

    fun onReadySwitchTip():String?{
        return currentProvider?.onReadySwitchTip()
    }

    fun onResume() {
        currentProvider?.onResume()
    }

    /**
     * Returns false when no provider is current.
     */
    fun showEmptyTip():Boolean {
        return currentProvider?.showEmptyTip()?:false
    }

    fun getTrendMedia(): List<ITrendMedia>? {
        return currentProvider!!.getUploadInfos()
    }

    //--------------------------------------listener-----------------------------------------------------------------
    interface OnTrendProviderListenter{
        /**
         * 展示provider是否为空
         */
        fun onTrendEmptyChange(isEmpty:Boolean)
    }
    /**
     * Applies to providers held now. Providers added later get it in switchProvider.
     */
    fun setOnTrendProviderListenter(listenter:OnTrendProviderListenter){
        providerListenter = listenter
        providers.forEach {
            it.setOnTrendProviderListenter(providerListenter!!)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        currentProvider?.onActivityResult(requestCode, resultCode, data)
    }

}
