/*
 * Holds one process-wide Room database for TaskInfo rows and creates it lazily with double-checked
 * locking. getDataBase reads the volatile instance first, and only when it is null does it take a
 * lock, check again, build the database and store it. Concurrent first callers therefore share one
 * instance. getMDb and setMDb are the only code that reads or writes that field.
 */
package com.zentezo.walrus.download.walrusdownloader.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.download.walrusdownloader.db.dao.TaskDao
import com.zentezo.walrus.download.walrusdownloader.task.TaskInfo

/**
 * 获取数据库
 */
@Database(entities = [TaskInfo::class], version = 1)
abstract class WalrusDownloaderDb : RoomDatabase() {

    companion object {
        @Volatile
        private var instance: WalrusDownloaderDb? = null

        fun getMDb(): WalrusDownloaderDb? {
            MethodTracer.i(55008)
            val walrusDownloaderDb = instance
            MethodTracer.o(55008)
            return walrusDownloaderDb
        }

        fun setMDb(walrusDownloaderDb: WalrusDownloaderDb?) {
            MethodTracer.i(55009)
            instance = walrusDownloaderDb
            MethodTracer.o(55009)
        }

        fun getDataBase(context: Context): WalrusDownloaderDb {
            MethodTracer.i(55010)
            var walrusDownloaderDb =
                getMDb()
            if (null == walrusDownloaderDb) {
                // Re-reading inside the lock stops a thread that waited here from building a
                // second database after the first one was stored.
                synchronized(this) {
                    // fallbackToDestructiveMigration drops and recreates the tables when the
                    // schema version changes instead of failing, so stored tasks are lost.
                    walrusDownloaderDb = getMDb() ?:
                        Room.databaseBuilder(
                            context,
                            WalrusDownloaderDb::class.java,
                            "walrus_downloader_db"
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                    setMDb(walrusDownloaderDb)
                }
            }
            val walrusDownloaderDb1 = walrusDownloaderDb!!
            MethodTracer.o(55010)
            return walrusDownloaderDb1
        }
    }


    abstract fun taskDao(): TaskDao
}
