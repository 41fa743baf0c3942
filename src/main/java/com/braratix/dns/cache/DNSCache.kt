/*
 * Caches DNS answers per domain and, within a domain, per network name, in an LruCache of 20
 * domains that is stored as JSON in MMKV under one key. Construction restores the stored cache and
 * posts an event listing the cached domains that pass a CUSTOM-method filter. The read methods
 * post a refresh event when a record is 10 minutes old or older, but still return that record.
 * save and mark replace one network's list and persist at once; cleanCache persists an empty
 * cache, while cleanUnknownCache changes only the in-memory cache.
 */
package com.braratix.dns.cache

import android.os.Build
import android.util.LruCache

import com.zentezo.component.mmkv.MmkvSharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.braratix.dns.bus.CommEvent
import com.braratix.dns.bus.EventId
import com.braratix.dns.bus.KBus
import com.braratix.dns.model.ResolveRecord
import com.braratix.dns.resolve.method.ResolveMethod
import com.braratix.dns.util.DNSResolveUtils
import com.braratix.dns.util.InetAddressUtil
import com.dorvinia.socket.network.util.ApplicationUtils
import com.dorvinia.socket.network.util.NetUtil.logger
import com.dorvinia.socket.network.util.TAGUtils

import java.net.InetAddress
import java.net.UnknownHostException

/**
 *  describe : DNS缓存相关
 */
class DNSCache : IDNSCache {
    private val TAG = "DNS_RESOLVE.DNSCache"
    /**
     * Must stay declared above lruCache, together with KEY and cacheSize, because property
     * initializers run top to bottom and thawCache reads mmkv and KEY while lruCache is being
     * initialized.
     */
    private var mmkv: MMKV = MmkvSharedPreferences.getSharedPreferences(ApplicationUtils.context)

    private val KEY = "dns_record_v2"

    private val cacheSize = 20

    // 600000：10分钟
    private val threshold = 600000

    /**
     * Falls back to an empty cache of 20 entries when nothing is stored or the stored JSON cannot
     * be read.
     */
    private var lruCache = thawCache()?:LruCache<String, Map<String, List<ResolveRecord>>>(cacheSize)

    /**
     * Runs after the property initializers, so postEvent sees the restored cache.
     */
    init {
        postEvent()
        logger.log(3, TAG, "init() lruCache.size=${lruCache.size()}, threadid=${Thread.currentThread().id}")
    }

    /**
     * 缓存冰冻，持久化到内存文件里
     */
    private fun frozenCache(ltu: LruCache<String, Map<String, List<ResolveRecord>>>): Unit {
        try {
            // Gson serializes the LruCache object by reflection; a failure is only logged, so the
            // stored copy may lag behind memory.
            val encode = mmkv.encode(KEY, Gson().toJson(ltu))
            logger.log(4, TAG, "persistenceCache() result=$encode")
        } catch (e: Exception) {
            logger.log(6, TAG, "persistenceCache() Exception:$e")
        }
    }

    /**
     * 缓存正常，从内存文件里解冻
     */
    private fun thawCache(): LruCache<String, Map<String, List<ResolveRecord>>>? {
        val decodeString = mmkv.decodeString(KEY)
        logger.log(3, TAG, "thawCache()  decode=$decodeString")
        if (decodeString.isNullOrEmpty()) {
            return null
        }
        var lru: LruCache<String, Map<String, List<ResolveRecord>>>? = null
        try {
            // If fromJson returns null, the lru!! throws inside the try, so the method returns
            // null and the caller uses a fresh cache.
            lru = Gson().fromJson(decodeString, object : TypeToken<LruCache<String, Map<String, MutableList<ResolveRecord>>>>() {}.type)
            reSize(lru!!)
        } catch (e: Exception) {
            logger.log(6, TAG, "thawCache()  Exception:$e")
        }

        return lru
    }

    private fun reSize(ltu: LruCache<String, Map<String, List<ResolveRecord>>>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LruCache.resize exists only from API 21 on, so on older devices the restored cache
            // keeps whatever size Gson filled in.
            ltu.resize(cacheSize)
        }
    }

    /**
     * 更新域名的dns过期数据
     */
    private fun updateOverdue(domain: String) {
        // Only asks listeners to re-resolve; the cached records stay unchanged.
        KBus.post(CommEvent(EventId.EVENT_DNS_TIMELY_REFRESH, domain))
    }

    /**
     * 判断缓存时间是否过期
     */
    private fun isOverdue(record: ResolveRecord) = System.currentTimeMillis() - record.time >= threshold

    /**
     * 清空缓存
     */
    override fun cleanCache() {
        // Replaces the cache object rather than evicting, then writes the empty cache to MMKV.
        lruCache = LruCache<String, Map<String, List<ResolveRecord>>>(cacheSize)
        frozenCache(lruCache)
        logger.log(5, TAG, "cleanCache() lruCache.size=${lruCache.size()}")
    }

    /**
     * 清空缓存，只过滤unknown
     */
    override fun cleanUnknownCache() {
        // Rebuilds each domain's network map without the "unknown" network. For example, a{wifi,
        // unknown} becomes a{wifi}, and b{unknown} disappears.
        val cleanedCacheUnknown = HashMap<String, MutableMap<String, List<ResolveRecord>>>()
        val snapshot = lruCache.snapshot()
        snapshot.keys?.forEach {
            val networkMap = snapshot[it]

            networkMap?.keys?.iterator()?.forEach { networkName ->
                if ("unknown" == networkName) {
                    logger.log(3, TAGUtils.tag("DNS_RESOLVE"), " the key is unknown, will be filtered! domain=$it")
                } else {
                    val recordsByNetwork = cleanedCacheUnknown.getOrPut(it) { HashMap() }

                    networkMap?.get(networkName)?.let { list ->
                        recordsByNetwork[networkName] = list
                    }

                    cleanedCacheUnknown[it] = recordsByNetwork
                }
            }
        }
        // When no domain keeps any other network, the whole cache is reset, and nothing is written
        // to MMKV.
        if (cleanedCacheUnknown.size == 0) {
            lruCache = LruCache<String, Map<String, List<ResolveRecord>>>(cacheSize)
        } else {
            for (rid in cleanedCacheUnknown.keys) {
                // Each put also marks the domain as most recently used.
                lruCache.put(rid, cleanedCacheUnknown[rid])
            }
            // Drops domains that had only "unknown" entries or an empty map.
            for (rid in snapshot.keys) {
                if (!cleanedCacheUnknown.containsKey(rid)) {
                    lruCache.remove(rid)
                }
            }
        }

        logger.log(4, TAGUtils.tag("DNS_RESOLVE"), "after cleanUnknownCache lruCache=${Gson().toJson(lruCache)}")
    }

    /**
     * 调整记录表中 IP 的先后顺序，放第一位，下次就使用这个 IP。
     * isSuccess 是否连接成功。如果请求失败，需要在缓存中删除该 IP。
     */
    override fun mark(domain: String?, ip: String?, isSuccess: Boolean, networkName: String) {
        if (domain.isNullOrEmpty() || ip.isNullOrEmpty()) {
            logger.log(5, TAG, "mark()  domain or ip is empty")
            return
        }

        // This read happens outside the lock; the lock below covers only building and storing the
        // new list.
        val ltuMap = lruCache.get(domain)
        val list = ltuMap?.get(networkName)
        if (list.isNullOrEmpty()) {
            logger.log(5, TAG, "mark()  cache is empty. domain=$domain")
            return
        }
        // Locks on the class object, so mark calls on any DNSCache instance are serialized. save
        // and the readers do not take this lock.
        synchronized(DNSCache::class.java) {
            // Works on a copy, so the list readers already hold is never changed.
            val resList = ArrayList(list)
            getRecordByIp(ip, list)?.let {
                if (isSuccess) {
                    if (it.first == 0) {
                        logger.log(4, TAG, "mark()  the ip is fist in list, not need change.")
                        // Returns from mark itself, so nothing is written back or persisted.
                        return
                    }
                    // A success at index 2 turns [x, y, ip] into [ip, x, y], so the next lookup
                    // uses ip first.
                    val removeAt = resList.removeAt(it.first)
                    resList.add(0, removeAt)
                } else {
                    logger.log(4, TAG, "mark() connect fail, remove ip from cache.")
                    resList.remove(it.second) // 失败则删除
                }

                val operatorMap = lruCache.get(domain)
                // The map is changed in place and written back only when it is a HashMap, such as
                // the maps save creates; otherwise the change is dropped and only logged.
                if (operatorMap != null && operatorMap is HashMap<String, List<ResolveRecord>>) {
                    operatorMap[networkName] = resList
                    lruCache.put(domain, operatorMap)

                    logger.log(3, TAGUtils.tag(TAG), "after change. operatorMap=${Gson().toJson(operatorMap)}")
                    frozenCache(lruCache) // 修改/删除后，立刻持久化
                } else {
                    logger.log(5, TAGUtils.tag(TAG), "operatorMap is null or not a haspMap!")
                }
            }
        }
    }

    /**
     * 按域名获取缓存
     */
    override fun getRecord(domain: String, networkName: String, checkOverdu: Boolean): List<ResolveRecord>? {
        val ltuMap = lruCache[domain]
        val list = ltuMap?.get(networkName) ?: return null

        if (checkOverdu) {
            // The break limits a call to one refresh event, however many records are stale.
            for (it in list) {
                if (isOverdue(it)) {
                    updateOverdue(domain)
                    break
                }
            }
        }

        return list
    }

    /**
     * 按域名获取缓存
     * 需要单独处理列表为空的时候
     */
    @Throws(UnknownHostException::class)
    override fun getAddresses(domain: String, networkName: String): List<InetAddress>? {
        logger.log(4, TAGUtils.tag(TAG), "domain=$domain, networkName=$networkName")
        val ltuMap = lruCache[domain]
        val list = ltuMap?.get(networkName) ?: return null

        var valResult = false
        val mutableList = mutableListOf<InetAddress>()
        list.forEach {
            if (it.type == 1) {
                val ip = ByteArray(4)
                it.ip?.split(".")?.forEachIndexed { index, element ->
                    ip[index] = element.toInt().toByte()
                }
                val inetAddress = InetAddress.getByAddress(domain, ip)
                mutableList.add(inetAddress)
            } else if (it.type == 28) {
                if (it.ip.contains(":")) {
                    val inetAddress = if (it.ip.startsWith("[") && it.ip.endsWith("]")) {
                        InetAddressUtil.decodeIpv6(it.ip, 1, it.ip.length - 1) // 去括号
                    } else {
                        InetAddressUtil.decodeIpv6(it.ip, 0, it.ip.length)
                    }
                    if (inetAddress == null) {
                        // A value that cannot be decoded ends the scan, returning only the
                        // addresses gathered before it, and skips the overdue check for the rest.
                        return mutableList
                    }
                    mutableList.add(inetAddress)
                }
            }

            // valResult caps refresh events at one per call; return@forEach only moves on to the
            // next record.
            if (!valResult) {
                if (isOverdue(it)) {
                    updateOverdue(domain)
                    valResult = true
                    return@forEach
                }
            }
        }

        return mutableList
    }

    /**
     * 按域名获取缓存，获取第一条解析数据
     * 需要单独处理列表为空的时候
     */
    @Throws(UnknownHostException::class)
    override fun getAddress(domain: String, networkName: String): InetAddress? {
        val ltuMap = lruCache[domain]
        val list = ltuMap?.get(networkName) ?: return null

        // The body always returns on the first record, so only list[0] is resolved, and an empty
        // list yields null.
        for (it in list) {
            it.apply {
                if (isOverdue(this)) {
                    updateOverdue(domain)
                }

                val inetAddresses = DNSResolveUtils.getAddr(domain, listOf(this.ip))
                return inetAddresses[0]
            }
        }

        return null
    }

    /**
     * Returns the index and the record of the first entry whose ip string matches exactly.
     */
    private fun getRecordByIp(ip: String, list: List<ResolveRecord>): Pair<Int, ResolveRecord>? {
        for ((index, it) in list.withIndex()) {
            if (ip == it.ip) {
                return Pair(index, it)
            }
        }
        return null
    }

    override fun save(domain: String, recordList: List<ResolveRecord>, networkName: String) {
        if (domain.isEmpty() || recordList.isEmpty()) {
            logger.log(5, TAG, "save() domain or recordList is empty")
            return
        }

        val networkNameMap = lruCache.get(domain)
        // Copies the domain's other network lists into a new map, so only networkName's list is
        // replaced.
        val recordsByNetwork = HashMap<String, List<ResolveRecord>>()
        if (networkNameMap?.isNotEmpty() == true) {
            for (it in networkNameMap.keys) {
                networkNameMap[it]?.let { mu ->
                    recordsByNetwork[it] = mu
                }
            }
        }
        recordsByNetwork[networkName] = recordList

        logger.log(3, TAG, "save() domain=$domain, networkName=$networkName, hashMap=${Gson().toJson(recordsByNetwork)}")
        // A put beyond 20 domains evicts the least recently used one before persisting.
        lruCache.put(domain, recordsByNetwork)
        frozenCache(lruCache) // 新增后，立刻持久化
    }

    private fun postEvent() {
        val snapshot = lruCache.snapshot()
        snapshot?.let { lm ->
            logger.log(3, TAG, "postEvent() event.id=${EventId.EVENT_DNS_CACHE_RECODE}, keys.size=${lm.keys.size}, threadid=${Thread.currentThread().id}")

            // 过滤掉不需要上报的数据
            val filteredMap = mutableMapOf<String, Map<String, List<ResolveRecord>>>()
            lm.entries.forEach {
                var valResule = false
                // valResule is overwritten for each record, so a domain is kept when the last
                // record visited is not CUSTOM.
                it.value?.values?.forEach { listTemp ->
                    listTemp.forEach { resolveRecord ->
                        valResule = resolveRecord.method != ResolveMethod.CUSTOM
                    }
                }
                if (valResule) {
                    filteredMap[it.key] = it.value
                }
            }
            logger.log(3, TAG, "postEvent() after filter, keys.size=${filteredMap.keys.size}")
            // Sends only the domain names, not the records.
            KBus.post(CommEvent(EventId.EVENT_DNS_CACHE_RECODE,
                    ArrayList(filteredMap.keys)))
        }
    }
}
