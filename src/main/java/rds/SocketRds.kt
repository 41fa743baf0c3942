package rds

/**
 * Name under which WSPushManager's split-out initializer builds the same socket statistics object.
 */
typealias SocketRds = SocketRdsImpl
