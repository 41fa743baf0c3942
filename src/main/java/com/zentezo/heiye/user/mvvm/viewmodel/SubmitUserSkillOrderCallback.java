/*
 * Handles the reply to a skill-order submission. It runs the caller's callback first, then
 * publishes the order id to the view model's submit-result LiveData, using 0 for any failure. It
 * then shows any server prompt as a toast on the main thread. A network error also publishes 0,
 * via setValue, which LiveData allows only on the main thread.
 */
package com.zentezo.heiye.user.mvvm.viewmodel;

import com.zentezo.zalnera.ZalneRaBusiness;

import app.common.AppContextHolder;
import lib.common.app.platform.runtime.AppThreads;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import lib.network.base.mvvm.callback.ResponseCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SubmitUserSkillOrderCallback extends ResponseCallback {
    public final Function0<Unit> $callback;
    public final UserProfileViewModel viewModel;

    public SubmitUserSkillOrderCallback(Function0<Unit> callback, UserProfileViewModel viewModel) {
        this.$callback = callback;
        this.viewModel = viewModel;
    }

    public static final void showSubmitPrompt(ZalneRaBusiness.ResponseSubmitUserSkillOrder data) {
        MethodTracer.begin(71298);
        if (data.hasPrompt()) {
            ToastUtils.showToast(AppContextHolder.getContext(), data.getPrompt().getMsg());
        }
        MethodTracer.end(71298);
    }

    @Override
    public void onSuccess(Object data) {
        MethodTracer.begin(71299);
        // The cast expects a ResponseSubmitUserSkillOrder, and any other type throws
        // ClassCastException.
        onResponse((ZalneRaBusiness.ResponseSubmitUserSkillOrder) data);
        MethodTracer.end(71299);
    }

    public void onResponse(@NotNull ZalneRaBusiness.ResponseSubmitUserSkillOrder data) {
        MethodTracer.begin(71296);
        // The callback runs before the result checks, so it fires for both accepted and rejected
        // submissions.
        this.$callback.invoke();
        // An order id of 0 signals a failed submission
        if (!data.hasRcode() || data.getRcode() != 0 || !data.hasOrderId()) {
            this.viewModel.getMSubmitResultLiveData().postValue(0L);
        } else {
            this.viewModel.getMSubmitResultLiveData().postValue(Long.valueOf(data.getOrderId()));
        }
        // Posting to the main handler lets the toast run on the UI thread, whatever thread
        // delivers the response.
        AppThreads.mainHandler.post(() -> showSubmitPrompt(data));
        MethodTracer.end(71296);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        MethodTracer.begin(71297);
        super.onError(e);
        this.viewModel.getMSubmitResultLiveData().setValue(0L);
        MethodTracer.end(71297);
    }
}
