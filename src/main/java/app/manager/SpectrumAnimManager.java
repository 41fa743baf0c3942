/*
 * Caches AnimViewModel objects by view id in two tiers: enqueue puts new models into queuedModels
 * with their ids in queuedIds, and trimCache promotes them into models, moving the ids to keptIds.
 * stop removes one view from both tiers and clears its running flag. stopAll ends the loop thread,
 * stops every promoted model, empties everything and drops the singleton. getInstance creates the
 * manager lazily, and the map getters rebuild a map whose field is null.
 */
package app.manager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.anim.AnimViewModel;
import com.zentezo.hy.basic.bean.anim.LoopThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.Logger2;

public class SpectrumAnimManager {
    public static SpectrumAnimManager instance;
    /**
     * Promoted models; isRunning and stopAll only look here.
     */
    public ConcurrentHashMap<String, AnimViewModel> models;
    public ConcurrentHashMap<String, AnimViewModel> queuedModels;
    /**
     * Insertion order of ids in queuedModels, used by enqueue for batch eviction and by trimCache
     * for promotion.
     */
    public ArrayList<String> queuedIds = new ArrayList();
    /**
     * Promotion order of ids in models; trimCache evicts from its front, oldest first.
     */
    public ArrayList<String> keptIds = new ArrayList();
    public LoopThread loopThread;

    public SpectrumAnimManager() {
        this.models = new ConcurrentHashMap();
        this.queuedModels = new ConcurrentHashMap();
    }

    public static synchronized SpectrumAnimManager getInstance() {
        MethodTracer.i(48213);
        if (instance == null) {
            instance = new SpectrumAnimManager();
        }

        SpectrumAnimManager manager = instance;
        MethodTracer.o(48213);
        return manager;
    }

    public void stopAll() {
        MethodTracer.i(48215);

        try {
            if (this.loopThread != null) {
                // Clearing the flag is the only stop signal sent to the loop thread; it is not
                // joined.
                this.loopThread.running = false;
            }

            this.loopThread = null;
            // ConcurrentHashMap iterators tolerate the removals stop makes during this walk
            // instead of throwing.
            Iterator iterator = this.getModels().entrySet().iterator();
            //遍历已开始播放动画的模型人物
            while(iterator.hasNext()) {
                Map.Entry<String, AnimViewModel> entry = (Map.Entry)iterator.next();
                String viewId = entry.getKey();
                //停止动画
                this.stop(viewId);
            }

            this.queuedIds.clear();
            this.keptIds.clear();
            this.getModels().clear();
            this.getQueuedModels().clear();
            // The next getInstance builds a fresh manager, while references held elsewhere still
            // point at this emptied one.
            instance = null;
        } catch (Exception e) {
            Logger2.logException(e);
        }

        MethodTracer.o(48215);
    }

    public synchronized ConcurrentHashMap<String, AnimViewModel> getModels() {
        MethodTracer.i(48207);
        if (this.models == null) {
            this.models = new ConcurrentHashMap();
        }

        ConcurrentHashMap result = this.models;
        MethodTracer.o(48207);
        return result;
    }

    public synchronized ConcurrentHashMap<String, AnimViewModel> getQueuedModels() {
        MethodTracer.i(48208);
        if (this.queuedModels == null) {
            this.queuedModels = new ConcurrentHashMap();
        }

        ConcurrentHashMap result = this.queuedModels;
        MethodTracer.o(48208);
        return result;
    }

    public boolean isRunning(String viewId) {
        MethodTracer.i(48210);
        //getModels：获取已开始播放动画的模型人物
        AnimViewModel model = this.getModels().get(viewId);
        // Only promoted models report their flag, so an id that is still queued reads false.
        boolean running;
        if (model != null) {
            running = model.isRunning;
            MethodTracer.o(48210);
            return running;
        } else {
            running = false;
            MethodTracer.o(48210);
            return running;
        }
    }

    public void stopLoop() {
        if (this.loopThread != null) {
            this.loopThread.running = false;
        }

    }

    public synchronized void trimCache() {
        MethodTracer.i(48209);

        try {
            //删除keptIds中旧数据
            if (this.queuedIds != null && this.keptIds != null) {
                //If count keptIds > 30, throw some contents
                if (this.keptIds.size() > 30) {
                    // With more than 30 kept ids, the 30 oldest are dropped from keptIds and
                    // models; e.g. 35 kept leaves the 5 newest.
                    for(int i = 0; i < 30; ++i) {
                        this.getModels().remove(this.keptIds.remove(0));
                    }
                }

                // Ids queued since the last trim then become kept, in queue order.
                this.keptIds.addAll(this.queuedIds);
                this.queuedIds.clear();
            }
            //删除models和queuedModels中的数据
            if (this.getModels().size() <= 90 && this.getQueuedModels().size() <= 30) {
                this.getModels().putAll(this.getQueuedModels());
                this.getQueuedModels().clear();
            } else {
                this.keptIds.clear();
                this.queuedIds.clear();
                this.getModels().clear();
                this.getQueuedModels().clear();
            }
        } catch (Exception e) {
            Logger2.logMessage(e.getMessage());
        }

        MethodTracer.o(48209);
    }

    public void startLoop() {
        MethodTracer.i(48214);
        // An existing loop only has its running flag cleared before the replacement starts; it is
        // not joined.
        if (this.loopThread != null) {
            this.loopThread.running = false;
        }

        this.loopThread = new LoopThread();
        this.loopThread.start();
        MethodTracer.o(48214);
    }

    public void enqueue(AnimViewModel model, String viewId) {
        MethodTracer.i(48211);
        // An id already present in either tier is ignored, so the first model given for an id
        // stays until stop removes it.
        if (!this.getModels().containsKey(viewId) && !this.getQueuedModels().containsKey(viewId)) {
            //If count queuedIds > 10 then throw some queuedIds
            if (this.queuedIds != null) {
                // Once more than 10 ids are queued, every queued id and its model are dropped, not
                // just the oldest; e.g. the 12th enqueue clears the 11 pending entries, then
                // queues itself alone.
                if (this.queuedIds.size() > 10) {
                    ArrayList<String> removeIds = new ArrayList();

                    for(int i = 0; i < this.queuedIds.size(); ++i) {
                        String keyId = this.queuedIds.get(i);
                        this.getQueuedModels().remove(keyId);
                        removeIds.add(keyId);
                    }

                    this.queuedIds.removeAll(removeIds);
                }

                this.queuedIds.add(viewId);
            }

            this.getQueuedModels().put(viewId, model);
            MethodTracer.o(48211);
        } else {
            MethodTracer.o(48211);
        }
    }

    public void stop(String viewId) {
        MethodTracer.i(48212);
        Logger2.logFormat("SpeactrumAnimManager stop ViewId = %s", new Object[]{viewId});
        //从模型缓存qModels和queuedIds中删除该模型对象
        ConcurrentHashMap<String, AnimViewModel> qModels = this.getQueuedModels();
        AnimViewModel model;
        if (qModels != null) {
            // remove(viewId) is the Object overload, so it removes by value rather than by index.
            if (this.queuedIds != null && this.queuedIds.indexOf(viewId) >= 0) {
                this.queuedIds.remove(viewId);
            }

            qModels.remove(viewId);
        }
        //从模型缓存models和keptIds中删除该模型对象
        if (this.getModels().containsKey(viewId)) {
            model = this.getModels().get(viewId);
            if (this.keptIds != null) {
                this.keptIds.remove(viewId);
            }

            this.getModels().remove(viewId);
            if (model != null) {
                //停止动画
                model.isRunning = false;
                Logger2.logFormat("SpeactrumAnimManager stop end ViewId = %s ,AnimView Size = %s", new Object[]{viewId, this.getModels().size()});
            }
        }

        MethodTracer.o(48212);
    }
}
