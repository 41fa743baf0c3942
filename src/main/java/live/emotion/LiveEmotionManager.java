/*
 * Keeps two in-memory maps of live-room emotions keyed by emotion id and answers lookups from
 * them, falling back to the emotion database and then to a gift-state refresh. liveEmotions holds
 * emotions passed to cacheLiveEmotion and is the only map read by getLiveEmotion's first step,
 * containsEmotion and getAllEmotions. emotionCache holds database rows converted with
 * LiveEmotion.from; it is filled through cacheDbEmotion, mainly by loadEmotionsFromDb. A miss in
 * liveEmotions posts a LiveNoEmotionEvent on the default EventBus, and a miss in both emotionCache
 * and the database calls refreshEmotionData.
 */
package live.emotion;

import androidx.collection.ArrayMap;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.service.roomChat.bean.Emotion;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import emotion.LiveNoEmotionEvent;

import emotion.EmotionDao;

import giftstate.LiveRoomGiftStateManager;

import app.effect3.ImageLoaderHelper;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

import schedulers.IoSchedulers;

public class LiveEmotionManager {

  /**
   * Shared instance handed out by getInstance; the field is public and not final, so callers get
   * whatever object it holds at the time.
   */
  public static LiveEmotionManager instance = new LiveEmotionManager();

  public long lastSyncTime = 0;

  //表情缓存
  public ArrayMap<Long, LiveEmotion> liveEmotions = new ArrayMap<>();
  public ArrayMap<Long, LiveEmotion> emotionCache = new ArrayMap<>();

  /**
   * Ten minutes in seconds: 10 × 60 = 600.
   */
  public long cacheExpireSeconds = 10 * 60L;

  public static LiveEmotionManager getInstance() {
    return instance;
  }

  public void preloadStopImages(LiveEmotion liveEmotion) {
    MethodTracer.i(17261);
    // A one-item Observable moves the preload loop onto IoSchedulers.io(); the Boolean produced by
    // map is not read, since subscribe() is given no callbacks.
    Observable.just(1).subscribeOn(IoSchedulers.io()).map(new Function<Integer, Boolean>() {
      @Override
      public Boolean apply(Integer integer) throws Exception {
        MethodTracer.i(17247);
        for (String stopUrl : liveEmotion.repeatStopImages) {
          ImageLoaderHelper.newBuilder().preload(stopUrl);
        }
        Boolean bool = true;
        MethodTracer.o(17247);
        return bool;
      }
    }).subscribe();
    MethodTracer.o(17261);
  }

  public void clearCache() {
    MethodTracer.i(17260);
    liveEmotions.clear();
    emotionCache.clear();
    MethodTracer.o(17260);
  }

  /**
   * 优先使用接口下发的表情
   */
  public LiveEmotion getLiveEmotion(long emotionId) {
    MethodTracer.i(17255);
    LiveEmotion emotion = null;
    // A key present in liveEmotions wins without touching the database; when the key is missing
    // the event is posted and the lookup still goes on to the database path below.
    if (liveEmotions.containsKey(emotionId)) {
      emotion = liveEmotions.get(emotionId);
    } else {
      //直播间表情消息缓存里没有调用弹幕接口刷新表情
      EventBus.getDefault().post(new LiveNoEmotionEvent(emotionId, 0));
    }
    // Also reached when the id is mapped to null in liveEmotions; the result is still null when
    // neither emotionCache nor the database has the id.
    if (emotion == null) {
      emotion = loadEmotionFromDb(emotionId);
    }
    MethodTracer.o(17255);
    return emotion;
  }

  /**
   * Only packageId 0 is handled: it returns a new list of every value in liveEmotions, leaving out
   * emotionCache; any other id returns null.
   */
  public List getAllEmotions(long packageId) {
    MethodTracer.i(17259);
    if (packageId == 0) {
      List<LiveEmotion> all = new ArrayList<>();
      for (int i = 0; i < liveEmotions.size(); i++) {
        all.add(liveEmotions.valueAt(i));
      }
      MethodTracer.o(17259);
      return all;
    }
    MethodTracer.o(17259);
    return null;
  }

  /**
   * Replaces an earlier entry with the same emotionId and ignores null; like cacheDbEmotion, it is
   * synchronized on the manager.
   */
  public synchronized void cacheLiveEmotion(LiveEmotion liveEmotion) {
    MethodTracer.i(17253);
    if (liveEmotion != null) {
      liveEmotions.put(liveEmotion.emotionId, liveEmotion);
    }
    MethodTracer.o(17253);
  }

  /**
   * 把服务端下发的表情做缓存
   */
  public synchronized void cacheDbEmotion(LiveEmotion liveEmotion) {
    MethodTracer.i(17254);
    if (liveEmotion != null) {
      emotionCache.put(liveEmotion.emotionId, liveEmotion);
    }
    MethodTracer.o(17254);
  }

  public LiveEmotion loadEmotionFromDb(long emotionId) {
    MethodTracer.i(17256);
    LiveEmotion emotion = null;
    // A database hit is converted but not stored in emotionCache, so a later lookup for the same
    // id queries the database again; a database miss asks for a refresh and returns null.
    if (emotionCache.containsKey(emotionId)) {
      emotion = emotionCache.get(emotionId);
    } else {
      //缓存里没有时从数据库查找，查不到再刷新表情数据
      Emotion e = EmotionDao.getInstance().getById(emotionId);
      if (e != null) {
        emotion = LiveEmotion.from(e);
      } else {
        refreshEmotionData();
      }
    }
    MethodTracer.o(17256);
    return emotion;
  }

  public final void refreshEmotionData() {
    MethodTracer.i(17257);
    LiveRoomGiftStateManager.getInstance().refresh();
    MethodTracer.o(17257);
  }

  /**
   * Looks only at liveEmotions, so an emotion known only through emotionCache or the database
   * reports false.
   */
  public boolean containsEmotion(long emotionId) {
    MethodTracer.i(17258);
    if (liveEmotions.containsKey(emotionId)) {
      MethodTracer.o(17258);
      return true;
    }
    MethodTracer.o(17258);
    return false;
  }

  /**
   * 拉取所有服务端下发的Emotion数据
   */
  public void loadEmotionsFromDb() {
    MethodTracer.i(17262);
    // getData produces the list and onSucceed receives it; the caching into emotionCache happens
    // inside loadAll, before onSucceed is reached.
    RxDB.load(new RxDB.RxGetDBDataListener() {
      @Override
      public Object getData() {
        MethodTracer.i(17252);
        List load = loadAll();
        MethodTracer.o(17252);
        return load;
      }

      @Override
      public void onSucceed(Object data) {
        MethodTracer.i(17251);
        onLoaded((List) data);
        MethodTracer.o(17251);
      }

      @Override
      public void onFail() {

      }

      protected void onLoaded(List list) {
        MethodTracer.i(17250);
        if (list != null) {
          int size = list.size();
        }
        MethodTracer.o(17250);
      }

      public List loadAll() {
        MethodTracer.i(17249);
        List list = EmotionDao.getInstance().queryAll();
        // A null query result becomes an empty list, so getData never returns null; each row is
        // converted and stored in emotionCache, overwriting any entry with the same id.
        if (list == null) {
          list = new ArrayList();
        }
        if (list.size() > 0) {
          for (int i = 0; i < list.size(); i++) {
            LiveEmotion liveEmotion = LiveEmotion.from((Emotion) list.get(i));
            // 需要把一次性拉完的表情缓存到内存
            cacheDbEmotion(liveEmotion);
          }
        }
        MethodTracer.o(17249);
        return list;
      }
    });
    MethodTracer.o(17262);
  }
}
