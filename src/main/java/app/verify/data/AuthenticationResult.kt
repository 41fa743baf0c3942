package app.verify.data

/**
 * 认证 result
 */
data class AuthenticationResult(
    val state: Int,
    val identity: VerifyIdentity? = null,
    val verifyType: Int,
    val failedReason: String = "",
    val errorCode: Int = 0,

    /// 交易ID
    var transactionId: String = "",
)
