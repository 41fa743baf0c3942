/*
 * Records which steps of a channel join or rejoin have happened as boolean flags set by the mark
 * methods, and reduces them to one InvokeReason with a code and description through resolveReason.
 * Callers mark steps as they occur, call resolveReason to classify why an invoke happened, and
 * call resetFlags to start a new round. The Handler given to the constructor sits in a public
 * field that resetFlags does not touch. All flags are public, so they can also be set directly
 * without the mark methods.
 */
package com.dorvinia.cylavik.liveinteractive;

import android.os.Handler;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class InteractiveInvokeReason {
    public boolean httpRequestFailed;
    public boolean httpRequestSucceeded;
    /**
     * Set only by the constructor; resetFlags leaves it as it is.
     */
    public Handler handler;
    public boolean idlCallbackFailed;
    public boolean setClientRoleCalled;
    public boolean joinChannelCalled;
    public boolean internalJoinCalled;
    public boolean joinFlowStarted;
    public boolean engineReady;
    public boolean sdkReady;
    /**
     * No mark method sets this flag in this class, so it becomes true only through a direct write
     * to the public field.
     */
    public boolean sdkTypeChanged;
    public boolean dispatchErrorOccurred;
    public boolean switchChannelCalled;
    public boolean dynamicRejoinCalled;

    public InteractiveInvokeReason(Handler handler) {
        this.setClientRoleCalled = false;
        this.joinChannelCalled = false;
        this.internalJoinCalled = false;
        this.joinFlowStarted = false;
        this.engineReady = false;
        this.sdkReady = false;
        this.sdkTypeChanged = false;
        this.dispatchErrorOccurred = false;
        this.idlCallbackFailed = false;
        this.switchChannelCalled = false;
        this.httpRequestFailed = false;
        this.httpRequestSucceeded = false;
        this.dynamicRejoinCalled = false;
        this.handler = handler;
    }

    /**
     * Codes 1 to 10 plus 0 for UNKNOWN are all distinct, so fromCode matches at most one constant.
     */
    public enum InvokeReason {
        SET_CLIENT_ROLE(1, "Set Client Role"),
        JOIN_CHANNEL(2, "Join Channel"),
        ON_SDK_TYPE_CHANGED(3, "SDK Changed"),
        ON_DISPATCH_ERROR(4, "Dispatch Error"),
        IDL_RESULT_CALLBACK_FAIL(5, "IDL Fail"),
        SWITCH_CHANNEL(6, "Switch Channel"),
        HTTP_ON_REQUEST_FAILURE(7, "Http Req Fail"),
        HTTP_ON_REQUEST_SUCCESS(8, "Http Req succeed, Rsp Param Error"),
        JOIN_CHANNEL_INTERNAL(9, "Join Channel Internal"),
        DYNAMIC_REJOIN_CHANNEL(10, "Dynamic rejoin channel"),
        UNKNOWN(0, "Unknown");


        private final int code;
        private final String description;

        InvokeReason(int code, String description) {
            this.code = code;
            this.description = description;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument. An unmatched code such as 11 or -1 falls through to UNKNOWN. MethodTracer.i
         * and MethodTracer.o bracket the scan with the same id on both return paths, so every
         * entry is paired with an exit.
         */
        public static InvokeReason fromCode(int code) {
            MethodTracer.i(67257);
            for (InvokeReason reason : InvokeReason.values()) {
                if (reason.getCode() == code) {
                    MethodTracer.o(67257);
                    return reason;
                }
            }
            MethodTracer.o(67257);
            return UNKNOWN;
        }

        public int getCode() {
            return this.code;
        }

        public String getDescription() {
            return this.description;
        }
    }

    public void markIdlCallbackFailed() {
        this.idlCallbackFailed = true;
    }

    public void markHttpRequestSucceeded() {
        this.httpRequestSucceeded = true;
    }

    public void markHttpRequestFailed() {
        this.httpRequestFailed = true;
    }

    public void markDynamicRejoin() {
        this.dynamicRejoinCalled = true;
    }

    /**
     * The checks run in a fixed priority order, and the first match wins. The first six all need
     * joinFlowStarted, engineReady and sdkReady, and the first three also need internalJoinCalled.
     * Example: with setClientRoleCalled, joinChannelCalled, internalJoinCalled, joinFlowStarted,
     * engineReady and sdkReady all true, the result is SET_CLIENT_ROLE. Clearing
     * setClientRoleCalled gives JOIN_CHANNEL, and clearing joinChannelCalled as well gives
     * JOIN_CHANNEL_INTERNAL.
     */
    public InvokeReason resolveReason() {
        if (this.setClientRoleCalled && this.internalJoinCalled && this.joinFlowStarted && this.engineReady && this.sdkReady) {
            return InvokeReason.SET_CLIENT_ROLE;
        }
        if (this.joinChannelCalled && this.internalJoinCalled && this.joinFlowStarted && this.engineReady && this.sdkReady) {
            return InvokeReason.JOIN_CHANNEL;
        }
        if (this.internalJoinCalled && this.joinFlowStarted && this.engineReady && this.sdkReady) {
            return InvokeReason.JOIN_CHANNEL_INTERNAL;
        }
        if (this.sdkTypeChanged && this.joinFlowStarted && this.engineReady && this.sdkReady) {
            return InvokeReason.ON_SDK_TYPE_CHANGED;
        }
        if (this.dispatchErrorOccurred && this.joinFlowStarted && this.engineReady && this.sdkReady) {
            return InvokeReason.ON_DISPATCH_ERROR;
        }
        if (this.dynamicRejoinCalled && this.joinFlowStarted && this.engineReady && this.sdkReady) {
            return InvokeReason.DYNAMIC_REJOIN_CHANNEL;
        }
        // From here the readiness flags are no longer required, except that SWITCH_CHANNEL still
        // needs sdkReady. Example: idlCallbackFailed and httpRequestFailed both true gives
        // IDL_RESULT_CALLBACK_FAIL.
        if (this.idlCallbackFailed) {
            return InvokeReason.IDL_RESULT_CALLBACK_FAIL;
        }
        if (this.switchChannelCalled && this.sdkReady) {
            return InvokeReason.SWITCH_CHANNEL;
        }
        if (this.httpRequestFailed) {
            return InvokeReason.HTTP_ON_REQUEST_FAILURE;
        }
        // If both HTTP flags are true, HTTP_ON_REQUEST_FAILURE wins because it is tested first.
        // With no qualifying combination at all, the result is UNKNOWN.
        if (this.httpRequestSucceeded) {
            return InvokeReason.HTTP_ON_REQUEST_SUCCESS;
        }
        return InvokeReason.UNKNOWN;
    }

    public void markSetClientRoleCalled() {
        this.setClientRoleCalled = true;
    }

    public void markInternalJoinCalled() {
        this.internalJoinCalled = true;
    }

    public void markSwitchChannelCalled() {
        this.switchChannelCalled = true;
    }

    public void markJoinFlowStarted() {
        this.joinFlowStarted = true;
    }

    public void markEngineReady() {
        this.engineReady = true;
    }

    public void markSdkReady() {
        this.sdkReady = true;
    }

    public void markJoinChannelCalled() {
        this.joinChannelCalled = true;
    }

    public void markDispatchError() {
        this.dispatchErrorOccurred = true;
    }

    /**
     * Clears all thirteen flags back to false, the same state the constructor sets up, while
     * keeping the handler.
     */
    public void resetFlags() {
        this.setClientRoleCalled = false;
        this.joinChannelCalled = false;
        this.internalJoinCalled = false;
        this.joinFlowStarted = false;
        this.engineReady = false;
        this.sdkReady = false;
        this.sdkTypeChanged = false;
        this.dispatchErrorOccurred = false;
        this.idlCallbackFailed = false;
        this.switchChannelCalled = false;
        this.httpRequestFailed = false;
        this.httpRequestSucceeded = false;
        this.dynamicRejoinCalled = false;
    }
}
