/*
 * Keeps two in-memory emotion maps keyed by emotion id: one for live emotions that callers add,
 * and one for PP emotions that initPPEmotions fills from the local database. getEmotion tries the
 * live map first, then the PP map, then the database. Each miss starts a refill, either by posting
 * a LiveEmotionEvent or by requesting emotions over the network, so a first call can return null
 * while a later call finds the data. The two add methods and the PP map read in getPPEmotion lock
 * on the instance.
 */
package com.zentezo.hy.live.service.roomChat.bean;

import androidx.collection.ArrayMap;

import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.image.cache.ImageLoader;
import com.dorvinia.cylavik.common.base.events.live.LiveEmotionEvent;
import com.dorvinia.cylavik.common.base.models.db.EmotionDataManager;
import com.dorvinia.cylavik.common.network.scene.EmotionNetHelper;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 表情缓存及获取
 */
public class EmotionCache {

    /**
     * Equals 600 and seeds mRequestInterval.
     */
    public static final int DEFAULT_REQUEST_TIME = 10 * 60;

    public ArrayMap<Long, LiveEmotion> mLiveEmotions = new ArrayMap<>();
    public ArrayMap<Long, LiveEmotion> mPPEmotions = new ArrayMap<>();
    public long mLastTime = 0;
    public long mRequestInterval = DEFAULT_REQUEST_TIME;
    /**
     * Shared instance that getInstance returns, created when the class loads.
     */
    public static EmotionCache INSTANCE = new EmotionCache();

    public static EmotionCache getInstance() {
        return INSTANCE;
    }

    /**
     * Stores or replaces the entry under emotion.emotionId and ignores null, so the live map never
     * holds a null value.
     */
    public synchronized void addEmotion(LiveEmotion emotion) {
        MethodTracer.begin(99607);
        if (emotion != null) {
            mLiveEmotions.put(emotion.emotionId, emotion);
        }
        MethodTracer.end(99607);
    }

    public synchronized void addPPEmotion(LiveEmotion emotion) {
        MethodTracer.begin(99608);
        if (emotion != null) {
            mPPEmotions.put(emotion.emotionId, emotion);
        }
        MethodTracer.end(99608);
    }

    public LiveEmotion getEmotion(long emotionId) {
        MethodTracer.begin(99609);
        LiveEmotion liveEmotion = null;
        // On a miss this posts a LiveEmotionEvent with the id and 0 and does not wait for it, so
        // the current call still falls through to the PP lookup below.
        if (mLiveEmotions.containsKey(emotionId)) {
            liveEmotion = mLiveEmotions.get(emotionId);
        } else {
            // 使用EventBus通知获取表情
            EventBus.getDefault().post(new LiveEmotionEvent(emotionId, 0));
        }

        //找不到直播表情，则使用平台表情。
        if (liveEmotion == null) {
            liveEmotion = getPPEmotion(emotionId);
        }
        MethodTracer.end(99609);
        return liveEmotion;
    }

    /**
     * Checks the PP map under the lock, then the database. A database hit is converted with
     * LiveEmotion.from but not put into mPPEmotions, so the next call for that id reads the
     * database again. When both miss, it requests emotions from the network and returns null.
     */
    public LiveEmotion getPPEmotion(long emotionId) {
        LiveEmotion liveEmotion = null;
        MethodTracer.begin(99610);
        synchronized (this) {
            liveEmotion = mPPEmotions.get(emotionId);
        }
        if (liveEmotion == null) {
            Emotion emotion = EmotionDataManager.getInstance().getEmotion(emotionId);
            if (emotion != null) {
                liveEmotion = LiveEmotion.from(emotion);
            } else {
                getPPEmotionFromNet();
            }
        }
        MethodTracer.end(99610);
        return liveEmotion;
    }

    private void getPPEmotionFromNet() {
        MethodTracer.begin(99611);
        EmotionNetHelper.getInstance().requestEmotions();
        MethodTracer.end(99611);
    }

    /**
     * Looks only at the live map, so an id known only as a PP emotion gives false.
     */
    public boolean hasEmotionId(long emotionId) {
        MethodTracer.begin(99612);
        if (mLiveEmotions.containsKey(emotionId)) {
            MethodTracer.end(99612);
            return true;
        } else {
            MethodTracer.end(99612);
            return false;
        }
    }

    /**
     * Returns a new list of every live emotion when id is 0, in the map's index order, and null
     * for any other id.
     */
    public List<LiveEmotion> getFirstEmotion(long id) {
        MethodTracer.begin(99613);
        if (id == 0) {
            List<LiveEmotion> list = new ArrayList<>();
            for (int i = 0; i < mLiveEmotions.size(); i++) {
                list.add(mLiveEmotions.valueAt(i));
            }
            MethodTracer.end(99613);
            return list;
        } else {
            MethodTracer.end(99613);
            return null;
        }
    }

    /**
     * Empties both maps; later lookups fall back to the database and post fetch events again until
     * the maps are refilled.
     */
    public void clearEmotions() {
        MethodTracer.begin(99614);
        mLiveEmotions.clear();
        mPPEmotions.clear();
        MethodTracer.end(99614);
    }

    /**
     * Moves the work onto the io scheduler and returns at once; there, each path in
     * repeatStopImages is passed to ImageLoader.cacheImage.
     */
    public void cacheStopImage(LiveEmotion liveEmotion) {
        MethodTracer.begin(99615);
        Observable.just(1)
                .observeOn(Schedulers.io())
                .map((Function<Integer, Boolean>) t -> {
                    MethodTracer.begin(71278);
                    for (String path : liveEmotion.repeatStopImages) {
                        ImageLoader.getInstance().cacheImage(path);
                    }
                    MethodTracer.end(71278);
                    return true;
                })
                .subscribe();
        MethodTracer.end(99615);
    }

    public void initPPEmotions() {
        MethodTracer.begin(99616);
        // getData reads all stored emotions, treats null as an empty list and adds each converted
        // LiveEmotion to mPPEmotions through the synchronized addPPEmotion; the callbacks add
        // nothing more.
        RxDB.load(new RxDB.RxGetDBDataListener<List<Emotion>>() {
            @Override
            public List<Emotion> getData() {
                MethodTracer.begin(105720);
                List<Emotion> emotions = EmotionDataManager.getInstance().getEmotions();
                if (emotions == null) {
                    emotions = new ArrayList<>();
                }
                if (emotions.size() > 0) {
                    for (int i = 0; i < emotions.size(); i++) {
                        LiveEmotion liveEmotion = LiveEmotion.from(emotions.get(i));
                        addPPEmotion(liveEmotion);
                    }
                }
                MethodTracer.end(105720);
                return emotions;
            }

            @Override
            public void onSucceed(List<Emotion> emotions) {
                MethodTracer.begin(105721);
                if (emotions != null) {
                    emotions.size();
                }
                MethodTracer.end(105721);
            }

            @Override
            public void onFail() {

            }
        });

        MethodTracer.end(99616);
    }
}
