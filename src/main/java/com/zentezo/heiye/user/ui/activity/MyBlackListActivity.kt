/*
 * Shows the user's blacklist and lets them unblock people from it. Each time the screen resumes,
 * the pull-to-refresh layout refreshes automatically, which calls requestBlackList. The response
 * becomes MyBlackItemBean rows in the multi-item adapter, and MyBlackListItemProvider binds each
 * row. A row's cancel button runs the unblock dialog, and on success the provider's callback
 * removes that bean from the adapter. Request subscriptions collect in disposables until
 * onDestroy.
 */
package com.zentezo.heiye.user.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.appmonitor.core.trace.page.lifecycle.BackPressTracker
import com.zentezo.heiye.user.R
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.common.utils.PPPullBlackUtil
import com.scwang.smart.refresh.header.ClassicsHeader
import com.zentezo.hy.basic.ext.getResString
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout
import com.zalnera.base.maven.manager.LtAppConfigManager
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.library.ImageLoaderOptions

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.user_app_activity_my_black_list.*

class MyBlackListActivity : BaseActivity() {

    // Each request's subscription is added in onSubscribe, so disposing here in onDestroy stops
    // delivery of any late response to views of a destroyed activity.
    private val disposables = CompositeDisposable()

    // Inflated on the first response or error and kept, so the empty view is created and handed to
    // the adapter only once.
    private var mEmptyView: View? = null

    // Assigned in initRecyclerView during onCreate; the provider's removal lambda reads it only
    // when a click succeeds, which is after assignment.
    private lateinit var mAdapter: LzMultipleItemAdapter<ItemBean>

    /**
     * 设置状态栏颜色
     */
    private fun setStatusBarColor() {
        MethodTracer.enter(28048)
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.setTranslucentStatusBar(this, true)
        MethodTracer.exit(28048)
    }

    override fun onCreate(bundle: Bundle?) {
        MethodTracer.enter(28049);
        // Translucency is applied before super.onCreate and before the layout is set.
        setStatusBarColor()
        super.onCreate(bundle)
        setContentView(R.layout.user_app_activity_my_black_list, true)
        // The title gets a top margin equal to the system status_bar_height dimension, so it sits
        // below the translucent status bar. If the id lookup returns 0 or throws, result stays 0
        // and no margin is added. The cast requires the title to sit in a LinearLayout.
        val titleStatusBarSpaceLayoutParams = myBlackListTitle.layoutParams as LinearLayout.LayoutParams
        var resourceId = 0
        var result = 0
        try {
            resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
        }
        titleStatusBarSpaceLayoutParams.topMargin=result
        // Neither init step loads data; the first load comes from autoRefresh in onResume.
        initRefreshLayout()
        initRecyclerView()

        MethodTracer.exit(28049);
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        MethodTracer.enter(28050);
        // The lambda removes the given bean from this adapter and is called by a row only after
        // unblocking succeeds. It refers to mAdapter lazily, so the self-reference during
        // construction is fine.
        mAdapter = LzMultipleItemAdapter(
            myBlackListRecyclerView,
            MyBlackListItemProvider {
                mAdapter.removeItem(it)
            }
        )
        val linearLayoutManager = LinearLayoutManager(this@MyBlackListActivity)
        myBlackListRecyclerView.layoutManager = linearLayoutManager
        myBlackListRecyclerView.adapter = mAdapter

        MethodTracer.exit(28050);
    }

    /**
     * 初始化RefreshLayout
     */
    private fun initRefreshLayout() {
        MethodTracer.enter(28051);
        val header = ClassicsHeader(this@MyBlackListActivity).apply {
            setAccentColor(ContextCompat.getColor(this@MyBlackListActivity, R.color.black))
        }
        myBlackListRefreshLayout.setRefreshHeader(header)
        // The whole list arrives in one response, so there is no paging and pull-down is the only
        // reload.
        myBlackListRefreshLayout.setEnableLoadMore(false)
        myBlackListRefreshLayout.setOnRefreshListener {
            requestBlackList()
        }

        MethodTracer.exit(28051);
    }

    /**
     * 设置空视图
     */
    private fun setEmptyView() {
        MethodTracer.enter(28053);
        // The guard keeps repeated responses from inflating and registering another empty view.
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.common_user_empty_layout, null, false)
            mEmptyView!!.findViewById<TextView>(R.id.common_users_empty_tip)
                    .setText(getResString(R.string.common_user_black_list_empty_tip))
            mAdapter.setEmptyView(mEmptyView)
        }

        MethodTracer.exit(28053);
    }

    /**
     * 关闭下拉刷新
     */
    private fun finishRefresh() {
        MethodTracer.enter(28052);
        myBlackListRefreshLayout.finishRefresh()
        MethodTracer.exit(28052);
    }

    /**
     * 请求黑名单列表
     */
    private fun requestBlackList() {
        MethodTracer.enter(28054);
        // The request carries the configured app id converted to Long. observe emits the filled
        // response builder, map builds it into the message, and delivery then switches to the main
        // thread because the handlers touch views.
        PBRxTask(ZalneRaBusiness.RequestPPGetUserBlacklist.newBuilder().apply {
            appid = LtAppConfigManager.get().appId.toLong()
        }, ZalneRaBusiness.ResponsePPGetUserBlacklist.newBuilder()).apply {
            setOP(12438)
        }.observe().map {
            it.build()
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ZalneRaBusiness.ResponsePPGetUserBlacklist> {
            override fun onSubscribe(d: Disposable) {
                MethodTracer.enter(28911);
                disposables.add(d)
                MethodTracer.exit(28911);
            }

            override fun onNext(blacklist: ZalneRaBusiness.ResponsePPGetUserBlacklist) {
                MethodTracer.enter(28914);
                val datas = ArrayList<ItemBean>()
                // With zero users, datas stays empty and setNewData still clears the old rows. For
                // example, after the last blocked user is removed on the server, the next refresh
                // shows an empty list.
                if (blacklist.usersCount > 0) {
                    blacklist.usersList.forEach {
                        val user = PPUserPlus.copyFrom(it)
                        datas.add(MyBlackItemBean(user))
                    }
                }
                // The rows are replaced first, then the empty view is ensured and the spinner is
                // stopped.
                mAdapter.setNewData(datas)
                setEmptyView()
                finishRefresh()
                // The optional server prompt is shown only after the list has been updated.
                if (blacklist.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(blacklist.prompt)
                }
                MethodTracer.exit(28914);
            }

            // On failure the previous rows are kept. Only the spinner stops and the empty view is
            // registered.
            override fun onError(e: Throwable) {
                MethodTracer.enter(28913);
                finishRefresh()
                setEmptyView()
                MethodTracer.exit(28913);
            }

            override fun onComplete() {
            }
        })
        MethodTracer.exit(28054);
    }

    // Copies out just what a row needs from PPUserPlus: the user, waveband (shown as the ID), and
    // age from the extended property.
    class MyBlackItemBean(ppUser: PPUserPlus) : ItemBean {
        var user: SimpleUser = ppUser.user
        var waveband: String = ppUser.waveband
        var age: Int = ppUser.userPlusExProperty.age
    }

    // matchesItem always returns true, so this provider binds every item in the adapter and
    // convert casts each one to MyBlackItemBean. Any other ItemBean type added to this adapter
    // would fail that cast.
    class MyBlackListItemProvider(
    val succeedCancelPullBlack: (bean: MyBlackItemBean) -> Unit
    ) : ViewHolderProvider() {

        /**
         * The layout resource id also serves as the view type, because there is only one row kind.
         */
        override fun getViewType(): Int {
            return R.layout.user_app_item_my_black
        }

        override fun getLayoutRes(): Int {
            return R.layout.user_app_item_my_black
        }

        override fun matchesItem(item: Any, position: Int): Boolean {
            MethodTracer.enter(35291);
            MethodTracer.exit(35291);
            return true
        }


        override fun onItemClick(
            context: Context,
            holder: DevViewHolder,
            data: ItemBean,
            position: Int
        ) {
            MethodTracer.enter(35302);
            super.onItemClick(context, holder, data, position)
            MethodTracer.exit(35302)

        }

        override fun convert(
            context: Context,
            devHolder: DevViewHolder,
            item: ItemBean,
            position: Int
        ) {
            MethodTracer.enter(35294);
            val holder = devHolder as LzViewHolder<*>
            val data = item as MyBlackItemBean
            // A user without a portrait gets an empty URL, and the placeholder/error cover is
            // shown, cropped to a circle.
            val portraitUrl: String = data.user.portrait?.let { it.originUrl } ?: ""
            val options = ImageLoaderOptions.Builder()
                    .animation(R.anim.base_anim_load_img)
                    .placeholder(R.drawable.base_default_user_cover)
                    .error(R.drawable.base_default_user_cover)
                    .circleCrop()
                    .build()
            // 头像
            holder.loadImage(R.id.item_my_black_avatar, portraitUrl, options)
            // 昵称
            holder.setText2(R.id.item_my_black_name, data.user.name)
            // 用户ID
            holder.setText2(R.id.item_my_black_id, "ID：" + data.waveband)
            // 性别和年龄
            val userAgeLayout = holder.getView(R.id.item_my_black_ga) as GenderAndAgeLayout
            userAgeLayout.setAge(data.age)
            userAgeLayout.setGenderIcon(data.user.gender)
            // 解除黑名单
            val cancelPullBlackBtn = holder.getView(R.id.item_my_black_cancel) as TextView
            // The bean is stored as the view's tag on every bind. The click reads the row's
            // current data, not the data from when the listener was first created, which matters
            // once views are recycled.
            cancelPullBlackBtn.tag = data
            cancelPullBlackBtn.setOnClickListener {
                MethodTracer.enter(35306);
                (it.tag as MyBlackItemBean)?.let { item ->
                    PPPullBlackUtil.showCancelPullBlackTipDialog(
                        it.context as BaseActivity,
                        item.user.userId
                    ) { succeedCancelPullBlack.invoke(item) }
                }
                MethodTracer.exit(35306);
            }

            // 跳转个人主页
            setInfoClickListener(holder, R.id.item_my_black_avatar_layout, data.user.userId)
            setInfoClickListener(holder, R.id.item_my_black_name, data.user.userId)
            setInfoClickListener(holder, R.id.item_my_black_ga, data.user.userId)
            setInfoClickListener(holder, R.id.item_my_black_id, data.user.userId)


            MethodTracer.exit(35294);
        }

        private fun setInfoClickListener(holder: LzViewHolder<*>, viewId: Int, userId: Long) {
            MethodTracer.enter(35296);
            // The userId is kept as the view tag and read back as Long on click, so a recycled
            // view opens the user from its latest bind.
            holder.setTag2(viewId, userId)
            holder.setOnClickListener2(viewId, View.OnClickListener {
                MethodTracer.enter(35310);
                ModuleServiceUtil.HostService.service.startUserPlusActivity(it.context, it.tag as Long)
                MethodTracer.exit(35310);
            })
            MethodTracer.exit(35296);
        }
    }


    override fun onDestroy() {
        MethodTracer.enter(28056);
        super.onDestroy()
        // Runs after super.onDestroy and drops every request subscription collected in
        // onSubscribe.
        disposables.dispose()
        MethodTracer.exit(28056);
    }

    override fun onResume() {
        MethodTracer.enter(28055);
        super.onResume()
        // The list refreshes on every resume, not only on the first launch, so it reloads whenever
        // the user comes back to this screen.
        myBlackListRefreshLayout.autoRefresh()
        MethodTracer.exit(28055);
    }

    override fun onBackPressed() {
        MethodTracer.enter(28061);
        super.onBackPressed()
        // The tracker is notified after the default back handling has run.
        BackPressTracker.onBackPressed()
        MethodTracer.exit(28061);
    }
}
