// Stand-in for the mPaaS framework's MpaasClassInfo: a class-level marker annotation with the
// attributes the callers set.
package com.alipay.mobile.framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface MpaasClassInfo {
    String ExportJarName();

    String Level();

    String Product();
}
