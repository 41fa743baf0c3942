package com.zentezo.hy.common.service.common.buried;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

@kotlin.Metadata(d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\t\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u001a\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\b\b\u0002\u0010\u0006\u001a\u00020\u0005H&J\u001a\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\b\b\u0002\u0010\u0006\u001a\u00020\u0005H&J\u0018\u0010\b\u001a\u00020\u00032\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\nH&\u00a8\u0006\f"}, d2 = {"Lcom/zentezo/hy/common/service/common/buried/CommonLanvoTixContract;", "", "doingsFloatClick", "", "title", "", "exclusiveId", "doingsFloatElementExposure", "reportInvitedRoomResultBack", "liveId", "", "userId", "common_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public abstract interface CommonLanvoTixContract {
    
    public abstract void doingsFloatElementExposure(@org.jetbrains.annotations.NotNull()
    java.lang.String title, @org.jetbrains.annotations.NotNull()
    java.lang.String exclusiveId);
    
    public abstract void doingsFloatClick(@org.jetbrains.annotations.NotNull()
    java.lang.String title, @org.jetbrains.annotations.NotNull()
    java.lang.String exclusiveId);
    
    public abstract void reportInvitedRoomResultBack(long liveId, long userId);
    
    /**
     * Default-argument bridges: when bit 2 of the mask is set, exclusiveId falls back to "".
     */
    public static final class DefaultArgs {

        public static void doingsFloatClick$default(CommonLanvoTixContract contract, String title, String exclusiveId, int mask, Object handler) {
            MethodTracer.enter(94336);
            if (handler != null) {
                UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doingsFloatClick");
                MethodTracer.exit(94336);
                throw exception;
            }
            contract.doingsFloatClick(title, (mask & 2) != 0 ? "" : exclusiveId);
            MethodTracer.exit(94336);
        }

        public static void doingsFloatElementExposure$default(CommonLanvoTixContract contract, String title, String exclusiveId, int mask, Object handler) {
            MethodTracer.enter(94335);
            if (handler != null) {
                UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doingsFloatElementExposure");
                MethodTracer.exit(94335);
                throw exception;
            }
            contract.doingsFloatElementExposure(title, (mask & 2) != 0 ? "" : exclusiveId);
            MethodTracer.exit(94335);
        }
    }
}
