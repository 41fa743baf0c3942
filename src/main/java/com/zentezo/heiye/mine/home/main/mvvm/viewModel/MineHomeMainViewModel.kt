/*
 * Backs the user's own home page: it loads profile extras, menu groups, voice lines and talents,
 * the voice-line remind flag, medal lists, anchor tasks and noble entrance data, and publishes
 * each result through a private MutableLiveData paired with a read-only LiveData for observers.
 * The loaders are independent public calls, so the screen can trigger them in any order. The menu
 * load saves a performance id in AppPreferences and sends it back on the next call. getUserInfo
 * tries the local database first and goes to the network only when asked to or when nothing is
 * cached.
 */
package com.zentezo.heiye.mine.home.main.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuGroupBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuHeadInfoBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemAnchorTaskInfoBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemExtraBean
import com.zentezo.heiye.mine.home.main.bean.UserMinePageMenuItemMoreInfoBean
import com.zentezo.heiye.mine.home.main.mvvm.repository.MineHomeMainRepository
import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.basic.common.bean.BaseUserNoble
import com.zentezo.hy.basic.ext.isNull
import com.zentezo.hy.basic.temp.user.bean.StructPrettyBandBean
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.common.user.manager.VerifyManager
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.common.mvvm.v2.viewmodel.fetchData
import com.zentezo.hy.common.utils.AppPreferences
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import fm.lizhi.hy.asset.protocol.service.RequestUserAsset
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient
import fm.lizhi.hy.live.protocol.Talent
import fm.lizhi.hy.live.protocol.VoiceLine
import fm.lizhi.hy.user.protocol.service.RequestUserGlobalInfo
import fm.lizhi.hy.user.protocol.service.RequestUserNeedRemindSetting
import fm.lizhi.hy.user.protocol.service.UserServiceClient
import app.logging.GsonUtils
import app.noble.NobleConverter
import app.sync.SyncSubscriberBus
import app.user.UserPlusInfoHandler
import kotlinx.coroutines.launch

class MineHomeMainViewModel : BaseV2ViewModel() {
    internal val logTag = "UserMinePageViewModel"

    private val minePageRepository by lazy { MineHomeMainRepository() }

    /**
     * Built on first use, so the asset client is only created once a medal list is requested.
     */
    private val userAssetServiceClient by lazy {
        UserAssetServiceClient().withConfig()
    }
    /**
     * Created with the ViewModel and shared by the voice-line and remind-setting requests.
     */
    internal val userServiceClient = UserServiceClient().withConfig()

    /**
     * app展示的新老勋章列表
     */
    internal val userLevelsData = MutableLiveData<MutableList<MedalBean>?>()

    /**
     * 用户额外信息
     */
    internal var userInfoData = MutableLiveData<UserMinePageMenuHeadInfoBean>()
    /**
     * Observers get this read-only view, so only the ViewModel writes head info.
     */
    var mUserInfoLiveData: LiveData<UserMinePageMenuHeadInfoBean> = userInfoData

    /**
     * 分组和条目
     */
    private var menuGroupData = MutableLiveData<ArrayList<UserMinePageMenuGroupBean>>()
    var mMenuGroupLiveData: LiveData<ArrayList<UserMinePageMenuGroupBean>> = menuGroupData

    /**
     * 条目类型
     */
    private var menuItemTypeIdData = MutableLiveData<Long>()
    var mMenuItemTypeIdLiveData: LiveData<Long> = menuItemTypeIdData

    /**
     * 声音等级
     */
    private val voiceLineListData = MutableLiveData<List<VoiceLine>>()
    val mVoiceLineListLiveData: LiveData<List<VoiceLine>> = voiceLineListData

    /**
     * 才艺信息列表
     */
    private val talentListData = MutableLiveData<List<Talent>>()
    val mTalentListLiveData: LiveData<List<Talent>> = talentListData

    /**
     * 声音设置提醒状态
     */
    private val voiceLineSetRemindData = MutableLiveData<Boolean>()
    val mVoiceLineSetRemindStateLiveDate: LiveData<Boolean> = voiceLineSetRemindData

    /**
     * 更多信息列表
     */
    private val mineMedalListData = MutableLiveData<UserMinePageMenuItemMoreInfoBean>()
    val mMineMedalListLiveData: LiveData<UserMinePageMenuItemMoreInfoBean> = mineMedalListData

    /**
     * 主播任务
     */
    internal val anchorTaskInfoData = MutableLiveData<UserMinePageMenuItemAnchorTaskInfoBean>()
    val mAnchorUnfinishedTaskInfoLiveData: LiveData<UserMinePageMenuItemAnchorTaskInfoBean> = anchorTaskInfoData

    /**
     * 贵族入口
     */
    private val nobleEntranceInfoData = MutableLiveData<BaseUserNoble>()
    /**
     * The getter returns the same backing instance on every read.
     */
    val mNobleEntranceInfoLiveData: LiveData<BaseUserNoble>
        get() = nobleEntranceInfoData

    /**
     * Nothing happens while logged out; when logged in, a state sync is requested before the
     * verification state is queried.
     */
    fun onLoginChange() {
        if (SessionManager.getInstance().isLoggedIn()) {
            SyncSubscriberBus.getInstance().requestSyncStates(1)
            getAuthState()
        }
    }

    /**
     * 获取用户信息
     */
    private fun fetchUserInfo() {
        // Head info is built only from the fields the response carries. If the response has levels
        // but no userPlus, the levels reach observers through userLevelsData alone, and
        // userInfoData keeps its previous value.
        fetch(minePageRepository.requestUserPPExtraInfo(), {
            val mineInfo = UserMinePageMenuHeadInfoBean()
            if (it.hasUserLevels()) {
                mineInfo.userLevels = mutableListOf()
                it.userLevels.levelsList.forEach { l ->
                    mineInfo.userLevels?.add(MedalBean.from(l))
                }
                // The medal list is published on its own, before the head info, so badge views can
                // update even when no user data follows.
                userLevelsData.value = mineInfo.userLevels
            }
            if (it.hasUserPlus()) {
                // The raw response goes to UserPlusInfoHandler asynchronously, while the head info
                // uses its own UserPlus copy built with the pretty band.
                UserPlusInfoHandler.handleUserPlusInfoAsync(it)
                mineInfo.user = (
                    UserPlus.copyFrom(it.userPlus, StructPrettyBandBean.from(it.prettyBand))
                )
                userInfoData.setValue(mineInfo)
            }
        })
    }

    fun getMinePageMenuList(type: Int) {
        // 获取个人中心信息
        val performanceId = AppPreferences.getString("key_performance_id") ?: ""
        fetch(minePageRepository.startPerformance(type, performanceId), {
            // The id is saved before the rcode check, so the id from any response, failed or not,
            // is the one sent next time.
            AppPreferences.putString("key_performance_id", it.performanceId)
            if (it.hasRcode()) {
                // Only rcode 0 builds the menu. A missing rcode or any other code leaves
                // menuGroupData and the cached JSON as they were.
                when (it.rcode) {
                    0 -> {
                        val list = arrayListOf<UserMinePageMenuGroupBean>()
                        it.menusList.forEach { menu ->
                            val userMinePageMenuGroupBean = UserMinePageMenuGroupBean(
                                menu.name, menu.icon, menu.layout
                            )
                            val itemBeans = arrayListOf<UserMinePageMenuItemBean>()
                            menu.itemsList.forEach { item ->
                                itemBeans.add(
                                    UserMinePageMenuItemBean(
                                        if (item.hasSpeType()) item.speType else -1L, item.name, item.icon, item.clickCobub,
                                        item.action, item.background, item.introduce,
                                        item.introduceColor, item.menuIconURL,
                                        labelType = item.labelType, structMenuExtra = UserMinePageMenuItemExtraBean.from(item)
                                    )
                                )
                                // Each positive speType is set in turn, so with items of types 3
                                // then 7 the LiveData ends holding 7.
                                if (item.speType > 0) {
                                    menuItemTypeIdData.value = item.speType
                                }
                            }
                            userMinePageMenuGroupBean.items = itemBeans
                            list.add(userMinePageMenuGroupBean)
                        }
                        menuGroupData.value = list
                        // The built list is also cached as JSON under key_menu_list, overwriting
                        // the previous copy.
                        AppPreferences.putString("key_menu_list", GsonUtils.toJson(list))
                    }
                }
            }
        })
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(needFetch: Boolean = false) {
        Logz.d("getUserInfo %s", needFetch)
        // needFetch forces a network load and skips the database entirely.
        if (needFetch) {
            fetchUserInfo()
        } else {
            minePageRepository.loadUserPlusFromDb(
                result = { userPlus ->
                    if (userPlus.isNull()) {
                        // With no cached user, the page falls back to the network, so the first
                        // launch still gets head info.
                        fetchUserInfo()
                    } else {
                        // A cached user is handed to UserInfoCallback through RxDB.query, together
                        // with this ViewModel.
                        RxDB.query(UserInfoCallback(userPlus, this))
                    }
                }
            )
        }
    }

    /**
     * 获取认证状态
     */
    fun getAuthState() {
        // The login check is repeated here because this method is also public and can be called
        // directly.
        if (SessionManager.getInstance().isLoggedIn()) {
            try {
                // Exceptions from the query are only logged, so a failing verification lookup
                // never reaches the caller.
                VerifyManager.getInstance().queryVerifyState(VerifyStateListener())
            } catch (e: Exception) {
                Logz.e(e)
            }
        }
    }

    /**
     * 获取用户声音列表等级及才艺信息
     */
    fun getVoiceLineList() {
        launchMain {
            val requestUserGlobalInfo = RequestUserGlobalInfo()
            val response = userServiceClient.getUserGlobalInfo(requestUserGlobalInfo)
            // On success the voice-line list is posted even when it is null, which clears any
            // previous list for observers.
            if (response.code == 0) {
                val userGlobalInfo = response.data
                voiceLineListData.postValue(userGlobalInfo?.voiceLineList)

                val talentList = response.data?.talentList
                // Talents are posted only when non-empty, so an empty result keeps the previously
                // shown talents.
                if (talentList != null && talentList.isNotEmpty()) {
                    talentListData.postValue(talentList)
                }
            } else {
                // On failure a prompt is shown only if the response carries one, and no LiveData
                // changes.
                response.data?.prompt?.let {
                    PromptUtil.getInstance().showPromptFromProto(it)
                }
            }
        }
    }

    fun getVoiceLineSetRemindState() {
        launchMain {
            val requestUserNeedRemindSetting =
                RequestUserNeedRemindSetting(SessionManager.getInstance().getUserId())
            val response = userServiceClient.GetUserNeedRemindSetting(requestUserNeedRemindSetting)
            if (response.code == 0) {
                val userNeedRemindSetting = response.data
                // A success without data changes nothing, so observers keep the last remind flag.
                if (userNeedRemindSetting != null) {
                    voiceLineSetRemindData.postValue(userNeedRemindSetting.remindSetVoiceLine)
                }
            } else {
                response.data?.prompt?.let {
                    PromptUtil.getInstance().showPromptFromProto(it)
                }
            }
        }
    }

    fun fetchMoreInfoFromMenuItemTypeId(menuItemTypeId: Long) {
        launchMain {
            val request = RequestUserAsset(menuItemTypeId)
            val response = userAssetServiceClient.getUserMedalList(request)
            val data = response.data
            when {
                // An empty medal list is handled like a failure: the prompt, if any, is shown and
                // mineMedalListData keeps its old value.
                response.code == 0 && !data?.userMedal.isNullOrEmpty() -> {
                    val opCacheList = data?.userMedal?.map {
                        MedalBean.from(it)
                    }.orEmpty().toMutableList()
                    // The list is wrapped with the requested type id, so observers can tell which
                    // menu item it belongs to.
                    val obtainedMedals = UserMinePageMenuItemMoreInfoBean(menuItemTypeId, opCacheList)
                    mineMedalListData.value = obtainedMedals
                }
                else -> {
                    data?.prompt?.run {
                        PromptUtil.getInstance().showPromptFromProto(this)
                    }
                }
            }
        }
    }

    /**
     * 获取主播未完成的任务信息
     */
    fun getAnchorUnfinishedTaskInfo(userId: Long) {
        // Runs in viewModelScope, so the work is cancelled once the ViewModel is cleared. This
        // ViewModel is passed to fetchAnchorUnfinishedTaskInfo along with the user id.
        viewModelScope.launch {
            fetchAnchorUnfinishedTaskInfo(userId, this@MineHomeMainViewModel)
        }
    }


    /**
     * 获取贵族入口信息
     */
    fun getNobleEntranceInfo(userId: Long) {
        // fetchData runs the repository lookup, and its result is converted to a BaseUserNoble
        // before it is published.
        fetchData({
            minePageRepository.fetchUserPlusInfo(userId)
        }, { info ->
            nobleEntranceInfoData.value = NobleConverter.INSTANCE.toNoble(info)
        })
    }
}
