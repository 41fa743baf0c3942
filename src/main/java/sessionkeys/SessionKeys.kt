package sessionkeys

/**
 * Session storage keys of the phone-binding state and the user settings. They follow 70, the
 * highest key the other session values use, so they share no row with them.
 */
object SessionKeys {

    /** Whether the signed-in user has bound a phone (Boolean). */
    @JvmStatic
    fun phoneBindStateKey(): Int = 71

    /** Whether phone binding is switched on for the user (1 on, 0 off). */
    @JvmStatic
    fun bindSwitchKey(): Int = 72

    /** The user settings, as the JSON object of key to value and visibility. */
    @JvmStatic
    fun userSettingKey(): Int = 73

    /** The tip last written on the create-room page (String). */
    @JvmStatic
    fun createRoomTipKey(): Int = 74
}
