package com.zentezo.seal.assistant

/**
 * Marks a data class that the seal channel SDKs hand over as a game callback payload.
 */
interface ISealStruct
