package com.zentezo.hy.accompany.bean.event

/**
 * Posted when the request to receive the market card has answered.
 */
class ReceiveCardEvent
