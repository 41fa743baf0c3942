package com.zentezo.component.tekiapm.callback

/**
 * 宿主交给APM模块的回调，模块经 ApmModule.onSetTekiApmCallback 收到
 */
interface TekiApmCallback
