/*
 * Shows the user's blacklist: every resume auto-refreshes the pull-to-refresh layout, whose
 * listener sends a protobuf blacklist request and, on the main thread, turns the reply into item
 * beans that replace the adapter's data. One nested item provider renders each row and opens a
 * confirmation dialog from its cancel button. When that dialog succeeds, the activity's callback
 * removes the row from the adapter without refetching. Request subscriptions collect in a
 * CompositeDisposable that is disposed in onDestroy. Taps on the avatar, name, gender/age and ID
 * views open that user's profile through a tag holding the user id.
 */
package com.zentezo.heiye.mine.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserAppActivityMyBlackListBinding
import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.utils.PPPullBlackUtil
import com.zentezo.zalnera.ZalneRaBusiness
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.library.ImageLoaderOptions
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ui.adapter.ViewHolderProvider
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider

/**
 * Description 我的黑名单
 */
class MyBlackListActivity : BaseActivity() {

    private lateinit var binding: UserAppActivityMyBlackListBinding

    /**
     * Cached so setEmptyView inflates and attaches the empty layout only on its first call,
     * although it runs after every success and error.
     */
    private var emptyView: View? = null
    /**
     * Holds each request subscription; once disposed in onDestroy, RxJava disposes any
     * subscription added later straight away, so a late reply cannot reach the views.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned in initRecyclerView; the provider's remove lambda reads it only when a cancel
     * succeeds, which is after assignment.
     */
    private lateinit var adapter: LzMultipleItemAdapter<ItemBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        setupStatusBar()
        super.onCreate(savedInstanceState)
        binding = UserAppActivityMyBlackListBinding.inflate(LayoutInflater.from(this))
        // The title's top margin is set to the status bar height because the translucent status
        // bar set in setupStatusBar lets the layout draw beneath it.
        setupContentViewSimple(binding.root, true)
        (binding.blackListTitle.layoutParams as LinearLayout.LayoutParams).topMargin = this.getStatusBarHeight()

        // No request starts here; the first load comes from autoRefresh in onResume, after the
        // adapter exists, so onNext never finds it unassigned.
        initRefreshLayout()
        initRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose();
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded, for example after returning from a
        // profile; it fires the listener set in initRefreshLayout.
        binding.blackListRefreshLayout.autoRefresh();
    }

    private fun setupStatusBar() {
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.setTranslucentStatusBar(this, true)
    }

    private fun initRecyclerView() {
        // A successful unblock removes just that bean from the adapter locally instead of
        // requesting the whole list again.
        adapter = LzMultipleItemAdapter(
            binding.blackListRecyclerView,
            MyBlackListItemProvider(
                succeedCancelPullBlack = { adapter.removeItem(it) }
            )
        )
        binding.blackListRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.blackListRecyclerView.adapter = adapter
    }

    private fun initRefreshLayout() {
        val classicsHeader = ClassicsHeader(this)
        classicsHeader.setAccentColor(ContextCompat.getColor(this, R.color.black))
        binding.blackListRefreshLayout.setRefreshHeader(classicsHeader)
        // The whole list arrives in one response, so only pull-to-refresh is enabled.
        binding.blackListRefreshLayout.setEnableLoadMore(false)
        binding.blackListRefreshLayout.setOnRefreshListener { requestBlackList() }
    }

    private fun finishRefresh() {
        binding.blackListRefreshLayout.finishRefresh()
    }


    private fun setEmptyView() {
        if (emptyView == null) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.common_user_empty_layout, null, false)
            emptyView = view
            val titleView: TextView = view.findViewById(R.id.common_users_empty_tip)
            titleView.text = com.zentezo.hy.basic.ext.getString(R.string.common_user_black_list_empty_tip)

            adapter.setEmptyView(view)
        }
    }

    private fun requestBlackList() {
        val requestBuilder = ZalneRaBusiness.RequestPPGetUserBlacklist.newBuilder()
        val responseBuilder = ZalneRaBusiness.ResponsePPGetUserBlacklist.newBuilder()
        requestBuilder.setHead(RequestHeaderBuilder.buildHead())
        val task = PBRxTask(requestBuilder, responseBuilder)
        // op code of the blacklist request
        task.setOP(12438)
        // Builds the message from the filled response builder, then switches to the main thread
        // because onNext and onError touch the adapter and views.
        task.observe()
            .map { pbResp -> pbResp.build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : Observer<ZalneRaBusiness.ResponsePPGetUserBlacklist> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: ZalneRaBusiness.ResponsePPGetUserBlacklist) {
                    val mBlackLists = mutableListOf<ItemBean>()
                    // With zero users the list stays empty, setNewData clears old rows and
                    // setEmptyView shows the empty tip.
                    if (t.usersCount > 0) {
                        for (ppUserObject in t.usersList) {
                            val user = PPUserPlus.copyFrom(ppUserObject)
                            mBlackLists.add(MyBlackItemBean(user))
                        }
                    }
                    adapter.setNewData(mBlackLists)
                    setEmptyView()
                    finishRefresh()
                    // A server prompt is shown only when the reply carries one, after the list is
                    // updated.
                    if (t.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(t.prompt)
                    }
                }

                // On failure the spinner stops and the empty view is attached, but rows already in
                // the adapter are left as they were.
                override fun onError(e: Throwable) {
                    finishRefresh()
                    setEmptyView()
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * The callback receives the bean whose cancel dialog succeeded; the activity uses it to drop
     * the row.
     */
    class MyBlackListItemProvider(val succeedCancelPullBlack: (MyBlackItemBean) -> Unit) : ViewHolderProvider() {
        override fun convert(
            context: Context,
            holder: DevViewHolder,
            itemBean: ItemBean,
            position: Int
        ) {
            renderItem(context, holder as LzViewHolder<*>, itemBean as MyBlackItemBean, position)
        }

        override fun getLayoutRes(): Int {
            return R.layout.user_app_item_my_black
        }

        override fun getViewType(): Int {
            return R.layout.user_app_item_my_black
        }

        /**
         * Claims every item, so the casts in convert and onItemBound depend on the adapter holding
         * only MyBlackItemBean objects.
         */
        override fun matchesItem(item: Any, position: Int): Boolean {
            return true
        }

        override fun onItemBound(
            context: Context,
            holder: DevViewHolder,
            itemBean: ItemBean,
            position: Int
        ) {
            // Binding hook that only forwards to the base provider's default through renderBase.
            renderBase(context, holder as LzViewHolder<*>, itemBean as MyBlackItemBean, position)
        }


        private fun renderItem(
            context: Context,
            holder: LzViewHolder<*>,
            itemBean: MyBlackItemBean,
            position: Int
        ) {
            // The options show a loading animation as placeholder and the default cover when the
            // URL is missing or the load fails.
            holder.loadImage(
                R.id.item_my_black_avatar,
                itemBean.user.portrait?.originUrl ?: "",
                ImageLoaderOptions.Builder()
                    .setPlaceholderResId(R.anim.base_anim_load_img)
                    .setFallbackResId(R.drawable.base_default_user_cover)
                    .setErrorResId(R.drawable.base_default_user_cover)
                    .enableFitCenter()
                    .build()
            )

            // A remark that is non-null and non-empty replaces the name; for example, remark "" or
            // null shows the name instead.
            if (itemBean.user.remark.isNullOrEmpty()) {
                holder.setText2(R.id.item_my_black_name, itemBean.user.name)
            } else {
                holder.setText2(R.id.item_my_black_name, itemBean.user.remark)
            }

            holder.setText2(R.id.item_my_black_id, "ID：${itemBean.waveband}")

            (holder.getView(R.id.item_my_black_ga) as GenderAndAgeLayout).apply {
                setAge(itemBean.age)
                setGenderIcon(itemBean.user.gender)
            }

            (holder.getView(R.id.item_my_black_cancel) as TextView)
                .apply {
                    // The bean is stored on the recycled button each time a row renders, so a
                    // click reads the item shown now rather than one captured earlier.
                    tag = itemBean
                    setOnClickListener {
                        CobraClickReport.startTrace(it)
                        val item = it.tag as MyBlackItemBean
                        // Casting the view's context to BaseActivity requires rows inflated with
                        // the activity context; the trailing lambda passes the bean back to the
                        // activity.
                        PPPullBlackUtil.showCancelPullBlackTipDialog(it.context as BaseActivity, item.user.userId) {
                            succeedCancelPullBlack(item)
                        }
                        CobraClickReport.reportSafely(0)
                    }
                }

            // Four views share one handler, so a tap on any of them opens the same profile.
            bindClickTracked(holder,R.id.item_my_black_avatar_layout, itemBean.user.userId)
            bindClickTracked(holder,R.id.item_my_black_name, itemBean.user.userId)
            bindClickTracked(holder,R.id.item_my_black_ga, itemBean.user.userId)
            bindClickTracked(holder,R.id.item_my_black_id, itemBean.user.userId)
        }

        private fun bindClickTracked(holder: LzViewHolder<*>,viewId:Int,userId: Long){
            // The Long user id stored here is what openUserProfile casts back from view.tag.
            holder.setTag2(viewId, userId)
            holder.setOnClickListener2(viewId) { openUserProfile(it) }
        }

        private fun renderBase(
            context: Context,
            holder: LzViewHolder<*>,
            item: MyBlackItemBean,
            position: Int
        ) {
            super.onItemBound(context, holder, item, position)
        }

        private fun openUserProfile(view:View){
            CobraClickReport.startTrace(view)
            // The cast holds only for views tagged by bindClickTracked, which stores a Long user
            // id.
            ModuleServiceUtil.HostService.service.startUserPlusActivity(view.tag as Long)
            CobraClickReport.reportSafely(0)
        }

    }


    /**
     * Copies user, waveband and age from PPUserPlus once when the bean is built, so a row shows
     * the values from the last refresh.
     */
    class MyBlackItemBean(ppUser: PPUserPlus) : ItemBean {
        val user: SimpleUser = ppUser.user

        val waveband: String = ppUser.waveband
        val age: Int = ppUser.userPlusExProperty.age
    }
}
