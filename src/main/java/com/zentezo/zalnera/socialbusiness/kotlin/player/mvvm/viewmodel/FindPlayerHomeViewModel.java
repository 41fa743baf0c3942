package com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerType;
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.component.FindPlayerHomeComponent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

import com.zalnera.common.mvvm.life.NetResultCallback;

import org.jetbrains.annotations.NotNull;

import social.repository.FindPlayerHomeRepository;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

@Metadata(d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0011\u001a\u00020\u0002H\u0014J\b\u0010\u0012\u001a\u00020\u0013H\u0016R \u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR&\u0010\f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\r0\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\t\"\u0004\b\u0010\u0010\u000b\u00a8\u0006\u0014"}, d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/viewmodel/FindPlayerHomeViewModel;", "Lcom/zentezo/hy/common/mvvm/viewmodel/BaseViewModel;", "Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/repository/FindPlayerHomeRepository;", "Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/component/FindPlayerHomeComponent$IViewModel;", "()V", "onPlayerLoadFinish", "Landroidx/lifecycle/MutableLiveData;", "", "getOnPlayerLoadFinish", "()Landroidx/lifecycle/MutableLiveData;", "setOnPlayerLoadFinish", "(Landroidx/lifecycle/MutableLiveData;)V", "onPlayerTypeResult", "", "Lcom/zentezo/zalnera/socialbusiness/kotlin/player/model/bean/PlayerType;", "getOnPlayerTypeResult", "setOnPlayerTypeResult", "getRespository", "requestPlayerTypeList", "", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class FindPlayerHomeViewModel extends BaseViewModel<FindPlayerHomeRepository> implements FindPlayerHomeComponent.IViewModel {
    @NotNull
    public MutableLiveData<List<PlayerType>> onPlayerTypeResult = new MutableLiveData<>();
    @NotNull
    public MutableLiveData<Boolean> onPlayerLoadFinish = new MutableLiveData<>();

    @Override
    @NotNull
    public FindPlayerHomeRepository getRespository() {
        MethodTracer.enter(116351);
        FindPlayerHomeRepository findPlayerHomeRepository = new FindPlayerHomeRepository();
        MethodTracer.exit(116351);
        return findPlayerHomeRepository;
    }

    public final void setOnPlayerTypeResult(@NotNull MutableLiveData<List<PlayerType>> mutableLiveData) {
        MethodTracer.enter(116349);
        this.onPlayerTypeResult = mutableLiveData;
        MethodTracer.exit(116349);
    }

    @NotNull
    public final MutableLiveData<Boolean> getOnPlayerLoadFinish() {
        return this.onPlayerLoadFinish;
    }

    @NotNull
    public final MutableLiveData<List<PlayerType>> getOnPlayerTypeResult() {
        return this.onPlayerTypeResult;
    }

    @Override
    public void requestPlayerTypeList() {
        MethodTracer.enter(116352);
        FindPlayerHomeRepository findPlayerHomeRepository = (FindPlayerHomeRepository) this.mOnPublicTrendVoiceViewListenter;
        if (findPlayerHomeRepository != null) {
            findPlayerHomeRepository.fetchPlayerTypeList(new NetResultCallback<ZalneRaBusiness.ResponsePPPlayerTypeList>() {
                @Override
                public void onSuccess(@NotNull ZalneRaBusiness.ResponsePPPlayerTypeList data) {
                    MethodTracer.enter(112818);
                    if (data.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(data.getPrompt());
                    }
                    if (data.hasRcode() && data.getRcode() == 0 && data.getPlayerTypesCount() > 0) {
                        ArrayList<PlayerType> playerTypes = new ArrayList<>();
                        for (ZalneRaBusiness.structPPPlayerType type : data.getPlayerTypesList()) {
                            PlayerType playerType = new PlayerType(type);
                            // Types with a negative id are skipped
                            if (playerType.getId() >= 0L) {
                                playerTypes.add(playerType);
                            }
                        }
                        if (playerTypes.size() > 0) {
                            FindPlayerHomeViewModel.this.getOnPlayerTypeResult().postValue(playerTypes);
                        }
                    }
                    MethodTracer.exit(112818);
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    MethodTracer.enter(112819);
                    super.onError(e);
                    FindPlayerHomeViewModel.this.getOnPlayerLoadFinish().setValue(true);
                    MethodTracer.exit(112819);
                }
            });
        }
        MethodTracer.exit(116352);
    }

    public final void setOnPlayerLoadFinish(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        MethodTracer.enter(116350);
        this.onPlayerLoadFinish = mutableLiveData;
        MethodTracer.exit(116350);
    }
}
