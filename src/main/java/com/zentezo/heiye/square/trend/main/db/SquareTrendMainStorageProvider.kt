/*
 * Keeps each trend's like flag, like count and reply count in a 200-entry in-memory LRU cache,
 * backed by a SQLite table, through one shared lazily created instance. Writes change the cache
 * first and answer the callback before the database work is handed to RxDB. Callers therefore see
 * the new value at once, and a later database error is only logged. Reads and existence checks
 * answer from the cache when they can and otherwise query the table. A row read from the database
 * is cached unless a bean for that id is already there. The trend id is the key in both the cache
 * and the table.
 */
package com.zentezo.heiye.square.trend.main.db

import android.content.ContentValues
import android.util.LruCache

import com.zentezo.heiye.square.trend.main.db.bean.SquareTrendMainStorageBean
import com.zentezo.heiye.square.trend.main.db.contract.SquareTrendMainStorageContract
import com.zentezo.heiye.square.trend.main.util.SquareTrendMainLogUtil
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB

import app.storage.DbProvider
import app.text.JsonUtils2

class SquareTrendMainStorageProvider : SquareTrendMainStorageContract {

    /**
     * The database handle is fetched on first use, not when the provider is constructed.
     */
    private val mSqliteDB by lazy {
        DbProvider.getInstance()
    }

    /**
     * Shared by every read and write method; the count updates change cached beans in place rather
     * than replacing them.
     */
    private val trendCache = TrendLruCache()

    override fun getTrend(trendId: Long, callback: ((SquareTrendMainStorageBean?) -> Unit)?) {
        SquareTrendMainLogUtil.getStorageLogProvider()
            .info("SquareTrendFeedStorage", "getTrend", "trendId = $trendId")
        // A cache hit answers on the caller's thread and skips the database entirely.
        val cacheBean = trendCache[trendId]
        if (cacheBean != null) {
            callback?.invoke(cacheBean)
            return
        }
        // On a miss, onFail yields null and onSucceed passes on whatever getFromDb returned, which
        // is null when no row matches.
        RxDB.load(object : RxDB.RxGetDBDataListener<SquareTrendMainStorageBean> {

            private fun getFromDb(): SquareTrendMainStorageBean? {
                try {
                    val cursor = mSqliteDB.query(
                        SquareTrendFeedTable.TABLE_NAME,
                        null,
                        "${SquareTrendFeedTable.Columns.TREND_ID} = ?",
                        arrayOf(trendId.toString()),
                        null
                    )
                    // The cursor is closed by use; a null cursor makes the whole read return null.
                    return cursor?.use {
                        // Only the first row is read; trend_id is the primary key, so at most one
                        // row can match.
                        if (it.moveToFirst()) {
                            val bean = SquareTrendMainStorageBean()
                            bean.trendId =
                                it.getLong(it.getColumnIndex(SquareTrendFeedTable.Columns.TREND_ID))
                            // Writers store the flag as 1 or 0, so only 1 reads back as true.
                            bean.isMyLike =
                                it.getInt(it.getColumnIndex(SquareTrendFeedTable.Columns.IS_MY_LIKE)) == 1
                            bean.likeCount =
                                it.getInt(it.getColumnIndex(SquareTrendFeedTable.Columns.LIKE_COUNT))
                            bean.replyCount =
                                it.getInt(it.getColumnIndex(SquareTrendFeedTable.Columns.REPLY_COUNT))
                            // 缓存从数据库读取的数据
                            synchronized(trendCache) {
                                // Get-or-put on the cache lock: if a bean for this id was cached
                                // while the query ran, that bean is returned and the row just read
                                // is dropped, so an older stored row does not replace a newer
                                // in-memory value.
                                trendCache[trendId] ?: bean.also { trendCache.put(trendId, it) }
                            }
                        } else null
                    }
                } catch (e: Throwable) {
                    // 数据库读取失败时，尝试从缓存获取
                    val cacheBean = trendCache[trendId]
                    SquareTrendMainLogUtil.getStorageLogProvider().error(
                        "SquareTrendFeedStorage",
                        "getTrend",
                        "获取动态失败，reason = ${e.message}"
                    )
                    // On any query error the cached bean is returned instead, which may be null.
                    return cacheBean
                }
            }

            override fun getData(): SquareTrendMainStorageBean? {
                return getFromDb()
            }

            override fun onFail() {
                callback?.invoke(null)
            }

            override fun onSucceed(data: SquareTrendMainStorageBean?) {
                callback?.invoke(data)
            }
        })
    }

    override fun insertOrUpdateTrend(
        data: SquareTrendMainStorageBean,
        callback: ((Boolean) -> Unit)?
    ) {
        SquareTrendMainLogUtil.getStorageLogProvider()
            .info("SquareTrendFeedStorage", "insertOrUpdateTrend", "trendId = ${data.trendId}, data = ${JsonUtils2.toJson(data)}")

        // 先写入缓存
        trendCache.put(data.trendId, data)

        // 先回调成功
        callback?.invoke(true)

        // The callback has already received true. The value from queryData is not passed on, and
        // saveToDb returns true even when replace threw, so a failed write is visible only in the
        // log.
        RxDB.query(object : RxDB.DbQuery<Boolean>() {

            private fun saveToDb(): Boolean {
                try {
                    val values = ContentValues()
                    values.put(SquareTrendFeedTable.Columns.TREND_ID, data.trendId)
                    values.put(SquareTrendFeedTable.Columns.IS_MY_LIKE, if (data.isMyLike) 1 else 0)
                    values.put(SquareTrendFeedTable.Columns.LIKE_COUNT, data.likeCount)
                    values.put(SquareTrendFeedTable.Columns.REPLY_COUNT, data.replyCount)
                    // replace keys on the primary key trend_id: an existing row with the same id
                    // is removed and the new one inserted, so all four columns are rewritten.
                    mSqliteDB.replace(SquareTrendFeedTable.TABLE_NAME, null, values)
                } catch (e: Throwable) {
                    SquareTrendMainLogUtil.getStorageLogProvider().error("SquareTrendFeedStorage",
                        "insertOrUpdateTrend",
                        "插入或更新动态失败，已更新缓存，reason = ${e.message}")
                }
                return true
            }

            override fun queryData(): Boolean {
                return saveToDb()
            }
        })
    }

    /**
     * Same order as insertOrUpdateTrend, but it uses update instead of replace, so an id with no
     * stored row changes only the cache.
     */
    override fun updateTrend(data: SquareTrendMainStorageBean, callback: ((Boolean) -> Unit)?) {
        // 先更新缓存
        trendCache.put(data.trendId, data)

        // 先回调成功
        callback?.invoke(true)

        RxDB.query(object : RxDB.DbQuery<Boolean>() {

            private fun updateInDb(): Boolean {
                try {
                    val values = ContentValues()
                    values.put(SquareTrendFeedTable.Columns.IS_MY_LIKE, if (data.isMyLike) 1 else 0)
                    values.put(SquareTrendFeedTable.Columns.LIKE_COUNT, data.likeCount)
                    values.put(SquareTrendFeedTable.Columns.REPLY_COUNT, data.replyCount)
                    // Matching zero rows is not treated as an error here; the method still returns
                    // true.
                    mSqliteDB.update(
                        SquareTrendFeedTable.TABLE_NAME,
                        values,
                        "${SquareTrendFeedTable.Columns.TREND_ID} = ?",
                        arrayOf(data.trendId.toString())
                    )
                } catch (e: Throwable) {
                    SquareTrendMainLogUtil.getStorageLogProvider().error("SquareTrendFeedStorage",
                        "updateTrend",
                        "更新动态失败，已更新缓存，reason = ${e.message}")
                }
                return true
            }

            override fun queryData(): Boolean {
                return updateInDb()
            }
        })
    }

    override fun updateTrendLikeCount(
        trendId: Long,
        isMyLike: Boolean,
        likeCount: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        SquareTrendMainLogUtil.getStorageLogProvider()
            .info("SquareTrendFeedStorage", "updateTrendLikeCount", "trendId = $trendId, isMyLike = $isMyLike, likeCount = $likeCount")
        // Records whether a cache hit has already answered, so onSucceed2 does not invoke the
        // callback a second time.
        var isCallbackUse = false
        // 先更新缓存
        val cacheBean = trendCache[trendId]
        // The cached bean is edited in place and put back, which also makes it the most recently
        // used entry. On a hit the caller gets true even if the database update later matches no
        // row.
        if (cacheBean != null) {
            cacheBean.isMyLike = isMyLike
            cacheBean.likeCount = likeCount
            trendCache.put(trendId, cacheBean)
            isCallbackUse = true
            callback?.invoke(true)
        }

        RxDB.query(object : RxDB.DbQuery<Boolean>() {

            private fun updateInDb(): Boolean {
                try {
                    val values = ContentValues()
                    values.put(SquareTrendFeedTable.Columns.IS_MY_LIKE, if (isMyLike) 1 else 0)
                    values.put(SquareTrendFeedTable.Columns.LIKE_COUNT, likeCount)
                    // Reports whether any row changed; for example, an id with no stored row
                    // updates 0 rows and gives false.
                    return mSqliteDB.update(
                        SquareTrendFeedTable.TABLE_NAME,
                        values,
                        "${SquareTrendFeedTable.Columns.TREND_ID} = ?",
                        arrayOf(trendId.toString())
                    ) > 0
                } catch (e: Throwable) {
                    SquareTrendMainLogUtil.getStorageLogProvider().error("SquareTrendFeedStorage",
                        "updateTrendLikeCount",
                        "更新动态点赞数量失败，已更新缓存，reason = ${e.message}")
                    // An exception counts as a failed update, which only reaches the callback on a
                    // cache miss.
                    return false
                }
            }

            override fun queryData(): Boolean {
                return updateInDb()
            }

            // On a cache miss the callback reports whether a row was actually updated.
            override fun onSucceed2(data: Boolean?) {
                super.onSucceed2(data)
                if (!isCallbackUse) {
                    callback?.invoke(data ?: false)
                }
            }
        })
    }

    override fun updateTrendReplyCount(
        trendId: Long,
        replyCount: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        // Same flow as updateTrendLikeCount, limited to the reply count column.
        var isCallbackUse = false
        // 先更新缓存
        val cacheBean = trendCache[trendId]
        if (cacheBean != null) {
            cacheBean.replyCount = replyCount
            trendCache.put(trendId, cacheBean)
            isCallbackUse = true
            callback?.invoke(true)
        }

        RxDB.query(object : RxDB.DbQuery<Boolean>() {

            private fun updateInDb(): Boolean {
                try {
                    val values = ContentValues()
                    values.put(SquareTrendFeedTable.Columns.REPLY_COUNT, replyCount)
                    return mSqliteDB.update(
                        SquareTrendFeedTable.TABLE_NAME,
                        values,
                        "${SquareTrendFeedTable.Columns.TREND_ID} = ?",
                        arrayOf(trendId.toString())
                    ) > 0
                } catch (e: Throwable) {
                    SquareTrendMainLogUtil.getStorageLogProvider().error("SquareTrendFeedStorage",
                        "updateTrendReplyCount",
                        "更新动态评论数量失败，已更新缓存，reason = ${e.message}")
                    return false
                }
            }

            override fun queryData(): Boolean {
                return updateInDb()
            }

            // On a miss the callback gets the row-updated result, with null treated as false;
            // after a hit it stays silent.
            override fun onSucceed2(data: Boolean?) {
                super.onSucceed2(data)
                if (!isCallbackUse) {
                    callback?.invoke(data ?: false)
                }
            }
        })
    }

    /**
     * The entry is dropped from memory and reported deleted before the row delete is attempted.
     */
    override fun deleteTrend(trendId: Long, callback: ((Boolean) -> Unit)?) {
        // 先从缓存删除
        trendCache.remove(trendId)

        // 先回调成功
        callback?.invoke(true)

        RxDB.query(object : RxDB.DbQuery<Boolean>() {

            private fun deleteInDb(): Boolean {
                try {
                    mSqliteDB.delete(
                        SquareTrendFeedTable.TABLE_NAME,
                        "${SquareTrendFeedTable.Columns.TREND_ID} = ?",
                        arrayOf(trendId.toString())
                    )
                } catch (e: Throwable) {
                    SquareTrendMainLogUtil.getStorageLogProvider().error("SquareTrendFeedStorage",
                        "deleteTrend",
                        "删除动态失败，已从缓存移除，reason = ${e.message}")
                }
                // Returned whether or not delete threw or matched any row.
                return true
            }

            override fun queryData(): Boolean {
                return deleteInDb()
            }
        })
    }

    /**
     * Only memory is cleared; table rows stay, so the next getTrend for an id reloads it from the
     * database and caches it again.
     */
    override fun clearCache() {
        trendCache.evictAll()
        SquareTrendMainLogUtil.getStorageLogProvider().info("SquareTrendFeedStorage", "clearCache", "已清空所有缓存")
    }

    override fun isExist(trendId: Long, callback: ((Boolean) -> Unit)?) {
        // Set when the cache hit has already answered true, so the database result is then
        // ignored.
        var isCallbackUse = false
        // 先检查缓存
        if (trendCache[trendId] != null) {
            isCallbackUse = true
            callback?.invoke(true)
        }
        // The query runs even after a cache hit; its result is used only on a miss.
        RxDB.load(object : RxDB.RxGetDBDataListener<Boolean> {

            private fun getFromDb(): Boolean {
                try {
                    // Only trend_id is requested because only the row count matters.
                    val cursor = mSqliteDB.query(
                        SquareTrendFeedTable.TABLE_NAME,
                        arrayOf(SquareTrendFeedTable.Columns.TREND_ID),
                        "${SquareTrendFeedTable.Columns.TREND_ID} = ?",
                        arrayOf(trendId.toString()),
                        null
                    )
                    // A null cursor counts as not found.
                    return cursor?.use {
                        it.count > 0
                    } ?: false
                } catch (e: Throwable) {
                    SquareTrendMainLogUtil.getStorageLogProvider().error("SquareTrendFeedStorage",
                        "isExist",
                        "检查动态是否存在失败，reason = ${e.message}")
                    return false
                }
            }

            override fun getData(): Boolean {
                return getFromDb()
            }

            // A failed load on a miss is reported as false, the same answer as an absent row.
            override fun onFail() {
                if (!isCallbackUse) {
                    callback?.invoke(false)
                }
            }

            override fun onSucceed(data: Boolean?) {
                if (!isCallbackUse) {
                    callback?.invoke(data ?: false)
                }
            }
        })
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so get() hands every caller the same provider and
         * therefore the same cache.
         */
        private val instance: SquareTrendMainStorageContract by lazy {
            SquareTrendMainStorageProvider()
        }

        fun get(): SquareTrendMainStorageContract = instance
    }

    /**
     * With maxSize 200 and sizeOf 1, the limit counts entries: putting a 201st distinct id evicts
     * the least recently used one.
     */
    private class TrendLruCache :
        LruCache<Long, SquareTrendMainStorageBean>(200) {

        override fun sizeOf(key: Long, value: SquareTrendMainStorageBean): Int {
            return 1 // 单位为1，即最大容量代表最大元素个数
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: Long,
            oldValue: SquareTrendMainStorageBean,
            newValue: SquareTrendMainStorageBean?
        ) {
            // evicted is false when put replaces a value or remove drops one, so only capacity
            // evictions are logged.
            if (evicted) {
                SquareTrendMainLogUtil.getStorageLogProvider().info(
                    "SquareTrendFeedStorage",
                    "entryRemoved",
                    "LRU缓存移除: trendId=$key"
                )
            }
        }
    }

    // 数据库表定义
    open class SquareTrendFeedTable : BuildTable {
        companion object {
            const val TABLE_NAME: String = "square_trend_feed"
        }

        override fun getName(): String {
            return TABLE_NAME
        }

        override fun onCreate(): Array<String> {
            // trend_id is an INTEGER PRIMARY KEY, which lets replace overwrite by id; the three
            // counters are stored as integers.
            return arrayOf(
                "CREATE TABLE IF NOT EXISTS $TABLE_NAME ( ${Columns.TREND_ID} INTEGER PRIMARY KEY, ${Columns.IS_MY_LIKE} INT8, ${Columns.LIKE_COUNT} INT8, ${Columns.REPLY_COUNT} INT8)"
            )
        }

        /**
         * No migration steps run when the database version changes.
         */
        override fun onUpdate(dbProvider: DbProvider?, oldVersion: Int, newVersion: Int) {}

        /**
         * These names are shared by the create statement and every query, insert, update and
         * delete above.
         */
        object Columns {
            const val TREND_ID = "trend_id"
            const val IS_MY_LIKE = "is_my_like"
            const val LIKE_COUNT = "like_count"
            const val REPLY_COUNT = "reply_count"
        }
    }
}
