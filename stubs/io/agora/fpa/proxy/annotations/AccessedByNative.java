// Stand-in for the RTC SDK's FPA proxy marker annotation AccessedByNative (marks members the native side uses).
package io.agora.fpa.proxy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface AccessedByNative {
}
