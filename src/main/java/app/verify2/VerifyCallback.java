/*
 * Turns each verify callback into a single call to report(step, extra), which subclasses supply.
 * Error codes are narrowed to three known constants. The next verify way becomes its decimal text,
 * server errors pass straight through, and success sends a fixed code with no extra. Retry checks
 * and completion keep the behaviour of CallbackAdapter.
 */
package app.verify2;

import app.verify.VerifyTask;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import face.verify.VerifyConstants;

import java.util.List;

/**
 * 校验回调处理
 */
public abstract class VerifyCallback extends VerifyTask.CallbackAdapter {

    @Override
    public boolean onRetryCheck(VerifyTask verifyTask, List nextSteps) {
        MethodTracer.i(137559);
        // Delegates to the adapter, so the retry decision is whatever CallbackAdapter returns.
        boolean onRetryCheck = super.onRetryCheck(verifyTask, nextSteps);
        MethodTracer.o(137559);
        return onRetryCheck;
    }

    @Override
    public void onComplete() {
        MethodTracer.i(137560);
        super.onComplete();
        MethodTracer.o(137560);
    }

    @Override
    public void onError(String code, String error) {
        MethodTracer.i(137556);
        // Any code that matches neither known constant is reported under the default error code,
        // with the error text as extra.
        if (VerifyConstants.primaryErrorCode.equals(code)) {
            report(VerifyConstants.primaryErrorCode, error);
        } else if (VerifyConstants.secondaryErrorCode.equals(code)) {
            report(VerifyConstants.secondaryErrorCode, error);
        } else {
            report(VerifyConstants.defaultErrorCode, error);
        }
        MethodTracer.o(137556);
    }

    @Override
    public void onNextVerify(int nextVerifyWay, String infoJson) {
        MethodTracer.i(137555);
        // The way number becomes its decimal string, so way 2 gives step "2" with the info JSON as
        // extra.
        report("" + nextVerifyWay, infoJson);
        MethodTracer.o(137555);
    }

    @Override
    public void onServerError(String code, String msg) {
        MethodTracer.i(137554);
        // Server codes and messages are passed on without mapping.
        report(code, msg);
        MethodTracer.o(137554);
    }

    @Override
    public void onSuccess() {
        MethodTracer.i(137552);
        // Success sends no extra, so report must accept a null extra.
        report(VerifyConstants.netVerifySuccessCode, null);
        MethodTracer.o(137552);
    }

    @Override
    public void onValidateFail(String verifyWay, String typeStr, String code) {
        MethodTracer.i(137553);
        // The step is the prefix joined directly to the verify way, and the code goes in the extra
        // slot.
        report(VerifyConstants.verifyErrorPrefix + verifyWay, code);
        MethodTracer.o(137553);
    }

    /**
     * Receives every outcome as a step string and an optional extra; the extra is null on success.
     */
    public abstract void report(String step, String extra);
}
