package panelstate

/**
 * Whether the room's service order panel is expanded. Kept for the process, so a panel view
 * rebuilt for the same room comes back in the state the user left it.
 */
object ServiceOrderPanelState {

    private var open = false

    @JvmStatic
    fun isOpen(): Boolean = open

    @JvmStatic
    fun setOpen(open: Boolean) {
        this.open = open
    }
}
