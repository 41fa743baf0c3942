/*
 * Drives a home screen from two repository requests and a few one-shot actions, posting every
 * outcome to LiveData. The scene-list request applies server config: style and not-yet-open beans
 * for the UI, plus many GNHConfigStore values. The player-list request turns each page into one
 * flat ItemBean list for an adapter. Each list keeps its own performanceId token, which is sent
 * with the next call and replaced from each response. The scene callback sets unOpenConfig, and
 * the player callback reads it, so the not-open notice only reaches the UI once a scene response
 * has arrived.
 */
package com.zalnera.goodnightplan.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.common.mvvm.model.ListResult
import com.zentezo.hy.common.mvvm.model.SingleResult
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zalnera.common.track.EventTracker
import com.zalnera.goodnightplan.config.GNHConfigStore
import com.zalnera.goodnightplan.log.GNPLogTags
import com.zalnera.goodnightplan.report.GNHStatReporter
import com.zalnera.goodnightplan.repository.GNHRepository
import com.zalnera.goodnightplan.repository.VRCreateRespository
import com.zalnera.goodnightplan.model.bean.GNHEmptyBean
import com.zalnera.goodnightplan.model.bean.GNHLastPageBean
import com.zalnera.goodnightplan.model.bean.GNHPlayerModuleBean
import com.zalnera.goodnightplan.model.bean.GNHPlayerTitleBean
import com.zalnera.goodnightplan.model.bean.GNHSceneModuleBean
import com.zalnera.goodnightplan.model.bean.GNHSceneTitleBean
import com.zalnera.goodnightplan.model.bean.GNHStyleConfigBean
import com.zalnera.goodnightplan.model.bean.GNHUnOpenConfigBean
import com.zalnera.goodnightplan.model.bean.GNPLantaRenLineData
import com.dorvinia.lizhi.miletro.utils.SignLogger
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.lzlogan.Logz

class GNHViewModel : BaseV2ViewModel() {

  /**
   * Both repositories are created lazily, on the first request that needs them.
   */
  private val repository by lazy {
    GNHRepository()
  }

  private val vrCreateRepository by lazy {
    VRCreateRespository()
  }

  /**
   * 创建房间的结果
   */
  val createLantaRenResult = MutableLiveData<SingleResult<Long>>()
  /**
   * 主播替身列表的结果
   */
  val mLantaRenScenePagerResult: MutableLiveData<List<ItemBean>> = MutableLiveData()
  /**
   * 主播列表的结果
   */
  val mLantaRenPlayerListResult: MutableLiveData<ListResult<ItemBean>> = MutableLiveData()
  /**
   * 开通状态
   */
  val mLantaRenPlayerOpenStatus = MutableLiveData<Boolean>()
  /**
   * 是否新用户
   */
  val mLantaRenIsNewUser = MutableLiveData<Boolean>()
  /**
   * 新版样式
   */
  val mLantaRenGNHStyleConfig = MutableLiveData<GNHStyleConfigBean>()

  /**
   * 未开通的文案或时间信息
   */
  val mLantaRenGNHUnOpenConfig = MutableLiveData<GNHUnOpenConfigBean>()
  /**
   * 错误通知
   */
  val mLantaRenGNHShowTimeNoEngough: MutableLiveData<String> = MutableLiveData()
  /**
   * 加入房间返回线路
   */
  var mLantaRenGNHJoinRoomResult: MutableLiveData<SingleResult<GNPLantaRenLineData>> = MutableLiveData()
  /**
   * 匹配结果
   */
  val mLantaRenGNHMathRoomResult = MutableLiveData<SingleResult<GNHSceneModuleBean>>()

  /**
   * 重载状态
   */
  val mLantaRenPlayerReloadFuncSwitch = MutableLiveData<Boolean>()

  /**
   * 推荐召唤
   */
  val mLantaRenMatchSwitch = MutableLiveData<Boolean>()

  /**
   * Both beans are rebuilt on every scene response that carries an rcode, and stay null until
   * then.
   */
  private var styleConfig: GNHStyleConfigBean? = null
  private var unOpenConfig: GNHUnOpenConfigBean? = null
  /**
   * Starting at 0 makes the first onCheckRefresh or onRefresh call pass every interval check.
   */
  private var lastSceneRequestTime: Long = 0
  private var lastPlayerRequestTime: Long = 0
  /**
   * 300000 ms limits scene-list requests; the 60000 ms value below limits player-list refreshes in
   * onCheckRefresh.
   */
  private val refreshIntervalMs = 5 * 60 * 1000
  private val configIntervalMs = 60 * 1000

  /**
   * Each token is sent with the next request of its list and overwritten whenever a response
   * carries one; only the player token is ever reset.
   */
  private var performanceIdScene = ""
  private var performanceIdPlayer = ""

  /**
   * Stored before the match request so the response callback can attach the clicked scene's title
   * to tracking.
   */
  private var clickSceneModuleTitle = ""

  /**
   * Stays true until a response with rcode 2 arrives; both list callbacks overwrite it.
   */
  var openServiceStatus = true
  /**
   * Holds every player loaded since the last refresh, across load-more pages, and gives each
   * module its position.
   */
  var mplayerModules = ArrayList<GNHPlayerModuleBean>()

  /**
   * The timestamp is set before sending, so the five-minute throttle counts from the request, not
   * from its response.
   */
  private fun justRequestPPLantaRenSceneList() {
    Logz.tag("GNPHome").i("justRequestPPLantaRenSceneList")
    lastSceneRequestTime = System.currentTimeMillis()
    observe(repository.requestSceneList(performanceIdScene), {
      if (it.hasPrompt()) PromptUtil.getInstance().addPrompt(it.prompt)
      if (it.hasPerformanceId()) performanceIdScene = it.performanceId

      if (it.hasRcode()) {
        Logz.tag("GNPHome").i("RequestPPLantaRenSceneList rsp:(rcode=${it.rcode})")
        // rcode 2 marks the service as not open; any other code counts as open.
        openServiceStatus = it.rcode != 2
        mLantaRenPlayerOpenStatus.postValue(openServiceStatus)

        // A new bean each time means fields absent from this response fall back to the bean's
        // defaults instead of earlier values, unlike the GNHConfigStore fields below, which are
        // only assigned when present.
        styleConfig = GNHStyleConfigBean()
        if (it.hasTopTitleImgUrl()) styleConfig?.topTitleImgUrl = it.topTitleImgUrl
        if (it.hasTopTitleBgUrl()) styleConfig?.topTitleBgUrl = it.topTitleBgUrl
        if (it.hasIsShowCompanyRecord()) styleConfig?.isShowCompanyRecord = it.isShowCompanyRecord
        if (it.hasIsShowCompanyDiary()) styleConfig?.isShowCompanyDiary = it.isShowCompanyDiary
        if (it.hasIsShowRedTip()) styleConfig?.isShowRedTip = it.isShowRedTip
        if (it.hasIsShowRoomEntrance()) styleConfig?.isShowRoomEntrance = it.isShowRoomEntrance
        if (it.hasTabTitle()) styleConfig?.tabTitle = it.tabTitle

        unOpenConfig = GNHUnOpenConfigBean()
        if (it.hasNotOpenDesc()) unOpenConfig?.notOpenDesc = it.notOpenDesc
        if (it.hasOpenTime()) unOpenConfig?.openTime = it.openTime.toLong()

        mLantaRenGNHStyleConfig.postValue(styleConfig)
        // unOpenConfig was just assigned, so only the open status decides whether it is posted.
        if (!openServiceStatus && unOpenConfig != null) mLantaRenGNHUnOpenConfig.postValue(unOpenConfig)
        if (it.hasIsNewUser()) {
          mLantaRenIsNewUser.postValue(it.isNewUser)
          GNHConfigStore.newUser = it.isNewUser
        }
        // The server value is multiplied by 60, so 5 is stored as 300.
        if (it.hasTimeButtonShowTime()) GNHConfigStore.timeButtonShowTime = it.timeButtonShowTime.toInt() * 60
        if (it.hasLinePreLoopInterva()) GNHConfigStore.linePreLoopInterval = it.linePreLoopInterva
        if (it.hasLineLoopInterval()) GNHConfigStore.lineLoopInterval = it.lineLoopInterval
        if (it.hasIsShowRoomEntrance()) GNHConfigStore.isShowRoomEntrance = it.isShowRoomEntrance
        if (it.hasIsShowCompanyDiary()) GNHConfigStore.isShowCompanyDiary = it.isShowCompanyDiary
        if (it.hasPlayerCancelTime()) GNHConfigStore.playerCancelTime = it.playerCancelTime
        if (it.hasIsShowRedTip()) GNHConfigStore.isShowRedTip = it.isShowRedTip
        if (it.hasPlayerWaitDesc()) GNHConfigStore.playerWaitDesc = it.playerWaitDesc
        if (it.hasIsNewUserDesc()) GNHConfigStore.isNewUserDesc = it.isNewUserDesc
        if (it.hasRechargeGuideTime()) GNHConfigStore.rechargeGuideTime = it.rechargeGuideTime
        if (it.hasPlayerRecommendTime()) GNHConfigStore.playerRecommendTime = it.playerRecommendTime
        if (it.hasIsRecommend()) {
          mLantaRenMatchSwitch.postValue(it.isRecommend)
          GNHConfigStore.isRecommend =  it.isRecommend
          Logz.tag(GNPLogTags.getLogTag()).i("Run isRecommend=${it.isRecommend}")
        }
        if (it.hasWaitSystemDesc()) GNHConfigStore.waitSystemDesc = it.waitSystemDesc
        // Multiplied by 1000 as a Long, so 3 is stored as 3000.
        if (it.hasBeingLineLoopInterval()) GNHConfigStore.beingLineLoopInterval = it.beingLineLoopInterval*1000L

        Logz.tag("GNPHome").i("RequestPPLantaRenSceneList rsp:(isShowCompanyRecord=${styleConfig?.isShowCompanyRecord},isShowCompanyDiary=${styleConfig?.isShowCompanyDiary}, isShowRoomEntrance=${styleConfig?.isShowRoomEntrance},openTime=${unOpenConfig?.openTime}")
      }
    })
  }

  /**
   * Both lists are throttled here. For example, two minutes after the last refreshes the scene
   * list is skipped (under five minutes), but the player list is reloaded (at least one minute).
   */
  fun onCheckRefresh() {
    val now = System.currentTimeMillis()
    if (now - lastSceneRequestTime >= refreshIntervalMs) {
      justRequestPPLantaRenSceneList()
    }
    if (now - lastPlayerRequestTime >= configIntervalMs) {
      justRequestPPLantaRenPlayerList(1)
    }
  }

  /**
   * freshType 2 keeps the current player token and the refresh timestamp, so the next page is
   * appended.
   */
  fun onLoadMore() {
    justRequestPPLantaRenPlayerList(2)
  }

  /**
   * The player list always reloads, and the scene list only reloads once its five-minute interval
   * has passed.
   */
  fun onRefresh() {
    val now = System.currentTimeMillis()
    if (now - lastSceneRequestTime >= refreshIntervalMs) {
      justRequestPPLantaRenSceneList()
    }
    justRequestPPLantaRenPlayerList(1)
  }

  /**
   * Ignores both intervals.
   */
  fun onRefreshAll() {
    justRequestPPLantaRenSceneList()
    justRequestPPLantaRenPlayerList(1)
  }

  /**
   * A match result is posted for every response with an rcode, and only rcode 0 counts as success.
   * rcode 2 also triggers the not-enough-time notice and a "fail" tracking event. The stat report
   * uses type "1" and passes the raw rcode.
   */
  fun onStartRoomMatch(scene: GNHSceneModuleBean) {
    clickSceneModuleTitle = scene.title
    Logz.tag("GNPHome").i("onStartRoomMatch,sceneId=${scene.sceneId()}")
    observe(repository.startRoomMatch(scene.sceneId()), {
      if (it.hasPrompt()) PromptUtil.getInstance().addPrompt(it.prompt)
      if (it.hasRcode()) {
        Logz.tag("GNPHome").i("onStartRoomMatch,rsp=${it.rcode}")
        if (2 == it.rcode) {
          mLantaRenGNHShowTimeNoEngough.postValue("")
          EventTracker.track("night_match", null, null, null, null, null, null, "fail",
              clickSceneModuleTitle, null, "1", 0)
        }
        mLantaRenGNHMathRoomResult.postValue(SingleResult(it.rcode == 0, scene))
        if (it.rcode != 0) {
          Logz.tag("GNPHome").i("Run match result rcode=${it.rcode}")
          if(!TextUtils.isEmpty(it.prompt.msg)){
            SignLogger.log(it.prompt.msg)
          }
        }

        GNHStatReporter.report(scene.sceneId().toString(), null, null, "1", it.rcode)
      }
    })
  }


  /**
   * rcode 0 succeeds only when the response holds a line, which is copied into a
   * GNPLantaRenLineData. rcode 0 without a line is reported as a failure, like unknown codes.
   * rcode 2 posts only the not-enough-time notice, so join-result observers receive nothing for
   * it. userId is used only for tracking.
   */
  fun onJoinRoom(lantaRenId: Long, userId: Long) {
    Logz.tag("GNPHome").i("onJoinRoom,lantaRenId=${lantaRenId}")
    observe(repository.joinRoom(lantaRenId), {
      if (it.hasPrompt()) PromptUtil.getInstance().addPrompt(it.prompt)
      if (it.hasRcode()) {
        Logz.tag("GNPHome").i("onJoinRoom,rsp=${it.rcode}")
        when (it.rcode) {
          0 -> {
            if (it.hasLantaRenLine()) {
              GNHStatReporter.report(null, it.lantaRenLine?.lantaRenLineId.toString(), it.lantaRenLine?.lantaRenId.toString(), "2", 0)
              mLantaRenGNHJoinRoomResult.postValue(SingleResult(true, GNPLantaRenLineData().apply { copyFromLantaRenLine(it.lantaRenLine) }))
            } else {
              mLantaRenGNHJoinRoomResult.postValue(SingleResult(false))
              EventTracker.track("night_call", null, null, null, null, null, userId.toString(),
                  "fail", null, null, "3", 0)
              GNHStatReporter.report(null, null, null, "2", 0)
            }
          }
          2 -> {
            mLantaRenGNHShowTimeNoEngough.postValue("")
            EventTracker.track("night_call", null, null, null, null, null, userId.toString(),
                "fail", null, null, "1", 0)
            GNHStatReporter.report(null, null, null, "2", 2)
          }
          else -> {
            mLantaRenGNHJoinRoomResult.postValue(SingleResult(false))
            EventTracker.track("night_call", null, null, null, null, null, userId.toString(),
                "fail", null, null, "3", 0)
            GNHStatReporter.report(null, null, null, "2", it.rcode)
          }
        }
      }
    })
  }

  /**
   * freshType：1 刷新，2 加载更多
   */
  private fun justRequestPPLantaRenPlayerList(freshType: Int) {
    // For a refresh, the player token is cleared so the first page is requested without one. Only
    // refreshes update lastPlayerRequestTime, so load-more calls do not delay onCheckRefresh.
    Logz.tag("GNPHome").i("RequestPPLantaRenPlayerList freshType：$freshType")
    if (freshType == 1) {
      performanceIdPlayer = ""
      lastPlayerRequestTime = System.currentTimeMillis()
    }
    observe(repository.requestPlayerList(freshType, performanceIdPlayer), {
      if (it.hasPrompt()) PromptUtil.getInstance().addPrompt(it.prompt)
      if (it.hasPerformanceId()) performanceIdPlayer = it.performanceId

      if (it.hasRcode()) {
        Logz.tag("GNPHome").i("RequestPPLantaRenPlayerList rsp:(rcode=${it.rcode})")
        openServiceStatus = it.rcode != 2
        mLantaRenPlayerOpenStatus.postValue(openServiceStatus)
        // The reload switch is true only for rcode 3, and it is posted whatever the list result.
        mLantaRenPlayerReloadFuncSwitch.postValue(it.rcode == 3)
        if (it.rcode == 0) {
          val items = ArrayList<ItemBean>()
          val sceneModules = ArrayList<GNHSceneModuleBean>()
          val playerModules = ArrayList<GNHPlayerModuleBean>()
          var sceneTitle: GNHSceneTitleBean? = null
          var playerTitle: GNHPlayerTitleBean? = null

          // Titles are built only for a refresh, so load-more pages do not add another header.
          if (it.hasSceneTitle() and (freshType == 1)) {
            sceneTitle = GNHSceneTitleBean(it.sceneTitle).apply { angelNum = it.angelNum }
          }
          if (it.hasPlayerTitle() and (freshType == 1)) {
            playerTitle = GNHPlayerTitleBean(it.playerTitle)
          }

          if (it.sceneModulesCount > 0) {
            for (module: ZalneRaBusiness.structPPLantaRenSceneModule in it.sceneModulesList) {
              if (module.hasSceneItem()) sceneModules.add(GNHSceneModuleBean(module.sceneItem))
            }
          }

          if (freshType == 1){
            // A refresh drops earlier pages, so positions start again from 0.
            mplayerModules.clear()
            playerModules.clear()
          }
          if (it.playerModulesCount > 0) {
            for (module: ZalneRaBusiness.structLantaRenPlayerItem in it.playerModulesList) {
              val playerModule = GNHPlayerModuleBean(module)
              mplayerModules.add(playerModule)
              playerModules.add(playerModule)
              // Position is the index in mplayerModules. For example, a 10-player first page gets
              // positions 0 to 9, and a 5-player load-more page that follows gets 10 to 14.
              playerModule.position = mplayerModules.size - 1
            }
          }
          // Row order is: scene title, scene modules, player title, players, then the last-page
          // marker.
          sceneTitle?.let { items.add(it) }
          items.addAll(sceneModules)

          playerTitle?.let { items.add(it) }

          // An empty-state row is added only for a refresh with no players; a load-more page with
          // no players adds no rows.
          if (playerModules.isNotEmpty()) {
            items.addAll(playerModules)
            if (it.hasLastPage() && it.lastPage) items.add(GNHLastPageBean())
          } else if (freshType == 1) {
            items.add(GNHEmptyBean())
          }
          // The lastPage flag is passed along, and setRefresh records whether this page came from
          // freshType 1.
          val playerListResult = ListResult<ItemBean>(it.lastPage, items)
          playerListResult.setRefresh(freshType == 1)
          mLantaRenPlayerListResult.postValue(playerListResult)
          // Posted for every successful response, including load-more pages, with whatever scene
          // modules that page held.
          mLantaRenScenePagerResult.postValue(sceneModules)
          Logz.tag("GNPHome").i("RequestPPLantaRenPlayerList rsp:(isLastPage=${it.lastPage}, sceneTitle=$sceneTitle,sceneModules.size=${sceneModules.size}), playerTitle=$playerTitle, playerModules.size=${playerModules.size})")
        }

        // Runs for every rcode, but posts only after a scene response has built unOpenConfig.
        if (!openServiceStatus && unOpenConfig != null) mLantaRenGNHUnOpenConfig.postValue(unOpenConfig)
      }
    })
  }

  /**
   * Success requires an rcode of 0 and a lantaRenId. Any other response posts a failure, and
   * stopLoading is run from the onComplete callback.
   */
  fun onCreateLantaRen(intro: String) {
    observe(vrCreateRepository.createLantaRen(intro), {
      if (it.hasPrompt()) PromptUtil.getInstance().addPrompt(it.prompt)
      if (it.hasRcode() && it.rcode == 0 && it.hasLantaRenId()) {
        createLantaRenResult.postValue(SingleResult(true, it.lantaRenId))
      } else {
        createLantaRenResult.postValue(SingleResult(false))
      }
    }, onComplete = {
      stopLoading()
    })
  }
}
