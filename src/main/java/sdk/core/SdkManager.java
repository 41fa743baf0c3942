/*
 * Holds the SDK's shared collaborators as one lazily created, process-wide instance: context,
 * storage bundle, callback dispatcher, client, pool and settings builders, settings store and
 * cache. getInstance builds every collaborator with a default implementation on first use, using
 * double-checked locking on the volatile instance field. SdkEnv.appContext must be set before that
 * first call. The constructor adds an entry created by ClientFactory from the client to the
 * storage bundle, so every manager's bundle starts with that entry.
 */
package sdk.core;

import android.content.Context;

import app.request.dispatch.CallbackDispatcher;
import app.request.dispatch.StorageBundle;

import cache.CacheStore;

import client.Client;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import env.SdkEnv;
import env.SdkListener;

import factory.ClientFactory;

import notifier.ContextNotifier;

import pool.DownloadPool;
import pool.Pool;

import settings.DefaultSettings;
import settings.Settings;
import settings.SettingsStore;

import java.util.ArrayList;
import java.util.Objects;

public class SdkManager {

    /**
     * Volatile so that a thread seeing a non-null instance in the unlocked check also sees its
     * fully constructed fields.
     */
    public static volatile SdkManager instance;

    public final Context context;
    public final StorageBundle storage;

    public final CallbackDispatcher config;

    public final Client client;
    public final Pool.Builder callback;
    public final Settings.Builder downloadListener;
    public final SettingsStore settings;
    public final CacheStore cache;
    public SdkListener listener;

    public SdkManager(Context context, StorageBundle storage, CallbackDispatcher config, Client client, Pool.Builder callback, Settings.Builder downloadListener, SettingsStore settings, CacheStore cacheStore){
        this.context = context;
        this.storage = storage;
        this.config = config;
        this.client = client;
        this.callback = callback;
        this.downloadListener = downloadListener;
        this.settings = settings;
        this.cache = cacheStore;
        // Runs after all fields are assigned, so the entry is built from this manager's own
        // client.
        this.storage.add(ClientFactory.create(this.client));
    }


    public static SdkManager getInstance() {
        MethodTracer.i(64874);
        if (instance == null) {
            synchronized (SdkManager.class) {
                // Second check inside the lock, because another thread may have created the
                // instance while this one waited.
                if (instance == null) {

                    Context appContext = SdkEnv.appContext;
                    // Throws IllegalStateException when no app context is set, recording the exit
                    // trace first. The instance stays null, so a later call can succeed once the
                    // context is set.
                    if (appContext == null) {
                        MethodTracer.o(64874);
                        throw new IllegalStateException( "context == null");
                    }
                    // Stores the application context rather than the given one, so the long-lived
                    // singleton does not keep a shorter-lived context such as an Activity
                    // reachable.
                    Context con = appContext.getApplicationContext();
                    // The bundle starts with four empty lists. The constructor then adds the
                    // client-derived entry to it.
                    StorageBundle storageBundle = new StorageBundle(
                            new ArrayList<>(),
                            new ArrayList<>(),
                            new ArrayList<>(),
                            new ArrayList<>()
                    );

                    // dispatcher
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher();

                    ContextNotifier hc = new ContextNotifier(con);

                    DownloadPool.DownloadPoolBuilder fc = new DownloadPool.DownloadPoolBuilder();

                    DefaultSettings.SettingsBuilder cb = new DefaultSettings.SettingsBuilder();

                    SettingsStore ltc = new SettingsStore();

                    CacheStore cacheStore = new CacheStore();

                    // 组装对象
                    SdkManager sdkManager = new SdkManager(
                            con,
                            storageBundle,
                            callbackDispatcher,
                            hc,
                            fc,
                            cb,
                            ltc,
                            cacheStore);
                    // The listener starts null. It is a public mutable field, so callers assign it
                    // after creation.
                    sdkManager.listener = null;

                    Objects.toString(hc);
                    Objects.toString(fc);
                    // Assigned only after the manager is fully built, so other threads never read
                    // a partly constructed manager.
                    instance = sdkManager;
                }
            }
        }
        MethodTracer.o(64874);
        return instance;
    }

    public Client getClient() {
        return client;
    }

    /**
     * Despite its name, returns the Settings.Builder passed as the sixth constructor argument.
     * When built by getInstance, that is a DefaultSettings.SettingsBuilder.
     */
    public Settings.Builder getDownloadListener() {
        return downloadListener;
    }

    public CallbackDispatcher getConfig() {
        return config;
    }

    public SettingsStore getSettings() {
        return settings;
    }
}
