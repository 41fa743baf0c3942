package com.zalnera.base.model.beans

/**
 * One piece of a rich text line: a text run (type 1) in textColor, or an image (type 2) from
 * imageUrl; either may carry the action its click runs.
 */
class MultiContent {
    var type = 0
    var text: String = ""
    var textColor: String? = null
    var imageUrl: String = ""
    var action: String? = null
}
