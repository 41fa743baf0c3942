package com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean

/**
 * One match scene card of the make-friend page: an empty placeholder, or a scene with its title,
 * online count, background color and image.
 */
class PPSceneCard {
    var isEmptyCard: Boolean = false
    var title: String? = null
    var onlineCount: Int = 0
    var bgColor: Long = 0L
    var imageUrl: String? = null
}
