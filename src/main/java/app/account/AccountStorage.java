/*
 * Builds and opens the per-account database and connects the upload engine's callbacks to the
 * local upload records. The constructor collects table definitions into buildTables, keyed by
 * table name, and then passes that same map to the host, social, live, home and square module
 * services. openStorage creates the working directories and opens the database with that map. It
 * then installs the status and notification listeners on UploadManager2 and caches the store
 * instances in fields. The status callbacks reach the stores through AppCore.getAccountStorage(),
 * find the local record by the engine's uploadId, choose a branch by mediaType, change the
 * record's state and post EventBus events.
 */
package app.account;

import activityvoice.ActivityVoiceUploadEvent;
import com.google.protobuf.ByteString;
import com.zentezo.hy.basic.bean.PhotoUpload;
import com.zentezo.hy.basic.bean.file.FileModel;
import com.zentezo.hy.basic.bean.upload.ShortAudioUpload;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.home.IHomeModuleDBService;
import com.zentezo.hy.basic.router.provider.host.IHostModuleDBService;
import com.zentezo.hy.basic.router.provider.live.db.ILiveModuleDBService;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleDBService;
import com.zentezo.hy.basic.router.provider.square.BasicISyreNorModuleService;
import com.zentezo.hy.basic.temp.live.bean.VoiceUpload;
import com.zentezo.hy.common.upload.model.ActivityVoiceUpload;
import com.zentezo.hy.common.utils.AppPreferences;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.uploadlibrary.listener.OnNotificationUploadListener;
import com.dorvinia.cylavik.uploadlibrary.listener.OnUploadStatusListener;
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;
import app.common.FileUtils2;
import app.common.Logger2;
import app.common.StorageConstants;
import common.StringUtils;
import app.core.AppCore;
import app.storage.DbProvider;
import event.VoiceUploadEvent;
import app.storage3.FilePathHelper;
import app.notification.UploadNotifier;
import photo.upload.PhotoUploadHolder;
import photo.upload.PhotoUploadRef;
import app.uploaddb.UploadStorage;
import app.sharedpref.SharedPrefStore;
import splash.db.SplashAdPreloadStorage;
import app.storage2.AnimEffectStorage;
import app.storage2.AnimFontStorage;
import app.storage2.FeedbackVersionStore;
import app.storage2.OpLogStore;
import app.storage2.PerformanceIdStorage;
import app.storage2.PhotoGroupListStorage;
import app.storage2.PhotoUploadStorage;
import app.storage2.PlayListDao;
import app.storage2.ProgramStorage;
import app.storage2.RelatedUsersStore;
import app.storage2.ShortAudioUploadStorage;
import app.storage2.SpecialStorage;
import app.storage2.UnsendCommentStorage;
import app.storage2.UserIdentityStorage;
import app.storage2.UserPlusDetailDao;
import app.storage2.UserPlusExStorage;
import app.storage2.UserPlusStorage;
import app.storage2.UserStorage;
import app.storage2.VoiceUploadStorage;
import ui.tab.entry.TabEntry;
import app.upload.UploadManager2;
import app.upload3.QiniuUploadEngine;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

/**
 * Has two phases. Construction only gathers table definitions and does not touch the database;
 * openStorage must succeed before the store fields are filled. closeDatabase clears only the
 * database handle, so the store fields keep their last references.
 */
public class AccountStorage {
    /**
     * Maps BuildTable.getName() to the definition. Because it is a HashMap, a put under a name
     * that is already present replaces the earlier entry. Each table name therefore appears once
     * in the map that openDatabase receives.
     */
    public HashMap buildTables = new HashMap();
    /**
     * The account directory given to the constructor; openStorage creates it with mkdirs when it
     * is missing.
     */
    public String storageDir;

    /**
     * Set to UserStorage.getInstance() in openStorage and returned by getUserStorage; null before
     * the first successful open.
     */
    public UserStorage photoStore;
    public OpLogStore voiceCache;
    public VoiceUploadStorage voiceStore;
    public SpecialStorage recordStore;
    /**
     * The PhotoUploadStorage instance, which getReportStore returns. The photo branches of the
     * status listener read and delete photo upload rows through it.
     */
    public PhotoUploadStorage trackStore;
    public PhotoGroupListStorage contactStore;
    public UnsendCommentStorage draftStore;
    public PerformanceIdStorage messageStore;
    public SharedPrefStore syncStore;
    public AnimEffectStorage activityStore;
    public AnimFontStorage liveStore;
    /**
     * Like downloadStore, this store is built with new around the current database handle rather
     * than taken from a getInstance call. Each successful openStorage therefore replaces it with
     * one bound to the new handle.
     */
    public ActivityVoiceUploadStorage dataStore;
    public UserPlusStorage pictureStore;
    public UserPlusExStorage cacheStore;
    public UserIdentityStorage settingStore;
    public UserPlusDetailDao playlistStore;
    public RelatedUsersStore fileStore;
    public PlayListDao userStore;
    public ProgramStorage programStore;

    /**
     * Taken from SessionManager only after SessionManager.setDatabase has received the handle
     * opened in openStorage.
     */
    public SessionDBHelper sessionDbHelper;
    public String h5Token;
    /**
     * Null before openStorage and after closeDatabase. openStorage closes whatever handle this
     * object held before it takes DbProvider.getInstance() again.
     */
    public DbProvider database;

    /**
     * Module database services are read from ModuleServiceUtil in the constructor, before anything
     * is opened. Each one gets buildTables through initBuildTable while the map is still being
     * prepared.
     */
    public IHostModuleDBService hostDbService;
    public ILiveModuleDBService liveDbService;
    public IHomeModuleDBService homeDbService;
    public ISocialModuleDBService socialDbService;
    public BasicISyreNorModuleService syreNorService;
    public SplashAdPreloadStorage analyticsStore;
    /**
     * Set in openStorage from UploadManager2's storage. getReportStore returns trackStore, not
     * this field.
     */
    public UploadStorage reportStore;
    /**
     * Built with new around the opened handle on each openStorage; getFeedbackStorage returns it.
     */
    public FeedbackVersionStore downloadStore;

    /**
     * Only prepares the table map: no database is opened here. First the fixed set of storage
     * tables is put under their own names. Then the module services get the same map, so
     * openStorage has to run after construction to open anything. The files root directory is also
     * created here, so it exists even before openStorage runs.
     */
    public AccountStorage(final String dir) {
        hostDbService = ModuleServiceUtil.HostService.dbService;
        liveDbService = ModuleServiceUtil.LiveService.dbService;
        homeDbService = ModuleServiceUtil.HomeService.dbService;
        socialDbService = ModuleServiceUtil.SocialService.dbService;
        syreNorService = ModuleServiceUtil.SquareModuleService.dbService;
        storageDir = dir;
        // mkdirs also creates missing parent directories. Its boolean result is not checked, here
        // or in openStorage.
        File cacheDir = new File(StorageConstants.filesAppPath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The session table comes from SessionManager and the photo-upload engine table from
        // UploadManager2.newStorageBuilder. The remaining definitions are static inner table
        // classes of the storage types that openStorage later binds.
        final BuildTable sessionBuildTable = SessionManager.getTable();
        buildTables.put(sessionBuildTable.getName(), sessionBuildTable);
        final BuildTable photoUploadTable = UploadManager2.newStorageBuilder();
        buildTables.put(photoUploadTable.getName(), photoUploadTable);
        final BuildTable userBuildTable = new UserStorage.UserTable();
        buildTables.put(userBuildTable.getName(), userBuildTable);
        final BuildTable voiceUploadTable = new VoiceUploadStorage.VoiceUploadTable();
        buildTables.put(voiceUploadTable.getName(), voiceUploadTable);
        final BuildTable recordBuildTable = new SpecialStorage.SpecialTable();
        buildTables.put(recordBuildTable.getName(), recordBuildTable);
        final BuildTable photoUploadTrackTable = new PhotoUploadStorage.PhotoUploadTable();
        buildTables.put(photoUploadTrackTable.getName(), photoUploadTrackTable);
        final BuildTable contactBuildTable = new PhotoGroupListStorage.PhotoGroupListTable();
        buildTables.put(contactBuildTable.getName(), contactBuildTable);
        final BuildTable draftBuildTable = new UnsendCommentStorage.UnsendCommentTable();
        buildTables.put(draftBuildTable.getName(), draftBuildTable);
        final BuildTable messageBuildTable = new PerformanceIdStorage.PerformanceIdTable();
        buildTables.put(messageBuildTable.getName(), messageBuildTable);
        final BuildTable chatBuildTable = new PerformanceIdStorage.PerformanceIdTable();
        buildTables.put(chatBuildTable.getName(), chatBuildTable);
        final BuildTable programBuildTable = new ProgramStorage.ProgramTable();
        buildTables.put(programBuildTable.getName(), programBuildTable);
        final BuildTable syncBuildTable = new SharedPrefStore.Table();
        buildTables.put(syncBuildTable.getName(), syncBuildTable);
        final BuildTable activityBuildTable = new AnimEffectStorage.AnimEffectTable();
        buildTables.put(activityBuildTable.getName(), activityBuildTable);
        final BuildTable dataBuildTable = new ActivityVoiceUploadStorage.ActivityVoiceTable();
        buildTables.put(dataBuildTable.getName(), dataBuildTable);
        final BuildTable pictureBuildTable = new UserPlusStorage.UserPlusTable();
        buildTables.put(pictureBuildTable.getName(), pictureBuildTable);
        final BuildTable cacheBuildTable = new UserPlusExStorage.UserPlusExTable();
        buildTables.put(cacheBuildTable.getName(), cacheBuildTable);
        final BuildTable settingBuildTable = new UserIdentityStorage.UserIdentityTable();
        buildTables.put(settingBuildTable.getName(), settingBuildTable);
        final BuildTable playlistBuildTable = new UserPlusDetailDao.UserPlusDetailTable();
        buildTables.put(playlistBuildTable.getName(), playlistBuildTable);
        final BuildTable fileBuildTable = new RelatedUsersStore.RelatedUsersTable();
        buildTables.put(fileBuildTable.getName(), fileBuildTable);
        final BuildTable userBuildTable2 = new PlayListDao.PlayListTable();
        buildTables.put(userBuildTable2.getName(), userBuildTable2);
        final BuildTable analyticsBuildTable = new SplashAdPreloadStorage.SplashAdPreloadTable();
        buildTables.put(analyticsBuildTable.getName(), analyticsBuildTable);
        final BuildTable downloadBuildTable = new FeedbackVersionStore.FeedbackVersionTable();
        buildTables.put(downloadBuildTable.getName(), downloadBuildTable);
        //拆库
        hostDbService.initBuildTable(buildTables);
        // Like the host service just before it, the social, live, home and square services receive
        // the same map instance, already holding every table put above. Whatever the map holds
        // when openStorage runs is what openDatabase opens.
        socialDbService.initBuildTable(buildTables);
        liveDbService.initBuildTable(buildTables);
        homeDbService.initBuildTable(buildTables);
        syreNorService.initBuildTable(buildTables);
    }

    /**
     * Ensures directories, opens the database, installs the upload listeners and binds the store
     * fields, in that order. If the first open and the retry after clearing caches both fail, it
     * throws RuntimeException. In that case no listeners are installed and the store fields keep
     * their previous values, although database already points at the new provider instance.
     */
    public void openStorage() {
        // check file path exists or create it
        final String path = StorageConstants.getDatabasePath();
        // Five directories are ensured in turn: the files root, the live animation root, the
        // account directory, the download directory and the upload directory. A path that already
        // exists is left as it is.
        File cacheDir = new File(StorageConstants.filesAppPath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File liveDir = new File(FilePathHelper.INSTANCE.getLiveAnimRootDir());
        if (!liveDir.exists()) {
            liveDir.mkdirs();
        }
        File storageDirDir = new File(storageDir);
        if (!storageDirDir.exists()) {
            storageDirDir.mkdirs();
        }
        // getDownloadPath depends on storage permission, so the directory created here can differ
        // from one run to the next. For example, after permission is granted, the external
        // download path is created if one is set.
        File downDir = new File(getDownloadPath());
        if (!downDir.exists()) {
            downDir.mkdirs();
        }
        File uploadDir = new File(getUploadPath2());
        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }
        // close any previously opened database
        closeDatabase();
        // closeDatabase has just closed and cleared any earlier handle, so this assignment always
        // starts from a fresh provider reference. The open below uses the constructor's map
        // together with whatever the module services added to it.
        database = DbProvider.getInstance();
        Logger2.info("KPW" + database);
        // If the first open returns false, exactly one retry runs, after the cache directories are
        // cleared. A retry that returns false or throws ends in the RuntimeException, so callers
        // never receive a half-opened storage.
        if (!database.openDatabase(path, null, 107, buildTables)) {
            if (!retryOpenDatabase(path)) {
                throw new RuntimeException("mSqlDB.openDatebase fail");
            }
        }
        // Runs on every successful open, so each reopen installs new listener objects on
        // UploadManager2.
        registerUploadListeners();
        photoStore = UserStorage.getInstance();
        // setDatabase has to come before getSessionHelper, so the helper is fetched once the
        // session manager holds the newly opened handle.
        SessionManager.setDatabase(database);
        sessionDbHelper = SessionManager.getSessionHelper();
        this.reportStore = UploadManager2.getInstance().getStorage();
        this.voiceCache = OpLogStore.getInstance();
        this.voiceStore = VoiceUploadStorage.getInstance();
        this.recordStore = SpecialStorage.getInstance();
        this.trackStore = PhotoUploadStorage.getInstance();
        this.contactStore = PhotoGroupListStorage.getInstance();
        this.draftStore = UnsendCommentStorage.getInstance();
        this.messageStore = PerformanceIdStorage.getInstance();
        this.programStore = ProgramStorage.getInstance();
        this.syncStore = SharedPrefStore.getInstance();
        this.activityStore = AnimEffectStorage.getInstance();
        this.liveStore = AnimFontStorage.getInstance();
        // Built with this.database, so it depends on the successful open above. The same applies
        // to downloadStore at the end of the method.
        this.dataStore = (new ActivityVoiceUploadStorage(this.database));
        this.pictureStore = UserPlusStorage.getInstance();
        this.cacheStore = UserPlusExStorage.getInstance();
        this.settingStore = UserIdentityStorage.getInstance();
        this.playlistStore = UserPlusDetailDao.getInstance();
        this.fileStore = RelatedUsersStore.getInstance();
        this.userStore = PlayListDao.getInstance();
        this.analyticsStore = SplashAdPreloadStorage.getInstance();
        this.downloadStore = (new FeedbackVersionStore(this.database));
    }

    /**
     * Makes a second attempt with the same path, null argument, 107 and table map as the first,
     * after clearCache has emptied three cache directories. An exception from opening is logged
     * and turned into false, so openStorage reports the failure by its own RuntimeException. It
     * reads the database field, so it is only valid after openStorage has assigned it.
     */
    public final boolean retryOpenDatabase(String path) {
        boolean result;
        try {
            clearCache();
            result = database.openDatabase(path, null, 107, buildTables);
        } catch (final Exception e) {
            Logz.e("AccountStorage", "retryOpenDatabase failed", e);
            result = false;
        }
        return result;
    }

    /**
     * Empties the directory from getGlideCacheDir, the image directory and the splash ad
     * directory, in that order. An exception stops the remaining deletions and is only logged, so
     * a caller cannot tell a partial clear from a full one.
     */
    public final void clearCache() {
        try {
            FileUtils2.clearDirectory(FilePathHelper.INSTANCE.getGlideCacheDir());
            FileUtils2.clearDirectory(AppCore.getImageDirPath());
            FileUtils2.clearDirectory(AppCore.getAdSplashPath());
            Logz.i("AccountStorage", "clearCacheSync done");
        } catch (final Exception e) {
            Logz.e("AccountStorage", "clearCacheSync failed", e);
        }
    }

    /**
     * Safe to call more than once: the second call finds database null and does nothing. Only the
     * handle is dropped, and the store fields keep references made against the closed handle until
     * openStorage replaces them.
     */
    public void closeDatabase() {
        if (database != null) {
            this.database.closeDb();
            database = null;
        }
    }

    /**
     * Only closes the database. The listeners installed on UploadManager2 are not removed here.
     */
    public void release() {
        closeDatabase();
    }

    /**
     * Installs one status listener and one notification listener on UploadManager2. The status
     * callbacks never use this instance directly: they go through AppCore.getAccountStorage(), so
     * they act on whichever account storage AppCore returns when the callback runs. Only setting
     * the status listener is wrapped in try/catch. A failure there is logged, and the notification
     * listener is still set.
     */
    public final void registerUploadListeners() {
        try {
            UploadManager2.setStatusListener(new OnUploadStatusListener() {
                // Handles media types 0, 1, 2 and 4 and ignores all others. With isDelete the
                // local record is deleted; otherwise it is reset with resetUpload(true). A missing
                // local record ends the callback without changes. Only the voice branch posts an
                // event, a VoiceUploadEvent with code 2.
                @Override
                public void onCancel(final BaseUpload baseUpload, final boolean isDelete) {
                    Logger2.debug("onCancel: " + baseUpload);
                    VoiceUpload voiceUpload;
                    switch (baseUpload.mediaType) {
                        case 0: {
                            PhotoUpload photoUpload = (PhotoUpload) AppCore.getAccountStorage().getReportStore().getById(baseUpload.uploadId);
                            if (photoUpload == null) {
                                return;
                            }
                            if (isDelete) {
                                photoUpload.deleteUpload();
                            } else {
                                photoUpload.resetUpload(true);
                            }
                            break;
                        }
                        case 1:
                            // Voice records are looked up by id first and then by program id, both
                            // with the engine's uploadId. For example, uploadId 42 that matches no
                            // record id but does match a record's program id still resolves that
                            // record. Every voice branch in this listener uses the same two-step
                            // lookup.
                            voiceUpload = (VoiceUpload) AppCore.getAccountStorage().getVoiceStore().getById(baseUpload.uploadId);
                            if (voiceUpload == null) {
                                voiceUpload = AppCore.getAccountStorage().getVoiceStore().queryByProgramId(baseUpload.uploadId);
                                if (voiceUpload == null) {
                                    return;
                                }
                            }
                            if (isDelete) {
                                voiceUpload.deleteUpload();
                            } else {
                                voiceUpload.resetUpload(true);
                            }
                            EventBus.getDefault().post(new VoiceUploadEvent(voiceUpload, 2));
                            break;
                        case 4:
                            ShortAudioUpload shortAudioUpload = (ShortAudioUpload) ShortAudioUploadStorage.getInstance().getById(baseUpload.uploadId);
                            if (shortAudioUpload == null) {
                                return;
                            }
                            if (isDelete) {
                                shortAudioUpload.deleteUpload();
                            } else {
                                shortAudioUpload.resetUpload(true);
                            }
                            break;
                        case 2:
                            ActivityVoiceUpload activityVoiceUpload = (ActivityVoiceUpload) AppCore.getAccountStorage().getDataStore().getById(baseUpload.uploadId);
                            if (activityVoiceUpload == null) {
                                return;
                            }
                            if (isDelete) {
                                activityVoiceUpload.deleteUpload();
                            } else {
                                activityVoiceUpload.resetUpload(true);
                            }
                            break;
                    }
                }

                // For photo, activity voice and short audio records this calls checkUpload. For
                // voice records it instead marks the record successful, logs it and posts
                // VoiceUploadEvent code 0, as the voice branch of onSuccess does.
                @Override
                public void onCheck(final BaseUpload baseUpload) {
                    Logger2.debug("onCheck: " + baseUpload);
                    VoiceUpload voiceUpload;
                    switch (baseUpload.mediaType) {
                        case 0: {
                            PhotoUpload photoUpload = (PhotoUpload) AppCore.getAccountStorage().getReportStore().getById(baseUpload.uploadId);
                            if (photoUpload == null) {
                                return;
                            }
                            photoUpload.checkUpload();
                            break;
                        }
                        case 1:
                            voiceUpload = (VoiceUpload) AppCore.getAccountStorage().getVoiceStore().getById(baseUpload.uploadId);
                            if (voiceUpload == null) {
                                voiceUpload = AppCore.getAccountStorage().getVoiceStore().queryByProgramId(baseUpload.uploadId);
                                if (voiceUpload == null) {
                                    return;
                                }
                            }
                            voiceUpload.successUpload();
                            Logger2.info("LzUploadManager VoiceUpload onUploadSuccess isContrution=%s,localId=%s,status=%s,label=%s", voiceUpload.isContrution, voiceUpload.localId, voiceUpload.uploadStatus, voiceUpload.label);
                            EventBus.getDefault().post(new VoiceUploadEvent(voiceUpload, 0));
                            break;
                        case 2:
                            ActivityVoiceUpload activityVoiceUpload = (ActivityVoiceUpload) AppCore.getAccountStorage().getDataStore().getById(baseUpload.uploadId);
                            if (activityVoiceUpload == null) {
                                return;
                            }
                            activityVoiceUpload.checkUpload();
                            break;
                        case 4:
                            ShortAudioUpload shortAudioUpload = (ShortAudioUpload) ShortAudioUploadStorage.getInstance().getById(baseUpload.uploadId);
                            if (shortAudioUpload == null) {
                                return;
                            }
                            shortAudioUpload.checkUpload();
                            break;
                    }
                }

                @Override
                public void onComplete(final BaseUpload baseUpload) {
                    Logger2.debug("LzUploadManager onComplete: " + baseUpload);
                    switch (baseUpload.mediaType) {
                        case 0:
                            break;
                        case 1:
                            break;
                    }
                }

                // A network error pauses both the engine task and the local record. Other errors
                // delete both for photo, activity voice and short audio. Voice uploads are reset
                // instead and added to the failed-upload notification. Any media type other than
                // 0, 1, 2 and 4 posts a TabEntry with success false and the engine's message.
                // Unlike the other callbacks, this one checks baseUpload for null before using it.
                @Override
                public void onFailed(final BaseUpload baseUpload, boolean isNetWorkError, String msg) {
                    Logger2.debug("onFailed: " + baseUpload);
                    if (baseUpload == null) {
                        return;
                    }
                    VoiceUpload voiceUpload;
                    switch (baseUpload.mediaType) {
                        case 0: {
                            // A photo failure is announced with PhotoUploadHolder before the
                            // record is paused or deleted. A missing photo record leaves the
                            // engine task untouched, unlike types 2 and 4.
                            PhotoUpload photoUpload = (PhotoUpload) AppCore.getAccountStorage().getReportStore().getById(baseUpload.uploadId);
                            if (photoUpload == null) {
                                return;
                            }
                            EventBus.getDefault().post(new PhotoUploadHolder(photoUpload));
                            if (isNetWorkError) {
                                baseUpload.pauseUpload();
                                photoUpload.pauseUpload();
                            } else {
                                baseUpload.deleteUpload();
                                photoUpload.deleteUpload();
                            }
                            break;
                        }
                        case 1:
                            voiceUpload = (VoiceUpload) AppCore.getAccountStorage().getVoiceStore().getById(baseUpload.uploadId);
                            // The engine task is reset before the local lookup, so it is reset
                            // even when no voice record is found and the callback returns.
                            baseUpload.resetUpload(true);
                            if (voiceUpload == null) {
                                voiceUpload = AppCore.getAccountStorage().getVoiceStore().queryByProgramId(baseUpload.uploadId);
                                if (voiceUpload == null) {
                                    return;
                                }
                            }
                            if (isNetWorkError) {
                                baseUpload.pauseUpload();
                                voiceUpload.pauseUpload();
                            } else {
                                // On a failure that is not a network error, the task is recorded
                                // for the failed-upload notification, then both sides are reset.
                                // The engine task therefore receives resetUpload(true) twice on
                                // this path.
                                UploadNotifier.addFailedUpload(baseUpload);
                                baseUpload.resetUpload(true);
                                voiceUpload.resetUpload(true);
                            }
                            EventBus.getDefault().post(new VoiceUploadEvent(voiceUpload, 2));
                            break;
                        case 2:
                            // For media types 2 and 4 the engine task is deleted when no local
                            // record is found. A missing local record therefore still leaves
                            // no engine task behind.
                            ActivityVoiceUpload activityVoiceUpload = (ActivityVoiceUpload) AppCore.getAccountStorage().getDataStore().getById(baseUpload.uploadId);
                            if (activityVoiceUpload == null) {
                                baseUpload.deleteUpload();
                                return;
                            }
                            // Counted only when a local activity voice record exists, and before
                            // the network/non-network split, so both kinds of failure are reported
                            // under this key.
                            AppCore.getConnectionSettings().post("upload_voice_identify_err");
                            if (isNetWorkError) {
                                baseUpload.pauseUpload();
                                activityVoiceUpload.pauseUpload();
                            } else {
                                baseUpload.deleteUpload();
                                activityVoiceUpload.deleteUpload();
                            }
                            EventBus.getDefault().post(new ActivityVoiceUploadEvent(activityVoiceUpload, 2));
                            break;
                        case 4:
                            ShortAudioUpload shortAudioUpload = (ShortAudioUpload) ShortAudioUploadStorage.getInstance().getById(baseUpload.uploadId);
                            if (shortAudioUpload == null) {
                                baseUpload.deleteUpload();
                                return;
                            }
                            if (isNetWorkError) {
                                baseUpload.pauseUpload();
                                shortAudioUpload.pauseUpload();
                            } else {
                                baseUpload.deleteUpload();
                                shortAudioUpload.deleteUpload();
                            }
                            break;
                        case 11:
                        case 12:
                        case 13:
                            // Types 11 to 13 and the default branch post the same TabEntry, so
                            // every unlisted type behaves like these three.
                            EventBus.getDefault().post(new TabEntry(baseUpload.uploadId, false, msg));
                            break;
                        default:
                            EventBus.getDefault().post(new TabEntry(baseUpload.uploadId, false, msg));
                            break;

                    }
                }

                // Cancels the uploading notification for every media type, before any lookup, so
                // it is cancelled even when no local record is found. It then pauses the matching
                // record for types 0, 1, 2 and 4. Only voice posts a VoiceUploadEvent, with code
                // 2.
                @Override
                public void onPause(final BaseUpload baseUpload) {
                    Logger2.debug("onPause: " + baseUpload);
                    UploadNotifier.cancelUploadingNotification();
                    VoiceUpload voiceUpload;
                    switch (baseUpload.mediaType) {
                        case 0: {
                            PhotoUpload photoUpload = (PhotoUpload) AppCore.getAccountStorage().getReportStore().getById(baseUpload.uploadId);
                            if (photoUpload == null) {
                                return;
                            }
                            photoUpload.pauseUpload();
                            break;
                        }
                        case 1:
                            voiceUpload = (VoiceUpload) AppCore.getAccountStorage().getVoiceStore().getById(baseUpload.uploadId);
                            if (voiceUpload == null) {
                                voiceUpload = AppCore.getAccountStorage().getVoiceStore().queryByProgramId(baseUpload.uploadId);
                                if (voiceUpload == null) {
                                    return;
                                }
                            }
                            voiceUpload.pauseUpload();
                            EventBus.getDefault().post(new VoiceUploadEvent(voiceUpload, 2));
                            break;
                        case 2:
                            ActivityVoiceUpload activityVoiceUpload = (ActivityVoiceUpload) AppCore.getAccountStorage().getDataStore().getById(baseUpload.uploadId);
                            if (activityVoiceUpload == null) {
                                return;
                            }
                            activityVoiceUpload.pauseUpload();
                            break;
                        case 4:
                            ShortAudioUpload shortAudioUpload = (ShortAudioUpload) ShortAudioUploadStorage.getInstance().getById(baseUpload.uploadId);
                            if (shortAudioUpload == null) {
                                return;
                            }
                            shortAudioUpload.pauseUpload();
                            break;

                    }
                }

                // Only voice uploads respond: the record is marked pending and a code 2 event is
                // posted. All other media types are ignored.
                @Override
                public void onPending(final BaseUpload baseUpload) {
                    Logger2.debug("onPending: --baseUpload=%s", baseUpload);
                    VoiceUpload voiceUpload;
                    switch (baseUpload.mediaType) {
                        case 1:
                            voiceUpload = (VoiceUpload) AppCore.getAccountStorage().getVoiceStore().getById(baseUpload.uploadId);
                            if (voiceUpload == null) {
                                voiceUpload = AppCore.getAccountStorage().getVoiceStore().queryByProgramId(baseUpload.uploadId);
                                if (voiceUpload == null) {
                                    return;
                                }
                            }
                            voiceUpload.pendingUpload();
                            EventBus.getDefault().post(new VoiceUploadEvent(voiceUpload, 2));
                            break;
                    }
                }

                // For voice, the engine's currentSize is written into the record as its offset.
                // The posted event carries the progress and speed values. The uploading
                // notification is then refreshed with the engine's full upload list and this
                // record. Type 12 posts a TabEntry carrying the progress; other types, including
                // 11 and 13, get no progress events.
                @Override
                public void onProgress(final BaseUpload baseUpload, final float progress, float speed) {
                    Logger2.debug("onProgress: %s   speed=%s  --baseUpload=%s", progress, speed, baseUpload);
                    VoiceUpload voiceUpload;
                    switch (baseUpload.mediaType) {
                        case 1:
                            voiceUpload = (VoiceUpload) AppCore.getAccountStorage().getVoiceStore().getById(baseUpload.uploadId);
                            if (voiceUpload == null) {
                                voiceUpload = AppCore.getAccountStorage().getVoiceStore().queryByProgramId(baseUpload.uploadId);
                                if (voiceUpload == null) {
                                    return;
                                }
                            }
                            voiceUpload.offsetUpload(baseUpload.currentSize);
                            VoiceUploadEvent voiceUploadEvent = new VoiceUploadEvent(voiceUpload, 2);
                            voiceUploadEvent.speed = speed;
                            voiceUploadEvent.progress = progress;
                            EventBus.getDefault().post(voiceUploadEvent);
                            UploadNotifier.showUploadingNotification(UploadManager2.getInstance().getUploadList(), voiceUpload, false, progress);
                            break;
                        case 12:
                            EventBus.getDefault().post(new TabEntry(baseUpload.uploadId, false, "", progress));
                            break;
                    }

                }

                @Override
                public void onRetry(final BaseUpload baseUpload, final int retryCount, boolean isPlatformChange) {
                    Logger2.debug("onRetry: " + baseUpload + " isPlatformChange " + isPlatformChange);
                    switch (baseUpload.mediaType) {
                        case 0:
                            break;
                        case 1:
                            break;
                    }
                }

                // Moves the local record to the running state for types 0, 1, 2 and 4. A missing
                // record is skipped, and only voice posts an event, with code 2.
                @Override
                public void onStart(final BaseUpload baseUpload) {
                    Logger2.debug("onStart: " + baseUpload);
                    VoiceUpload voiceUpload;
                    switch (baseUpload.mediaType) {
                        case 0: {
                            PhotoUpload photoUpload = (PhotoUpload) AppCore.getAccountStorage().getReportStore().getById(baseUpload.uploadId);
                            if (photoUpload == null) {
                                return;
                            }
                            photoUpload.runUpload();
                            break;
                        }
                        case 1:
                            voiceUpload = (VoiceUpload) AppCore.getAccountStorage().getVoiceStore().getById(baseUpload.uploadId);
                            if (voiceUpload == null) {
                                voiceUpload = AppCore.getAccountStorage().getVoiceStore().queryByProgramId(baseUpload.uploadId);
                                if (voiceUpload == null) {
                                    return;
                                }
                            }
                            voiceUpload.runUpload();
                            EventBus.getDefault().post(new VoiceUploadEvent(voiceUpload, 2));
                            break;
                        case 2:
                            ActivityVoiceUpload activityVoiceUpload = (ActivityVoiceUpload) AppCore.getAccountStorage().getDataStore().getById(baseUpload.uploadId);
                            if (activityVoiceUpload == null) {
                                return;
                            }
                            activityVoiceUpload.runUpload();
                            break;
                        case 4:
                            ShortAudioUpload shortAudioUpload = (ShortAudioUpload) ShortAudioUploadStorage.getInstance().getById(baseUpload.uploadId);
                            if (shortAudioUpload == null) {
                                return;
                            }
                            shortAudioUpload.runUpload();
                            break;
                    }
                }

                // The engine task is deleted first, for every media type and before any local
                // lookup, so it is gone even when a branch below returns early. Types 11 to 13 and
                // all unlisted types post a successful TabEntry with an empty message.
                @Override
                public void onSuccess(final BaseUpload baseUpload) {
                    baseUpload.deleteUpload();
                    VoiceUpload voiceUpload;
                    switch (baseUpload.mediaType) {
                        case 0: {
                            PhotoUpload photoUpload = (PhotoUpload) AppCore.getAccountStorage().getReportStore().getById(baseUpload.uploadId);
                            if (photoUpload == null) {
                                return;
                            }
                            // For a photo success, the record is marked successful, then its row
                            // is deleted from the photo upload store by the record's own uploadId,
                            // then the success is counted through the connection settings. The
                            // engine's postEvent runs only for platform values other than 1.
                            photoUpload.successUpload();
                            final AccountStorage accountStorage3 = AppCore.getAccountStorage();
                            accountStorage3.getReportStore().deleteById(photoUpload.uploadId);
                            AppCore.getConnectionSettings().post("uploadPictureSuccess");
                            if (baseUpload.platform != 1L) {
                                QiniuUploadEngine.postEvent();
                            }
                            Logz.i("UPLOAD_IMAGE onSuccess: %s", photoUpload.toString());
                            EventBus.getDefault().post(new PhotoUploadRef(photoUpload));
                            break;
                        }
                        case 1:
                            voiceUpload = (VoiceUpload) AppCore.getAccountStorage().getVoiceStore().getById(baseUpload.uploadId);
                            if (voiceUpload == null) {
                                voiceUpload = AppCore.getAccountStorage().getVoiceStore().queryByProgramId(baseUpload.uploadId);
                                if (voiceUpload == null) {
                                    return;
                                }
                            }
                            // With a platform other than 1, a voice record whose uploadStatus is 0
                            // is left unchanged and no event is posted. For example, platform 2
                            // with status 0 returns here, while platform 1 with status 0 goes on
                            // to successUpload and event code 0.
                            if (baseUpload.platform != 1L && voiceUpload.uploadStatus == 0) {
                                return;
                            }
                            voiceUpload.successUpload();
                            Logger2.info("LzUploadManager VoiceUpload onUploadSuccess isContrution=%s,localId=%s,status=%s,label=%s", voiceUpload.isContrution, voiceUpload.localId, voiceUpload.uploadStatus, voiceUpload.label);
                            EventBus.getDefault().post(new VoiceUploadEvent(voiceUpload, 0));
                            break;
                        case 2:
                            // The record is read before its row is deleted, so the
                            // ActivityVoiceUploadEvent posted with code 1 can still carry it.
                            ActivityVoiceUpload activityVoiceUpload = AppCore.getAccountStorage().getDataStore().queryUploadById(baseUpload.uploadId);
                            AppCore.getAccountStorage().getDataStore().deleteById(baseUpload.uploadId);
                            AppCore.getConnectionSettings().post("upload_voice_identify_succ");
                            EventBus.getDefault().post(new ActivityVoiceUploadEvent(activityVoiceUpload, 1));
                            break;
                        case 4:
                            // A short audio success removes the local record when one is found.
                            // The success is counted in either case, under the same key as
                            // activity voice success.
                            ShortAudioUpload shortAudioUpload = (ShortAudioUpload) ShortAudioUploadStorage.getInstance().getById(baseUpload.uploadId);
                            if (shortAudioUpload != null) {
                                shortAudioUpload.deleteUpload();
                            }
                            AppCore.getConnectionSettings().post("upload_voice_identify_succ");
                            break;
                        case 11:
                        case 12:
                        case 13:
                            EventBus.getDefault().post(new TabEntry(baseUpload.uploadId, true, ""));
                            break;
                        default:
                            EventBus.getDefault().post(new TabEntry(baseUpload.uploadId, true, ""));
                            break;
                    }
                }

                @Override
                public void onSuccess(final BaseUpload baseUpload, final ByteString result) {
                }
            });
        } catch (Exception e) {
            Logz.e(e);
        }

        // Every notification callback passes its arguments unchanged to the matching
        // UploadNotifier method, so notification behaviour is defined entirely there.
        UploadManager2.setNotificationListener(new OnNotificationUploadListener() {
            @Override
            public void refresh() {
                UploadNotifier.notifyAndReset();
            }

            @Override
            public void refreshUploadingNotification(LinkedList baseUploadList, BaseUpload uploadingTask, boolean foregroundLove, int progress) {
                UploadNotifier.showUploadingNotification(baseUploadList, uploadingTask, foregroundLove, progress);
            }

            @Override
            public void removeFailedUpload(BaseUpload baseUpload) {
                UploadNotifier.removeFailedUpload(baseUpload);
            }

            @Override
            public void removeUploading() {
                UploadNotifier.cancelUploadingNotification();
            }

            @Override
            public void showFinishNotification(LinkedList baseUploadList) {
                UploadNotifier.showFinishNotification(baseUploadList);
            }
        });
    }

    /**
     * Returns null until openStorage has run for this instance.
     */
    public UserStorage getUserStorage() {
        return photoStore;
    }

    /**
     * Returns the store rebuilt on each open around the current handle; the activity voice
     * branches of the status listener read and delete through it.
     */
    public ActivityVoiceUploadStorage getDataStore() {
        return dataStore;
    }

    /**
     * Set from UserPlusStorage.getInstance() in openStorage; null before then.
     */
    public UserPlusStorage getUserPlusStorage() {
        return pictureStore;
    }

    /**
     * Set from ProgramStorage.getInstance() in openStorage; null before then.
     */
    public ProgramStorage getProgramStorage() {
        return programStore;
    }

    /**
     * Available only after openStorage, because it is taken from SessionManager after setDatabase.
     */
    public SessionDBHelper getSessionDbHelper() {
        return sessionDbHelper;
    }

    /**
     * A storage belongs to one account, and AppCore hands out the current account's: so the
     * current account is this storage.
     */
    public AccountStorage getCurrentAccount() {
        return this;
    }

    /**
     * The token H5ParamsScene last received for this account's web pages, kept in memory.
     */
    public void setH5Token(String h5Token) {
        this.h5Token = h5Token;
    }

    /**
     * Returns trackStore, the PhotoUploadStorage that the photo branches of the status listener
     * use, not the reportStore field.
     */
    public PhotoUploadStorage getReportStore() {
        return trackStore;
    }

    /**
     * Delegates to FileModel on every call; openStorage creates the returned directory.
     */
    public String getUploadPath2() {
        return FileModel.getInstance().getUploadPath();
    }

    /**
     * With storage permission, prefers the external download path stored in preferences. It falls
     * back to AppPreferences.getDownloadPath when StringUtils.isEmpty reports the external path
     * empty. Without permission it returns getDownloadDir. For example, with permission granted
     * and an empty external path, the result is getDownloadPath's value.
     */
    public String getDownloadPath() {
        if (FilePathHelper.INSTANCE.hasStoragePermission()) {
            String downloadDir = AppPreferences.getExternalDownloadPath();
            Logger2.debug("tqr getDownloadPath externalPath = %s", downloadDir);
            if (!StringUtils.isEmpty(downloadDir)) {
                return downloadDir;
            } else {
                downloadDir = AppPreferences.getDownloadPath();
                return downloadDir;
            }
        } else {
            String downloadDir = AppPreferences.getDownloadDir();
            return downloadDir;
        }
    }

    /**
     * Null until openStorage runs; each open replaces it with a store built around the new handle.
     */
    public FeedbackVersionStore getFeedbackStorage() {
        return this.downloadStore;
    }

    /**
     * Set from RelatedUsersStore.getInstance() in openStorage; null before then.
     */
    public RelatedUsersStore getRelatedUsersStore() {
        return this.fileStore;
    }

    /**
     * The voice branches of the status listener use this store through AppCore, looking up by id
     * and then by program id.
     */
    public VoiceUploadStorage getVoiceStore() {
        return voiceStore;
    }

    /**
     * Set from AnimEffectStorage.getInstance() in openStorage; null before then.
     */
    public AnimEffectStorage getAnimEffectStorage() {
        return activityStore;
    }

    /**
     * Set from AnimFontStorage.getInstance() in openStorage; null before then.
     */
    public AnimFontStorage getAnimFontStorage() {
        return liveStore;
    }
}
