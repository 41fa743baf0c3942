package com.zentezo.heiye.user.mvvm.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.protobuf.ByteString;
import com.zentezo.heiye.user.bean.WallGift;
import com.zentezo.heiye.user.mvvm.component.UserProfileComponent;
import com.zentezo.heiye.user.ui.view.dialog.EditUserSkillDialog;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.common.mvvm.viewmodel.BaseViewModel;
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.AppContextHolder;
import lib.common.app.platform.runtime.AppThreads;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import lib.foundation.business.user.mvvm.respository.UserProfileRespository;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.network.base.mvvm.callback.ResponseCallback;
import lib.network.base.mvvm.respository.BaseRespository;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = {"\0~\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 ;2\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003:\u0002;<B\u0005\u00a2\u0006\u0002\u0010\u0004J\f\u0010#\u001a\b\u0012\u0004\u0012\u00020\u001e0\u0006J\b\u0010$\u001a\u00020\u0002H\u0014J\u0016\u0010%\u001a\b\u0012\u0004\u0012\u00020\u001e0&2\u0006\u0010'\u001a\u00020\u0016H\u0016J\u0014\u0010(\u001a\b\u0012\u0004\u0012\u00020 0&2\u0006\u0010)\u001a\u00020\u0016J.\u0010*\u001a\u00020+2\u0006\u0010,\u001a\u00020\u00162\u0006\u0010-\u001a\u00020\u00072\u0006\u0010.\u001a\u00020\u00162\f\u0010/\u001a\b\u0012\u0004\u0012\u00020+00H\u0016J\u0010\u00101\u001a\u00020+2\u0006\u00102\u001a\u00020\u0016H\u0016J,\u00103\u001a\u00020+2\u0006\u0010,\u001a\u00020\u00162\b\u00104\u001a\u0004\u0018\u0001052\b\u00106\u001a\u0004\u0018\u0001072\u0006\u00108\u001a\u000209H\u0016J\u0010\u0010:\u001a\u00020+2\u0006\u00102\u001a\u00020\u0016H\u0016R \u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR \u0010\f\u001a\b\u0012\u0004\u0012\u00020\r0\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\t\"\u0004\b\u000f\u0010\u000bR&\u0010\u0010\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00120\u00110\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\t\"\u0004\b\u0014\u0010\u000bR \u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00160\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\t\"\u0004\b\u0018\u0010\u000bR&\u0010\u0019\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001a0\u00110\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\t\"\u0004\b\u001c\u0010\u000bR\u0014\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u001e0\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R \u0010\u001f\u001a\b\u0012\u0004\u0012\u00020 0\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\t\"\u0004\b\"\u0010\u000b\u00a8\u0006="}, d2 = {"Lcom/zentezo/heiye/user/mvvm/viewmodel/UserProfileViewModel;", "Lcom/zalnera/common/mvvm/viewmodel/BaseViewModel;", "Lcom/zentezo/heiye/user/mvvm/respository/UserProfileRespository;", "Lcom/zentezo/heiye/user/mvvm/component/UserProfileComponent$IViewModel;", "()V", "mAutoSayHiResultLiveData", "Landroidx/lifecycle/MutableLiveData;", "", "getMAutoSayHiResultLiveData", "()Landroidx/lifecycle/MutableLiveData;", "setMAutoSayHiResultLiveData", "(Landroidx/lifecycle/MutableLiveData;)V", "mEditResultLiveData", "", "getMEditResultLiveData", "setMEditResultLiveData", "mSkillListLiveData", "", "Lcom/zentezo/zalnera/ZalneRaBusiness.userSkill;", "getMSkillListLiveData", "setMSkillListLiveData", "mSubmitResultLiveData", "", "getMSubmitResultLiveData", "setMSubmitResultLiveData", "mUserRelationLiveData", "Lcom/zentezo/zalnera/ZalneRaBusiness.structPPUserRelationCard;", "getMUserRelationLiveData", "setMUserRelationLiveData", "requestGetWallGiftListResult", "Lcom/zentezo/heiye/user/mvvm/viewmodel/UserProfileViewModel$WallGiftWrapper;", "requestLiveUserDoingResult", "Lcom/dorvinia/cylavik/common/base/models/bean/LiveFollowUser;", "getRequestLiveUserDoingResult", "setRequestLiveUserDoingResult", "getRequestGetWallGiftListResult", "getRespository", "requestGetWallGiftList", "Landroidx/lifecycle/LiveData;", "targetUserId", "requestLiveUserDoing", "uid", "requestSubmitUserSkillOrder", "", "skillId", "count", "couponId", "callback", "Lkotlin/Function0;", "requestUserRelationList", "targetUid", "requestUserSkillEdit", "desc", "", "cover", "Lcom/google/protobuf/ByteString;", "callBackListener", "Lcom/zentezo/heiye/user/ui/view/dialog/EditUserSkillDialog$OnCallBackListener;", "requestUserSkillList", "Companion", "WallGiftWrapper", "user_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class UserProfileViewModel extends BaseViewModel implements UserProfileComponent.IViewModel {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public MutableLiveData<Boolean> mEditResultLiveData = new MutableLiveData();
    @NotNull
    public MutableLiveData<Integer> mAutoSayHiResultLiveData = new MutableLiveData();
    @NotNull
    public MutableLiveData<List<ZalneRaBusiness.userSkill>> mSkillListLiveData = new MutableLiveData();
    @NotNull
    public MutableLiveData<Long> mSubmitResultLiveData = new MutableLiveData();
    @NotNull
    public MutableLiveData<LiveFollowUser> requestLiveUserDoingResult = new MutableLiveData();
    @NotNull
    public MutableLiveData<WallGiftWrapper> requestGetWallGiftListResult = new MutableLiveData();
    @NotNull
    public MutableLiveData<List<ZalneRaBusiness.structPPUserRelationCard>> mUserRelationLiveData = new MutableLiveData();

    @NotNull
    public UserProfileRespository createRespository() {
        MethodTracer.begin(55132);
        UserProfileRespository respository = new UserProfileRespository();
        MethodTracer.end(55132);
        return respository;
    }

    public final void setMEditResultLiveData(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        MethodTracer.begin(55124);
        this.mEditResultLiveData = mutableLiveData;
        MethodTracer.end(55124);
    }

    public final void setMSkillListLiveData(@NotNull MutableLiveData<List<ZalneRaBusiness.userSkill>> mutableLiveData) {
        MethodTracer.begin(55121);
        this.mSkillListLiveData = mutableLiveData;
        MethodTracer.end(55121);
    }

    @NotNull
    public final MutableLiveData<List<ZalneRaBusiness.userSkill>> getMSkillListLiveData() {
        return this.mSkillListLiveData;
    }

    @NotNull
    public final MutableLiveData<Long> getMSubmitResultLiveData() {
        return this.mSubmitResultLiveData;
    }

    @NotNull
    public final MutableLiveData<List<ZalneRaBusiness.structPPUserRelationCard>> getMUserRelationLiveData() {
        return this.mUserRelationLiveData;
    }

    @NotNull
    public final MutableLiveData<WallGiftWrapper> getRequestGetWallGiftListResult() {
        return this.requestGetWallGiftListResult;
    }

    @NotNull
    public final MutableLiveData<LiveFollowUser> getRequestLiveUserDoingResult() {
        return this.requestLiveUserDoingResult;
    }

    @Override
    @NotNull
    public LiveData<WallGiftWrapper> requestGetWallGiftList(long targetUserId) {
        MethodTracer.begin(55134);
        UserProfileRespository repository = (UserProfileRespository) this.respository;
        if (repository != null) {
            repository.fetchGetWallGiftList(targetUserId, new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    MethodTracer.begin(72879);
                    onResponse((ZalneRaBusiness.ResponseLZPPGetWallGiftList) data);
                    MethodTracer.end(72879);
                }

                public void onResponse(@NotNull ZalneRaBusiness.ResponseLZPPGetWallGiftList data) {
                    MethodTracer.begin(72878);
                    if (data.hasRcode() && data.getRcode() == 0 && data.getGiftsList() != null) {
                        // Prefer the server-reported total, fall back to the number of returned gifts
                        UserProfileViewModel.this.requestGetWallGiftListResult
                                .setValue(new WallGiftWrapper(WallGift.from(data.getGiftsList()),
                                data.hasGiftTotal() ? data.getGiftTotal() : data.getGiftsCount()));
                    }
                    MethodTracer.end(72878);
                }
            });
        }
        MutableLiveData<WallGiftWrapper> mutableLiveData = this.requestGetWallGiftListResult;
        MethodTracer.end(55134);
        return mutableLiveData;
    }

    @NotNull
    public final LiveData<LiveFollowUser> requestLiveUserDoing(long uid) {
        MethodTracer.begin(55136);
        UserProfileRespository repository = (UserProfileRespository) this.respository;
        if (repository != null) {
            repository.fetchLiveUserDoing(uid, new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    MethodTracer.begin(69980);
                    onResponse((LZLiveBusinessPtlbuf.ResponseLiveUserDoing) data);
                    MethodTracer.end(69980);
                }

                public void onResponse(@NotNull LZLiveBusinessPtlbuf.ResponseLiveUserDoing data) {
                    MethodTracer.begin(69979);
                    if (data.hasRcode() && data.getRcode() == 0 && data.getLivefollowuserListCount() > 0
                            && data.getLivefollowuserListList() != null) {
                        UserProfileViewModel.this.getRequestLiveUserDoingResult()
                                .setValue(LiveFollowUser.parse(data.getLivefollowuserListList().get(0)));
                    }
                    MethodTracer.end(69979);
                }
            });
        }
        MutableLiveData<LiveFollowUser> mutableLiveData = this.requestLiveUserDoingResult;
        MethodTracer.end(55136);
        return mutableLiveData;
    }

    @Override
    public void requestSubmitUserSkillOrder(long skillId, int count, long couponId, @NotNull Function0<Unit> callback) {
        MethodTracer.begin(55141);
        UserProfileRespository repository = (UserProfileRespository) this.respository;
        if (repository != null) {
            repository.fetchSubmitUserSkillOrder(skillId, count, couponId, new SubmitUserSkillOrderCallback(callback, this));
        }
        MethodTracer.end(55141);
    }

    @Override
    public void requestUserRelationList(long targetUid) {
    }

    @Override
    public void requestUserSkillEdit(long skillId, @Nullable String desc, @Nullable ByteString cover,
            @NotNull EditUserSkillDialog.OnCallBackListener callBackListener) {
        MethodTracer.begin(55140);
        UserProfileRespository repository = (UserProfileRespository) this.respository;
        if (repository != null) {
            repository.fetchUserSkillEdit(skillId, desc, cover, new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    MethodTracer.begin(64059);
                    onResponse((ZalneRaBusiness.ResponseUserSkillEdit) data);
                    MethodTracer.end(64059);
                }

                public void onResponse(@NotNull ZalneRaBusiness.ResponseUserSkillEdit data) {
                    MethodTracer.begin(64056);
                    UserProfileViewModel.this.getMEditResultLiveData().setValue(data.hasRcode() && data.getRcode() == 0);
                    AppThreads.mainHandler.post(() -> showPrompt(data, callBackListener));
                    MethodTracer.end(64056);
                }

                public final void showPrompt(ZalneRaBusiness.ResponseUserSkillEdit data,
                        EditUserSkillDialog.OnCallBackListener listener) {
                    MethodTracer.begin(64058);
                    if (data.hasPrompt()) {
                        listener.onResult();
                        ToastUtils.showToast(AppContextHolder.getContext(), data.getPrompt().getMsg());
                    }
                    MethodTracer.end(64058);
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    MethodTracer.begin(64057);
                    super.onError(e);
                    UserProfileViewModel.this.getMEditResultLiveData().setValue(false);
                    MethodTracer.end(64057);
                }
            });
        }
        MethodTracer.end(55140);
    }

    @Override
    public void requestUserSkillList(long targetUid) {
        MethodTracer.begin(55137);
        UserProfileRespository repository = (UserProfileRespository) this.respository;
        if (repository != null) {
            repository.fetchUserSkillList(targetUid, null, new ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    MethodTracer.begin(34205);
                    onResponse((ZalneRaBusiness.ResponseUserSkillList) data);
                    MethodTracer.end(34205);
                }

                public void onResponse(@NotNull ZalneRaBusiness.ResponseUserSkillList data) {
                    MethodTracer.begin(34204);
                    if (data.hasRcode() && data.getRcode() == 0) {
                        UserProfileViewModel.this.getMSkillListLiveData().setValue(data.getSkillsList());
                        if (data.hasAutoSayHi() && data.getAutoSayHi().getEnable() && data.getAutoSayHi().getTime() > 0) {
                            UserProfileViewModel.this.getMAutoSayHiResultLiveData().postValue(data.getAutoSayHi().getTime());
                        }
                    }
                    MethodTracer.end(34204);
                }
            });
        }
        MethodTracer.end(55137);
    }

    public final void setMAutoSayHiResultLiveData(@NotNull MutableLiveData<Integer> mutableLiveData) {
        MethodTracer.begin(55128);
        this.mAutoSayHiResultLiveData = mutableLiveData;
        MethodTracer.end(55128);
    }

    @NotNull
    public final MutableLiveData<Integer> getMAutoSayHiResultLiveData() {
        return this.mAutoSayHiResultLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getMEditResultLiveData() {
        return this.mEditResultLiveData;
    }

    public final void setMSubmitResultLiveData(@NotNull MutableLiveData<Long> mutableLiveData) {
        MethodTracer.begin(55126);
        this.mSubmitResultLiveData = mutableLiveData;
        MethodTracer.end(55126);
    }

    public final void setMUserRelationLiveData(@NotNull MutableLiveData<List<ZalneRaBusiness.structPPUserRelationCard>> mutableLiveData) {
        MethodTracer.begin(55130);
        this.mUserRelationLiveData = mutableLiveData;
        MethodTracer.end(55130);
    }

    public final void setRequestLiveUserDoingResult(@NotNull MutableLiveData<LiveFollowUser> mutableLiveData) {
        MethodTracer.begin(55131);
        this.requestLiveUserDoingResult = mutableLiveData;
        MethodTracer.end(55131);
    }

    @Override
    @NotNull
    public BaseRespository getRespository() {
        MethodTracer.begin(55142);
        UserProfileRespository respository = createRespository();
        MethodTracer.end(55142);
        return respository;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final UserProfileViewModel obtain(@NotNull BaseActivity activity) {
            MethodTracer.begin(64003);
            ViewModel viewModel = ViewModelProviders.of(activity).get(UserProfileViewModel.class);
            UserProfileViewModel userProfileViewModel = (UserProfileViewModel) viewModel;
            MethodTracer.end(64003);
            return userProfileViewModel;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Gift wall entries together with the total number of gifts
    public static final class WallGiftWrapper {
        public int giftTotal;
        @Nullable
        public List<? extends WallGift> gifts;

        public WallGiftWrapper(@Nullable List<? extends WallGift> gifts, int giftTotal) {
            this.gifts = gifts;
            this.giftTotal = giftTotal;
        }

        public final void setGifts(@Nullable List<? extends WallGift> list) {
            this.gifts = list;
        }

        @Nullable
        public final List<WallGift> getGifts() {
            return (List<WallGift>) this.gifts;
        }

        public final int getGiftTotal() {
            return this.giftTotal;
        }

        public final void setGiftTotal(int giftTotal) {
            this.giftTotal = giftTotal;
        }
    }
}
