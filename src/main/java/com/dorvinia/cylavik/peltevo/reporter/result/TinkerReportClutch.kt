/*
 * Provides one lazily created shared instance that holds only a log tag.
 */
package com.dorvinia.cylavik.peltevo.reporter.result

/**
 * 控制器 单例
 */
class TinkerReportClutch {
    private  val tag = "Tinker.TinkerReportClutch"
    companion object{
        @Volatile
        private var instance: TinkerReportClutch? = null

        fun get(): TinkerReportClutch {
            // The volatile field lets later calls skip the lock, and the second check inside the
            // lock stops a second instance being made.
            return instance ?: synchronized(this) {
                instance ?: TinkerReportClutch().also { instance = it }
            }
        }
    }
}
