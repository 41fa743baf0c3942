package push.function

/*
 * The handlers PushFucBridge registers for selectors 7, 8, 18, 20-25 and 35-37. No file says what
 * these pushes carry or who consumes them, so each is a PushFunction that takes its push through
 * the base invoke and leaves it; the selectors are still registered and their pushes logged by the
 * bridge.
 */
class Selector7PushFunction : PushFunction()

class Selector8PushFunction : PushFunction()

class Selector18PushFunction : PushFunction()

class Selector20PushFunction : PushFunction()

class Selector21PushFunction : PushFunction()

class Selector22PushFunction : PushFunction()

class Selector23PushFunction : PushFunction()

class Selector24PushFunction : PushFunction()

class Selector25PushFunction : PushFunction()

class Selector35PushFunction : PushFunction()

class Selector36PushFunction : PushFunction()

class Selector37PushFunction : PushFunction()
