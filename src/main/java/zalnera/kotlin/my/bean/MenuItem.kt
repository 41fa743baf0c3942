package zalnera.kotlin.my.bean

/**
 * One entry of a "my" page menu group: name, icon, the event reported on click, the action it
 * opens (JSON), background and introduction text.
 */
class MenuItem(
    var name: String?,
    var icon: String?,
    var clickCobub: String?,
    var action: String?,
    var background: String?,
    var introduce: String?
)
