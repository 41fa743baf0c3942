/*
 * Holds one Room database instance, built lazily from the shared application context, that stores
 * TaskModel rows through the DAO. A schema version change wipes and recreates the tables instead
 * of migrating them.
 */
package com.zentezo.walrus.monitor.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zentezo.walrus.common.WalrusContext
import com.zentezo.walrus.monitor.bean.TaskModel

/**
 * 监控数据库类
 */
@Database(entities = [TaskModel::class], version = 3)
abstract class WalrusMonitorDb : RoomDatabase() {
    abstract fun taskModelDao(): TaskModelDao

    companion object {
        @Volatile
        var mDb: WalrusMonitorDb? = null

        // 双重检查加锁，只创建一个数据库实例
        fun getDataBase(): WalrusMonitorDb {
            return mDb ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a database.
                mDb ?: Room.databaseBuilder((WalrusContext.context), WalrusMonitorDb::class.java, "walrus_monitor_db")
                    .fallbackToDestructiveMigration()
                    .build().apply {
                        mDb = this
                    }
            }
        }
    }
}
