package homeevent

/**
 * Posted on the EventBus when the home page switches between its child tabs.
 */
class HomePageChildTabEvent
