/*
 * Shows the user's blacklist in a pull-to-refresh list. Every time the screen resumes it starts a
 * refresh, and the refresh listener sends a blacklist request. On the main thread it wraps each
 * returned user in an item bean and replaces the adapter's data. The row provider draws each user
 * and hands the item whose cancel button was tapped back to the activity, which removes it from
 * the adapter. Taps on the avatar, name, gender/age or ID open that user's page. Subscriptions are
 * collected in one CompositeDisposable that is disposed when the activity is destroyed.
 */
package com.dorvinia.cylavik.activities.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.basic.ext.getResString
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.R
import app.session2.RequestHeaderBuilder
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import ui.adapter.ViewHolderProvider
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.library.ImageLoaderOptions
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.app_activity_my_black_list.*

class MyBlackListActivity : BaseActivity() {

    // Assigned in initRecyclerView; the removal callback reads this property only when a cancel
    // button is clicked, by which time it is set.
    private lateinit var adapter: LzMultipleItemAdapter<ItemBean>
    // Null until the first response or error; then inflated once and kept for the activity's
    // lifetime.
    private var emptyView: View? = null

    private fun initRecyclerView() {
        // The callback refers to the adapter property rather than a local value, so a cancel click
        // removes the item from whichever adapter is assigned at that moment.
        adapter = LzMultipleItemAdapter(
            myBlackListRecyclerView,
            MyBlackListItemProvider(
                succeedCancelPullBlack = { myBlackItemBean ->
                    adapter.removeItem(myBlackItemBean)
                }
            )
        )
        // Inside run, a bare adapter would resolve to the RecyclerView's own property, so the
        // activity's field is reached through the qualified this.
        myBlackListRecyclerView.run {
            layoutManager = LinearLayoutManager(this@MyBlackListActivity)
            adapter = this@MyBlackListActivity.adapter
        }
    }

    // Load-more is turned off, so the list changes only through a full refresh or a local removal.
    private fun initRefreshLayout() {
        val classicsHeader = ClassicsHeader(this)
        classicsHeader.setAccentColor(ContextCompat.getColor(this, R.color.black))
        myBlackListRefreshLayout.setRefreshHeader(classicsHeader)
        myBlackListRefreshLayout.setEnableLoadMore(false)
        myBlackListRefreshLayout.setOnRefreshListener {
            requestBlackList()
        }
    }

    // Each request's subscription is added in onSubscribe, so onDestroy can cancel any request
    // still in flight.
    private val disposables = CompositeDisposable()

    // Builds the request with the shared request head and operation code 12438, then maps the
    // filled response builder to a built message.
    private fun requestBlackList() {
        val request = ZalneRaBusiness.RequestPPGetUserBlacklist.newBuilder()
        val response = ZalneRaBusiness.ResponsePPGetUserBlacklist.newBuilder()
        request.setHead(RequestHeaderBuilder.buildHead())
        // Results are moved to the main thread because onNext and onError touch the adapter and
        // views.
        PBRxTask(
            request,
            response
        ).run {
            setOP(12438)
            observe()
        }.map { it.build() }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ZalneRaBusiness.ResponsePPGetUserBlacklist> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(response: ZalneRaBusiness.ResponsePPGetUserBlacklist) {
                val blackList = ArrayList<ItemBean>()
                // When the response has no users, blackList stays empty, so setNewData clears any
                // old rows and the empty view shows.
                if (response.usersCount > 0) for (ppuser in response.usersList) {
                    val ppUserPlus = PPUserPlus.copyFrom(ppuser)
                    blackList.add(MyBlackItemBean(ppUserPlus))
                }
                // The data is replaced, not appended, so the refresh that runs on every onResume
                // never duplicates rows.
                adapter.setNewData(blackList)
                setEmptyView()
                finishRefresh3()
                if (response.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(response.prompt)
                }
            }

            // On failure the existing rows stay as they were; stopping the refresh keeps the
            // header from spinning forever.
            override fun onError(e: Throwable) {
                finishRefresh3()
                setEmptyView()
            }

            override fun onComplete() {

            }
        })
    }

    // The null check makes this idempotent: the empty view is inflated and registered with the
    // adapter only on the first call.
    private fun setEmptyView() {
        if (emptyView == null) {
            // No parent and attachToRoot false, because the adapter places the view itself.
            emptyView = LayoutInflater.from(this).inflate(R.layout.common_user_empty_layout, null, false)
            emptyView!!.findViewById<TextView>(R.id.common_users_empty_tip)!!.text =
                getResString(R.string.common_user_black_list_empty_tip)
            adapter.setEmptyView(emptyView!!)
        }
    }

    private fun finishRefresh3() {
        myBlackListRefreshLayout.finishRefresh()
    }

    private fun setStatusBarColor() {
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.setTranslucentStatusBar(this, true)
    }

    // Status bar translucency is set before super.onCreate runs.
    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarColor()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_my_black_list, true)
        // keep the title below the status bar
        (myBlackListTitle.layoutParams as LinearLayout.LayoutParams).topMargin = try {
            // status_bar_height is looked up by name in the android package; an id of 0 or any
            // exception yields a margin of 0.
            val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) this.resources.getDimensionPixelSize(resourceId) else 0
        } catch (e: Exception) {
            0
        }
        initRefreshLayout()
        initRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    // Because autoRefresh fires the refresh listener, coming back from a user page reloads the
    // blacklist.
    override fun onResume() {
        super.onResume()
        myBlackListRefreshLayout.autoRefresh()
    }

    // There is one view type and matchesItem accepts everything, yet convert casts each item to
    // MyBlackItemBean, so this adapter must hold only those beans.
    private class MyBlackListItemProvider(
        val succeedCancelPullBlack: (MyBlackItemBean) -> Unit
    ) : ViewHolderProvider() {

        override fun getLayoutRes(): Int {
            return R.layout.app_item_my_black
        }

        /**
         * The layout resource id doubles as the view-type integer.
         */
        override fun getViewType(): Int {
            return R.layout.app_item_my_black
        }

        override fun matchesItem(item: Any, position: Int): Boolean {
            return true
        }

        override fun convert(
            context: Context,
            holder: DevViewHolder,
            item: ItemBean,
            position: Int
        ) {
            val helper = holder as LzViewHolder<*>
            val data = item as MyBlackItemBean
            // A user without a portrait gets an empty URL instead of null.
            val avatar = data.user.portrait?.originUrl ?: ""
            helper.loadImage(
                R.id.item_my_black_avatar, avatar,
                ImageLoaderOptions.Builder()
                    .animation(R.anim.anim_load_img)
                    .setPlaceholder(R.drawable.default_user_cover)
                    .error(R.drawable.default_user_cover)
                    .circleCrop()
                    .build()
            )
            helper.setText2(R.id.item_my_black_name, data.user.name)
            helper.setText2(R.id.item_my_black_id, "ID：${data.waveband}")
            (helper.getView(R.id.item_my_black_ga) as GenderAndAgeLayout).run {
                setAge(data.age)
                setGenderIcon(data.user.gender)
            }
            (helper.getView(R.id.item_my_black_cancel) as TextView).run {
                // Rows are recycled, so the bean is stored on the button at each bind and read
                // back from the tag at click time.
                tag = data
                setOnClickListener { view ->
                    val bean = view.tag as MyBlackItemBean
                    val onCancelled: () -> Unit = { succeedCancelPullBlack(bean) }
                    onCancelled()
                }
            }
            // All four views carry the userId as their tag and share the single
            // UserPlusClickListener.
            helper.bindUserIdTags(R.id.item_my_black_avatar_layout, data.user.userId)
            helper.bindUserIdTags(R.id.item_my_black_name, data.user.userId)
            helper.bindUserIdTags(R.id.item_my_black_ga, data.user.userId)
            helper.bindUserIdTags(R.id.item_my_black_id, data.user.userId)
        }

        override fun onItemClick(
            context: Context,
            helper: DevViewHolder,
            data: ItemBean,
            position: Int
        ) {
            super.onItemClick(context, helper, data, position)
        }

        // Tags the view with the user id and opens that user's page on click
        private fun LzViewHolder<*>.bindUserIdTags(id: Int, userId: Long) {
            setTag2(id, userId)
            setOnClickListener2(id, UserPlusClickListener)
        }

        /**
         * One shared instance casts the clicked view's tag to Long, so it must only be set on
         * views tagged through bindUserIdTags.
         */
        object UserPlusClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                v?.run {
                    ModuleServiceUtil.HostService.service.startUserPlusActivity(context, tag as Long)
                }
            }
        }

    }

    // Copies the user, waveband and age from the PPUserPlus when the bean is built; convert reads
    // only these fields.
    private class MyBlackItemBean(ppUser: PPUserPlus) : ItemBean {
        var user: SimpleUser = ppUser.user
        var waveband: String = ppUser.waveband
        var age: Int = ppUser.userPlusExProperty.age
    }
}
