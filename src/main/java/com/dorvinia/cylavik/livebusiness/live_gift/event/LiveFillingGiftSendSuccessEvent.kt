package com.dorvinia.cylavik.livebusiness.live_gift.event

/**
 * Posted once a filling gift has been sent, so the filling gift dialog can close.
 */
class LiveFillingGiftSendSuccessEvent
