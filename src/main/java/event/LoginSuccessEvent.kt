package event

/**
 * Posted on the EventBus when a login has succeeded; the login pages close on it.
 */
class LoginSuccessEvent
