package menu

/**
 * Menu list settings of the mine page.
 *
 * No file gives the page's menuType sent with RequestPPMenuList or the number of the sub-list
 * layout; both are left at the Int default until they are known.
 */
object MineMenuConfig {

    /** menuType of the mine page's RequestPPMenuList. */
    const val MENU_PAGE_TYPE = 0

    private const val SUB_LIST_LAYOUT = 0

    /** Group layout drawn as a sub-list (the fragment gives such groups its menu-group type). */
    @JvmStatic
    fun getSubListLayout(): Int = SUB_LIST_LAYOUT
}
