/*
 * Gathers user ids whose source value is wanted, fetches them in one request after a short delay,
 * and caches and stores the results. queueUserSource adds ids to pendingUids and, unless a fetch
 * is running, schedules a task that moves them into fetchQueue and calls fetchSources.
 * fetchSources sends op 12384, and on rcode 0 with one value per id it writes each value to
 * sourceCache and ConversationStorage, then posts SourceUpdatedEvent. Ids queued while a fetch
 * runs stay pending until queueUserSource is called again after the flag clears.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.utils;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.socialbusiness.R;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import app.common.AppContextHolder;
import app.session2.RequestHeaderBuilder;
import app.chat.db.ConversationStorage;
import events.SourceUpdatedEvent;
import threading.ExecutorProvider;
import threading.TaskScheduler;
import scheduler.SchedulerProvider;

public class ConversationSourceHelper {
    private static final ConversationSourceHelper instance = new ConversationSourceHelper();

    /**
     * Volatile because it is set inside the synchronized queueUserSource but cleared from the
     * response callbacks, which take no lock.
     */
    private volatile boolean fetching;
    //缓存来源信息
    private Map<Long, Integer> sourceCache = new ConcurrentHashMap<>();
    //等待拉取来源信息的uid
    private List<Long> pendingUids = new ArrayList<>();

    //抓取来源 准备放入队列
    private List<Long> fetchQueue = new ArrayList<>();


    public static ConversationSourceHelper getInstance() {
        return instance;
    }

    /**
     * Synchronized, so the duplicate check and add cannot interleave with the scheduled task
     * draining the list.
     */
    public synchronized void queueUserSource(long id) {
        if (!pendingUids.contains(id)) {
            pendingUids.add(id);
        }

        // While a fetch is in flight the id is only recorded, not scheduled.
        if (fetching) {
            Logz.tag("ConversationSourceHelper").i("ready wating...");
            return;
        }

        fetching = true;

        // The task copies and clears the pending ids under the same lock, so an id added at the
        // same moment lands either in this batch or in the pending list.
        TriggerExecutor triggerExecutor = () -> {
            //准备开始获取
            synchronized (ConversationSourceHelper.this) {
                fetchQueue.clear();
                fetchQueue.addAll(pendingUids);
                pendingUids.clear();
            }
            fetchSources();
            return false;
        };
        // The 800 ms delay lets several calls arrive and be sent as one batch.
        TaskScheduler.schedule(triggerExecutor, ExecutorProvider.getExecutor(), 800L);
    }

    /**
     * Reads the cache only and never starts a fetch; an id with no cached value gives 0.
     */
    public int getSource(long id) {
        if (sourceCache.containsKey(id)) {
            return sourceCache.get(id);
        }
        return 0;
    }

    private void fetchSources() {
        Logz.tag("ConversationSourceHelper").i("fetch size:%s", fetchQueue.size());
        // A fixed copy is kept because the callback pairs values with ids by position, while
        // fetchQueue can be refilled by a later task.
        final List<Long> batch = new ArrayList<>(fetchQueue);

        ZalneRaBusiness.RequestPPGetUserFromSource.Builder request = ZalneRaBusiness.RequestPPGetUserFromSource.newBuilder();
        request.setHead(RequestHeaderBuilder.buildHead());
        request.addAllUserIds(fetchQueue);
        ZalneRaBusiness.ResponsePPGetUserFromSource.Builder response = ZalneRaBusiness.ResponsePPGetUserFromSource.newBuilder();
        PBRxTask<ZalneRaBusiness.ResponsePPGetUserFromSource.Builder> pbRxTask = new PBRxTask<>(request, response);
        pbRxTask.setOP(12384);

        pbRxTask.observe().map(input -> {
            return input.build();
        }).observeOn(SchedulerProvider.getScheduler())
                .subscribe(new BaseSubscriber<ZalneRaBusiness.ResponsePPGetUserFromSource>() {
                    @Override
                    public void onSuccess(ZalneRaBusiness.ResponsePPGetUserFromSource responsePPGetUserFromSource) {
                        //请求成功
                        if (responsePPGetUserFromSource.hasRcode() && responsePPGetUserFromSource.getRcode() == 0) {
                            // Values are matched to ids by index: batch [5, 9] with fromSources
                            // [2, 3] caches 5→2 and 9→3. If the counts differ, the whole response
                            // is dropped.
                            if (responsePPGetUserFromSource.getFromSourcesCount() == batch.size() && responsePPGetUserFromSource.getFromSourcesList() != null) {
                                RxDB.query(new RxDB.DbQuery<Boolean>() {
                                    @Override
                                    public Boolean queryData() {
                                        int index = 0;
                                        for (Long id : batch) {
                                            //更新缓存
                                            sourceCache.put(id, responsePPGetUserFromSource.getFromSources(index));
                                            Logz.tag("ConversationSourceHelper").d("%s,准备更新数据库 uid: %s，fromSource:%s", Thread.currentThread().getName(),  id, responsePPGetUserFromSource.getFromSources(index));
                                            //写入数据库
                                            int updateResult = ConversationStorage.getInstance().updateFromSource(id, responsePPGetUserFromSource.getFromSources(index));
                                            Logz.tag("ConversationSourceHelper").d("更新结果:%s ", updateResult);
                                            index++;
                                        }
                                        return true;
                                    }

                                    @Override
                                    public void onSucceed2(Boolean o) {
                                        super.onSucceed2(o);
                                        // The event is posted from the query's success callback,
                                        // after every id in the batch has been cached and written.
                                        EventBus.getDefault().post(new SourceUpdatedEvent());
                                    }
                                });
                            }
                        }
                        // Cleared for any response, including a nonzero rcode or a count mismatch;
                        // the batch is not retried.
                        fetching = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request also clears the flag so later calls can schedule again.
                        fetching = false;
                    }
                });


    }


    /**
     * Only 3 and 2 have names; any other value, such as 0 for an uncached id, gives an empty
     * string.
     */
    public String getSourceName(int source) {
        String name = "";
        switch (source) {
            case 3:
                name = AppContextHolder.get().getString(R.string.social_source_vs);
                break;

            case 2:
                name = AppContextHolder.get().getString(R.string.social_source_office);
                break;
        }
        return name;
    }
}
