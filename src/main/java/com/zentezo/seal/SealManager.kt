/*
 * SealManager is the single entry point that initializes the SDK, loads a game into a host
 * container and tears the game down again. initSDK stores the app id, header provider and
 * listener, and picks a web config and proxy list for the environment. It then gets a token,
 * fetches the list of channel configs, keeps the supported ones and asks each channel module to
 * initialize. Modules report back through sealContext, and the init listener fires only once every
 * configured channel has reported success. loadGame needs an initialized channel; it builds
 * per-game state, gets game details, fetches a game token and hands the load to the channel
 * module, which reports the outcome through sealContext's success and error lambdas.
 */
package com.zentezo.seal

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zentezo.seal.assistant.SealModule
import com.zentezo.seal.assistant.SealModuleProvider
import com.zentezo.seal.callback.ISealCallback.InitSDKListener
import com.zentezo.seal.callback.ISealCallback.LoadGameListener
import com.zentezo.seal.config.SealEnvType
import com.zentezo.seal.config.SealWebConfig
import com.zentezo.seal.extensions.logD
import com.zentezo.seal.extensions.logE
import com.zentezo.seal.extensions.logI
import com.zentezo.seal.manager.SealInfo
import com.zentezo.seal.network.SealHeader
import com.zentezo.seal.network.SealNetwork
import com.zentezo.seal.protocol.SealInfoProtocol
import com.zentezo.seal.protocol.SealManagerProtocol
import com.zentezo.seal.report.SealRdsUtils
import com.zentezo.seal.report.SealTracker
import com.zentezo.seal.utils.ProxyUtils
import com.zentezo.seal.utils.SealErrorException
import app.seal.params.ChannelErrorInfo
import app.seal.params.SealGameParams
import app.seal.params.SealInnerParams
import liveroom.ExternalInfoProvider
import fm.ocean.seal.protocol.bean.InitSDKConfig
import fm.ocean.seal.protocol.request.RequestGetGameDetail
import fm.ocean.seal.protocol.request.RequestGetGameToken
import fm.ocean.seal.protocol.request.RequestGetSDKConfig
import fm.ocean.seal.protocol.response.ResponseGetGameDetail
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * SealKit 对外入口和流程编排管理类
 * <p>
 * 作用：
 * - 提供初始化 SDK、加载与销毁游戏等能力
 */
object SealManager {

    /**
     * Set by initSDK and sent in every config, detail and token request, with an empty string used
     * when it is null.
     */
    var appId: String? = null
        private set
    /**
     * Supplies the uid, token, environment type and channel type; initSDK writes the token back
     * into it when the host provides one through the callback.
     */
    var headerProvider: SealHeader? = null
        private set
    /**
     * Chosen in initSDK from the header's channel type, then changed in place according to the
     * environment type.
     */
    var webConfig: SealWebConfig? = null
        private set

    /**
     * Set by each loadGame call. The success and error handlers set it to null after calling it,
     * so each load notifies it once; destroyGame also clears it.
     */
    private var loadGameListener: LoadGameListener? = null
    /**
     * handleInitSDKSuccess and handleInitSDKFail set this to null after calling it.
     */
    private var initSDKListener: InitSDKListener? = null

    /**
     * The activity and container are held weakly, so this singleton does not keep them from being
     * garbage collected after the host drops them.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var containerRef: WeakReference<ViewGroup>? = null
    /**
     * A new instance is created by each loadGame and set to null by destroyGame. The status
     * getters and the load callbacks read whatever instance is current.
     */
    var sealInfo: SealInfo? = null
        private set

    /**
     * Filled from the channelRoundId JSON in applyGameDetail and cleared by destroyGame.
     */
    private var waitUrl: String? = null // 三方游戏扩展参数中可能包含的等待页地址

    private var pendingMap = mapOf<String, Any?>()

    //======================内部全局变量=========================

    private val initializedChannels = mutableListOf<String>()

    /**
     * 用户ID
     */
    fun getUserId2(): String? {
        // Null when no header provider is set or it returns no uid.
        return headerProvider?.getUid()?.toString()
    }

    //region 外部可广泛直接访问到的可操作方法
    /**
     * SEALKIT Sdk 基本操作暴露服务类
     */
    val sealInfoProvider: SealInfoProtocol by lazy {
        // The getters read sealInfo on each access rather than caching it, so they follow the
        // current game and fall back to the idle strings before loadGame or after destroyGame.
        object : SealInfoProtocol {
            override val currentPlayerStatus: String
                get() = sealInfo?.playerStatus ?: "SEAL_PLAYER_STATUS_IDLE"

            override val gameStatus: String
                get() = sealInfo?.gameStatus ?: "SEAL_GAME_STATUS_IDLE"

            /**
             * Empty map when no game is loaded.
             */
            override val allPlayerStatusMap: Map<String, String>
                get() = sealInfo?.allPlayerStatusMap ?: emptyMap()
        }
    }

    /**
     * 已加载渠道模块的版本信息
     */
    private val versions: Map<String, String> by lazy {
        // The lazy delegate computes this once, on first access, so modules registered later are
        // not reflected.
        val versions = SealModuleProvider.getModuleVersions()
        "SealManager".logD("getVersions:$versions")
        versions
    }

    //endregion

    //region 外部不建议直接访问到的部分方法，并不代表这些方法就不可以访问

    /**
     * 通过 channel 获取对应渠道的 SealManagerProtocol
     * @param channel 渠道，默认为当前游戏所使用的渠道
     */
    private fun findManagerProtocol(channel: String? = sealInfo?.gameParams?.channel): SealManagerProtocol? {
        // loadModule is called as an extension on sealContext inside SealModuleProvider's scope.
        // The default channel is the current game's, and the result is null when no module is
        // found for the channel.
        val module = with(SealModuleProvider) { sealContext.loadModule(
            channel
        ) }
        return module?.managerProtocol
    }

    /**
     * 通过channel获取到channel对应的SealAssistantProvider(用于展示意见反馈页面等方法)
     * @param channel 渠道，默认为当前游戏所使用的渠道
     * @return 渠道对应的 SealModule，找不到时返回 null
     */
    fun findAssistantProvider(channel: String? = sealInfo?.gameParams?.channel): SealModule? {
        // Same lookup as findManagerProtocol but returns the whole module instead of its manager
        // protocol.
        return with(SealModuleProvider) { sealContext.loadModule(
            channel
        ) }
    }
    //endregion

    //region 蜻蜓SDK 初始化SDK调用

    @JvmStatic
    fun initSDK(
        context: Context,
        appId: String,
        headerProvider: SealHeader,
        listener: InitSDKListener?
    ) {
        // Clearing this means every channel must report success again after a re-init, and
        // loadGame rejects channels until they have.
        initializedChannels.clear()
        this.appId = appId
        this.headerProvider = headerProvider
        this.initSDKListener = listener

        // When no config exists for the channel type, the apply block is skipped and the proxy
        // list becomes empty.
        webConfig = SealWebConfig.getWebConfig(headerProvider.channelType)
        webConfig?.apply {
            // PRODUCT maps to region 0 with preHosts, PRETEST to region 1 with testHosts, and
            // TOWER to region 2 with prodHosts and enabled set to true.
            when (headerProvider.getEnvType()) {
                SealEnvType.PRODUCT -> {
                    enabled = false
                    region = 0
                    proxyList = preHosts
                }

                SealEnvType.PRETEST -> {
                    enabled = false
                    region = 1
                    proxyList = testHosts
                }

                SealEnvType.TOWER -> {
                    enabled = true
                    region = 2
                    proxyList = prodHosts
                }
            }
        }
        ProxyUtils.setProxyList(webConfig?.proxyList ?: listOf())

        // An empty token means the host must supply one asynchronously; the config request only
        // starts once the callback delivers a non-empty value, and a null or empty value fails
        // with 100006.
        if (headerProvider.token.isEmpty()) {
            //需要从外部获取token
            headerProvider.setCallback {
                if (it.isNullOrEmpty()) {
                    handleInitFailure(100006, "初始化sealToken为空")
                    return@setCallback
                }
                // The token is stored before the config request so that later reads, such as the
                // one in handleInitSDKSuccess, see it.
                headerProvider.token = it
                getInitSDKConfig(appId, context)
                // The report task starts as soon as the config request is sent, not after it
                // succeeds.
                SealTracker.startReportTask()
            }
        } else {
            // On this branch an empty appId fails with 100001 before any network call.
            if (appId.isEmpty()) {
                handleInitFailure(100001, "初始化appId未空")
                return
            }
            getInitSDKConfig(appId, context)
            SealTracker.startReportTask()
        }
    }
    //endregion

    //region 蜻蜓SDK 加载游戏调用
    @JvmStatic
    fun loadGame(
        activity: Activity,
        gameParams: SealGameParams,
        container: ViewGroup,
        listener: LoadGameListener?
    ) {
        // The listener and data source are stored before the channel check, so a 110003 failure
        // still reaches this listener through handleLoadGameError.
        loadGameListener = listener
        liveRoomInfoDataSource = gameParams.getExternalInfoProvider()
        // Only channels that have reported init success since the last initSDK pass. For example,
        // if configs were fetched for channels A and B and only A has reported, loading B fails
        // with 110003.
        if (!initializedChannels.contains(gameParams.channel)) {
            val errorMsg = "${gameParams.channel} 渠道未初始化成功"
            "SealManager".logE("loadGame fail-> msg:${gameParams.channel}渠道未初始化成功")
            handleLoadGameError(110003, SealErrorException(errorMsg))
            return
        }
        activityRef = WeakReference(activity)
        containerRef = WeakReference(container)
        // A fresh SealInfo replaces any earlier game's state; the earlier game is not destroyed
        // here.
        sealInfo = SealInfo()
        //内部的游戏业务使用参数，记录翻译前的channel信息
        val innerGameParams = SealInnerParams(gameParams)
        sealInfo?.gameParams = innerGameParams

        // 解析gameConfig配置
        sealInfo?.gameParams?.run {
            // The caller's channel is kept in originChannel because applyGameDetail later
            // overwrites channel with the server's value.
            originChannel = gameParams.channel
            val gameConfigStr = gameConfig  //json格式 需要获取配置项  key:waitConfig
            gameConfigStr?.let {
                // When gameConfig is null, the let returns null and neither onFailure nor
                // onSuccess runs. A parse error is logged and reported, but loading continues with
                // channelInfo and extraInfo left unset.
                runCatching {
                    JSONObject(it).run {
                        // optJSONObject returns null when the key is missing or is not an object.
                        channelInfo = optJSONObject("waitConfig")
                        extraInfo = optJSONObject("channelConfig")
                    }
                }
            }?.onFailure { e ->
                logE("gameConfig配置解析错误", e)
                SealRdsUtils.postEvent("EVENT_SEAL_CATCH_BLOCK_ERROR") {
                    with(SealRdsUtils) {
                        putExceptionError("gameConfig配置解析错误", -1, e)
                    }
                }
            }?.onSuccess {
                logI("gameConfig配置 waitConfig:${channelInfo}, channelConfig:${extraInfo}")
            }
        }
        //游戏加载耗时统计
        reportLoadCostEvents()

        // Game details already supplied by the caller are applied directly, without a network call
        // or a runCatching wrapper; otherwise they are fetched from the server.
        gameParams.getGameDetail()?.let {
            applyGameDetail(
                it,
                activity,
                innerGameParams,
                container
            )
        } ?: getGameDetail(activity, innerGameParams, container)
    }
    //endregion

    //region 蜻蜓SDK 销毁游戏调用
    @JvmStatic
    fun destroyGame(): Boolean {
        // 不直接置空sealInfo ,需要做操作
        activityRef = null
        containerRef = null
        waitUrl = null
        liveRoomInfoDataSource = null
        // Tracker work is stopped before the channel module is destroyed.
        SealTracker.cancelReportTask()
        SealTracker.clearTrackEvents()
        // This must run before sealInfo is set to null, because the default channel is read from
        // sealInfo. The result is false when no module is found or the module returns false.
        val result = findManagerProtocol()?.destroyGame() == true
        "SealManager".logI("destroyGame result:$result")
        sealContext.callbackMap.clear()
        // sealInfo is cleared only after the module's destroyGame, so the module can still read it
        // through sealContext.
        sealInfo = null
        loadGameListener = null
        return result
    }
    //endregion

    /**
     * SealManager 内部数据提供服务类（为各模块提供必要的上下文和数据支持），不对外发布
     */
    private val sealContext: SealContext = object : SealContext {

        // Version string exposed to channel modules.
        override val sdkVersion: String = "1.9.3.0"

        // These are getters rather than stored values, so modules always see the manager's current
        // fields. The lambda properties such as handleLoadGameSuccess are declared after
        // sealContext, so a stored copy would be captured before they are initialized, as null.
        override val sealWebConfig: SealWebConfig?
            get() = webConfig

        override val sealITHeaderProvider: SealHeader?
            get() = headerProvider

        override val sealLiveRoomInfoDataSource: ExternalInfoProvider?
            get() = liveRoomInfoDataSource

        override val handleLoadGameError: (Int, Exception) -> Unit
            get() = this@SealManager.handleLoadGameError

        override val handleLoadGameSuccess: (View, Any?) -> Unit
            get() = this@SealManager.handleLoadGameSuccess

        override val userId: String?
            get() = getUserId2()

        override val appId: String?
            get() = this@SealManager.appId

        override val handleInitSDKFail: (code: Int, errorMsg: ChannelErrorInfo?, cause: Exception?) -> Unit
            get() = this@SealManager.handleInitSDKFail

        override val sealInfo: SealInfo?
            get() = this@SealManager.sealInfo

        // Filled by getInitSDKConfig. Its size is the number of channel successes that
        // onChannelInitSuccess waits for.
        override val sdkConfigList: ArrayList<InitSDKConfig> = arrayListOf()

        override var methodId: Int = 100

        // Cleared by destroyGame.
        override val callbackMap = mutableMapOf<String, Any>()

        override fun loadChannelGame(
            activity: Activity,
            gameParams: SealInnerParams,
            container: ViewGroup
        ) {
            this@SealManager.loadChannelGame(activity, gameParams, container)
        }

        // Modules call this when their channel finishes initializing successfully.
        override fun checkAllInitSuccess(channel: String) {
            this@SealManager.onChannelInitSuccess(channel)
        }
    }

    //region 游戏加载流程
    var liveRoomInfoDataSource: ExternalInfoProvider? = null //房间信息提供者
        private set
    /**
     * Stores the module's extra data and the game view in sealInfo, closes the first-frame timing,
     * then passes sealInfo's callManager to the listener.
     */
    private val handleLoadGameSuccess: (View, Any?) -> Unit = { view, extraData ->
        val channel = sealInfo?.gameParams?.originChannel
        val gameId = sealInfo?.gameParams?.gameId
        val channelGameId = sealInfo?.gameParams?.channelGameId
        "SealManager".logI("游戏加载成功, channel:$channel, gameId:$gameId, channelGameId:$channelGameId")
        //游戏第一帧渲染消耗时长
        arrayOf("EVENT_SUPPORT_SEAL_GAME_FIRST_FRAME_COST").apply {
            // Only the first-frame event gets an end time here.
            val currentTime = System.currentTimeMillis()
            SealTracker.addOrUpdateTimeList(this, endTime = currentTime)
        }
        sealInfo?.extraData = extraData
        sealInfo?.gameParams?.view = view
        loadGameListener?.onSuccess(sealInfo?.callManager)
        loadGameListener = null
        SealRdsUtils.postEvent("EVENT_SEAL_LOAD_GAME_SUCCESS")
    }

    /**
     * Notifies and clears the listener, reports the load as failed with code 1 and a new trace id,
     * tracks a login-fail event, and discards both pending timing events.
     */
    private val handleLoadGameError: (Int, Exception) -> Unit = { code, exception ->
        val channel = sealInfo?.gameParams?.originChannel
        val gameId = sealInfo?.gameParams?.gameId
        "SealManager".logE("游戏加载失败, channel:$channel, gameId:$gameId, errorCode:$code", exception)
        loadGameListener?.onFail(code, exception.message ?: "")
        loadGameListener = null
        SealTracker.reportGameLoaded(1, exception.message, SealTracker.generateTraceId())
        // 游戏加载失败时也上报登录失败事件
        SealTracker.trackEvent(
            "EVENT_SUPPORT_SEAL_GAME_LOGIN_FAIL",
            mapOf(
                "appId" to appId,
                "gameId" to sealInfo?.gameParams?.channelGameId,
                "sealGameId" to sealInfo?.gameParams?.gameId,
                "errorCode" to code,
            )
        )
        // 清理耗时事件
        SealTracker.removeTrackEventByName(
            "EVENT_SUPPORT_SEAL_GAME_FIRST_FRAME_COST",
            "EVENT_SUPPORT_SEAL_GAME_LOAD_COST"
        )
        SealRdsUtils.reportLoadGameError(code, exception)
    }
    //endregion

    // 开始SDK初始化

    private val handleInitSDKSuccess: () -> Unit = {
        "SealManager".logI("SDK初始化成功")
        initSDKListener?.onSuccess(headerProvider?.token ?: "")
        initSDKListener = null
        SealRdsUtils.postEvent("EVENT_SEAL_INITSDK_SUCCESS")
    }

    /**
     * Receives both manager failures and module-reported channel failures through sealContext. It
     * notifies and clears the listener, then reports the error.
     */
    private val handleInitSDKFail: (Int, ChannelErrorInfo?, Exception?) -> Unit =
        { code, initFailureItem, exception ->
            initSDKListener?.onFail(code, initFailureItem)
            initSDKListener = null
            SealRdsUtils.postEvent("EVENT_SEAL_INITSDK_FAILED") {
                with(SealRdsUtils) {
                    putExceptionError("SDK初始化失败", code, exception)
                }
            }
            "SealManager".logE("SDK初始化失败, errorCode:$code, initFailureItem:$initFailureItem", exception)
        }

    //region 开始蜻蜓SDK 加载游戏
    private fun loadChannelGame(
        activity: Activity,
        gameParams: SealInnerParams,
        container: ViewGroup
    ) {
        // One trace id is shared by the module's load and the final reportGameLoaded, so both
        // records can be matched.
        val traceId = SealTracker.generateTraceId()
        // A token request failure goes straight to handleLoadGameError.
        SealNetwork.getGameToken(
            RequestGetGameToken(
                appId ?: "",
                gameParams.channel ?: "",
                gameParams.gameId ?: ""
            ),
            {
                //游戏 token 存储
                sealInfo?.gameToken = it.data?.channelToken?.token

                //蜻蜓远程接口数据捕捉
                SealRdsUtils.postEvent("EVENT_SEAL_GET_GAME_TOKEN_SUCCESS")

                // By this point gameParams.channel holds the server's channel set in
                // applyGameDetail, not the caller's.
                val managerProtocol = findManagerProtocol(gameParams.channel)

                if (managerProtocol == null) {
                    handleLoadGameError(
                        110005,
                        SealErrorException("渠道：${gameParams.channel} 找不到实现")
                    )
                    return@getGameToken
                }

                // The trailing lambda receives the module's result code and message and reports
                // them with the shared trace id.
                managerProtocol.loadGame(activity, gameParams, container, traceId) {
                    //蜻蜓内部自检参数信息的捕捉
                    SealRdsUtils.postEvent("EVENT_SEAL_CHECK_GAME_PARAMS_SUCCESS")
                    //游戏加载完成上报
                    SealTracker.reportGameLoaded(
                        it.code,
                        it.msg,
                        traceId
                    )
                }
            }, handleLoadGameError
        )

    }
    //endregion

    //region 开始初始化SDK Config 及开始初始化各个渠道
    /**
     * 初始化各个渠道的SDK
     */
    private fun initChannelSdks(context: Context) {
        // An empty list, for example when the server returned no configs or only unsupported
        // channels, fails init with 100005.
        if (sealContext.sdkConfigList.isNotEmpty()) {
            for (channelSdkConfig in sealContext.sdkConfigList) {
                // Destructures the config through its component functions into channel, app key,
                // group id and params.
                val (channel, appKey, groupId, params) = channelSdkConfig

                // A channel already marked as initialized is counted again through
                // onChannelInitSuccess instead of being initialized twice.
                if (initializedChannels.contains(channel)) {
                    onChannelInitSuccess(channel.orEmpty())
                    continue
                }

                // A channel with no module is skipped without reporting anything.
                val managerProtocol = findManagerProtocol(channel) ?: continue

                // The module reports back asynchronously through sealContext.checkAllInitSuccess
                // or handleInitSDKFail.
                managerProtocol.initSDK(context, appKey, groupId, params)
            }
        } else {
            handleInitSDKFail(
                100005,
                ChannelErrorInfo(errorMsg = "配置列表返回空"),
                null
            )
        }
    }
    //endregion

    /**
     * 游戏加载耗时统计
     */
    private fun reportLoadCostEvents() {
        // SUPPORT_SEAL_GAME_FIRST_FRAME_COST SUPPORT_SEAL_GAME_LOAD_COST add
        arrayOf(
            "EVENT_SUPPORT_SEAL_GAME_FIRST_FRAME_COST",
            "EVENT_SUPPORT_SEAL_GAME_LOAD_COST"
        ).apply {
            // Both events get the same start time.
            SealTracker.addOrUpdateTimeList(
                this,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Duplicate reports from a channel are ignored, so one channel cannot be counted twice.
     */
    private fun onChannelInitSuccess(channel: String) {
        if (!initializedChannels.contains(channel)) {
            initializedChannels.add(channel)
        }
        // 检测是否所有渠道都初始化成功，防止单个 SDK 成功导致回调提前触发
        if (initializedChannels.isNotEmpty() && initializedChannels.size == sealContext.sdkConfigList.size) {
            // With two configs, A's report gives size 1 of 2 and nothing fires; B's report gives 2
            // of 2 and success fires. Later reports meet the condition again, but the listener is
            // already null.
            handleInitSDKSuccess()
        }
    }


    //region 初始化相关流程(此阶段依然是针对蜻蜓的初始化业务) 除去初始化部分参数校验
    /**
     * 初始化失败
     */
    private fun handleInitFailure(errorCode: Int, message: String) {
        "SealManager".logE(message)
        // Used for local checks before any network call, with codes 100001 and 100006.
        initSDKListener?.onFail(
            errorCode,
            ChannelErrorInfo(errorMsg = message)
        )
        SealRdsUtils.postEvent("EVENT_SEAL_INITSDK_FAILED") {
            with(SealRdsUtils) {
                putSealError(message, errorCode, "")
            }
        }
    }

    /**
     * 获取SDKConfig
     */
    private fun getInitSDKConfig(appId: String, context: Context) {
        // Cleared before the request so that a repeated initSDK does not keep configs from an
        // earlier run.
        sealContext.sdkConfigList.clear()

        SealNetwork.getInitSDKConfig(
            RequestGetSDKConfig(appId),
            { response ->
                response.data?.initSDKConfigs?.let { configs ->
                    configs.forEach { config ->
                        // 去重
                        sealContext.sdkConfigList.find { it.channel == config.channel }
                            ?: when {
                                // 判断渠道支持情况
                                findManagerProtocol(config.channel) != null -> {
                                    // Only channels with a module are kept; unsupported ones are
                                    // logged and reported with 100002 but do not fail init on
                                    // their own.
                                    sealContext.sdkConfigList.add(config)
                                }

                                else -> {
                                    val errorMessage = "不支持的渠道：channel=${config.channel}"
                                    "SealManager".logE(errorMessage)
                                    SealRdsUtils.postEvent("EVENT_SEAL_INITSDK_FAILED") {
                                        with(SealRdsUtils) {
                                            putSealError(errorMessage, 100002, "")
                                        }
                                    }
                                }
                            }
                    }
                }
                // 初始化各个渠道的SDK
                initChannelSdks(context)
            },
            { code, exception ->
                handleInitSDKFail(
                    code,
                    ChannelErrorInfo(errorMsg = "getInitSDKConfig fail---> appId:$appId"),
                    exception
                )
            })
    }
    //endregion

    //region 游戏加载相关流程(此阶段依然是针对蜻蜓的游戏加载业务) 除去游戏加载部分参数校验

    /**
     * 从服务端获取游戏详情，成功后继续加载游戏
     */
    private fun getGameDetail(
        activity: Activity,
        gameParams: SealInnerParams,
        container: ViewGroup
    ) {
        // A failed request goes straight to handleLoadGameError.
        SealNetwork.getGameDetail(
            RequestGetGameDetail(
                gameParams.gameId ?: "",
                appId ?: ""
            ),
            {
                // runCatching covers all of applyGameDetail, including the synchronous start of
                // loadChannelGame, so any exception thrown there becomes error 110001.
                it.data?.run {
                    runCatching {
                        applyGameDetail(this, activity, gameParams, container)
                    }.onFailure { e ->
                        "SealManager".logE("getGameDetail fail", e)
                        handleLoadGameError(
                            110001,
                            SealErrorException("解析游戏详情数据失败", e)
                        )
                    }
                }
            },
            handleLoadGameError
        )
    }

    /**
     * 对外部没有的游戏原始信息进行赋值
     */
    private fun applyGameDetail(
        gameDetail: ResponseGetGameDetail,
        activity: Activity,
        gameParams: SealInnerParams,
        container: ViewGroup,
    ) {
        // Server values overwrite the caller's; the caller's channel survives only in
        // originChannel.
        gameParams.channel = gameDetail.channel
        gameParams.channelGameId = gameDetail.channelGameId
        gameParams.config = gameDetail.config
        gameParams.webGameUrl = gameDetail.gameUrl
        // A missing needReady value counts as true.
        gameParams.isLoaded = gameDetail.needReady ?: true
        // A non-empty channelRoundId is parsed as JSON to read waitUrl. A parse error is only
        // logged and loading continues.
        gameParams.channelRoundId.takeIf { !TextUtils.isEmpty(it) }?.let { channelRoundId ->
            runCatching {
                val channelRoundIdToJson = JSONObject(channelRoundId)
                waitUrl = channelRoundIdToJson.optString("waitUrl")
            }.onFailure {
                gameDetail.logE("SealManager", it)
            }
        }
        // The detail-success event is posted once the token request has been sent, not after the
        // game has loaded.
        loadChannelGame(activity, gameParams, container)
        SealRdsUtils.postEvent("EVENT_SEAL_GAMEDETAIL_SUCCESS")
    }
    //endregion
}
