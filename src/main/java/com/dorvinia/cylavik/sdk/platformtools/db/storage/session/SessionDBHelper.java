/*
 * Reads and writes the logged-in user's session values, keyed by integers, through a
 * SessionStorage built over either a database or a file. Many getters and setters first check
 * storage.hasUid() and return a default or do nothing when no user is set. login and logout set
 * and clear that uid and notify the registered listener. Writes go through storeValue, which
 * queues them on ThreadExecutor.ASYNC when called on the main thread and writes directly
 * otherwise. The identity token is XOR-masked with a random key and Base64-encoded under two keys,
 * and setRongYunToken and getRongYunToken must use them in step.
 */
package com.dorvinia.cylavik.sdk.platformtools.db.storage.session;

import android.database.Cursor;
import android.util.Base64;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor;

import java.util.Random;

import app.common.Logger2;
import app.common.MainThread2;
import common.StringUtils;

import app.storage.DbProvider;

/**
 * 会话数据的读写帮助类
 */
public class SessionDBHelper {

    /**
     * Holds the uid and the key-value store that every read and write here goes through.
     */
    public SessionStorage storage;

    /**
     * Set only by the database constructor. The file constructor leaves it null, which makes
     * getUidFromDatabase return 0.
     */
    public DbProvider database;

    /**
     * The single observer told of login and logout. Setting another replaces it, and while it is
     * null nobody is told.
     */
    public OnSessionUserChangedListener listener;

    public SessionDBHelper(DbProvider database) {
        this.database = database;
        storage = new SessionStorage(database);
    }

    public SessionDBHelper(String file) {
        storage = new SessionStorage(file);
    }

    /**
     * 获取session中存储用户Id
     * @return 登录用户id
     */
    public long getUidFromDatabase() {
        MethodTracer.onMethodEnter(76100);
        if (database == null) {
            MethodTracer.onMethodExit(76100);
            return 0L;
        }
        // Reads the uid column of the first session row with id 16 and value 1. The return inside
        // try still runs finally, which closes the cursor.
        Cursor cursor = database.query("session",
                null,
                "id = 16 AND value = 1",
                null, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex("uid"));
            }
        } catch (Exception e) {
            // A read error is logged and yields 0, the same as when no row matches.
            Logger2.error(e);
        } finally {
            cursor.close();
            MethodTracer.onMethodExit(76100);
        }

        return 0L;
    }

    /**
     * 获取身份token
     */
    public String getRongYunToken() {
        MethodTracer.onMethodEnter(76120);
        if (!storage.hasUid()) {
            MethodTracer.onMethodExit(76120);
            return null;
        }
        // Key 10002 holds the Base64 text written by setRongYunToken, and key 10001 holds the mask
        // it used.
        String token = (String) getValue(10002);
        if (!StringUtils.isEmpty(token)) {
            int key = (int) getValueOrDefault(10001, 0);

            byte[] bytes = Base64.decode(token, Base64.DEFAULT);
            // XOR with the same key undoes the mask. With key 5, byte 0x41 was stored as 0x44, and
            // 0x44 ^ 5 gives back 0x41.
            for (int i = 0; i < bytes.length; ++i) {
                bytes[i] ^= key;
            }

            // Uses the platform default charset, as getBytes does in setRongYunToken, so the round
            // trip matches on one device.
            String tokenString = new String(bytes);
            Logger2.info("SessionStorage getRongYunToken");
            MethodTracer.onMethodExit(76120);
            return tokenString;
        }
        MethodTracer.onMethodExit(76120);
        return null;
    }

    /**
     * getSessionUid, getUserId and getTable all return this value.
     */
    public long getUid() {
        MethodTracer.onMethodEnter(76088);
        long uid = storage.getUid();
        MethodTracer.onMethodExit(76088);
        return uid;
    }

    public long getSessionUid() {
        return getUid();
    }

    public long getUserId() {
        return getUid();
    }

    /**
     * The session user's id, under the name its callers compare with user ids (0 without a session).
     */
    public long getTable() {
        return getUid();
    }

    /**
     * hasSession, isLogin and isSessionValid all just return isLoggedIn.
     */
    public boolean hasSession() {
        return isLoggedIn();
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isSessionValid() {
        return isLoggedIn();
    }

    public Object getValue(int name) {
        MethodTracer.onMethodEnter(76095);
        Object object = storage.getStorage().getValue(name);
        MethodTracer.onMethodExit(76095);
        return object;
    }

    /** Session keys of the own fans and follow counts, as the user info requests store them. */
    public static final int ID_FANS_COUNT = 68;
    public static final int ID_FOLLOW_COUNT = 69;

    @SuppressWarnings("unchecked")
    public <T> T getValue(int name, T def) {
        // Unchecked cast: a stored value of a type other than T fails with ClassCastException
        // where the caller uses it, not here.
        return (T) getValueOrDefault(name, def);
    }

    public Object getValueOrDefault(int name, Object def) {
        MethodTracer.onMethodEnter(76096);
        Object object = storage.getStorage().getValue(name);
        // A null from the store is replaced by def.
        object = object != null ? object : def;
        MethodTracer.onMethodExit(76096);
        return object;
    }

    /**
     * Whether key 26 holds a pending update of the app: 16 (normal) or 17 (forced).
     */
    public boolean hasNewVersion() {
        Object state = getValueOrDefault(26, 0);
        // Integer.equals matches only Integer values, so a Long 16 stored under key 26 reads as no
        // update.
        return Integer.valueOf(16).equals(state) || Integer.valueOf(17).equals(state);
    }

    /**
     * The wallet's coin balance as last stored under key 60 (the sync result's wallet); 0 when
     * none is stored.
     */
    public int getCoin() {
        Object value = getValueOrDefault(60, 0);
        // Any Number is narrowed by intValue, so a stored Long or Double is cut down to an int. A
        // value that is not a number reads as 0.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The same balance as {@link #getCoin()}, under the name the wallet screens call. */
    public int getCoinBalance() {
        return getCoin();
    }

    /** The same balance as {@link #getCoin()}, under the name the live screens call. */
    public int getBalance() {
        return getCoin();
    }

    public void updateCoin(int coin) {
        // Unlike setLevel, this writes even when no uid is set.
        storeValue(60, coin);
    }

    public Object getValueForUser(long longUid, int name) {
        MethodTracer.onMethodEnter(76097);
        // Reads the value stored for the given uid rather than for the current session user.
        Object object = storage.getStorage().getValueByUId(longUid, name);
        MethodTracer.onMethodExit(76097);
        return object;
    }

    /**
     * Session key of the user's level; no other session value uses it (the coin balance is 60).
     */
    public static final int KEY_LEVEL = 66;

    /**
     * 获取用户等级
     * @return 用户等级
     */
    public int getLevel() {
        MethodTracer.onMethodEnter(76111);
        if (!storage.hasUid()) {
            MethodTracer.onMethodExit(76111);
            return 0;
        }
        // The (int) cast needs an Integer under key 66; any other stored type throws
        // ClassCastException.
        int level = (int) getValueOrDefault(KEY_LEVEL, 0);
        MethodTracer.onMethodExit(76111);
        return level;
    }

    /**
     * session 状态是否被更新
     *
     * @return true说明被更新,false 未更新
     */
    public boolean isFlagSet() {
        MethodTracer.onMethodEnter(76105);
        // There is no uid check here, unlike setUnreadFlag, which writes this key. Any positive
        // value counts as set, and 0 or a negative value as clear.
        int flag = (int) getValueOrDefault(50, 0);
        boolean flagSet = flag > 0;
        MethodTracer.onMethodExit(76105);
        return flagSet;
    }

    /**
     * 设置消息标记（key 50，isFlagSet 读的就是它）
     */
    public void setUnreadFlag(int flag) {
        if (!storage.hasUid()) {
            return;
        }
        storeValue(50, flag);
    }

    /**
     * 用户是否登录
     * @return 结果
     * true: 登录了 false: 未登录
     */
    public boolean isLoggedIn() {
        MethodTracer.onMethodEnter(76089);
        boolean hasUid = storage.hasUid();
        MethodTracer.onMethodExit(76089);
        return hasUid;
    }

    public final void putValueAsync(int name, Object value) {
        // Writes on the calling thread; storeValue is what runs this from ThreadExecutor.ASYNC.
        MethodTracer.onMethodEnter(76125);
        putValue(name, value);
        MethodTracer.onMethodExit(76125);
    }

    public void putValue(int name, Object value) {
        MethodTracer.onMethodEnter(76099);
        storage.getStorage().setValue(name, value);
        MethodTracer.onMethodExit(76099);
    }

    /**
     * Synchronized like login, so a uid change and its listener call finish before the other
     * method can start on this helper.
     */
    public synchronized void logout() {
        MethodTracer.onMethodEnter(76093);
        // Read before clearing so that the listener is told which user left.
        long uid = storage.getUid();
        storage.setUid(0L);

        if (listener != null) {
            listener.onSessionUserLogout(uid);
        }

        // Only the DbStorage variant has its cache cleared here; other storage types are left as
        // they are.
        if (storage.getStorage() instanceof SessionStorage.DbStorage) {
            SessionStorage.DbStorage sessionStorage = (SessionStorage.DbStorage) storage.getStorage();
            sessionStorage.cache.clear();
        }
        Logger2.info("account storage reset");
        MethodTracer.onMethodExit(76093);
    }

    /**
     * 设置setReady状态
     */
    public void setReady() {
        MethodTracer.onMethodEnter(76108);
        if (!storage.hasUid()) {
            MethodTracer.onMethodExit(76108);
            return;
        }
        storeValue(53, 1);
        MethodTracer.onMethodExit(76108);
    }

    /**
     * 设置用户名
     * @param sessionName 　用户名
     */
    public void setSessionName(String sessionName) {
        MethodTracer.onMethodEnter(76107);
        if (!storage.hasUid()) {
            MethodTracer.onMethodExit(76107);
            return;
        }
        storeValue(52, sessionName);
        MethodTracer.onMethodExit(76107);
    }

    /**
     * 设置session状态
     * @param sessionstate
     */
    public void setSessionState(int sessionstate) {
        MethodTracer.onMethodEnter(76104);
        if (!storage.hasUid()) {
            MethodTracer.onMethodExit(76104);
            return;
        }
        storeValue(20, sessionstate);
        MethodTracer.onMethodExit(76104);
    }

    /**
     * Session key of the stranger list's last visit time.
     */
    // key not given in the tree
    public static final int KEY_LAST_VISIT_TIME = 0;

    /**
     * 设置陌生人会话列表的最后访问时间（秒）
     */
    public void setLastVisitTime(int time) {
        if (!storage.hasUid()) {
            return;
        }
        storeValue(KEY_LAST_VISIT_TIME, time);
    }

    /**
     * 设置对象观察者
     * @param listener
     */
    public void setUserChangedListener(OnSessionUserChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置SessionSdk身份认证Token
     */
    public void setRongYunToken(String token) {
        MethodTracer.onMethodEnter(76119);
        Logger2.info("SessionStorage setRongYunToken");
        Random random = new Random();
        // A fresh mask from 0 to 126 on each call, stored under 10001 so that getRongYunToken can
        // undo it.
        int key = random.nextInt(127);
        storeValue(10001, key);

        byte[] bytes = token.getBytes();
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] ^= key;
        }

        // Base64 turns the masked bytes into storable text. DEFAULT may add line breaks, which
        // Base64.decode accepts.
        storeValue(10002, Base64.encodeToString(bytes, Base64.DEFAULT));
        MethodTracer.onMethodExit(76119);
    }

    public synchronized void login(long uid) {
        MethodTracer.onMethodEnter(76090);
        // Set before the listener runs, so its handler already sees the new uid through getUid.
        storage.setUid(uid);
        // 通知user刷新
        if (listener != null) {
            listener.onSessionUserLogin(uid);
        }
        MethodTracer.onMethodExit(76090);
    }

    public void storeValue(int name, final Object value) {
        MethodTracer.onMethodEnter(76098);
        try {
            // The class lock covers only the choice and the queuing; a queued write runs later,
            // outside the lock.
            synchronized (SessionDBHelper.class) {
                // From the main thread the write is queued, so a read right after this call may
                // still see the old value. On other threads the write completes before this method
                // returns.
                if (MainThread2.isMainThread()) {
                    ThreadExecutor.ASYNC.execute(() -> putValueAsync(name, value));
                } else {
                    putValue(name, value);
                }
            }
        } catch (Throwable e) {
            // Rethrown after closing the trace.
            MethodTracer.onMethodExit(76098);
            throw e;
        }
        MethodTracer.onMethodExit(76098);
    }

    public void setLevel(int level) {
        MethodTracer.onMethodEnter(76112);
        if (storage.hasUid()) {
            storeValue(KEY_LEVEL, level);
        }
        MethodTracer.onMethodExit(76112);
    }

    /**
     * Both callbacks run on the thread that calls login or logout, while that method holds its
     * lock.
     */
    public interface OnSessionUserChangedListener {
        void onSessionUserLogout(long uid);

        void onSessionUserLogin(long uid);
    }
}
