/*
 * Shows a two-column grid of games that the user can pick from, and closes when the outer area is
 * tapped. initView sets up the grid and asks the view model for the list. initData observes two
 * LiveData streams: the game list, which is reported, used to size the grid and then handed to the
 * adapter, and the play result, which closes the screen when it is true. A grid item click reports
 * the game name and calls wantToPlayGame. onPreCreate and finish apply the slide-in and slide-out
 * animations.
 */
package com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.click
import com.zalnera.base.maven.widget.LtRcvGridLayoutSpanOption
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaGuideBubbleDelayShowManager
import com.zentezo.hy.live.component.roomOperation.fenvaNia.mvvm.viewModel.LiveRoomOperationFenvaNiaGameListViewModel
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.adapter.itemBean.LiveRoomOperationFenvaNiaGameListItemBean
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.adapter.itemProvider.LiveRoomOperationFenvaNiaGameListItemProvider
import com.zentezo.spider.view.core.ext.dp
import com.zentezo.spider.view.core.ext.getScreenWidth
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationFenvaNiaActivityGameListBinding

/**
 * 小游戏游游戏列表Activity
 */
@StabilityInferred(parameters = 0)
class LiveRoomOperationFenvaNiaGameListActivity :
    CommonBaseViewModelActivity<LiveRoomOperationFenvaNiaActivityGameListBinding, LiveRoomOperationFenvaNiaGameListViewModel>() {

    companion object {
        const val TAG = "LiveRoomOperationFenvaNiaGameListActivity"

        /**
         * 启动游戏列表Activity
         */
        fun startActivity(context: Context?) {
            MethodTracer.i(6558)
            // A null context makes this a no-op. Android needs FLAG_ACTIVITY_NEW_TASK when an
            // activity is started from a context that is not an Activity, hence the Application
            // and Service check.
            context?.let {
                val intent = Intent(it, LiveRoomOperationFenvaNiaGameListActivity::class.java)
                // 如果是Application或Service，需要设置NEW_TASK标志
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
            MethodTracer.o(6558)
        }
    }

    private var spanCount = 2
    private val sidePadding = 16.dp
    private val itemSpacing = 15f
    /**
     * Computed once when the activity is constructed, so a later change to spanCount does not
     * update it. Example with dp doubling values: (1080 - 32 * 2 - 30 * 1) / 2 = 986 / 2 = 493.
     */
    private val itemWidth = (getScreenWidth() - sidePadding * 2 - 15f.dp * (spanCount - 1)) / spanCount
    /**
     * Item height is itemWidth times this ratio, so a 493 wide item is about 234.5 tall.
     */
    private val itemAspectRatio = 0.47560975f
    /**
     * Lists longer than this get a fixed grid height and a faded edge; lists of this size or
     * shorter keep the layout's own height.
     */
    private val minScrollCount = 8
    
    private var itemAdapter: LzMultipleItemAdapter<LiveRoomOperationFenvaNiaGameListItemBean>? = null

    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        MethodTracer.i(6577)
        val recyclerView = mBinding.recyclerViewGameList
        // The null check makes repeated calls harmless: the grid layout, the item decoration and
        // the adapter are set only once, so spacing is never added twice.
        if (itemAdapter == null) {
            itemAdapter = LzMultipleItemAdapter(
                recyclerView,
                LiveRoomOperationFenvaNiaGameListItemProvider(
                    mOnItemClickListener,
                    itemWidth
                )
            )
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
            LtRcvGridLayoutSpanOption
                .Builder(recyclerView, spanCount)
                .horizontalMargin(itemSpacing)
                .verticalMargin(itemSpacing)
                .addItemDecoration()
            recyclerView.adapter = itemAdapter
        }
        MethodTracer.o(6577)
    }

    override fun inflateBinding(): LiveRoomOperationFenvaNiaActivityGameListBinding {
        MethodTracer.i(6579)
        // The also block ends the trace only after the binding has been created, and before it is
        // returned.
        return createBinding().also {
            MethodTracer.o(6579)
        }
    }


    
    fun createBinding(): LiveRoomOperationFenvaNiaActivityGameListBinding {
        MethodTracer.i(6575)
        return LiveRoomOperationFenvaNiaActivityGameListBinding.inflate(layoutInflater).also {
            MethodTracer.o(6575)
        }
    }
    
    // 重写viewModelCreate方法以返回正确的ViewModel类型
    override fun viewModelCreate(): LiveRoomOperationFenvaNiaGameListViewModel {
        MethodTracer.i(6580)
        return createViewModel().also {
            MethodTracer.o(6580)
        }
    }
    
    // 自定义的viewModelCreate方法，返回具体的ViewModel类型
    fun createViewModel(): LiveRoomOperationFenvaNiaGameListViewModel {
        MethodTracer.i(6576)
        return ViewModelProviders.of(this)[LiveRoomOperationFenvaNiaGameListViewModel::class.java].also {
            MethodTracer.o(6576)
        }
    }

    override fun initView() {
        MethodTracer.i(6573)
        // 添加空白处点击监听，点击空白区域关闭页面
        mBinding.rootView.click {
            MethodTracer.i(6561)
            finish()
            MethodTracer.o(6561)
        }
        
        // 添加内容区域点击监听，防止点击内容区域时关闭页面
        mBinding.clContainer.setOnClickListener { onCloseClick(it) }
        // 初始化RecyclerView
        setupRecyclerView()
        
        // 加载游戏列表数据
        mViewModel.getGameList()
        MethodTracer.o(6573)
    }

    override fun initData() {
        MethodTracer.i(6574)
        mViewModel.mGameListLiveData.observe(this) { list ->
            MethodTracer.i(6563)
            // Null items and null names become the text "null", and toString renders the list as
            // "[a, b]" for the report.
            val gameTypes = list.orEmpty().map { it?.name }
            LiveRoomOperationFenvaNiaLanvoTixService.get().reportFenvaNiaListPageViewScreen(gameTypes.toString(), LivePlayerHelper.getInstance().liveId, LivePlayerHelper.getInstance().channelId)
            // Example with 9 items, itemWidth 493 and 70.dp as 140: (234.5 + 15) * 4 = 998, plus
            // 140 gives a height of 1138. This caps the view at about four rows, and the fading
            // edge shows that more items can be scrolled to.
            if (list.orEmpty().size > minScrollCount) {
                val itemHeight = itemWidth * itemAspectRatio
                val totalItemsHeight = (itemHeight + itemSpacing) * 4
                val params = mBinding.recyclerViewGameList.layoutParams
                params.height = totalItemsHeight.toInt() + 70.dp
                mBinding.recyclerViewGameList.layoutParams = params
                mBinding.recyclerViewGameList.setFadingEdgeLength(20.dp)
            } else {
                // Resets the fading edge when a shorter list arrives. The height set by an earlier
                // long list is left unchanged.
                mBinding.recyclerViewGameList.setFadingEdgeLength(0)
            }
            // Skipped if the adapter is still null. initView creates the adapter, so it exists by
            // the time data arrives.
            itemAdapter?.setNewData(list)
            MethodTracer.o(6563)
        }

        mViewModel.mWantToPlayGameResultLiveData.observe(this) { result ->
            MethodTracer.i(6565)
            // Only true closes the screen. A false or null result keeps the list open so the user
            // can pick again.
            if (result == true) {
                finish()
            }
            MethodTracer.o(6565)
        }
        MethodTracer.o(6574)
    }
    
    /**
     * Ignores the position argument and uses only the item bean. The live id and channel id are
     * read from LivePlayerHelper at click time, so they match the room that is current when the
     * tap happens.
     */
    private val mOnItemClickListener: (LiveRoomOperationFenvaNiaGameListItemBean, Int) -> Unit = { item, _ ->
        MethodTracer.i(6559)
        val liveId = LivePlayerHelper.getInstance().liveId
        val channelId = LivePlayerHelper.getInstance().channelId
    
        LiveRoomOperationFenvaNiaLanvoTixService.get()
            .reportFenvaNiaEntranceAppClick(
                item.name,
                liveId,
                channelId
            )
        mViewModel.wantToPlayGame(item.gameType, item.gameConfigId)
        MethodTracer.o(6559)
    }

    override fun onPreCreate() {
        MethodTracer.i(6570)
        super.onPreCreate()
        // The enter animation is set here, during creation. The exit animation is set in finish.
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)
        MethodTracer.o(6570)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(6571)
        super.onCreate(savedInstanceState)
        StatusBarUtils.setWindowTransparentStatusBar(window)
        // Marks the guide bubble as shown as soon as this screen is created.
        LiveRoomOperationFenvaNiaGuideBubbleDelayShowManager.get().markShown()
        MethodTracer.o(6571)
    }

    override fun finish() {
        MethodTracer.i(6572)
        super.finish()
        // Every way of closing the screen goes through finish, whether a tap on the root view or a
        // true play result, so they all get the same exit animation.
        overridePendingTransition(0, R.anim.spider_ui_bottom_dialog_exit)
        MethodTracer.o(6572)
    }

    /**
     * 内容区域点击，只上报点击，不关闭页面
     */
    private fun onCloseClick(view: View) {
        MethodTracer.i(6578)
        // Starts a click trace for the view and reports it. Nothing else is done, so the screen
        // stays open.
        CobraClickReport.startTrace(view)
        CobraClickReport.reportSafely(0)
        MethodTracer.o(6578)
    }
}
