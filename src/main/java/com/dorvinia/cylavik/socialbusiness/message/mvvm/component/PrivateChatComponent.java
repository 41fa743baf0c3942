/*
 * Contracts for the private chat MVVM layer. The repository fetches user decorations for a list of
 * user IDs and the companion scene config for one user, and answers through NetResultCallback. The
 * view model starts the same two requests without a callback.
 */
package com.dorvinia.cylavik.socialbusiness.message.mvvm.component;

import com.zalnera.common.mvvm.life.NetResultCallback;

import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.List;

/**
 * 私信模块组件接口
 */

public interface PrivateChatComponent {
    public interface IPrivateChatRespository{
        //获取身份装扮
        public  void requestPrivateChatBubble(List<Long> users,NetResultCallback<ZalneRaBusiness.ResponsePPUserDecoration> callback);
        //获取伴聊场景配置
        public    void fetchLoverSceneConfig(Long userId,NetResultCallback<ZalneRaBusiness.ResponsePPIMAccompanyScenceConfig> callback);
    }
    public interface IPrivateChatViewModel {
        //  请求身份装扮
        public    void requestPrivateChatBubble(List<Long> users);
        //  请求伴聊场景入口
        public    void requestLoverSceneConfig(Long userId);
    }
}
