package com.zentezo.component.tekiapm.core

/**
 * A slot of RecentMessages' ring, reused for each message recorded in it.
 */
class DispatchedMessage(printerMsg: String?) : RecordMessage(printerMsg)
