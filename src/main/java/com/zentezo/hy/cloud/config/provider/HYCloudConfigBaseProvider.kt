/*
 * Base for feature providers that map one keyed section of the core service's cloud config JSON
 * onto a bean T. getObj parses the JSON on first use and caches the result. Once registered, the
 * inner listener refreshes that cache from each new config and then calls onConfigChange. Parsing
 * failures yield a default T, and isHitGray is a separate gray check on one digit of the user id.
 */
package com.zentezo.hy.cloud.config.provider

import app.session.SessionUserChecker
import app.text.JsonUtils2
import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract
import com.zentezo.hy.cloud.config.contract.HYCloudConfigConfigChangeContract
import com.zentezo.hy.cloud.config.manager.HYCloudConfigManager
import com.zentezo.hy.cloud.config.util.HYCloudConfigLogUtil
import org.json.JSONObject
import java.lang.reflect.ParameterizedType

/**
 * 云配服务基类 implement 成一个业务服务
 */
abstract class HYCloudConfigBaseProvider<T : HYCloudConfigProviderBeanContract> {

    /**
     * 对外数据类
     */
    private var mCacheObj: T? = null

    /**
     * 泛型类型: 消除泛型 T
     */
    private val parseClazz: Class<T> by lazy {
        // T is read from the direct superclass's type argument, so a subclass must extend this
        // class with a concrete bean type or this cast fails.
        val genericTypeClass =
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return@lazy genericTypeClass as Class<T>
    }

    /**
     * JSON 字段匹配
     *
     * @return String
     */
    abstract fun getParseKey(): String

    /**
     * JSON 对象映射
     * 将 JSON 格式在客户端实例化成一个业务可用的对象，解析失败时返回默认实例
     *
     * @param targetJSONString String?
     */
    private fun jsonDataParse(targetJSONString: String?): T {
        return try {
            var target = targetJSONString

            if (target?.isEmpty() == true) {
                target = null
            }

            return (if (target != null) {
                // Empty input was already turned into null above. A missing key makes get throw,
                // which lands in the catch, and the value is re-serialized to a string before
                // mapping.
                var parse: Any? = JSONObject(target).get(getParseKey())
                parse = parse.toString()

                JsonUtils2.fromJson(parse, parseClazz)
            } else null) ?: parseClazz.newInstance()
        } catch (e: Throwable) {
            // newInstance needs a no-argument constructor on T, and an exception thrown here is
            // not caught.
            parseClazz.newInstance()
        }
    }

    /**
     * 云配变更回调
     *
     * @param oldConfig T? 旧值
     * @param newConfig T? 新值
     */
    abstract fun onConfigChange(oldConfig: T?, newConfig: T?)

    /**
     * 灰度逻辑(baseProvider)
     * @param invokeSource String
     * @param userIds List<Int>
     * @return Boolean
     */
    fun isHitGray(invokeSource: String, userIds: List<Int>): Boolean {
        return try {
            var number = "-1"
            val hitResult = SessionUserChecker.currentUserId()
                    .takeIf { it.toString().length > 2 }
                    ?.let {
                        // Takes the second-to-last character: for id 12345 the last two characters
                        // are "45", giving "4", so the user hits if userIds contains 4. Ids of two
                        // or fewer characters never hit.
                        it
                                .toString()
                                .takeLast(2)
                                .take(1)
                    }
                    ?.also { numberStr -> number = numberStr }
                    ?.let { numberStr -> userIds.any { it.toString() == numberStr } }
                    ?: false

            HYCloudConfigLogUtil.main.logInfoWithArgs(
                    TAG,
                    "isHitGray",
                    "invokeSource = $invokeSource, userIds = $userIds, number = $number, hitResult = $hitResult"
            )

            hitResult
        } catch (e: Throwable) {
            HYCloudConfigLogUtil.main.logErrorWithArgs(
                    TAG,
                    "isHitGray",
                    "异常发生: invokeSource = $invokeSource, userIds = $userIds, error = ${e.message}"
            )

            false
        }
    }

    /**
     * 对外暴露的数据
     *
     */
    fun getObj(): T {
        // Once cached, the bean is returned without rereading the core service until the listener
        // replaces it.
        return mCacheObj ?: jsonDataParse(HYCloudConfigManager.get().coreService.getCloudConfigJSONString())
                .also {
                    mCacheObj = it
                }
    }

    /**
     * 配置变更监听(baseProvider)
     */
    val configChangeListener = ConfigChangeListener()

    inner class ConfigChangeListener : HYCloudConfigConfigChangeContract {
        override fun onChange(oldConfig: String?, newConfig: String?) {
            // The cache is updated first, so getObj called inside onConfigChange already sees the
            // new bean. The old bean is parsed afresh and may be a default instance.
            mCacheObj = jsonDataParse(newConfig)
            onConfigChange(jsonDataParse(oldConfig), mCacheObj)
        }
    }

    companion object {
        const val TAG = "HYCloudConfigBaseProvider"
    }
}
