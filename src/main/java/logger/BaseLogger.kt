package logger

/**
 * A logger named by its tag: each subclass gives the fixed tag its lines are written under.
 */
abstract class BaseLogger {
    abstract fun getTag(): String
}
