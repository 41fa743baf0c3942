/*
 * Shows a user's skills as swipeable pages, with follow, chat and order actions, and the user's
 * own page hides those actions. onPreInit reads the user and skill IDs from the intent. onMounted
 * wires the listeners, requests the profile and album, and starts an auto-refresh that loads the
 * skill list. The skill-list observer moves the requested skill to the front, builds the pager
 * once, builds each skill's banner images and renders the current page. After that, each page
 * switch renders a page once and updates the bottom order button. userSkillList,
 * skillBannerImages, initFragments and cobuberRecorder are indexed by page, and currentPageIndex
 * picks the entry that tracking, ordering and the order button use.
 */
package zalnera.kotlin.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.zentezo.heiye.R
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity
import com.zentezo.hy.basic.ext.gone
import com.zalnera.base.ext.isNotNullOrEmpty
import com.zalnera.base.ext.onClick
import com.zalnera.base.ext.safeString
import com.zalnera.base.ext.visible
import com.zalnera.base.widgets.RootViewArrangeUtil
import com.zentezo.hy.common.common.social.manager.PlayerSayHiManager
import com.zalnera.common.mvvm.view.VmBaseActivity
import com.dorvinia.cylavik.AppComponent
import com.zentezo.hy.basic.temp.social.listener.OnSkillSubmitClickListener
import com.dorvinia.cylavik.common.base.models.EventBusHelper
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.temp.user.bean.UserPlus
import com.dorvinia.cylavik.common.base.modules.AppRouter
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.NonEmptyUtils
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper
import com.dorvinia.cylavik.common.network.scene.FollowUserScene
import com.dorvinia.cylavik.commonbusiness.login.router.navigation.LoginNavigator
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.network.NetSceneQueue
import app.common.Logger2
import com.dorvinia.cylavik.sdk.platformtools.ResUtil
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as LzSession
import kotlinx.android.synthetic.main.activity_user_skill.*
import org.json.JSONException
import org.json.JSONObject
import zalnera.kotlin.profile.adapter.UserSkillPagerAdapter
import zalnera.kotlin.profile.bean.UserSkillBannerImage
import zalnera.kotlin.profile.dialog.SubmitUserSkillOrderlDialog
import zalnera.kotlin.profile.mvvm.viewmodels.UserInfoHomeViewModel
import zalnera.kotlin.profile.mvvm.viewmodels.UserProfileViewModel
import zalnera.kotlin.profile.widgets.CertificationFrameLayout
import tracking.profile.skill.SkillTrackHelper

/**
 * 用户技能详情页
 * 展示用户的技能列表，可关注、私聊、下单。
 * 进入时指定的技能会排在第一项。
 */
class UserSkillActivity : VmBaseActivity<UserInfoHomeViewModel>() {
    /**
     * Read from the intent and used for requests, chat, follow and the page-show event. targetUid,
     * filled from the loaded profile, is what the pages and click tracking use.
     */
    private var userId = 0L // 来源玩家ID
    private var userPlus: UserPlus? = null // 接口返回实体
    private var user: User? = null
    /**
     * This is 0 when the extra is absent, and then the server order is kept unless a skill's ID is
     * 0.
     */
    private var skillId = 0L // 该页面的默认展示项（展示某个技能的详情）
    private var adapter: UserSkillPagerAdapter? = null
    /**
     * Set in onMounted by comparing userId with the session UID. When true, the follow and
     * chat/order controls are hidden.
     */
    private var mySelf = false//是否是自己的页面
    private var submitDialog: SubmitUserSkillOrderlDialog? = null
    /**
     * Changed only in onPageSelected, so it starts at 0, which holds the requested skill after
     * reordering.
     */
    private var currentPageIndex = 0 //当前第几页
    /**
     * Stays 0 until renderUserInfoData fills it, and is passed to every page and to the order
     * dialog.
     */
    private var gender = 0
    private var targetUid = 0L

    private var profileViewModel: UserProfileViewModel? = null
    /**
     * Created in onMounted for this window, used to place the certification frame, and released in
     * onDestroy.
     */
    private var arrangeUtil: RootViewArrangeUtil? = null

    /**
     * One frame shared by all pages, created the first time a page's render block runs.
     */
    private var certificationLayout: CertificationFrameLayout? = null

    /**
     * Taken from the profile response. The certification frame is bound only once this is
     * non-null.
     */
    private var playerLevelInfo: ZalneRaBusiness.structPPPlayerLevelInfo? = null
    /**
     * Album URLs from the media-list response. They reach the banners only when the skill list is
     * rebuilt next.
     */
    private var listImage: MutableList<String> = mutableListOf()//图片相册

    /**
     * Holds one entry per userSkillList item, in the same order, and is rebuilt by
     * buildBannerImages.
     */
    private val skillBannerImages = mutableListOf<UserSkillBannerImage>()
    private val userSkillList = mutableListOf<ZalneRaBusiness.userSkill>() //已经重新排序过的数据，指定的技能在第一个
    private var skillLevelName: String = ""//别人等级展示


    //每一页是否已初始化
    private var initFragments = mutableListOf<Boolean>()
    //每一页是否已上报过标签点击
    private var cobuberRecorder = mutableListOf<Boolean>()

    //页面埋点类型，只有一个技能为0，多个技能为1，-1表示还未上报
    private var skillPageType = -1

    //首次展示的页，首次展示时不上报标签点击
    private var tempIndex = -1

    //刷新指定页的UI，每一页只初始化一次
    private fun refreshFragmentUI(index: Int) {
        // Returns while there is no adapter or the index is past the last page or the loaded skills.
        val list = adapter?.fragments ?: return
        if (index >= list.size || index >= initFragments.size) return
        // The flags are cleared on every pull-to-refresh and every skill-list delivery. So after
        // new data each page is fully rendered once, then left alone on later visits.
        if (!initFragments[index]) {
            initFragments[index] = true
            list[index]?.apply {
                // Gives the page its skill, level name, target UID, gender and banner images. The
                // trailing block binds the certification frame through arrangeUtil.
                refreshAllUI(
                    userSkillList[index],
                    skillLevelName,
                    targetUid,
                    gender,
                    skillBannerImages[index].images
                ) {
                    if (certificationLayout == null) {
                        certificationLayout = CertificationFrameLayout(this@UserSkillActivity)
                    }
                    val playerOrderCount = userSkillList[index].playerOrderCount
                    // Binding happens only when arrangeUtil and playerLevelInfo are both set. If
                    // the profile response has not arrived yet, the frame stays unbound for this
                    // render.
                    certificationLayout?.let { layout ->
                        arrangeUtil?.let { util ->
                            if (certificationLayout == null) {
                                certificationLayout = CertificationFrameLayout(this@UserSkillActivity)
                            }
                            certificationLayout?.let { frame ->
                                playerLevelInfo?.let { info ->
                                    frame.bindData(
                                        arrangeUtil!!,
                                        info.bgImg, //背景图
                                        info.levelIcon, //等级图标
                                        info.levelNamePic, //等级名称
                                        playerOrderCount,
                                        user?.registerDays!!, //注册时间
                                        info.mask, //遮罩图层
                                        userId
                                    )
                                    util.arrange(layout, 2)
                                }
                            }
                        }
                    }
                }
            }
        }

        //首次展示的页不上报，之后每一页第一次切换到时上报一次标签点击
        if (tempIndex == -1) {
            // The first page rendered is remembered and not tracked. Example: open on page 0 and
            // swipe to 1, and a click is tracked for 1. Swipe back to 0, and one is tracked for 0,
            // because its flag was never set. Further visits add nothing.
            tempIndex = index
        } else {
            // A later skill-list delivery that re-renders the current page also tracks a click
            // here if that page's flag is still unset.
            if (!cobuberRecorder[index]) {
                cobuberRecorder[index] = true
                // The event uses currentPageIndex, which onPageSelected sets to index before it
                // calls this method.
                if (currentPageIndex < userSkillList.size) {
                    if (userSkillList[currentPageIndex] != null) {
                        SkillTrackHelper.instance.trackClick(
                            "技能标签",
                            targetUid,
                            userSkillList[currentPageIndex].name
                        )
                    }
                }
            }
        }
    }

    //下单结果
    private fun observeOrderResult() {
        profileViewModel?.requestLiveUserDoingResult?.observe(this, Observer {
            // A non-zero result counts as success and moves the user to private chat with the
            // tracked order event. Zero keeps the dialog open and lets it show the failure.
            if (it!! != 0L) {
                submitDialog?.dismiss()
                //下单成功，进入私聊。
                AppRouter.Social.socialService?.startPrivateChatActivity(this@UserSkillActivity, userId, 0)
                if (currentPageIndex < userSkillList.size) {
                    if (userSkillList[currentPageIndex] != null) {
                        SkillTrackHelper.instance.trackOrderSuccess(
                            skillPageType,
                            targetUid,
                            userSkillList[currentPageIndex].name
                        )
                    }
                }
            } else {//下单失败
                submitDialog?.onSubmitFailed()
            }
        })
    }

    //每个技能的banner图集：认证图在前，之后追加相册图
    private fun buildBannerImages() {
        // Rebuilt from scratch on every skill-list delivery so it stays aligned by index with
        // userSkillList. Example: two skills and album [a, b] give [cert1, a, b] and [cert2, a,
        // b]. With no album, each list holds only its certification image.
        skillBannerImages.clear()
        userSkillList.forEach {
            val bannerImage = UserSkillBannerImage()
            bannerImage.images.add(it.certImage)
            if (listImage.isNotNullOrEmpty()) //有图集就追加到自己字段上
                bannerImage.images.addAll(listImage)
            skillBannerImages.add(bannerImage)
        }
    }

    //构建带用户ID的json
    private fun buildUserIdJson(): String {
        // Produces {"userId": userId}. A JSONException is logged and the object built so far is
        // returned.
        val json = JSONObject()
        try {
            json.put("userId", userId)
        } catch (e: JSONException) {
            Logger2.error(e)
        }
        return json.toString()
    }

    /**
     * Wires the pull-to-refresh, portrait, follow, chat and order controls. It is called once from
     * onMounted, after profileViewModel exists, because the order callback uses it.
     */
    private fun initListener() {
        refreshLayout.setEnableLoadMore(false) //不需要开启上拉事件。
        refreshLayout.setEnableRefresh(true)
        // Each pull clears the per-page render flags and asks for the skill list again. The
        // spinner stops when the skill-list observer fires.
        refreshLayout.setOnRefreshListener {
            refreshUserInfo()
        }
        //点击查看详情
        ivUserPortraitImg.setOnClickListener {
            // Opens the full profile for userId and tracks the click under the current page's
            // skill name.
            startActivity(UserPlusHomeActivity.intentFor(this@UserSkillActivity, userId, "sillPage"))
            if (currentPageIndex < userSkillList.size) {
                if (userSkillList[currentPageIndex] != null) {
                    SkillTrackHelper.instance.trackClick(
                        "陪玩信息",
                        targetUid,
                        userSkillList[currentPageIndex].name
                    )
                }
            }
        }
        //关注按钮
        followLabel.setOnClickListener {
            onFollowAction()
        }
        //发起聊天，聊一聊。
        llRightButton.setOnClickListener {
            // Chat and order taps both tell PlayerSayHiManager about an interaction with this
            // user.
            AppRouter.Social.socialService.startPrivateChatActivity(this@UserSkillActivity, userId, "skillPage")
            PlayerSayHiManager.instance.onUserInteract(userId, PlayerSayHiManager.sayHiScene())
            if (currentPageIndex < userSkillList.size) {
                if (userSkillList[currentPageIndex] != null) {
                    SkillTrackHelper.instance.trackClick(
                        "聊一聊",
                        targetUid,
                        userSkillList[currentPageIndex].name
                    )
                }
            }
        }
        //下单
        llServerOrderButton.onClick {
            // Any open dialog is dismissed and replaced, so at most one order dialog is shown at a
            // time.
            if (submitDialog != null) submitDialog?.dismiss()
            if (currentPageIndex < userSkillList.size) {
                if (userSkillList[currentPageIndex] != null) {
                    // The dialog gets the whole reordered list and uses the current index as its
                    // starting selection. Its submit callback sends the order through
                    // profileViewModel, and the outcome arrives in observeOrderResult.
                    submitDialog = SubmitUserSkillOrderlDialog(
                        this@UserSkillActivity,
                        userSkillList,
                        gender,
                        currentPageIndex,
                        false,
                        OnSkillSubmitClickListener { orderId, num, addressId ->
                            profileViewModel?.requestSubmitUserSkillOrder(
                                orderId, num, addressId
                            ) {
                            }
                        }
                    )
                    submitDialog?.show()//弹起弹框。
                    PlayerSayHiManager.instance.onUserInteract(userId, PlayerSayHiManager.sayHiScene())
                    SkillTrackHelper.instance.trackClick(
                        "下单",
                        targetUid,
                        userSkillList[currentPageIndex].name
                    )
                }
            }
        }
    }

    //关注按钮事件
    private fun onFollowAction() {
        // Needs a logged-in session. Otherwise the login flow starts and no follow request is
        // sent.
        if (AppComponent.get()!!.getSessionStorage().isLogin()) {
            // Unfollowing asks for confirmation first. Following is sent at once and tracked,
            // while unfollowing is not tracked.
            if (NonEmptyUtils.isFollowing(userId)) { //已关注，取消关注
                showPosiNaviDialog(
                    getString(R.string.cancel_follow),
                    getString(R.string.cancel_follow_msg)
                ) {
                    justFollowFetch(2) //1 关注，2 取消关注
                }
            } else { //未关注，进行关注，之后打点。
                justFollowFetch(1)

                if (currentPageIndex < userSkillList.size) {
                    if (userSkillList[currentPageIndex] != null) {
                        //点击关注的
                        SkillTrackHelper.instance.trackClick(
                            "关注",
                            targetUid,
                            userSkillList[currentPageIndex].name
                        )
                    }
                }
            }
        } else {
            LoginNavigator.startLogin(this, 4098)
        }
    }

    //刷新当前页的技能信息
    private fun refreshSkillInfo() {
        // Runs after every profile response. It does nothing until the first skill list has
        // created the adapter. It updates only the current page, through refreshBaseInfo, which
        // initFragments does not limit.
        adapter?.fragments?.let { all ->
            //集合存在
            if (currentPageIndex < all.size) { //更新值
                all[currentPageIndex]?.apply {
                    refreshBaseInfo(
                        userSkillList[currentPageIndex],
                        skillLevelName,
                        targetUid,
                        gender,
                        skillBannerImages[currentPageIndex].images
                    )
                }
            }
        }
    }

    //下拉刷新的事件
    private fun refreshUserInfo() {
        // Clearing the render flags first lets refreshFragmentUI render the pages again when the
        // new list arrives.
        resetData()
        getViewModel()?.requestUserSkillList(userId, true)
    }


    //拉取用户基础信息
    private fun requestUserBaseInfo() {
        // An observer is attached only when the returned LiveData has none, so calling this again
        // does not stack observers on the same LiveData.
        val data = getViewModel()?.requestUserPlusInfo(userId, 0)
        if (data != null && !data.hasObservers()) {
            data.observe(this, Observer { data ->
                if (data != null) {
                    if (data.rcode == 0) {
                        // Both values come from the same payload: renderUserInfoData reads
                        // userPlus, and the certification binding reads user.
                        userPlus = UserPlus.copyFrom(data.userPlus)
                        user = User().copyUserFromPbPPUserPlus(data.userPlus)
                        renderUserInfoData(data)
                    } else {
                        // Non-zero codes go to renderUserInfoError, which shows a blocking dialog
                        // for the codes it knows.
                        renderUserInfoError(data.rcode)
                    }
                }
                // Runs on success and on error alike.
                refreshSkillInfo()
            })
        }
        // The album request is separate, and its result lands only in listImage.
        getViewModel()?.requestPPPlayerMediaList(userId)
    }

    //点击刷新时，重置数据
    private fun resetData() {
        // Only the render flags are reset. The skill list, banners and click-tracking flags stay
        // until new data replaces them.
        initFragments.clear()
    }

    //停止刷新状态
    private fun stopRefreshLayout() {
        // Called at the start of every skill-list delivery, so the spinner stops whether or not
        // the list is empty.
        refreshLayout?.apply {
            if (isRefreshing) {
                finishRefresh()
            }
        }
    }

    //把等级名称、用户ID和性别同步给所有页
    private fun updateFragmentBaseValue() {
        // Unlike refreshFragmentUI, this reaches every page, so pages already rendered also get
        // the new level name, UID and gender.
        adapter?.let {
            for (fragment in it.fragments) {
                fragment.updateSkillLevelName(skillLevelName)
                fragment.updateUserInfo(targetUid, gender)
            }
        }
    }

    /**
     * Names the view-model class for the base activity, and getViewModel() is typed to it.
     */
    override fun bindViewModel(): Class<UserInfoHomeViewModel> = UserInfoHomeViewModel::class.java

    //观察者模式，处理数据
    override fun onBindLiveData() {
        super.onBindLiveData()
        // Each delivery rebuilds userSkillList and initFragments together, so both hold one entry
        // per skill.
        getViewModel()?.mSkillListLiveData?.observe(this, Observer<List<ZalneRaBusiness.userSkill>> { list ->
            //数据为空，就显示空页面，有数据就由数据确定显示
            stopRefreshLayout()
            // A null or empty list shows the empty tip and hides the chat/order buttons, leaving
            // the earlier lists as they were.
            if (list.isNullOrEmpty()) {
                emptyTip.visible()
                uiMySelfOrNot(false)
            } else {
                emptyTip.gone()
                uiMySelfOrNot(true)
                val nameList = mutableListOf<String>()
                userSkillList.clear()
                initFragments.clear()
                // Reordering example: with IDs [5, 8, 9] and skillId 8, the match is inserted at
                // 0, giving [8, 5, 9], with the names in the same order. If several skills match,
                // the last one ends up first.
                list.forEach { data ->
                    if (skillId == data.id) { //该项是指定项
                        nameList.add(0, data.name)
                        userSkillList.add(0, data)
                    } else {
                        nameList.add(data.name)
                        userSkillList.add(data)
                    }
                    initFragments.add(false)
                }
                //上报标记只在第一次有数据时初始化
                if (cobuberRecorder.isEmpty() && nameList.isNotNullOrEmpty()) {
                    // These flags are sized only from the first non-empty list, so each page
                    // reports a tag click at most once while the activity lives.
                    nameList.forEach {
                        cobuberRecorder.add(false)
                    }
                }

                // Order matters here. The pager must exist and the banners must be built before
                // refreshFragmentUI reads the adapter's fragments and skillBannerImages by index.
                initTabFragment(nameList)
                buildBannerImages() //需要构建图片，以每一个item为main进行构造数据集
                refreshFragmentUI(currentPageIndex)  //刷新当前页

                if (currentPageIndex < userSkillList.size && userSkillList[currentPageIndex] != null) {
                    // The bottom button shows the price of the selected skill, in the format built
                    // by updateBottomOrderBtnText.
                    updateBottomOrderBtnText(
                        userSkillList[currentPageIndex].coupon,
                        userSkillList[currentPageIndex].price,
                        userSkillList[currentPageIndex].costVal,
                        userSkillList[currentPageIndex].unit
                    )
                }
                //需要根据集合判断，是否是单一选项，给出打点标签
                if (skillPageType == -1 && currentPageIndex < userSkillList.size && userSkillList[currentPageIndex] != null) {
                    // The page type is fixed on the first non-empty delivery: two or more skills
                    // give 1, and one skill gives 0. Setting it also lets onResume report page
                    // shows.
                    skillPageType = if (userSkillList.size > 1) 1 else 0
                    SkillTrackHelper.instance.trackPageShow(
                        skillPageType,
                        userId,
                        userSkillList[currentPageIndex].name
                    )
                }
            }
        })

        // Each delivery replaces listImage with the album URLs. A null album list leaves it empty.
        getViewModel()?.playerMediaListLiveData?.observe(
            this,
            Observer<ZalneRaBusiness.ResponsePPPlayerMediaList> {
                listImage.clear()
                it.albumList?.let { all ->
                    all.forEach { info ->
                        listImage.add(info.url)
                    }
                }
            }
        )
    }


    override fun onMounted() {
        super.onMounted()
        // Reads the platform status_bar_height dimension. If the resource is missing or any
        // exception is thrown, the result is 0 and the title keeps its layout position.
        val statusBarHeight: Int = try {
            val i = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (i > 0) resources.getDimensionPixelSize(i) else 0
        } catch (e: Exception) {
            0
        }
        //标题栏下移状态栏的高度
        val tempLayoutParams = header_title.layoutParams as ViewGroup.MarginLayoutParams
        tempLayoutParams.topMargin += statusBarHeight
        header_back_btn.setOnClickListener {
            finish()
        }
        arrangeUtil = RootViewArrangeUtil(window)
        mySelf = userId == LzSession.getSession().getUid() //是否是自己的页面
        // profileViewModel must exist before observeOrderResult and initListener run, because both
        // use it.
        profileViewModel = UserProfileViewModel.obtain(this)
        observeOrderResult()
        initListener()
        //用户基础信息
        requestUserBaseInfo()
        //自动下拉刷新，拉取技能列表
        refreshLayout.autoRefresh()
    }

    override fun getLayoutId(): Int = R.layout.activity_user_skill

    override fun onDestroy() {
        // Releases arrangeUtil before the base class tears down.
        arrangeUtil?.release()
        super.onDestroy()
    }

    override fun onPreInit() {
        super.onPreInit()
        intent.apply {
            // Both values default to 0 when absent, and the keys must match the ones written by
            // start().
            userId = getLongExtra("UserId", 0L)
            skillId = getLongExtra("SkillId", 0L)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // EventBusHelper is set up before super.onCreate, so it is ready before the base class
        // runs its creation steps.
        EventBusHelper.init(this)
        EventBusHelper.setMode(this, true)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        //自动打招呼
        PlayerSayHiManager.instance.startAutoSayHi(
            mAutoSayHiTime,
            userId, PlayerSayHiManager.sayHiScene()
        )

        // skillPageType stays -1 until the first non-empty skill list, so the first resume reports
        // nothing. Later resumes report the page show again for the current skill and recompute
        // the type from the list size.
        if (skillPageType != -1) {
            if (currentPageIndex < userSkillList.size) {
                if (userSkillList[currentPageIndex] != null) {
                    skillPageType = if (userSkillList.size > 1) 1 else 0
                    SkillTrackHelper.instance.trackPageShow(
                        skillPageType,
                        userId,
                        userSkillList[currentPageIndex].name
                    )
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops voice playback and banner rotation on the visible page. Banner rotation is
        // restarted only by onPageSelected, when the page changes.
        adapter?.fragments?.let { all ->
            if (currentPageIndex < (adapter?.fragments?.size ?: 0)) { //更新值
                all[currentPageIndex].stopVoicePlayer()
                all[currentPageIndex].stopTurningBanner()
            }
        }
    }

    /**
     * 用户信息
     */
    private fun renderUserInfoData(data: ZalneRaBusiness.ResponsePPUserPlusInfo?) {
        //初始化图像控件
        val options = ImageLoaderOptions.Builder()
            .placeHolder(R.drawable.default_image) //正在加载
            .centerCrop()
            .error(R.drawable.default_image)
            .build()
        //用户高清头像
        userPlus?.user?.let { user ->
            LZImageLoader.getInstance().displayImage(user.portrait?.original?.file.safeString(), ivUserPortraitImg, options)
            //初始化用户昵称
            userName.text = user.name.safeString()
            //处理客戶性別資源的問題
            gender = user.gender
            // The UID taken from the profile is what the pages and click tracking use from here
            // on.
            targetUid = user.userId
            llUserAgeLayout.visibility = View.VISIBLE //父容器默认展示年龄
            if (user.gender == 0) { //性别（ 0：男性，其他：女性）
                llUserAgeLayout.background = getDrawable(R.drawable.bg_userhome_gender_and_age)
                mIconGenderIconView.text = getString(R.string.ic_male)
            } else {
                llUserAgeLayout.background = getDrawable(R.drawable.bg_user_gender_and_age_girl)
                mIconGenderIconView.text = getString(R.string.ic_female)
            }
        }
        //年龄和数据的处理
        userPlus?.userPlusExProperty?.let { exProperty ->
            //如果当前年龄小于等于0，就隐藏年龄字段展示
            if (exProperty.age <= 0) {
                // With no age, the badge shrinks to a 16×16 dp centred box that shows only the
                // gender icon. With an age, it widens to 38 dp with 4 dp of left padding.
                mUserAge.visibility = View.GONE
                val mLayoutParams = llUserAgeLayout.layoutParams
                mLayoutParams.width = DensityUtils.dpToPx(16f)
                mLayoutParams.height = DensityUtils.dpToPx(16f)
                llUserAgeLayout.setPadding(0, 0, 0, 0)
                llUserAgeLayout.gravity = Gravity.CENTER
                llUserAgeLayout.layoutParams = mLayoutParams
            } else {
                mUserAge.visibility = View.VISIBLE
                val mLayoutParams = llUserAgeLayout.layoutParams
                mLayoutParams.width = DensityUtils.dpToPx(38f)
                mLayoutParams.height = DensityUtils.dpToPx(16f)
                llUserAgeLayout.setPadding(DensityUtils.dpToPx(4f), 0, 0, 0)
                llUserAgeLayout.gravity = Gravity.CENTER_VERTICAL
                mUserAge.visibility = View.VISIBLE
                mUserAge.text = String.format("%s", exProperty.age)
            }
            //在线状态
            if (exProperty.onlineStatus) {
                layoutPlayUserOnline.visible()
            } else {
                layoutPlayUserOnline.gone()
            }
            //别人的段位名称
            skillLevelName = exProperty.playerLevelName
            // Pushes the new level name, UID and gender to every page right after they are read.
            updateFragmentBaseValue()
        }
        //如果是自己，无关注按钮
        if (!mySelf) {
            // Relation flag 1 or 3 shows the followed state, and any other value shows unfollowed.
            // With no relation, the button is left unchanged.
            data?.relation?.let { relation ->
                if (1 == relation.flag || 3 == relation.flag) {
                    refreshFollowUI(true)
                } else {
                    refreshFollowUI(false)
                }
            }
        }
        //如果返回的数据有段位信息，赋值
        data?.userPlus?.let {
            // Only a non-null level structure overwrites playerLevelInfo, so a response without
            // one keeps the previous value.
            it.exProperty?.let { ext ->
                ext.playerLevelInfo?.let { level ->
                    playerLevelInfo = level
                }
            }
        }
    }

    //关注与否的UI
    private fun uiMySelfOrNot(isSkillShow: Boolean) {
        //mySelf 是自己，true 是 自己，false 不是自己
        if (mySelf) {
            // On the user's own page, both the follow and chat/order controls are hidden whatever
            // isSkillShow is.
            followLabel.gone()
            llFunButtonLayout.gone()
        } else {//别人的页面
            followLabel.visible()
            if (isSkillShow) {
                llFunButtonLayout.visible()
            } else {
                llFunButtonLayout.gone()
            }
        }
    }

    //刷新关注的UI
    private fun refreshFollowUI(isFollow: Boolean) {
        // Sets the text, selected state and background together so they stay consistent. It is
        // used for both profile responses and follow results.
        if (isFollow) {
            followLabel.text = getString(R.string.has_followed)
            followLabel.isSelected = true
            followLabel.background = getDrawable(R.drawable.bg_has_follow_f2f6f7)
        } else {
            followLabel.text = getString(R.string.followLabel)
            followLabel.isSelected = false
            followLabel.background = getDrawable(R.drawable.bg_not_follow_3dbeff)
        }
    }

    /**
     * 错误信息
     */
    private fun renderUserInfoError(rcode: Int?) {
        // A null code, or any code not listed here, shows nothing. Every dialog here cannot be
        // cancelled, and each way out of it finishes the activity.
        rcode?.let { code ->
            when (code) {
                1 -> { // 小黑屋
                    val ban = CommonDialogHelper(
                        this@UserSkillActivity,
                        CommonDialog.alertDialog(this@UserSkillActivity,
                            getString(R.string.notify),
                            getString(R.string.user_ban_info),
                            getString(R.string.exit)) {
                            finish()

                        })
                    ban.setCancelable(false)
                    ban.show()
                }
                2 -> { // 小黑屋 关注
                    val ban = CommonDialogHelper(
                        this@UserSkillActivity,
                        CommonDialog.confirmDialog(this@UserSkillActivity,
                            getString(R.string.notify),
                            getString(R.string.user_ban_info_follow),
                            getString(R.string.exit), {
                            finish()

                        }, getString(R.string.cancel_follow), {
                            // This option sends FollowUserScene(2, userId) directly, passing 2,
                            // the value onFollowAction uses to unfollow. It then shows a toast and
                            // finishes without waiting for a result.
                            NetSceneQueue.getInstance()
                                .send(FollowUserScene(2, userId))
                            ToastUtils.showToast(this@UserSkillActivity, getString(R.string.option_success))
                            finish()
                        }))
                    ban.setCancelable(false)
                    ban.show()
                }
                3 -> { // 注销
                    val ban = CommonDialogHelper(
                        this@UserSkillActivity,
                        CommonDialog.alertDialog(this@UserSkillActivity,
                            getString(R.string.notify),
                            getString(R.string.account_destyrp_tip_content),
                            getString(R.string.exit)) {
                            finish()

                        })
                    ban.setCancelable(false)
                    ban.show()
                }
                4 -> { // 注销 关注
                    val ban = CommonDialogHelper(
                        this@UserSkillActivity,
                        CommonDialog.confirmDialog(this@UserSkillActivity,
                            getString(R.string.notify),
                            getString(R.string.account_destyrp_tip_content_follow),
                            getString(R.string.exit), {
                            finish()

                        }, getString(R.string.cancel_follow), {
                            NetSceneQueue.getInstance()
                                .send(FollowUserScene(2, userId))
                            ToastUtils.showToast(this@UserSkillActivity, getString(R.string.option_success))
                            finish()
                        }))
                    ban.setCancelable(false)
                    ban.show()
                }
                2801 -> { // 被拉黑 关注
                    val ban = CommonDialogHelper(
                        this@UserSkillActivity,
                        CommonDialog.confirmDialog(this@UserSkillActivity,
                            getString(R.string.notify),
                            getString(R.string.app_be_pull_black_tip),
                            getString(R.string.app_be_pull_black_close), {
                            finish()

                        }, getString(R.string.cancel_follow), {
                            NetSceneQueue.getInstance()
                                .send(FollowUserScene(2, userId))
                            ToastUtils.showToast(this@UserSkillActivity, getString(R.string.app_cancel_follow_tip))
                            finish()
                        }))
                    ban.setCancelable(false)
                    ban.show()
                }
                2802 -> { // 被拉黑
                    val ban = CommonDialogHelper(
                        this@UserSkillActivity,
                        CommonDialog.alertDialog(this@UserSkillActivity,
                            getString(R.string.notify),
                            getString(R.string.app_be_pull_black_tip),
                            getString(R.string.app_be_pull_black_close)) {
                            finish()

                        })
                    ban.setCancelable(false)
                    ban.show()
                }
            }
        }
    }

    //初始化技能选项卡，只创建一次adapter。
    private fun initTabFragment(listTitle: MutableList<String>) {
        // The adapter, tab bar and page listener are set up only on the first call. Later calls
        // change nothing, so the tab titles and page count stay those of the first list.
        val isFirstInit = adapter == null

        if (adapter == null) {
            adapter = UserSkillPagerAdapter(supportFragmentManager, listTitle)
            viewPager.adapter = adapter
            //PP切换栏
            ppTabsBarView.setTitleAlwaysBold(true)
            ppTabsBarView.setTitlePadding(4, 0, 4, 20)
            ppTabsBarView.setTitleTextSize(14f, 14f)
            ppTabsBarView.setViewPager(viewPager)
            ppTabsBarView.setTitles(listTitle)
            ppTabsBarView.setTitleColor(
                resources.getColor(R.color.black), resources.getColor(R.color.black_20)
            )
            if (listTitle.isNotEmpty()) {
                // Keeps all pages alive in the pager, so fragments are not recreated when swiping
                // between them.
                viewPager.offscreenPageLimit = listTitle.size
            }
            //仅仅是一个的话，不显示
            if (userSkillList.size == 1) {
                // A single skill hides the tab bar. userSkillList has already been rebuilt by this
                // point, so its size matches the titles.
                ppTabsBarView.gone()
            } else
                ppTabsBarView.visible()

        }
        //切换页时处理轮播、播放和底部下单按钮。
        if (isFirstInit) viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Selecting the same index does nothing. Otherwise the old page stops its banner and
            // voice, the index moves, and the new page is rendered if it has not been yet. Then
            // its banner starts and the bottom button shows its price.
            override fun onPageSelected(index: Int) {
                if (currentPageIndex != index) {
                    //原来的页停止轮播和播放
                    if ((adapter?.fragments != null)) {
                        adapter?.fragments?.let { all ->
                            //集合存在,停止轮播
                            all[currentPageIndex].stopTurningBanner()
                        }
                    }
                    if ((adapter?.fragments != null) && index < (adapter?.fragments?.size ?: 0)) {
                        adapter?.fragments?.let { all ->
                            //集合存在,停止播放
                            all[currentPageIndex].stopVoicePlayer()
                        }
                    }
                    //下标
                    currentPageIndex = index
                    // currentPageIndex is updated before this call because the click tracking in
                    // refreshFragmentUI reads it.
                    refreshFragmentUI(currentPageIndex)
                    //新的页开启轮播
                    if ((adapter?.fragments != null) && currentPageIndex < (adapter?.fragments?.size ?: 0)) {
                        adapter?.fragments?.let { all ->
                            //集合存在,更新值
                            all[currentPageIndex].startTurningBanner()
                        }
                    }
                    //注意，有一种情况。当当前值大于等于原集合值。
                    if (index < userSkillList.size) {
                        userSkillList[index]?.let {
                            updateBottomOrderBtnText(
                                it.coupon,
                                it.price, //指定下单的其他价格参数
                                it.costVal,
                                it.unit
                            )
                        }
                    }
                }
            }
        })
    }

    //下单中间态，底部下单按钮
    private fun updateBottomOrderBtnText(coupon: ZalneRaBusiness.structPPPlayerCoupon?, oldCost: Int, costVal: Int, unit: String) {
        // Coupon types 1 to 4 use coupon.afterPrice, and anything else uses oldCost. Example: with
        // no coupon, oldCost 30, costVal 2 and unit U, the text is the order label followed by （30
        // coin/2U）. With costVal 0, it becomes the coin label followed by （30 coin/U）.
        val updatePrice = if (isCouponType(coupon)) { //享受优惠费用
            if (costVal > 0) {
                "${ResUtil.getString(R.string.ordersheet_order_skill)}（${coupon!!.afterPrice}${ResUtil.getString(R.string.common_coin_desc)}/$costVal$unit）"
            } else {
                "${ResUtil.getString(R.string.common_coin_desc)}（${coupon!!.afterPrice}${ResUtil.getString(R.string.common_coin_desc)}/$unit）"
            }
        } else {
            if (costVal > 0) {
                "${ResUtil.getString(R.string.ordersheet_order_skill)}（${oldCost}${ResUtil.getString(R.string.common_coin_desc)}/$costVal$unit）"
            } else {
                "${ResUtil.getString(R.string.common_coin_desc)}（${oldCost}${ResUtil.getString(R.string.common_coin_desc)}/$unit）"
            }
        }
        tvServerOrderBtn.text = updatePrice
    }

    //判断折扣类型中的折扣号 1,2,3,4 都会走的价格展示。
    private fun isCouponType(coupon: ZalneRaBusiness.structPPPlayerCoupon?): Boolean {
        // A null coupon counts as no coupon.
        if (coupon != null) {
            if (coupon.type == 1 || coupon.type == 2 || coupon.type == 3 || coupon.type == 4) {
                return true
            }
        }
        return false
    }

    //启动页面
    companion object {
        /**
         * Passed to startAutoSayHi in onResume.
         */
        const val mAutoSayHiTime = 10

        /**
         * Entry point for this page. The extra keys must match the ones read in onPreInit.
         */
        fun start(context: Context, userId: Long, skillId: Long) {
            val intent = Intent().apply {
                putExtra("UserId", userId)
                putExtra("SkillId", skillId)
            }
            intent.setClass(context, UserSkillActivity::class.java)
            context.startActivity(intent)
        }
    }

    //关注处理
    private fun justFollowFetch(safeBlank: Int) {
        // safeBlank is the action code sent to the view model: onFollowAction uses 1 to follow and
        // 2 to unfollow. An observer is added only when the returned LiveData has none, and a
        // non-null Boolean result updates the follow button.
        val data = getViewModel()?.requestPPFollowUser(safeBlank, userId)
        if (data != null && !data.hasObservers()) {
            data.observe(this, Observer { follow ->
                if (follow != null) {
                    refreshFollowUI(follow)
                }
            })
        }
    }
}
