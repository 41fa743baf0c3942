/*
 * Keeps third-party platform bindings in per-account properties files and syncs them with the
 * ThirdPlatform objects from the share manager. Every read-modify-write goes through
 * updateProperties, which loads a file, lets a HandleProp change the Properties and writes back
 * only when it returns true; a null file means the logged-in account's file. On a login
 * notification syncBoundPlatform restores cached data into unbound platforms and logs out bound
 * ones that have no cache entry. On logout every bound platform is logged out and the files are
 * kept. A separate shared file holds one-shot authorization flags per platform id, saved during
 * binding and removed when read.
 */
package com.dorvinia.cylavik.common.managers;

import android.content.Context;

import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.common.managers.share.ShareManager;
import app.common.AppContextHolder;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.share.base.platforms.interfs.IThirdPlatformManager;
import com.dorvinia.cylavik.share.base.platforms.interfs.ThirdPlatform;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 同步三方第三方平台绑定信息
 */
public class AuthorizationPersister implements NotificationObserver
{
    /**
     * Per-account files live under filesDir/CylaVik/authorization and map a platform id, as a
     * string key, to that platform's exported data.
     */
    private static final String DEFAULT_DIR = "authorization";
    private static final String DEFAULT_NAME = DEFAULT_DIR;
    /**
     * Taken once from ShareManager when the singleton is built; logoutAllPlatforms asks
     * ShareManager again instead.
     */
    private IThirdPlatformManager platformManager = null;

    /**
     * volatile, for the double-checked locking in getInstance.
     */
    private static volatile AuthorizationPersister instance = null;
    /**
     * If an implementation throws, updateProperties catches and logs the exception, and the file
     * is not written.
     */
    public interface HandleProp
    {
        /**
         * 处理prop文件的逻辑<br>
         * 操作完prop文件时返回true<br>
         * 修改完prop文件时返回true，才会实际写入到文件里面
         */
        public boolean handleProp(Properties prop);
    }

    private AuthorizationPersister()
    {
        platformManager = ShareManager.getPlatformManager();
    }

    private static File getCanCallbackFile()
    {
        // Shares the directory with the per-account files but has a fixed name, so these flags are
        // not kept per account.
        File file = new File(AppContextHolder.getContext().getFilesDir(), "CylaVik/" + DEFAULT_DIR);
        if(!file.exists())
        {
            file.mkdirs();
        }
        file = new File(file, "authorization_can_callback.prop");
        if(!file.exists())
        {
            try
            {
                // The file is created empty so that updateProperties can open it for reading on
                // first use.
                file.createNewFile();
            }
            catch (IOException e)
            {
                Logger2.error(e);
            }
        }
        return file;
    }

    /**
     * Returns the prop file of the logged-in account, or <code>"authorization_0.prop"</code> if the user is not logged in
     */
    private static File getDefaultPropFile()
    {
        SessionDBHelper sessionDB = SessionManager.getSessionHelper();

        int type = 0;
        if (sessionDB.isLoggedIn())
        {
            type = sessionDB.getValue(22, 0);
        }

        // Stays 0L when logged out, which gives the name authorization_0.prop; the value read with
        // key 12 defaults to the string "0", which gives the same name.
        Object openId = 0L;
        if (sessionDB.isLoggedIn())
        {
            // 注册类型非 0 时取会话中保存的值，否则取用户 id
            if (type != 0)
            {
                openId = sessionDB.getValue(12, (Object) "0");
            }
            else
            {
                openId = sessionDB.getUid();
            }
        }
        return getPropFile(String.valueOf(openId));
    }

    public static AuthorizationPersister getInstance()
    {
        if(null == instance)
        {
            synchronized(AuthorizationPersister.class)
            {
                if(null == instance)
                {
                    instance = new AuthorizationPersister();
                }
            }
        }
        return instance;
    }

    /**
     * 同步绑定平台
     */
    public void syncBoundPlatform(final int id){
        // Platforms are fetched before the file update, and the handler loops over them inside it.
        final ThirdPlatform[] platforms = platformManager.getPlatforms();
        updateProperties(new HandleProp() {
            @Override
            public boolean handleProp(Properties prop) {
                Logger2.info("[loadDataToShareSDK] prop = %s", prop.toString());
                boolean didUpdateProp = false;
                ThirdPlatform needBindPlatform = null;
                for(ThirdPlatform temp : platforms)
                {
                    // Keys are platform ids as decimal strings; values are whatever exportData
                    // produced.
                    String data = (String) prop.get(String.valueOf(temp.getId()));
                    // 有缓存信息
                    if(data != null){
                        // 此时没有绑定
                        if(!temp.isBinded()){
                            // A platform that is already bound keeps its live data; the cached
                            // copy is not applied again.
                            temp.importData(data);
                        }
                    }else{
                        // 没缓存信息
                        if(temp.isBinded()){
                            // 是需要绑定的平台
                            if (temp.getId() == id){
                                // Only a bound platform whose id equals id is kept without a cache
                                // entry; every other bound platform that lacks one is logged out.
                                needBindPlatform = temp;

                            }else{
                                temp.removeAccount(null,false,false);
                            }
                        }
                    }
                }
                if (needBindPlatform != null){
                    String data = needBindPlatform.exportData();
                    // put returns the previous value, and here the key was absent, so it returns
                    // null and the file is written. For example, an empty file plus a bound
                    // platform with that id ends with one entry for it.
                    didUpdateProp = !data.equals(prop.put(String.valueOf(id), data));
                }

                return didUpdateProp;
            }
        }, null);
    }

    /**
     * 删除指定平台在本地的数据
     */
    public void removePlatformData(final ThirdPlatform platform)
    {
        // Only an unbound platform's entry is removed, so this is meant to run after a logout, not
        // while the platform is bound.
        if (null == platform || platform.isBinded())
        {
            return;
        }

        updateProperties(new HandleProp()
        {
            @Override
            public boolean handleProp(Properties prop)
            {
                // Returning false when the key is absent avoids rewriting an unchanged file.
                if (prop.containsKey(String.valueOf(platform.getId())))
                {
                    prop.remove(String.valueOf(platform.getId()));
                    return true;
                }
                return false;
            }
        }, null);
    }

    @Override
    public void onNotify(String event, Object arg1)
    {
        // The login type read from the session is passed as the id of the platform to keep.
        if("notifiLoginOk".equals(event))
        {    // 登录成功时，同步数据到ShareSDK

            SessionDBHelper sessionDB = SessionManager.getSessionHelper();
            int type = 0;
            if (sessionDB.isLoggedIn())
            {
                type = sessionDB.getValue(22, 0);
            }
            syncBoundPlatform(type);
        }
        else if("notifiLogOutOk"
                .equals(event))
        {     // 退出登录时同时退出第三方平台

            // Only the platform sessions end; the cached files stay for the next login.
            logoutAllPlatforms();
        }
    }

    /**
     * 保存绑定过程中的授权成功标识
     */
    public static void saveAuthorizedFlag(final int platformId, final boolean result)
    {
        updateProperties(new AuthorizationPersister.HandleProp()
        {
            public boolean handleProp(Properties prop)
            {
                // The flag is stored as "true" or "false" text under the platform id and
                // overwrites any earlier flag.
                prop.setProperty(String.valueOf(platformId), String.valueOf(result));
                return true;
            }
        }, getCanCallbackFile());
    }

    /**
     * 获取绑定过程中的授权成功标识,并且会消费掉
     */
    public static boolean consumeAuthorizedFlag(final int platformId)
    {
        // A one-slot array lets the anonymous handler hand its value back. If the file cannot be
        // read, the handler never runs and false is returned.
        final boolean[] result = new boolean[]{false};
        updateProperties(new AuthorizationPersister.HandleProp()
        {
            public boolean handleProp(Properties prop)
            {
                result[0] = Boolean.parseBoolean(prop.getProperty(String.valueOf(platformId), "false"));
                // Reading removes the flag: saveAuthorizedFlag(5, true) followed by
                // consumeAuthorizedFlag(5) gives true, and a second consumeAuthorizedFlag(5) gives
                // false.
                prop.remove(String.valueOf(platformId));
                return true;
            }
        }, getCanCallbackFile());
        return result[0];
    }

    /**
     * 清除绑定的所有平台
     */
    public void clearAuthorization()
    {
        // Bound platforms are logged out first, and then the current account's file is emptied.
        ThirdPlatform[] platforms = platformManager.getAuthorizablePlatforms();
        for (ThirdPlatform platform : platforms) {
            if (platform.isBinded()) {
                platform.removeAccount(null,false,false);
            }
        }
        updateProperties(new HandleProp(){
            @Override
            public boolean handleProp(Properties prop) {
                prop.clear();
                return true;
            }
        }, null);
    }

    /**
     * 登出所有平台
     */
    private void logoutAllPlatforms() {
        ThirdPlatform[] platforms = ShareManager.getPlatformManager().getPlatforms();
        if (platforms != null && platforms.length > 0) {
            for (ThirdPlatform platform : platforms) {
                if (platform.isBinded()) {
                    platform.removeAccount(null,false,false);
                }
            }
        }
    }

    /**
     * 保存指定平台在本地的数据
     */
    public void savePlatformData(final ThirdPlatform platform)
    {
        // Only bound platforms have data worth saving.
        if (null == platform || !platform.isBinded())
        {
            return;
        }

        SessionDBHelper sessionDB = SessionManager.getSessionHelper();

        File propFile = null;

        // When logged in, propFile stays null and the account's default file is used. When logged
        // out, platforms 1, 6 and 24 get a file named by the platform's own user id, and any other
        // platform falls back to authorization_0.prop.
        if (!sessionDB.isLoggedIn())
        {
            if(platform.getId() == 1 || platform.getId() == 6||platform.getId()== 24){
                    propFile = getPropFile(String.valueOf(platform.getUserId()));
            }
        }

        updateProperties(new HandleProp()
        {
            @Override
            public boolean handleProp(Properties prop)
            {
                String data = platform.exportData();
                // Unchanged data returns false and skips the write: if "abc" is stored and
                // exportData gives "abc", put returns "abc" and nothing is written.
                return !data.equals(prop.put(String.valueOf(platform.getId()), data));
            }
        }, propFile);
    }

    /**
     * Unlike updateProperties, this neither creates nor defaults the file; a missing or unreadable
     * file yields empty Properties.
     */
    public Properties loadProperties(File file)
    {
        Properties prop = new Properties();
        FileInputStream in = null;
        try
        {
            in = new FileInputStream(file);
            prop.load(in);
        }
        catch (Exception e)
        {
            Logger2.error(e);
        }
        finally
        {
            if (null != in)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        return prop;
    }

    public static void updateProperties(HandleProp handle, File file)
    {
        Properties prop = new Properties();
        FileInputStream in = null;
        FileOutputStream out = null;
        try
        {
            // Resolved here, so every caller that passes null writes to the account current at the
            // time of the call.
            if (null == file)
            {
                file = getDefaultPropFile();
            }
            in = new FileInputStream(file);
            prop.load(in);
            // The input stream is still open when the output opens the same file; FileOutputStream
            // truncates it and store writes the whole set back.
            if (handle.handleProp(prop))
            {
                out = new FileOutputStream(file);
                prop.store(out, "");
            }
        }
        catch (Exception e)
        {
            // Failures are only logged, so callers cannot tell whether the write happened.
            Logger2.error(e);
        }
        finally
        {
            if (null != in)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                }
            }
            if (null != out)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                }
            }
        }
    }

    private static File getPropFile(String openId)
    {
        File file = new File(AppContextHolder.getContext().getFilesDir(), "CylaVik/" + DEFAULT_DIR);
        if (!file.exists())
        {
            file.mkdirs();
        }
        // DEFAULT_NAME equals DEFAULT_DIR, so openId "42" gives authorization_42.prop.
        file = new File(file, DEFAULT_NAME + '_' + openId + ".prop");
        if (!file.exists())
        {
            try
            {
                file.createNewFile();
            }
            catch (IOException e)
            {
                Logger2.error(e);
            }
        }
        return file;
    }

    @Override
    public Context getObserverContext()
    {
        // No context is provided to the notification system.
        return null;
    }
}
