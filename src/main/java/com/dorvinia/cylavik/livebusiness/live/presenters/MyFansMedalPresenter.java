/*
 * Loads the user's fan medals, tracks which one the server confirmed as worn, and broadcasts
 * selection changes as FanMedalSelectEvent on the event bus. fetchMedals replaces the medals list
 * and reports the list, empty guide, selected medal and rule text to the view. selectMedal and
 * unSelectMedal go through handleMedal, which sends the change to the server and falls back to
 * selectedMedal when it fails. Lookups by jockey id search the latest medals list, so they return
 * null before the first fetch or when the id is not in it.
 */
package com.dorvinia.cylavik.livebusiness.live.presenters;

import androidx.annotation.Nullable;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.dorvinia.cylavik.livebusiness.live.component.MyFansMedalComponent;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import base.app.core.live.business.events.medal.FanMedalSelectEvent;
import base.app.core.live.business.models.impl.FanMedalRequester;
import base.app.core.live.common.medal.bean.FanMedalBadge;
import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;

import java.util.ArrayList;
import java.util.List;

import k.d.h.d.a;

import org.greenrobot.eventbus.EventBus;

public class MyFansMedalPresenter extends BasePresenter implements MyFansMedalComponent.IPresenter {
    public MyFansMedalComponent.IView view;
    public MyFansMedalComponent.IModel model;
    /**
     * The last rule text sent to the view, kept so onUpdateRuleAction fires only when the text
     * changes.
     */
    public String rule;
    public List<FanMedalBadge> medals;
    /**
     * Written only by a server-confirmed select or unselect in handleMedal, never by fetchMedals.
     * It is the target that failed changes roll back to.
     */
    public FanMedalBadge selectedMedal;

    public MyFansMedalPresenter(MyFansMedalComponent.IView view) {
        this.view = view;
        this.model = new FanMedalRequester();
    }

    @Override
    public void fetchMedals() {
        MethodTracer.enter(91040);
        model.fetchMedals().c(a.a()).a(a.a())
                .subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseMyFanMedals>(this) {
                    @Override
                    public void onSuccess(LZLiveBusinessPtlbuf.ResponseMyFanMedals op) {
                        MethodTracer.enter(29145);
                        handleMedals(op);
                        MethodTracer.exit(29145);
                    }

                    private void handleMedals(LZLiveBusinessPtlbuf.ResponseMyFanMedals op) {
                        MethodTracer.enter(29144);
                        // A non-zero rcode ignores the whole reply.
                        if (op.getRcode() == 0) {
                            if (op.getMedalsCount() > 0) {
                                List<FanMedalBadge> tmpMedals = new ArrayList<>();
                                for (LZModelsPtlbuf.fanMedal medal : op.getMedalsList()) {
                                    tmpMedals.add(FanMedalBadge.from(medal));
                                }
                                // The list is replaced with the medals in the response. An empty
                                // response clears it.
                                medals = tmpMedals;
                                view.onUpdateMedals(tmpMedals);
                            } else {
                                // The empty guide and its deselect event go out only when the
                                // guide text is non-blank. With a blank guide, the view gets no
                                // empty callback.
                                medals = new ArrayList<>();
                                if (op.hasEmptyGuide() && !StringUtils.isBlank(op.getEmptyGuide())) {
                                    view.onMedalEmpty(op.getEmptyGuide());
                                    updateMedalSelection(false, null);
                                }
                            }

                            // The view is told the id even when the list lacks it, but the event
                            // is posted only for a medal found in the list. For example, id 7
                            // missing from medals gives onSelectMedal(7) and no event. An empty
                            // reply with a guide and id 0 posts the deselect event twice: once
                            // above and once in the else branch.
                            if (op.getSelectedJockeyId() > 0) {
                                view.onSelectMedal(op.getSelectedJockeyId());
                                FanMedalBadge medal = resolveMedal(op.getSelectedJockeyId());
                                if (medal != null) {
                                    updateMedalSelection(true, medal);
                                }
                            } else {
                                updateMedalSelection(false, null);
                            }
                            if (op.hasRule() && !StringUtils.isBlank(op.getRule())) {
                                // rule starts null, so the first non-blank rule always differs and
                                // is sent.
                                if (!op.getRule().equals(rule)) {
                                    rule = op.getRule();
                                    view.onUpdateRuleAction(op.getRule());
                                }
                            }
                        }
                        MethodTracer.exit(29144);
                    }
                });
        MethodTracer.exit(91040);
    }


    @Override
    public void selectMedal(FanMedalBadge medal) {
        MethodTracer.enter(91041);
        handleMedal(true, medal);
        MethodTracer.exit(91041);
    }


    @Override
    public void unSelectMedal(FanMedalBadge medal) {
        MethodTracer.enter(91042);
        handleMedal(false, medal);
        MethodTracer.exit(91042);
    }

    /**
     * The select event is posted right away, before the server answers. On success, selectedMedal
     * becomes this medal when selecting, or null when unselecting. On failure, a non-zero rcode or a
     * request that fails in transit, the view and event roll back to the last confirmed medal. If no
     * medal has been confirmed yet, nothing is rolled back.
     */
    private void handleMedal(boolean selectState, final FanMedalBadge medal) {
        MethodTracer.enter(91043);
        model.handleMedal(selectState, medal).subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseHandleMyFanMedal>(this) {
            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseHandleMyFanMedal op) {
                MethodTracer.enter(49779);
                handleUpdate(op);
                MethodTracer.exit(49779);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A request that fails in transit is rolled back like a reply without a zero rcode.
                handleUpdate(LZLiveBusinessPtlbuf.ResponseHandleMyFanMedal.getDefaultInstance());
            }

            private void handleUpdate(LZLiveBusinessPtlbuf.ResponseHandleMyFanMedal op) {
                MethodTracer.enter(49778);
                // The default instance passed from onError has no rcode set. hasRcode() is false,
                // so it counts as a failure even though getRcode() would read 0.
                boolean success = op.hasRcode() && op.getRcode() == 0;

                if (success) {
                    // A successful unselect clears selectedMedal whatever medal was passed in.
                    selectedMedal = selectState ? medal : null;
                } else if (view != null && selectedMedal != null) {
                    view.onSelectMedal(selectedMedal.jockeyId);
                    // resolveMedal returns null if the confirmed medal is no longer in the latest
                    // list. In that case the rollback event carries state true with a null badge.
                    updateMedalSelection(true, resolveMedal(selectedMedal.jockeyId));
                }
                MethodTracer.exit(49778);
            }
        });
        postSelectEvent(selectState, medal);
        MethodTracer.exit(91043);
    }

    /**
     * The only place that posts FanMedalSelectEvent. Optimistic updates, rollbacks and fetch
     * results all pass through here.
     */
    private void postSelectEvent(boolean state, FanMedalBadge medal) {
        MethodTracer.enter(91044);
        EventBus.getDefault().post(new FanMedalSelectEvent(state, medal));
        MethodTracer.exit(91044);
    }

    private void updateMedalSelection(boolean state, FanMedalBadge medalBadge) {
        MethodTracer.enter(91046);
        postSelectEvent(state, medalBadge);
        MethodTracer.exit(91046);
    }

    /**
     * Returns the first medal in the current list whose jockeyId matches, or null when medals is
     * null or has no match.
     */
    private FanMedalBadge resolveMedal(long jockeyId) {
        MethodTracer.enter(91047);
        FanMedalBadge medal = findMedalById(jockeyId);
        MethodTracer.exit(91047);
        return medal;
    }

    @Nullable
    private FanMedalBadge findMedalById(long jockeyId) {
        MethodTracer.enter(91045);
        if (medals != null) {
            for (FanMedalBadge medal : medals) {
                if (medal.jockeyId == jockeyId) {
                    MethodTracer.exit(91045);
                    return medal;
                }
            }
        }
        MethodTracer.exit(91045);
        return null;
    }
}
