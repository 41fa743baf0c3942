package config

/**
 * Switches between the ways an item kind is played. isMagicGiftEnabled chooses whether a magic
 * gift on a seat plays through the seat's effect view instead of its PAG/SVGA views.
 */
object ItemTypeRegistry {

    /** The switch's value is not given in the tree, so it keeps the type's default. */
    private const val MAGIC_GIFT_ENABLED = false

    fun isMagicGiftEnabled(): Boolean = MAGIC_GIFT_ENABLED
}
