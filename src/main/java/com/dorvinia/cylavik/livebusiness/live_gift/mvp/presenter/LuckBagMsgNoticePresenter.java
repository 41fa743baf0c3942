/*
 * Polls the server for broadcast comments of a live room and shows them one at a time as floating
 * messages. A LuckBagPollingTask registered with LiveJobManager calls
 * requestLiveBroadcastComments, which decodes the response, feeds the comments into
 * FloatMessageManager's queue and keeps the returned performanceId and interval for the next
 * request. The manager's push loop hands each queued comment back through the listener set in the
 * constructor, and showComment starts the view animation only when nothing blocks it; onStepNext
 * then reports the result. setLiveId must be called with a non-zero id before polling, and
 * canRequest stops a new request while the previous one is unanswered.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import com.google.protobuf.ByteString;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.common.bean.BroadcastComment;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LuckBagMsgNoticeContract;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.Logger2;
import base.live.common.tools.util.GzipUtils;
import base.live.common.module.comment.event.status.LuckBagStatusEvent;
import base.live.common.module.comment.data.bean.BroadcastCommentData;
import base.live.common.module.gift.mvp.model.LuckBagMsgNoticeModel;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;
import base.sdk.social.ui.floating.manager.AnimStatusManager;
import base.sdk.social.ui.floating.manager.FloatMessageManager;
import event.report.EventReporter;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LuckBagMsgNoticePresenter extends BasePresenter implements LuckBagMsgNoticeContract.IPresenter {
    public static final int MAX_COMMENT_COUNT = 30;


    /**
     * Cleared just before a request is sent and set back in onComplete, onError and the finally
     * block of handleResponse, so a polling tick that fires while a request is outstanding sends
     * nothing.
     */
    public boolean canRequest = true;
    /**
     * Delay given to the polling job when it is first created; overwritten by the interval each
     * successful response returns.
     */
    public int requestInterval = 5;
    /**
     * Token from the last response, sent back with the next request; null until some response
     * carries one.
     */
    public String performanceId;

    public LuckBagMsgNoticeContract.IView view;
    public final LuckBagMsgNoticeModel dataModel;

    /**
     * Comment most recently handed over by the push loop; it stays set after a blocked showComment
     * so onResumAnim can retry it, and is cleared by onStepNext and clear.
     */
    public BroadcastComment currentComment;

    public long liveId;

    public LiveJobManager.Job pollingJob;

    /**
     * While true, showComment returns without animating; set by stopAnim and cleared by
     * onResumAnim.
     */
    public boolean animStopped;

    public LuckBagMsgNoticePresenter(LuckBagMsgNoticeContract.IView view) {
        this.view = view;
        dataModel = new LuckBagMsgNoticeModel();

        // Only messages that are BroadcastComment instances are stored, shown and reported; any
        // other message type is ignored.
        FloatMessageManager.getInstance().onStartPushLoop(message -> {
            MethodTracer.onMethodEnter(94636);
            if (message instanceof BroadcastComment) {
                currentComment = (BroadcastComment) message;
                showComment(currentComment);
                // The report is sent even when showComment returned early, with the live id as a
                // string and the comment tag or an empty string when the tag is null.
                EventReporter.INSTANCE.report("飘屏", "房间", "room", "", liveId + "",
                        "", "", "", currentComment.tag != null ? currentComment.tag : "",
                        "", "", "",
                        "", "", 1);
            }
            MethodTracer.onMethodExit(94636);
        });
    }

    @Override
    public void clear() {
        MethodTracer.onMethodEnter(94633);
        // Polling stops first so no new comments are queued, then the pending comment is handed
        // back to the float manager before the reference is dropped.
        stopLiveBroadcastPolling();
        FloatMessageManager.getInstance().onStop(currentComment);
        currentComment = null;
        MethodTracer.onMethodExit(94633);
    }

    @Override
    public void onResumAnim() {
        MethodTracer.onMethodEnter(94631);
        // Resumes polling and the float manager, then retries currentComment, which may have been
        // held back while animations were stopped.
        setPollingPaused(false);
        animStopped = false;
        FloatMessageManager.getInstance().onResume();
        showComment(currentComment);
        MethodTracer.onMethodExit(94631);
    }

    @Override
    public void onStepNext() {
        MethodTracer.onMethodEnter(94634);
        // Marks the comment that just finished as pushed successfully; status event 3 follows only
        // when the manager reports no tasks left, for example after the last of three queued
        // comments.
        FloatMessageManager.getInstance().pushFloatMessageResult(currentComment, true, "推送成功");
        if (FloatMessageManager.getInstance().getTaskCount() == 0) {
            EventBus.getDefault().post(new LuckBagStatusEvent(3, liveId));
        }
        currentComment = null;
        MethodTracer.onMethodExit(94634);
    }

    @Override
    public void receiveBagMsg(List<BroadcastComment> datas) {
        MethodTracer.onMethodEnter(94629);
        // A null or empty list adds nothing; otherwise each item becomes its own float task, in
        // list order.
        if (datas == null || datas.size() == 0) {
            MethodTracer.onMethodExit(94629);
            return;
        }
        for (BroadcastComment item : datas) {
            FloatMessageManager.getInstance().addFloatMessageTask(item);
        }
        MethodTracer.onMethodExit(94629);
    }

    @Override
    public void requestLiveBroadcastComments() {
        MethodTracer.onMethodEnter(94626);
        // A liveId of 0 means setLiveId has not been called, so nothing is sent; a call while
        // canRequest is false is also dropped.
        if (canRequest && liveId != 0) {
            ApiObserver observer = new ApiObserver<LZLiveBusinessPtlbuf.ResponseLiveBroadcastComments>(this) {


                @Override
                public void onSuccess(LZLiveBusinessPtlbuf.ResponseLiveBroadcastComments responseLiveBroadcastComments) {
                    MethodTracer.onMethodEnter(88724);
                    handleResponse(responseLiveBroadcastComments);
                    MethodTracer.onMethodExit(88724);
                }

                @Override
                public void onComplete() {
                    MethodTracer.onMethodEnter(88723);
                    super.onComplete();
                    // onComplete and onError both restore canRequest, covering a request that ends
                    // without reaching handleResponse.
                    canRequest = true;
                    MethodTracer.onMethodExit(88723);
                }

                @Override
                public void onError(@Nullable Throwable e) {
                    MethodTracer.onMethodEnter(88722);
                    canRequest = true;
                    super.onError(e);
                    MethodTracer.onMethodExit(88722);
                }

                public void handleResponse(LZLiveBusinessPtlbuf.ResponseLiveBroadcastComments response) {
                    MethodTracer.onMethodEnter(88721);
                    try {

                        // Code 0 carries data: performanceId is kept, the interval is applied and
                        // any raw payload is decoded; code 1 only updates performanceId and, when
                        // present, the interval; other codes change nothing.
                        if (response.getRcode() == 0) {
                            if (response.hasPerformanceId()) {
                                performanceId = response.getPerformanceId();
                                Logz.tag("LuckBag").d("[live cgp notice] success performaceid is:%s", performanceId);
                            }
                            // A returned interval of 3 sets the job to 3, while 0 leaves the job's
                            // interval as it was even though the field itself becomes 0.
                            requestInterval = response.getRequestInterval();
                            if (requestInterval != 0) {
                                pollingJob.setInterval(requestInterval);
                            }
                            // Without a zipFormat field the payload is parsed as it arrived.
                            int zipFormat = 0;
                            if (response.hasZipFormat()) {
                                zipFormat = response.getZipFormat();
                            }
                            if (response.hasRawData()) {
                                ByteString zipByte = response.getRawData();
                                // format 1 means the payload is compressed
                                if (zipFormat == 1) {
                                    // If decompression yields null, zipByte keeps the original
                                    // bytes and those are parsed as they are.
                                    byte[] comBytes = null;
                                    if (zipByte != null) {
                                        comBytes = GzipUtils.decompress(zipByte.toByteArray());
                                    }

                                    if (comBytes != null) {
                                        zipByte = ByteString.copyFrom(comBytes);
                                    }
                                }
                                // A parse failure lands in the catch block, so the whole batch is
                                // dropped while canRequest is still restored in finally.
                                LZModelsPtlbuf.responseLiveBroadcastCommentsData data = LZModelsPtlbuf.responseLiveBroadcastCommentsData.parseFrom(zipByte);
                                BroadcastCommentData comments = BroadcastCommentData.from(data);
                                for (BroadcastComment bagNotice : comments.mComments) {
                                    Logz.tag("LuckBag").i("[xuyt comment] commentType = %d, comment is %s", bagNotice.type, bagNotice);
                                }
                                // Comments enter the float queue in the order the server sent
                                // them.
                                receiveBagMsg(comments.mComments);
                            }


                        } else if (response.getRcode() == 1) {
                            if (response.hasPerformanceId()) {
                                performanceId = response.getPerformanceId();
                                Logz.tag("LuckBag").d("[live cgp notice] failed performaceid is:%s", performanceId);
                            }
                            if (response.hasRequestInterval()) {
                                requestInterval = response.getRequestInterval();
                                if (requestInterval != 0) {
                                    pollingJob.setInterval(requestInterval);
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on every outcome, including an exception thrown while decoding.
                        canRequest = true;
                        MethodTracer.onMethodExit(88721);
                    }
                }
            };
            canRequest = false;
            dataModel.requestLiveBroadcastComments(liveId, performanceId, observer);
        }
        MethodTracer.onMethodExit(94626);
    }

    //设置房间id
    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    @Override
    public void startLiveBroadcastPolling() {
        MethodTracer.onMethodEnter(94627);
        // The job is created once with the current requestInterval and reused by later starts.
        if (pollingJob == null) {
            pollingJob = new LuckBagPollingTask(this, requestInterval);
        }
        // Asks the manager to drop every job that is a LuckBagPollingTask, from this or another
        // presenter, before pollingJob is added again.
        LiveJobManager.getInstance().removeTasks(new LiveJobManager.RemoveTask() {
            @Override
            public boolean canRemove(LiveJobManager.Job job) {
                return job instanceof LuckBagPollingTask;
            }
        });
        LiveJobManager.getInstance().addJob(pollingJob, true);
        MethodTracer.onMethodExit(94627);
    }

    @Override
    public void stopAnim() {
        MethodTracer.onMethodEnter(94632);
        // Pausing the job stops new requests while animations are off; comments already queued
        // stay in the float manager.
        setPollingPaused(true);
        animStopped = true;
        MethodTracer.onMethodExit(94632);
    }

    @Override
    public void stopLiveBroadcastPolling() {
        MethodTracer.onMethodEnter(94628);
        // The reference is kept, so a later startLiveBroadcastPolling adds the same job again.
        LiveJobManager.getInstance().removeJob(pollingJob);
        MethodTracer.onMethodExit(94628);
    }

    public String getPerformanceId() {
        return performanceId;
    }

    public void setPerformanceId(String performanceId) {
        this.performanceId = performanceId;
    }

    public int getRequestInterval() {
        return requestInterval;
    }

    public void setRequestInterval(int requestInterval) {
        this.requestInterval = requestInterval;
    }


    private void showComment(BroadcastComment comment) {
        MethodTracer.onMethodEnter(94630);
        // Each guard returns without clearing currentComment: stopped animations, no view,
        // enter-room status 1, a running view animation, or another animation reported by
        // AnimStatusManager.
        if (animStopped) {
            MethodTracer.onMethodExit(94630);
            return;
        }
        if (view == null) {
            MethodTracer.onMethodExit(94630);
            return;
        }
        if (view.getEnterRoomStatus() == 1) {
            MethodTracer.onMethodExit(94630);
            return;
        }

        if (view.isAnimating()) {
            MethodTracer.onMethodExit(94630);
            return;
        }


        if (AnimStatusManager.getInstance().isPlaying()) {
            MethodTracer.onMethodExit(94630);
            return;
        }

        if (comment == null) {
            MethodTracer.onMethodExit(94630);
            return;
        }
        // Status event 2 is posted just before the view starts animating the comment.
        EventBus.getDefault().post(new LuckBagStatusEvent(2, liveId));
        view.startAnim(comment);
        MethodTracer.onMethodExit(94630);

    }

    /**
     * Polling job whose delay is the presenter's requestInterval at creation; each run casts its
     * argument to the contract presenter and asks for one batch of comments.
     */
    public static class LuckBagPollingTask extends LiveJobManager.PollingJob {

        public LuckBagPollingTask(LuckBagMsgNoticeContract.IPresenter presenter, long delay) {
            super(presenter, delay, false, true);
        }

        @Override
        public void execute(Object presenter) {
            MethodTracer.onMethodEnter(109312);
            runRequest((LuckBagMsgNoticeContract.IPresenter) presenter);
            MethodTracer.onMethodExit(109312);
        }

        public void runRequest(LuckBagMsgNoticeContract.IPresenter presenter) {
            MethodTracer.onMethodEnter(109311);
            Logger2.print("ContentValuesrequestLiveBroadcastComments==========run");
            presenter.requestLiveBroadcastComments();
            MethodTracer.onMethodExit(109311);
        }
    }

    /**
     * Does nothing until startLiveBroadcastPolling has created the job.
     */
    private void setPollingPaused(boolean paused) {
        MethodTracer.onMethodEnter(94635);
        if (pollingJob != null) {
            pollingJob.setPaused(paused);
        }
        MethodTracer.onMethodExit(94635);
    }

}
