/*
 * A RelativeLayout base for one game-list section with a title row, option buttons, an empty-state
 * panel and a RecyclerView, while subclasses supply the adapter, layout manager and option views.
 * During construction, initView asks openLoadMoreItemContent for a provider. If it gets one, a
 * refresh/load-more layout is inflated from a ViewStub and its inner list is used; otherwise the
 * plain list already in the layout is used. The list stays unwired until initWork or
 * reloadListView runs initListView, which ends by calling ready.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R

import kotlinx.android.synthetic.main.view_make_game_main_item.view.*

abstract class BaseGameMainItemView : RelativeLayout {

    var imageLoadOption: ImageLoaderOptions? = null
    var mRecyclerView: RecyclerView? = null
    var mAdapter: RecyclerView.Adapter<*>? = null
    // Guard read by initWork so that the list is set up at most once through that path.
    var initFrist: Boolean = false
    private var mRefreshLoadRecyclerLayout: RefreshLoadRecyclerLayout? = null
    private var mItemDecoration: RecyclerView.ItemDecoration? = null

    interface OnLoadMoreItemProvider {
        fun onLoadMoreDoing()
        fun getIsLastPage(): Boolean
    }

    private var mOnLoadMoreItemProvider: OnLoadMoreItemProvider? = null
    private var isOpenLoadMoreItemContent = false
    // True from the moment onLoadMore fires until stopLoading is called, and reported back to the
    // refresh layout through isLoading.
    private var mLoading = false

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    // Runs from initView inside the superclass constructor, before subclass property initializers
    // have run. Returning non-null switches the view to the paged list.
    open fun openLoadMoreItemContent(): OnLoadMoreItemProvider? {
        return null
    }

    private fun initView() {
        View.inflate(context, R.layout.view_make_game_main_item, this)
        mOnLoadMoreItemProvider = openLoadMoreItemContent()
        mOnLoadMoreItemProvider?.let {
            isOpenLoadMoreItemContent = true
            rlGameListView?.setVisibility(View.GONE)
            val rlGameListRefreshViewStub = findViewById<ViewStub>(R.id.rlGameListRefreshViewStub)
            // The cast throws if the stub inflates anything other than a
            // RefreshLoadRecyclerLayout.
            mRefreshLoadRecyclerLayout = rlGameListRefreshViewStub?.inflate() as RefreshLoadRecyclerLayout
            mRefreshLoadRecyclerLayout?.setCanLoadMore(true)
            // Pull-to-refresh is turned off, so only loading more at the bottom can trigger the
            // listener.
            mRefreshLoadRecyclerLayout?.setCanRefresh(false)
            mRecyclerView = mRefreshLoadRecyclerLayout?.swipeRecyclerView
            mRefreshLoadRecyclerLayout?.setOnRefreshLoadListener(object :
                    RefreshLoadRecyclerLayout.OnRefreshLoadListener {
                override fun isLastPage(): Boolean {
                    // The refresh layout asks this to decide whether a further page may be
                    // requested.
                    return if (mOnLoadMoreItemProvider != null) {
                        mOnLoadMoreItemProvider!!.getIsLastPage()
                    } else {
                        true
                    }
                }

                override fun showResult() {
                }

                override fun isLoading(): Boolean {
                    return mLoading
                }

                override fun onRefresh(autoRefresh: Boolean) {
                }

                override fun onLoadMore() {
                    // The flag is set before the provider is called, so the layout sees a load in
                    // progress. It stays true until stopLoading is called.
                    mLoading = true
                    mOnLoadMoreItemProvider?.onLoadMoreDoing()
                }
            })


        } ?: let {
            // Reached when openLoadMoreItemContent returned null, so the layout's static list
            // becomes the target of every later list call.
            isOpenLoadMoreItemContent = false
            rlGameListView?.setVisibility(View.VISIBLE)
            mRecyclerView = rlGameListView
        }
    }

    fun notifyChangeList() {
        mAdapter?.notifyDataSetChanged()
    }

    // Not guarded like initWork; each call rebuilds the adapter and replaces the item
    // decoration.
    fun reloadListView() {
        initListView()
    }

    fun stopLoading() {
        // Does nothing in plain-list mode, where mLoading is never set.
        if (isOpenLoadMoreItemContent) {
            mLoading = false
        }
    }

    private fun initListView() {
        mRecyclerView?.layoutManager = getContentLayoutManager()
        // The previous decoration is removed before the new one is added. Without this, each
        // reloadListView call would stack another decoration and add its offsets again.
        mItemDecoration?.let { mRecyclerView?.removeItemDecoration(it) }
        val itemDecoration = getItemDecoration()
        mItemDecoration = itemDecoration
        if (itemDecoration != null) {
            mRecyclerView?.addItemDecoration(itemDecoration)
        }


        mAdapter = getContentAdapter()
        mRecyclerView?.adapter = mAdapter
        ready()
    }

    // Called once the list view has been set up
    open fun ready() {}


    abstract fun getContentAdapter(): RecyclerView.Adapter<*>

    abstract fun getContentLayoutManager(): RecyclerView.LayoutManager

    open fun getItemDecoration(): RecyclerView.ItemDecoration? = null

    fun setEmpty(empty: Boolean) {
        // Delegates with an empty message.
        setEmpty(empty, "")
    }

    fun initWork() {
        if (initFrist) return

        initFrist = true

        initListView()

    }

    fun setEmpty(empty: Boolean, emptyText: String) {
        if (empty) {
            llEmptyLayout?.setVisibility(View.VISIBLE)
            // Targets whichever list was chosen in initView, hiding it while the empty panel
            // shows. The text is left unchanged when the list is shown again.
            mRecyclerView?.setVisibility(View.GONE)
            mEmptyText?.setText(emptyText)
        } else {
            llEmptyLayout?.setVisibility(View.GONE)
            mRecyclerView?.setVisibility(View.VISIBLE)
        }
    }


    open fun renderTitle(iconUrl: String, title: String) {


        if (!TextUtils.isEmpty(iconUrl)) {

            ivItemIcon.setVisibility(View.VISIBLE)

            // Built once and reused for every later icon URL.
            if (imageLoadOption == null) {
                imageLoadOption = ImageLoaderOptions.Builder().placeholder(R.drawable.default_image).build()
            }

            LZImageLoader.getInstance().displayImage(iconUrl, ivItemIcon, imageLoadOption)
        } else {
            ivItemIcon.setVisibility(View.GONE)
        }

        tvItemTabName.setText(title)
    }

    fun renderTitle(iconRes: Int, title: String) {

        // Only sets the background and never changes visibility, so an icon hidden by the URL
        // overload stays hidden.
        ivItemIcon.setBackgroundResource(iconRes)

        tvItemTabName.setText(title)
    }

    open fun addOptionsView(tag: String, clickListenter: View.OnClickListener): BaseGameMainItemView {
        // Returns this so that several options can be added in one chained expression.
        llItemOptionsLayout?.addView(getOptionsView(tag, clickListenter))
        return this
    }

    open fun addOptionsView(tag: String, clickListenter: View.OnClickListener, lp: LinearLayout.LayoutParams): BaseGameMainItemView {
        llItemOptionsLayout?.addView(getOptionsView(tag, clickListenter), lp)
        return this
    }

    open fun addOptionsView(tag: String, view: View, clickListenter: View.OnClickListener): BaseGameMainItemView {
        llItemOptionsLayout?.addView(view)
        view.setOnClickListener(clickListenter)
        return this
    }

    // Each addOptionsView overload without its own view asks the subclass to build the view for
    // this tag, and the base class adds it to the options row.
    abstract fun getOptionsView(tag: String, clickListenter: View.OnClickListener): View

    fun renderTag(tag: String) {
        // Nothing in this class hides the tag again once it has been shown.
        tvItemTabTag?.setVisibility(View.VISIBLE)
        tvItemTabTag?.setText(tag)
    }

}
