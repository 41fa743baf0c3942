/*
 * Mutable holder for a gift effect's id and two paths.
 */
package com.zentezo.walrus.bridge

class GiftEffectModel {

    var effectId: String = ""

    var imagePath: String = ""

    var effectPath: String = ""
}
