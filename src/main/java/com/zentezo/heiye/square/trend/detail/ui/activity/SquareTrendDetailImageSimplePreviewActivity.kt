/*
 * Shows a list of image URLs full screen and closes when an image or the back icon is tapped.
 * start() puts the URL list and a position of 0 into the intent extras. getBundleData reads those
 * same keys from whatever bundle the base class passes in, and onSaveInstanceState writes them
 * back so a restored instance gets the same list and position. initView first sets the window to
 * draw edge to edge, then turns each URL into a SpiderPreviewImageBean for photoView.
 */
package com.zentezo.heiye.square.trend.detail.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import app.common.AppContextHolder
import com.zentezo.heiye.square.databinding.SquareTrendDetailImageSimplePreviewActivityBinding
import com.zentezo.heiye.square.trend.detail.mvvm.viewModel.SquareTrendDetailPreviewViewModel
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.spider.ui.previewImage.bean.SpiderPreviewImageBean

/**
 * 动态评论图片预览
 */
@StabilityInferred(parameters = 0)
class SquareTrendDetailImageSimplePreviewActivity :
    CommonBaseViewModelActivity<SquareTrendDetailImageSimplePreviewActivityBinding, SquareTrendDetailPreviewViewModel>() {

    companion object {

        const val TAG = "SquareTrendCommentImagePreviewActivity"
        const val KEY_URL_LIST = "KEY_URL_LIST"
        const val KEY_SELECTED_POSITION = "KEY_SELECTED_POSITION"

        /**
         * The position is hard-coded to 0, so this entry point always opens on the first image.
         */
        fun start(context: Context, urlList: ArrayList<String>) {
            val intent = Intent(
                context,
                SquareTrendDetailImageSimplePreviewActivity::class.java
            )
            intent.putExtra(KEY_URL_LIST, urlList)
            intent.putExtra(KEY_SELECTED_POSITION, 0)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null if there is no bundle or the key is missing; in that case initView4 passes
     * photoView an empty list.
     */
    private var urlList: ArrayList<String>? = null
    private var selectedPosition: Int = 0

    override fun getBundleData(isRestore: Boolean?, bundle: Bundle?) {
        super.getBundleData(isRestore, bundle)
        // A null bundle leaves both fields at their defaults: a null list and position 0.
        bundle?.let {
            urlList = it.getStringArrayList(KEY_URL_LIST)
            selectedPosition = it.getInt(KEY_SELECTED_POSITION, 0)
        }
    }

    override fun inflateBinding(): SquareTrendDetailImageSimplePreviewActivityBinding {
        return createBinding()
    }

    /**
     * Uses the same keys as the start intent, so getBundleData reads a saved bundle and a launch
     * bundle the same way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList(KEY_URL_LIST, urlList)
        outState.putInt(KEY_SELECTED_POSITION, selectedPosition)
    }

    override fun viewModelCreate(): BaseV2ViewModel {
        return createViewModel()
    }


    /**
     * Does nothing; all setup happens in initView.
     */
    override fun initData() = Unit

    override fun initView() {
        setupWindow()
        initView4()
    }

    @Suppress("DEPRECATION")
    private fun setupWindow() {
        // Clears the translucent flags and sets layout-fullscreen and hide-navigation flags so
        // content draws behind the system bars. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // the transparent status bar colour and black navigation bar colour to take effect.
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.BLACK
            StatusBarUtils.setTranslucentStatusBar(this@SquareTrendDetailImageSimplePreviewActivity, false)
        }
    }

    /**
     * Content sits under the status bar, so the back icon is moved down by the status bar height
     * plus 10.getDp(). For example, if those return 72 and 30, the top margin is 102. If the
     * layout params are not margin params, the safe cast leaves the margin unchanged.
     */
    private fun initView4() {
        (mBinding.iconBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            StatusBarUtils.getSystemStatusBarHeight(AppContextHolder.getContext()) + 10.getDp()

        // Keeps the URL order, so selectedPosition points to the same image in the bean list. Only
        // imageURL is set on each bean.
        val list: MutableList<SpiderPreviewImageBean> = urlList?.map { url ->
            SpiderPreviewImageBean().apply {
                imageURL = url
            }
        }?.toMutableList() ?: mutableListOf()

        // selectedPosition is not range-checked here before it is passed to photoView.
        mBinding.photoView.showImages(list, selectedPosition)
        // 处理图片点击事件
        mBinding.photoView.setItemClickCallback { finish() }
        // The back icon closes the screen the same way an image tap does.
        mBinding.iconBack.limitClick {
            finish()
        }
    }

    fun createBinding(): SquareTrendDetailImageSimplePreviewActivityBinding {
        return SquareTrendDetailImageSimplePreviewActivityBinding.inflate(layoutInflater)
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so it survives
     * configuration changes.
     */
    fun createViewModel(): SquareTrendDetailPreviewViewModel {
        return ViewModelProviders.of(this).get(SquareTrendDetailPreviewViewModel::class.java)
    }
}
