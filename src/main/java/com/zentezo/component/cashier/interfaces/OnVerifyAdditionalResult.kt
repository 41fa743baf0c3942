package com.zentezo.component.cashier.interfaces

interface OnVerifyAdditionalResult {
    /**
     * 附加验证结束, verifyData 为 Json 格式
     */
    fun onVerifyAdditional(orderId: String, verifyData: String)
}
