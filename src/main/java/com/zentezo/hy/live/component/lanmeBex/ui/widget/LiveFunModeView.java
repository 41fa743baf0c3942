/*
 * Wraps a fun-mode seat container in a view-contract object that a presenter drives. The
 * constructor builds the container, copies the live id and jockey flag into it, then creates and
 * binds a LiveFunModePresenter. Lifecycle and data calls after that go either to that presenter or
 * to the seat view. Adding and removing overlay views passes through only when the seat view is a
 * LiveFunSeatContainerView. applyFunSwitch styles the container for fun mode and records its size
 * after the next layout pass, which getHeight then reports.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.LiveIFunModeContract;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveISeatContract;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.LiveFunModePresenter;
import com.dorvinia.cylavik.livebusiness.R;

import java.util.List;

import live.seating.LiveFunSwitchWrapper;

import app.common.Logger2;

public class LiveFunModeView implements LiveIFunModeContract.IView {

    public long liveId;

    public LiveISeatContract.IView seatView;

    /**
     * Set through setPresenter and returned by getPresenter. It is separate from funModePresenter,
     * which this class creates and drives itself, so getPresenter returns null until setPresenter
     * is called.
     */
    public LiveIFunModeContract.IPresenter presenter;

    public LiveFunModePresenter funModePresenter;

    /**
     * Kept so onStop can detach the listener if the container has not laid out yet; each
     * applyFunSwitch call replaces it with a new one.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Filled by the layout listener; stays 0 until the first layout pass after applyFunSwitch, so
     * getHeight reports 0 before then.
     */
    public int height;

    public int width;

    public Context context;

    public LiveFunModeView(Context context, long liveId, boolean isJockeyMode) {
        this.context = context;
        // The container is both the real view and the seat contract, so the later casts of
        // seatView to View or LiveFunSeatContainerView succeed for objects built here.
        LiveFunSeatContainerView recyclerView = new LiveFunSeatContainerView(context, isJockeyMode);
        recyclerView.setId(R.id.live_fun_seats_container);
        this.liveId = liveId;
        seatView = recyclerView;
        seatView.setLiveId(liveId);
        seatView.setIsJockey(isJockeyMode);
        // Runs last so the presenter is bound to a view whose seat view and live id are already
        // set.
        initPresenter();
    }

    public LiveIFunModeContract.IPresenter getModePresenter() {
        return presenter;
    }

    @Override
    public LiveISeatContract.IView getSeatView() {
        return seatView;
    }

    public final void initPresenter() {
        MethodTracer.i(16427);
        // The guard keeps a single presenter instance; repeated calls only rebind this view to it.
        if (funModePresenter == null) {
            funModePresenter = new LiveFunModePresenter();
            funModePresenter.setLiveId(liveId);
            funModePresenter.init(context);
        }
        funModePresenter.bindView(this);
        MethodTracer.o(16427);
    }

    public void setModePresenter(LiveIFunModeContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    public void applyFunSwitch(LiveFunSwitch funSwitch, boolean isPluginFunCaller) {
        MethodTracer.i(16430);
        if (seatView != null && funSwitch != null) {
            // Styling applies in fun mode unless funModeType is 1, and type 1 still gets it when
            // the caller is a plugin. For example, type 1 with isPluginFunCaller false skips it,
            // while type 2 applies it.
            if (funSwitch.isFunMode && (funSwitch.funModeType != 1 || isPluginFunCaller)) {
                ((View) seatView).setBackground(null);
                if (seatView instanceof LiveFunSeatContainerView) {
                    View view = ((LiveFunSeatContainerView) seatView).getmRecyclerView();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Zeroing the margins and padding lets the seat list fill the container edge
                    // to edge.
                    layoutParams.setMargins(0, 0, 0, 0);
                    view.setLayoutParams(layoutParams);
                    view.setPadding(0, 0, 0, 0);
                }
            }
            // Measurement is registered whenever the seat view is a container, even when the
            // styling above was skipped or fun mode is off.
            if (seatView instanceof LiveFunSeatContainerView) {
                LiveFunSeatContainerView containerView = (LiveFunSeatContainerView) seatView;
                // measure the container once after its first layout pass
                layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        MethodTracer.i(16426);
                        height = containerView.getHeight();
                        width = containerView.getWidth();
                        Logger2.log("[lihb FunSeatContainerView], width = %d, height = %d.", width, height);
                        // Removing itself makes the listener one-shot, so later layouts do not
                        // overwrite the recorded size.
                        containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        MethodTracer.o(16426);
                    }
                };
                containerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }
        MethodTracer.o(16430);
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void destroy() {
        MethodTracer.i(16447);
        if (funModePresenter != null) {
            funModePresenter.onDestroy();
        }
        MethodTracer.o(16447);
    }

    @Override
    public void injectionForeInteractionView(View view) {
        MethodTracer.i(16435);
        if (seatView instanceof LiveFunSeatContainerView) {
            ((LiveFunSeatContainerView) seatView).injectionForeInteractionView(view);
        }
        MethodTracer.o(16435);
    }

    @Override
    public void injectionTopInteractionView(View view) {
        MethodTracer.i(16434);
        if (seatView instanceof LiveFunSeatContainerView) {
            ((LiveFunSeatContainerView) seatView).injectionTopInteractionView(view);
        }
        MethodTracer.o(16434);
    }

    @Override
    public void injectionBackgroundView(View view) {
        MethodTracer.i(16436);
        if (seatView instanceof LiveFunSeatContainerView) {
            ((LiveFunSeatContainerView) seatView).injectionBackgroundView(view);
        }
        MethodTracer.o(16436);
    }

    @Override
    public void onResume() {
        MethodTracer.i(16432);
        // seatView is set in the constructor, so no null check is made here or in the other direct
        // forwards.
        seatView.onResume();
        MethodTracer.o(16432);
    }

    public void onFunSwitchEvent(LiveFunSwitchWrapper wrapper) {
        MethodTracer.i(16440);
        // Expects wrapper.data and funModePresenter to be non-null. The presenter receives the new
        // switch before it is torn down when fun mode turns off.
        funModePresenter.onFunModeChanged(wrapper.data);
        if (!wrapper.data.isFunMode) {
            funModePresenter.onDestroy();
        }
        MethodTracer.o(16440);
    }

    @Override
    public void onStartLogic() {
        MethodTracer.i(16442);
        if (funModePresenter != null) {
            funModePresenter.onStartLogic();
        }
        MethodTracer.o(16442);
    }

    @Override
    public void onStop() {
        MethodTracer.i(16431);
        // Detaching here covers the case where no layout ran after applyFunSwitch, because then
        // the listener never removed itself.
        seatView.onStop();
        if (seatView instanceof LiveFunSeatContainerView) {
            if (layoutListener != null) {
                ((LiveFunSeatContainerView) seatView).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }
        MethodTracer.o(16431);
    }

    @Override
    public void onStopLogic() {
        MethodTracer.i(16443);
        if (funModePresenter != null) {
            funModePresenter.onStopLogic();
        }
        MethodTracer.o(16443);
    }

    @Override
    public void onUpdateGiftEffects(List effects) {
        MethodTracer.i(16433);
        seatView.renderEffects(effects);
        MethodTracer.o(16433);
    }

    @Override
    public void removeBackgroundView(View view) {
        MethodTracer.i(16439);
        if (seatView instanceof LiveFunSeatContainerView) {
            ((LiveFunSeatContainerView) seatView).removeBackgroundView(view);
        }
        MethodTracer.o(16439);
    }

    @Override
    public void removeForeInteractionView(View view) {
        MethodTracer.i(16438);
        if (seatView instanceof LiveFunSeatContainerView) {
            ((LiveFunSeatContainerView) seatView).removeForeInteractionView(view);
        }
        MethodTracer.o(16438);
    }

    @Override
    public void removeTopInteractionView(View view) {
        MethodTracer.i(16437);
        if (seatView instanceof LiveFunSeatContainerView) {
            ((LiveFunSeatContainerView) seatView).removeTopInteractionView(view);
        }
        MethodTracer.o(16437);
    }

    public void setLiveId(long liveId) {
        MethodTracer.i(16429);
        this.liveId = liveId;
        seatView.setLiveId(liveId);
        if (funModePresenter != null) {
            funModePresenter.setLiveId(liveId);
            // Flags the presenter after a live id change; this and the id update reach the
            // presenter only once it exists.
            funModePresenter.setPendingLayoutEvent(true);
        }
        MethodTracer.o(16429);
    }

    public void setViewStatus(int status) {
        MethodTracer.i(16428);
        seatView.setViewStatus(status);
        MethodTracer.o(16428);
    }

    public void fetchData(LiveIDataCallback callback) {
        MethodTracer.i(16441);
        if (funModePresenter != null) {
            // Only stores the callback on the presenter; nothing in this method starts a request.
            funModePresenter.setCallback(callback);
        }
        MethodTracer.o(16441);
    }

    public void setSpeakerStatus(List speakerStatus) {
        MethodTracer.i(16444);
        if (getSeatView() != null) {
            getSeatView().setSpeakerStatus(speakerStatus);
        }
        MethodTracer.o(16444);
    }

    public void setTeamWar(boolean isTeamWar, boolean isPK) {
        MethodTracer.i(16445);
        if (getSeatView() != null) {
            getSeatView().setisTeamWar(isTeamWar, isPK);
        }
        MethodTracer.o(16445);
    }

    public void updateSeats(int... seats) {
        MethodTracer.i(16446);
        // The seat numbers are passed through unchanged; seat views that are not containers ignore
        // the call.
        if (getSeatView() != null && getSeatView() instanceof LiveFunSeatContainerView) {
            ((LiveFunSeatContainerView) getSeatView()).onUpdateSeat(seats);
        }
        MethodTracer.o(16446);
    }

    @Override
    public LiveIFunModeContract.IPresenter getPresenter() {
        MethodTracer.i(16448);
        LiveIFunModeContract.IPresenter presenter = getModePresenter();
        MethodTracer.o(16448);
        return presenter;
    }

    @Override
    public void setPresenter(LiveIFunModeContract.IPresenter presenter) {
        MethodTracer.i(16449);
        setModePresenter(presenter);
        MethodTracer.o(16449);
    }

}
