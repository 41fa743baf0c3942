package menu

/**
 * Layout and type keys of the mine page's menu groups, as the menu list (ResponsePPMenuList) gives
 * them in each group's layout field.
 *
 * No file gives the layout numbers the server uses; they are left at the Int default until they
 * are known. FIRST_MENU_OPTION is the type MineHomeMainFragment gives sub-list groups.
 */
object ItemTypeRegistry {

    /** Type of a sub-list menu group (MineHomeMainFragment's menuGroupType). */
    const val FIRST_MENU_OPTION = 3

    /** Group layout whose items are drawn by MineHomeBottomGridMenuProvider. */
    const val SECOND_MENU_GRID = 0

    private const val FIRST_MENU_LAYOUT = 0
    private const val FIRST_MENU_GRID_LAYOUT = 0
    private const val FIRST_MENU_LIST_LAYOUT = 0

    @JvmStatic
    fun firstMenuLayout(): Int = FIRST_MENU_LAYOUT

    @JvmStatic
    fun firstMenuGridLayout(): Int = FIRST_MENU_GRID_LAYOUT

    @JvmStatic
    fun firstMenuListLayout(): Int = FIRST_MENU_LIST_LAYOUT

    /** Style of a group drawn with its title: the first-menu layout. */
    @JvmStatic
    fun firstStyle(): Int = FIRST_MENU_LAYOUT

    /** Style of a group drawn as a spaced grid without title: the first-menu grid layout. */
    @JvmStatic
    fun secondStyle(): Int = FIRST_MENU_GRID_LAYOUT

    /** The group layout whose items take the grid item rather than the horizontal one. */
    @JvmStatic
    fun getMenuType(): Int = SECOND_MENU_GRID
}
