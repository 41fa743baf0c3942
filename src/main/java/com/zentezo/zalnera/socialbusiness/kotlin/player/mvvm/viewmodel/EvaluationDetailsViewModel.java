package com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel;

import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.EvaluationItemBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import com.zalnera.common.mvvm.life.NetResultCallback;

import org.jetbrains.annotations.NotNull;

import social.repository.EvaluationDetailsRepository;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

@Metadata(d1 = {"\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003Jm\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2U\u0010\f\u001aQ\u0012\u0015\u0012\u0013\u0018\u00010\u000e\u00a2\u0006\f\b\u000f\u0012\b\b\u0010\u0012\u0004\b\b(\u0011\u0012\u001b\u0012\u0019\u0012\u0004\u0012\u00020\u0013\u0018\u00010\u0012\u00a2\u0006\f\b\u000f\u0012\b\b\u0010\u0012\u0004\b\b(\u0014\u0012\u0013\u0012\u00110\t\u00a2\u0006\f\b\u000f\u0012\b\b\u0010\u0012\u0004\b\b(\u0015\u0012\u0004\u0012\u00020\u00070\rJ\b\u0010\u0016\u001a\u00020\u0002H\u0014R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017"}, d2 = {"Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/viewmodel/EvaluationDetailsViewModel;", "Lcom/zentezo/hy/common/mvvm/viewmodel/BaseViewModel;", "Lcom/zentezo/zalnera/socialbusiness/kotlin/player/mvvm/repository/EvaluationDetailsRepository;", "()V", "performanceId", "", "fetchSkillHistoryEvalList", "", "isRefresh", "", "skillId", "", "onResult", "Lkotlin/Function3;", "Lcom/zentezo/zalnera/ZalneRaBusiness.structSkillEvalStatInfo;", "Lkotlin/ParameterName;", "name", "evalStatInfo", "", "Lcom/zentezo/zalnera/socialbusiness/kotlin/player/model/bean/EvaluationItemBean;", "evalItemList", "lastPage", "getRespository", "social_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class EvaluationDetailsViewModel extends BaseViewModel<EvaluationDetailsRepository> {
    // Paging cursor handed back by the server, reset on refresh
    @NotNull
    public String performanceId = "";

    @Override
    @NotNull
    public EvaluationDetailsRepository getRespository() {
        MethodTracer.enter(115619);
        EvaluationDetailsRepository evaluationDetailsRepository = new EvaluationDetailsRepository();
        MethodTracer.exit(115619);
        return evaluationDetailsRepository;
    }

    public final void fetchSkillHistoryEvalList(boolean isRefresh, long skillId, @NotNull Function3<? super ZalneRaBusiness.structSkillEvalStatInfo, ? super List<EvaluationItemBean>, ? super Boolean, Unit> onResult) {
        MethodTracer.enter(115620);
        if (isRefresh) {
            this.performanceId = "";
        }
        EvaluationDetailsRepository evaluationDetailsRepository = (EvaluationDetailsRepository) this.mOnPublicTrendVoiceViewListenter;
        if (evaluationDetailsRepository != null) {
            evaluationDetailsRepository.fetchSkillHistoryEvalList(skillId, this.performanceId, new NetResultCallback<ZalneRaBusiness.ResponsePPUserSkillHistoryEvalList>() {
                @Override
                public void onSuccess(@NotNull ZalneRaBusiness.ResponsePPUserSkillHistoryEvalList data) {
                    MethodTracer.enter(117005);
                    if (data.hasPerformanceId()) {
                        EvaluationDetailsViewModel.this.performanceId = data.getPerformanceId();
                    }
                    int rcode = data.getRcode();
                    ZalneRaBusiness.structSkillEvalStatInfo evalStatInfo = null;
                    if (rcode == 0) {
                        List<EvaluationItemBean> evalItemList = new ArrayList<>();
                        if (data.getItemsCount() > 0) {
                            for (ZalneRaBusiness.structSkillHistoryEvalItem item : data.getItemsList()) {
                                evalItemList.add(new EvaluationItemBean(item));
                            }
                            // The first item of a fresh list carries the section title
                            if (isRefresh) {
                                evalItemList.get(0).setShowTitle(true);
                            }
                        }
                        if (data.hasEvalStatInfo()) {
                            evalStatInfo = data.getEvalStatInfo();
                        }
                        onResult.invoke(evalStatInfo, evalItemList, data.getLastPage());
                    } else {
                        onResult.invoke(null, null, true);
                    }
                    if (data.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(data.getPrompt());
                    }
                    MethodTracer.exit(117005);
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    MethodTracer.enter(117006);
                    super.onError(e);
                    onResult.invoke(null, null, true);
                    MethodTracer.exit(117006);
                }
            });
        }
        MethodTracer.exit(115620);
    }
}
