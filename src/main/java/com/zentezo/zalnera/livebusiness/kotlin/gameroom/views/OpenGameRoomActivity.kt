/*
 * Lets the user pick a game type from a three-column grid, edit a live title of at most 12
 * characters, and start a live. onMounted builds the list, wires the listeners and view-model
 * observers, then asks for placeholder titles and for any live already running. Submitting sends
 * requestPPPubLive. On rcode 0 its observer calls requestPPOpenLive with the returned live id, and
 * that observer caches the live and opens MyLiveStudioActivity. On rcode 2 an authorization dialog
 * is shown instead. Record permission gates both submitting and jumping to an existing live, and
 * isFromHasLive records which of the two to resume once permission is granted.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.beans.GameRoomInfo
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.manager.GameRoomManager
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.mvvm.viewmodel.OpenGameRoomViewModel
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.items.GameRoomItemView
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.items.GameRoomTypeProvider
import com.zalnera.common.mvvm.view.VmBaseActivity
import com.dorvinia.cylavik.common.base.router.AppRouter
import app.event2.EventBusHelper
import com.zentezo.hy.basic.temp.live.bean.Live
import com.dorvinia.cylavik.common.base.models.storage.LivePreferences
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager
import com.dorvinia.cylavik.livebusiness.common.models.cache.MyLiveDataManager
import com.dorvinia.cylavik.livebusiness.mylive.models.bean.MyLive
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.MyLiveStudioActivity
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import kotlinx.android.synthetic.main.activity_open_gameroom.*
import me.drakeet.multitype.Item
import java.util.Random

class OpenGameRoomActivity : VmBaseActivity<OpenGameRoomViewModel>() {

    /**
     * Created in initRecycleViewGameRoomTitle, which onMounted runs before initData, so the
     * notifyDataSetChanged at the end of initData reaches a live adapter.
     */
    var mAdapter: LZMultiTypeAdapter? = null
    private var gameRoomTypeProvider: GameRoomTypeProvider? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    /**
     * Index into gameRoomTitles of the title last shown; refreshTitleInput compares against it so
     * that a refresh does not show the same title twice in a row.
     */
    var currentIndex: Int = 0
    /**
     * Set when a running live was found but record permission was missing;
     * onRequestPermissionsResult then re-requests live info instead of submitting.
     */
    var isFromHasLive: Boolean = false //判断是否为已开播情况点击直播按钮
    /**
     * Backing list given to the adapter; only GameRoomInfo objects are added, and the casts in
     * initData and the item click handler depend on that.
     */
    var gameRoomTypes: ArrayList<Item> = arrayListOf()
    var gameRoomTitles: ArrayList<String> = arrayListOf() //直播开播名字标题集合
    /**
     * The same code is passed to PermissionUtil.checkPermission and matched in
     * onRequestPermissionsResult.
     */
    val PERMISSION_REQUEST_RECORD: Int = 1010
    /**
     * submit refuses to send while this stays -1.
     */
    var gameType: Int = -1 //游戏类型 -1 为无
    override fun getLayoutId(): Int {
        return R.layout.activity_open_gameroom
    }

    override fun onPreInit() {
        super.onPreInit()
        overridePendingTransition(R.anim.enter_dialog_push, R.anim.no_anim)
        EventBusHelper.setup(this)
        EventBusHelper.setEnabled(this, true)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.enter_dialog_pop)
    }

    /**
     * Returns whether RECORD is granted; both callers stop their action when this is false.
     */
    fun hasRecordPermission(): Boolean {
        return PermissionUtil.checkPermission(this, PERMISSION_REQUEST_RECORD, PermissionUtil.PermissionEnum.RECORD)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_RECORD) {
            // A denied first result only shows a toast; otherwise the action that needed the
            // permission is resumed.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(this, resources.getString(R.string.record_permission_error))
            } else {
                if (isFromHasLive) {
                    isFromHasLive = false
                    getViewModel()?.requestPPMyLiveInfoLiving() //已开播的重新请求直播信息
                } else {
                    // Goes back through the tv_sure listener, so the enabled check and the
                    // permission check run again before submit.
                    tv_sure.performClick() //直接触发开播
                }
            }
        }
    }

    override fun bindViewModel(): Class<OpenGameRoomViewModel> = OpenGameRoomViewModel::class.java

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, OpenGameRoomActivity::class.java)
            context.startActivity(starter)
        }

    }

    override fun onMounted() {
        super.onMounted()
        initRecycleViewGameRoomTitle() //初始化游戏类型列表
        initListener() //初始化按钮事件
        // gameRoomTitles is still empty at this point, so this call returns immediately; titles
        // appear once titlesLiveData delivers them.
        refreshTitleInput(true) //默认展示直播标题
        rl_change.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                refreshTitleInput(false) //换一批占位标题
            }

        })
        initData()
        initObserver() //初始化开播接口回调
        requestPPOpenGameRoomTitles() //请求直播占位标题
        getViewModel()?.requestPPMyLiveInfoLiving() //请求自己是否有直播中的 有直播中的决定了其他按钮的点击
    }

    /**
     * 加载游戏实体类类型
     */
    private fun initData() {
        // Uses the remembered type only if a config still has it, otherwise the manager's default;
        // the !! throws if there is no default. Example: last type 5 with configs [1, 3] selects
        // the default.
        val homeLiveAuthType = LivePreferences.getLastGameType()
        val selectedGameType = if (GameRoomManager.getGameRoomConfigs().any { it.type == homeLiveAuthType }) homeLiveAuthType else GameRoomManager.getDefaultGameType()!!
        var hasDefaultGameRoom = false
        // One GameRoomInfo is built per config, copying type, name, icon and items, and the chosen
        // type is marked selected.
        GameRoomManager.getGameRoomConfigs().forEach { gameRoomInfo ->
            val gameRoomInfoBean = GameRoomInfo().apply {
                type = gameRoomInfo.type
                name = gameRoomInfo.name
                icon = gameRoomInfo.icon
                //选中默认gameType
                isSelected = type == selectedGameType
                //判断是否已选中
                if (isSelected) {
                    gameType = type
                    hasDefaultGameRoom = true
                }
            }
            gameRoomInfoBean.items.addAll(gameRoomInfo.items)
            gameRoomTypes.add(gameRoomInfoBean)
        }
        //没有选中的则默认选中第一个
        if (!hasDefaultGameRoom && gameRoomTypes.size > 0 && gameRoomTypes[0] is GameRoomInfo) {
            (gameRoomTypes[0] as GameRoomInfo).isSelected = true
            gameType = (gameRoomTypes[0] as GameRoomInfo).type
        }
        // refresh game room types
        mAdapter?.notifyDataSetChanged()
    }


    private fun initListener() {

        //初始化标题输入框
        title_input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Logz.d("beforeTextChanged......")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logz.d("onTextChanged......")
                try {
                    // Input beyond 12 characters is cut back to the text before the edit position.
                    // Example: with 12 characters typed, adding one at the end gives start 12 and
                    // length 13, so the earlier 12 characters are restored.
                    if ("$s".length > 12) {
                        val b = "$s".substring(0, start)
                        // setText re-enters this watcher, but the new text is no longer than 12
                        // characters, so it does not loop.
                        title_input.setText(b)
                        // The cursor is moved in a posted runnable so that it runs after the
                        // setText change has been applied.
                        title_input.post(object : Runnable {
                            override fun run() {
                                title_input.setSelection(b.length)
                            }
                        })
                    }
                } catch (e: Exception) {
                    Logz.e(e)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                Logz.d("afterTextChanged......")
                // Any non-empty text enables the button; the minimum of 5 characters is enforced
                // later in submit.
                tv_sure.isEnabled = "$s".isNotEmpty() //有文字的时候才可点击
            }
        })
        //设置开播按钮点击事件
        tv_sure.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                // Needed because onRequestPermissionsResult triggers performClick even when the
                // title is empty.
                if (!tv_sure.isEnabled) {
                    return
                }
                // Without the permission nothing is sent here; submitting resumes from
                // onRequestPermissionsResult.
                if (hasRecordPermission()) {
                    submit()
                }
            }
        })
        fl_root.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                finish() //点击外部区域关闭
            }
        })
        //内容容器拦截空点击,防止点击穿透
        content_container.setOnClickListener(EmptyClickListener)
    }

    private fun initObserver() {
        //开播请求回调
        getViewModel()?.pubLiveData?.observe(this, Observer<ZalneRaBusiness.ResponsePPPubLive?> {
            if (it == null) {
                return@Observer
            }
            // Code 2 is left out because it is answered with the authorization dialog below rather
            // than with the prompt.
            if (it.hasPrompt() && it.hasRcode() && it.rcode != 2) {
                //有提示弹窗且有提示文字
                PromptUtil.getInstance().showPrompt(it.prompt)
            }
            if (it.hasRcode() && it.rcode == 0) {
                //success
                requestOpenLive(it.live.id)
                //like moment统计数据上传
                LikeMomentStatistics.reportOpenLive(
                    GameRoomManager.getGameName(gameType),
                    GameRoomManager.getSource(),
                    it.live.id
                )
            } else if (it.rcode == 2) {
                showAuthorizeDialog()
            }
        })
        //真正的开播请求回调
        getViewModel()?.openLiveData?.observe(this, Observer<ZalneRaBusiness.ResponsePPOpenLive?> {
            if (it == null) {
                return@Observer
            }
            if (it.hasPrompt()) {
                PromptUtil.getInstance().showPrompt(it.prompt)
            }
            // Both caches get the new live before the studio is opened with its id and this screen
            // closes; responses without myLive.live are ignored apart from their prompt.
            if (it.hasRcode() && it.rcode == 0 && it.hasMyLive() && it.myLive.hasLive()) {
                val live = Live()
                val myLive = MyLive(it.myLive)
                LiveDataManager.getInstance().addLive(live.copyWithPPOpenLive(it))
                MyLiveDataManager.getInstance().addMyLive(myLive)
                //open live success
                MyLiveStudioActivity.startNormal(this, it.myLive.live.id)
                finish()
            }
        })
        //初始化占位标题回调
        getViewModel()?.titlesLiveData?.observe(this, Observer<List<String>> {
            // Null or empty lists leave the current titles and the input untouched.
            if (it.isNullOrEmpty()) {
                return@Observer
            }
            gameRoomTitles.clear()
            gameRoomTitles.addAll(it)
            // currentIndex may point past the new list; refreshTitleInput wraps it back to 0.
            refreshTitleInput(true)
        })
        //判断是否有直播中的回调
        getViewModel()?.myLivesInfo?.observe(this, Observer<ZalneRaBusiness.ResponsePPMyLivesInfo?> {
            // A null response is treated as having no lives.
            val myLives: List<ZalneRaBusiness.structPPMyLive?> = it?.myLivesList ?: emptyList()
            if (!myLives.isNullOrEmpty() && myLives.size >= 1) {
                //有直播跳转日常
                if (hasRecordPermission()) {
                    // If the first live has no id, the observer returns and the screen stays open.
                    MyLiveStudioActivity.startNormal(this, myLives[0]?.live?.id ?: return@Observer)
                    finish() //关闭当前的开播弹窗
                } else {
                    // Remembered so that a later permission grant re-requests live info, and this
                    // observer can then jump.
                    isFromHasLive = true
                }
            }
        })
    }

    private fun initRecycleViewGameRoomTitle() {
        mAdapter = LZMultiTypeAdapter(gameRoomTypes)
        gameRoomTypeProvider = GameRoomTypeProvider().apply {
            setOnItemClickListener(object : GameRoomItemView.OnItemClickListenter {
                // Selection is exclusive: exactly the items with the clicked type are marked,
                // gameType follows the click, and titles for the new type are requested.
                override fun onItemClick(gameRoomInfoSelected: GameRoomInfo) {
                    gameRoomTypes.onEach {
                        it as GameRoomInfo
                        it.isSelected = gameRoomInfoSelected.type == it.type
                    }
                    gameType = gameRoomInfoSelected.type
                    //游戏类型改变 请求新的游戏类型标题
                    requestPPOpenGameRoomTitles()
                    mAdapter?.notifyDataSetChanged()
                }

            })
        }
        // type为GameRoomInfo的adapter
        mAdapter!!.register(GameRoomInfo::class.java, gameRoomTypeProvider!!)
        // GridLayoutManager extends LinearLayoutManager, so it fits the field's type.
        mLinearLayoutManager = GridLayoutManager(this, 3)
        ryGameType.setLayoutManager(mLinearLayoutManager)
        val itemDecoration = MyItemDecoration()
        ryGameType.addItemDecoration(itemDecoration)
        ryGameType.setAdapter(mAdapter)
    }


    /**
     * Splits a 13dp horizontal gap over three columns so that every item loses the same width.
     * Example: with dp13 = 39px, column 0 gets 0/26, column 1 gets 13/13, column 2 gets 26/0, and
     * each adjacent pair is 39px apart.
     */
    class MyItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            val totalColum = 3
            val dp12 = DensityUtils.dp2px(12f)
            val dp13 = DensityUtils.dp2px(13f)
            val dx = childAdapterPosition % totalColum
            // Integer division; when dp13 is not a multiple of 3, the insets round down but still
            // add up to dp13 between neighbours.
            outRect.left = dx * dp13 / totalColum
            outRect.right = dp13 - (dx + 1) * dp13 / totalColum
            outRect.bottom = dp12 //设置item底部间隔
        }
    }

    private fun requestPPOpenGameRoomTitles() {
        // Sends the current gameType, which can still be -1 if no type is selected.
        getViewModel()?.requestPPOpenGameRoomTitles(gameType)
    }

    /**
     * 请求开播
     */
    private fun requestOpenLive(liveId: Long) {
        getViewModel()?.requestPPOpenLive(liveId)
    }

    /**
     * 判断游戏需要认证 去认证
     */

    private fun showAuthorizeDialog() {
        // The confirm action opens verification only for a logged-in user; otherwise the dialog
        // just closes without further action.
        showPosiNaviDialog(
            "",
            getString(R.string.openlive_authorize_tip),
            getString(R.string.cancel),
            getString(R.string.openlive_authorize_ok),
            Runnable {
                if (SessionManager.getInstance().isLogin()) {
                    //user is already login
                    AppRouter.AppConfigHolder.userVerifyService.gotoMyVerify(this)
                }
            })
    }


    /**
     * 弹窗的提交
     */
    private fun submit() {
        val titleInputText = title_input.text.toString()
        // Rejects titles shorter than 5 characters, even though the button is already enabled at 1
        // character.
        if (titleInputText.isNullOrEmpty() || titleInputText.length < 5) {
            toastShortError("标题不能少于5个字")
            return
        }
        if (gameType == -1) {
            toastShortError("请选择游戏类型")
            return
        }
        getViewModel()?.requestPPPubLive(gameType, titleInputText)
        // Saved at the moment of sending, so initData preselects this type the next time even if
        // the live later fails to start.
        LivePreferences.setLastGameType(gameType)
        LikeMomentStatistics.reportSubmit(GameRoomManager.getGameName(gameType))
    }


    private fun refreshTitleInput(isRefresh: Boolean) {
        if (gameRoomTitles.size <= 0) {
            return
        }
        var index = 0
        // A random index that repeats the current one is bumped by one and wrapped. Example: with
        // 3 titles, current 2 and random 2, the index becomes 3 and wraps to 0. With a single
        // title, it always comes back to 0.
        val randomIndex = Random().nextInt(gameRoomTitles.size)
        if (currentIndex != randomIndex) {
            currentIndex = randomIndex
        } else {
            index = currentIndex + 1
            currentIndex = index
        }
        if (currentIndex >= gameRoomTitles.size) {
            currentIndex = 0
        }
        if (gameRoomTitles.size > 0 && currentIndex < gameRoomTitles.size) {
            title_input.setText(gameRoomTitles[currentIndex])
        }
    }

}
