package com.zentezo.bizarch.dolphin.commonui.protocol

/**
 * Marker for the state object a dolphin view is bound to; see [IDolphinView].
 */
interface IDolphinViewModel
