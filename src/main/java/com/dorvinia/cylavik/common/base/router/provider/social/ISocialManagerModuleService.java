/*
 * Declares social requests that each take a Kotlin Continuation and return a nullable Object,
 * following the suspend calling convention. Under that convention, Java callers get either the
 * response or the suspension marker. The requests cover follows, batch user status, per-target
 * info, profile text, relationship lists and custom manager lists. A nested holder fills in the
 * isShowUserInfo default before delegating, bracketed by MethodTracer enter and exit events.
 */
package com.dorvinia.cylavik.common.base.router.provider.social;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.basic.router.provider.IBaseService;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 社交模块：
 * 后台管理功能接口
 */
public interface ISocialManagerModuleService extends IBaseService {

    /**
     * 关注或者取消关注用户
     *
     * @param userId    关注目标用户 id
     * @param operation 关注操作类型
     */
    @Nullable
    public Object requestFollowUser(long userId, int operation, @NotNull Continuation<? super ZalneRaBusiness.ResponsePPFollowUser> cont);

    /**
     * 批量获取用户状态
     */
    @Nullable
    public Object requestUserStatusList(@NotNull List<Long> targetUsers, boolean isShowUserInfo, @NotNull Continuation<? super ZalneRaBusiness.ResponsePPUserStatusList> cont);

    /**
     * 用户针对指定一个用户的动作
     */
    @Nullable
    public Object requestUserTargetInfo(long fromUserId, long targetUserId, int scene, @NotNull Continuation<? super ZalneRaBusiness.ResponsePPUserTargetInfo> cont);

    /**
     * 请求用户简单图文介绍
     */
    @Nullable
    public Object requestUserPlusInfo(long targetUserId, @NotNull Continuation<? super ZalneRaBusiness.ResponsePPUserPlusInfo> cont) ;

    /**
     * 获取用户关系链表
     *
     * @param relation 请求关系链
     * @param count    请求获取关系链数量
     */
    @Nullable
    public Object requestUserRelationshipList(long targetUserId, int relation, int count,
                                              @NotNull String performanceId, @NotNull Continuation<? super ZalneRaBusiness.ResponsePPRelatedUserList> cont);

    /**
     * 自定义主播后台
     */
    @Nullable
    public Object requestCustomManagerList(@NotNull Continuation<? super ZalneRaBusiness.ResponsePPCustomManageList> cont);

    /**
     * A stateless holder with no fields. Its one static method only forwards to the service it is
     * given.
     */
    final class RequestUserStatusDefaults {
        // isShowUserInfo defaults to false when bit 2 of the mask is set
        public static Object callRequestUserStatusList(ISocialManagerModuleService service, List list, boolean isShowUserInfo, Continuation continuation, int mask, Object marker) {
            MethodTracer.onMethodEnter(92978);
            // A non-null marker means a super call with default arguments, which is rejected. The
            // tracer exit is recorded before the throw so enter and exit stay paired.
            if (marker != null) {
                UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: requestUserStatusList");
                MethodTracer.onMethodExit(92978);
                throw unsupportedOperationException;
            }
            // Bit value 2 of mask marks the argument as omitted. Mask 2 or 3 forces false, while
            // mask 0 or 1 keeps the caller's value.
            if ((mask & 2) != 0) {
                isShowUserInfo = false;
            }
            // The list and continuation pass through unchanged. The result or suspension marker is
            // returned after the tracer exit.
            Object requestUserStatusList = service.requestUserStatusList(list, isShowUserInfo, continuation);
            MethodTracer.onMethodExit(92978);
            return requestUserStatusList;
        }
    }
}
