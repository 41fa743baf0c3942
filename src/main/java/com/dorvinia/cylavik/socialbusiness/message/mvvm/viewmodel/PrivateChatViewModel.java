/*
 * View model that asks PrivateChatRepository for user decorations and for the companion scene
 * config, then republishes successful answers through LiveData fields for observers. Each request
 * passes an anonymous NetResultCallback. Failures go to the base callback's onError and leave the
 * LiveData untouched.
 */
package com.dorvinia.cylavik.socialbusiness.message.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zalnera.common.mvvm.life.NetResultCallback;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.common.mvvm.viewmodel.BaseViewModel;
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.repository.PrivateChatRepository;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.JumpResponseData;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.LoverSceneConfigInfo;
import com.dorvinia.cylavik.socialbusiness.message.mvvm.component.PrivateChatComponent;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PrivateChatViewModel extends BaseViewModel<PrivateChatRepository> implements PrivateChatComponent.IPrivateChatViewModel {

    /**
     * 用户装扮数据
     */
    public  MutableLiveData<List<ZalneRaBusiness.structPPUserDecoration>> userDecorations = new MutableLiveData<>();
    /**
     * 跳转相关信息
     */
    public  MutableLiveData<JumpResponseData> jumpData = new MutableLiveData<>();
    /**
     * Receives a value only when the server marks the peer as a companion scene with match info;
     * otherwise it keeps whatever it held before.
     */
    public  MutableLiveData<LoverSceneConfigInfo> loverSceneConfig = new MutableLiveData<>();

    @Override
    public void requestLoverSceneConfig(Long userId) {
        repository.fetchLoverSceneConfig(userId, new NetResultCallback<ZalneRaBusiness.ResponsePPIMAccompanyScenceConfig>() {
            @Override
            public void onSuccess(ZalneRaBusiness.ResponsePPIMAccompanyScenceConfig response) {
                // All five checks must pass. For example, rcode 0 with isLoverScene false posts
                // nothing, so observers see no change.
                if(response.hasRcode() && response.getRcode()==0 && response.hasIsLoverScene() && response.getIsLoverScene() && response.hasMatchInfo()){
                    LoverSceneConfigInfo loverSceneConfigInfo = new LoverSceneConfigInfo(response);
                    // setValue must run on the main thread, so this relies on NetResultCallback
                    // delivering onSuccess there.
                    loverSceneConfig.setValue(loverSceneConfigInfo);
                }
            }

            @Override
            public void onError(@NotNull Throwable result) {
                super.onError(result);
            }
        });
    }

    @Override
    public void requestPrivateChatBubble(List<Long> users) {
        repository.requestPrivateChatBubble(users, new NetResultCallback<ZalneRaBusiness.ResponsePPUserDecoration>() {
            @Override
            public void onSuccess(ZalneRaBusiness.ResponsePPUserDecoration response) {
                // A missing or nonzero rcode drops the response; an rcode of 0 publishes the
                // decoration list as received, even if it is empty.
                if(response.hasRcode() && response.getRcode()==0){
                    userDecorations.setValue(response.getUserDecorationsList());
                }
            }

            @Override
            public void onError(@NotNull Throwable result) {
                super.onError(result);
            }
        });
    }

    @Override
    @NotNull
    protected PrivateChatRepository createRepository() {
        // Supplies a fresh repository to BaseViewModel; both requests above call through the
        // inherited repository field.
        return new PrivateChatRepository();
    }
}
