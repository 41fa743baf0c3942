/*
 * An implementer only has to supply getName, since call and ApmModule's optional hooks have empty
 * defaults.
 */
package com.zentezo.component.tekiapm.module

/**
 * APM自带的模块：有名字，并可接收按名字转来的事件
 */
interface InnerApmModule : ApmModule {
    fun getName(): String

    /** 接收一个事件及其参数；默认不处理 */
    fun call(event: String, vararg args: Any?) {
    }
}
