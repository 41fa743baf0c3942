package com.zentezo.bizarch.dolphin.round

import dolphin.round.model.SingKey

/** What the vocal core reports with a sing's audio frames and its end: the sing and its scores. */
data class SingEvents(
    val singKey: SingKey,
    val totalScore: Int,
    val averageScore: Int
)
