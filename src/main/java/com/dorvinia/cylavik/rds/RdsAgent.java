package com.dorvinia.cylavik.rds;

import android.content.Context;

import java.util.Map;

/**
 * <pre>
 *      功能：rds mar层上报对外接口
 * </pre>
 */
@Deprecated
public interface RdsAgent {

    /**
     * 传递event
     *
     * @param event
     */
    void postEvent(String event, RdsParamCallback callback);

    /**
     * Same as the callback variant, but the parameter object is built before the call instead of
     * being fetched through RdsParamCallback.
     */
    void postEvent(String event, RdsParam args);

    /**
     * @param context     当前上下文
     * @param key 的event type
     * @param subKey      具体事件
     * @param result      结果信息 数值信息，如播放时长等
     *                    此参数属于老版本的，为了兼容老版本，建议直接使用 postEvent(String key, RdsParamCallback callback)
     *                    这样更加强大
     */
    @Deprecated
    void postEvent(Context context, String key, String subKey, int result);

    /**
     * 设置用户ID
     *
     * @param userId
     */
    void setUserId(String userId);

    /**
     * 设置用户IP
     */
    void setMyip(String ip);

    /**
     * 设置列表的rcode
     *
     * @param bizId
     */
    void setBizId(String bizId);

    /**
     * 设置通用trace_id，如果event中带有trace_id，将优先使用event中的traceId。
     *
     * @param traceId
     */
    void setTraceId(String traceId);

    /**
     * 立刻触发数据上传
     */
    void triggerUpload();

    /**
     * Receives app start time, process id, OS name and channel id for the agent to use.
     */
    void init(long appStartTime, long pid, String os, String channelId);

    /**
     * 事件监控，计算阅读时间差
     *
     * @param eventName
     * @param params
     */
    void postEventReadTime(String eventName, Map<String, Object> params);

    /**
     * 异步上报事件，eventName和rdsParam都需要上层传入。
     *
     * @param eventName event名，用于rds端查找对应的decoder
     * @param rdsParam  输入参数
     */
    void postEvent(String eventName, Map<String, Object> rdsParam);

    /**
     * 获取最新的RdsParam的接口
     */
    interface RdsParamCallback {
        /**
         * Declared to throw any Exception, so an agent calling it has to handle the failure
         * itself.
         */
        RdsParam get() throws Exception;
    }
}
