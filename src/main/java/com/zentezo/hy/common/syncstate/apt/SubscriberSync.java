package com.zentezo.hy.common.syncstate.apt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:
 * 同步状态管理方法注解
 * <p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface SubscriberSync {
    /**
     * 同步类型
     *
     * @return 类型值
     */
    int value();
}
