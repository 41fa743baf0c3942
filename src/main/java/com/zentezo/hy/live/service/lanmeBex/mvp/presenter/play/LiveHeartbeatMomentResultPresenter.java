/*
 * Turns the guests' choices from one heartbeat round into a single result bean for the view, and
 * turns the result view into a shareable image. handleMatchData drives the first path. It pairs
 * mutual choices with buildMutualLikeList and counts how often each guest was picked. When no pair
 * formed it logs an analytics event, then hands one bean to the bound view.
 * onShareHeartbeatMomentResult drives the second path: it draws the view from DrawViewCallBack
 * into a bitmap on an IO thread, saves it to the gallery, and passes a Base64 JPEG to the share
 * manager on the main thread. bindView, init and setDrawViewCallBack supply the view, context and
 * callback these paths use.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract;
import com.zentezo.hy.basic.share.manager.BasicShareManager;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.utils.image.BasicImageUtils;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunGuestLikeMoment;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentMatchResultBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentResult;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentResultUserBean;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIHeartbeatMomentResultContract;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import analytics.CobubTracker;

import app.common.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.user2.LiveUserCache;

import io.reactivex.Observable;

import schedulers.IoSchedulers;

import scheduler.SchedulerProvider;

import subscriber.LiveConfigSubscriber;

import app.storage3.FileUriUtils;

/**
 * 心动迷局结果页面显示
 *
 */
public class LiveHeartbeatMomentResultPresenter extends BasePresenter implements
        LiveIHeartbeatMomentResultContract.IPresenter {

    /**
     * Set by bindView through setView and cleared by unBindView; handleMatchData calls it
     * directly, while the share flow checks it for null first.
     */
    public LiveIHeartbeatMomentResultContract.IView view;

    /**
     * Supplied by init and nulled in onDestroy; notifyMediaScanner broadcasts through it, and the
     * share step runs only when it is a FragmentActivity.
     */
    public Context context;
    public DrawViewCallBack drawViewCallBack;
    /**
     * Rendered once and reused by later shares until onDestroy recycles it; a null or recycled
     * bitmap triggers a fresh render.
     */
    public Bitmap bitmap;//存放截图生成的图片
    /**
     * Written only when the bitmap is re-rendered, so it keeps pointing at the first saved copy
     * while the cached bitmap is reused.
     */
    public String filePath;//存放保存图片的地址

    @Override
    public void setDrawViewCallBack(DrawViewCallBack drawViewCallBack) {
        this.drawViewCallBack = drawViewCallBack;
    }

    @Override
    public void bindView(LiveIHeartbeatMomentResultContract.IView view) {
        setView(view);
    }

    @Override
    public Object getView() {
        return getCurrentView();
    }


    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void handleMatchData(List<LiveFunGuestLikeMoment> rawList) {
        // A null list produces no callback at all, so the view keeps whatever result it showed
        // before.
        if (rawList == null) {
            return;
        }
        // 结果数据
        LiveHeartbeatMomentMatchResultBean resultBean = new LiveHeartbeatMomentMatchResultBean();

        // 含交互关系的结果数据
        List<LiveHeartbeatMomentResult> resultList = buildMutualLikeList(rawList);

        // 含双向心动的数据
        List<LiveHeartbeatMomentResult> likeEachOtherList = new ArrayList<>();
        // Keeps only the entries flagged as mutual; when pairing succeeded the partner entry was
        // removed, so a pair contributes one entry here.
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).isLikeEachOther()) {
                likeEachOtherList.add(resultList.get(i));
            }
        }
        //添加双向心动
        if (likeEachOtherList.size() > 0) {
            resultBean.getHeartbeatMomentResultList().addAll(likeEachOtherList);
        }

        // With no mutual pair, logs a no-match exposure event. The target is the user the
        // logged-in user picked, or 0 when the logged-in user has no entry. Each charm value falls
        // back to 0 when that user has no seat.
        if (likeEachOtherList.size() == 0) {
            JSONObject params = new JSONObject();
            try {
                long loginUserId = SessionManager.getSessionHelper().getUid();
                long selectedUserId = 0;
                for (LiveHeartbeatMomentResult result : resultList) {
                    if (result.getUserId() == loginUserId) {
                        selectedUserId = result.getSelectedUserId();
                        break;
                    }
                }
                // 没有相互选择则上报无匹配
                params.put("liveId", LiveRoomSeatManager.getInstance().getLiveId());
                params.put("toUserId", selectedUserId);
                params.put("toUserCount", LiveRoomSeatManager.getInstance().getSeatByUserId(selectedUserId) == null ? 0 : LiveRoomSeatManager.getInstance().getSeatByUserId(selectedUserId).charm);
                params.put("count", LiveRoomSeatManager.getInstance().getSeatByUserId(loginUserId) == null ? 0 : LiveRoomSeatManager.getInstance().getSeatByUserId(loginUserId).charm);
                // 0：无匹配
                params.put("result", 0);
                CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_HEART_RESULT_EXPOSURE_MATCH", params.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // 被选择次数较多的用户数据
        List<LiveHeartbeatMomentResultUserBean> selectedCountList = buildFrequentSelectedList(rawList);
        // Only users picked at least three times land here; see buildFrequentSelectedList.
        resultBean.getHeartbeatMomentResultUserBeanList().addAll(selectedCountList);

        //添加 今晚心里很安全 提示
        if (likeEachOtherList.size() == 0 && selectedCountList.size() == 0) {
            // The safe tip is set only when there is neither a mutual pair nor a user picked three
            // or more times.
            resultBean.setTonightSafe(true);
        }

        //设置 匹配人数提示 tips
        if (containsLoginUser(rawList)) {
            // The logged-in user counts as a guest when one of the entries was made by them, and
            // their match tip is how many entries picked them; for example, A->me, B->me, me->A
            // gives a tip of 2.
            resultBean.setGuest(true);
            List<LiveHeartbeatMomentResultUserBean> allSelectedCountList = buildSelectedCountList(rawList);
            for (int i = 0; i < allSelectedCountList.size(); i++) {
                //部分用户信息可能为空
                if (allSelectedCountList.get(i).getLiveUser()!=null && allSelectedCountList.get(i).getLiveUser().id == LiveUser.loginLiveUser().id) {
                    resultBean.setMatchTips(allSelectedCountList.get(i).getCountSelected());
                }
            }
        } else {
            resultBean.setGuest(false);
        }

        //回调给ui
        view.handleMatchDataResult(resultBean);
    }


    /**
     * 给特定数据结构添加是否双向心动的字段
     */
    public final List<LiveHeartbeatMomentResult> buildMutualLikeList(List<LiveFunGuestLikeMoment> momentResultList) {
        // Works on a copy, because matched partner entries are removed while iterating and the
        // caller's list must stay intact.
        List<LiveFunGuestLikeMoment> rawList = new ArrayList<>();
        rawList.addAll(momentResultList);
        List<LiveHeartbeatMomentResult> resultList = new ArrayList<>();
        for (int i = 0; i < rawList.size(); i++) {
            LiveHeartbeatMomentResult result = LiveHeartbeatMomentResult.from(rawList.get(i));
            // Only entries whose state equals 2 look for a partner; all others are added unpaired.
            if (result.getUserLikeMomentState() == 2) {
                long currentSelectedUserId = result.getSelectedUserId();
                for (int j = 0; j < rawList.size(); j++) {
                    // A partner is an entry that chose this user while this user chose it.
                    // Example: A at seat 1 picks B and B at seat 2 picks A; A's result is marked
                    // mutual with selected seat 2, and B's entry is removed so the pair yields one
                    // result.
                    if (currentSelectedUserId == rawList.get(j).userId && rawList.get(j).selectedUserId == result.getUserId()) {
                        result.setLikeEachOther(true);
                        result.setSelectedSeat(rawList.get(j).seat);//设置双向心动被选位置
                        rawList.remove(j);
                        // Removing an entry before index i shifts the current entry one place
                        // left; decrementing i stops the outer loop from skipping the entry after
                        // it.
                        if (j < i) {
                            i--;
                        }
                    }
                }
            }
            // Users missing from LiveUserCache leave these fields null.
            result.setLiveUser(LiveUserCache.getInstance().getLiveUser(result.getUserId()));//设置对应的liveUser属性
            result.setSelectedLiveUser(LiveUserCache.getInstance().getLiveUser(result.getSelectedUserId()));
            resultList.add(result);
        }
        return resultList;
    }

    /**
     * 是否被选择的次数，转化为bean对象返回
     */
    public final List<LiveHeartbeatMomentResultUserBean> buildSelectedCountList(List<LiveFunGuestLikeMoment> momentResultList) {
        List<LiveHeartbeatMomentResultUserBean> selectedCountList = new ArrayList<>();
        // For each entry's author, counts how many entries selected them, keeping zero counts,
        // with one bean per entry; for example, A->C, B->C, C->A yields A=1, B=0, C=2.
        for (int i = 0; i < momentResultList.size(); i++) {
            // 遍历用户 userId被选择的次数
            long userId = momentResultList.get(i).userId;
            int countSelected = 0;
            for (LiveFunGuestLikeMoment likeMoment : momentResultList) {
                if (userId == likeMoment.selectedUserId) {
                    countSelected += 1;
                }
            }
            LiveHeartbeatMomentResultUserBean selectedCountUserBean = new LiveHeartbeatMomentResultUserBean();
            selectedCountUserBean.setCountSelected(countSelected);
            LiveUser liveUser =LiveUserCache.getInstance().getLiveUser(userId);
            selectedCountUserBean.setLiveUser(liveUser);
            selectedCountList.add(selectedCountUserBean);
        }
        return selectedCountList;
    }

    /**
     * 给特定数据结构添加是否被选择次数的字段
     * 包含：被选择 >=3 次
     */
    public final List<LiveHeartbeatMomentResultUserBean> buildFrequentSelectedList(List<LiveFunGuestLikeMoment> momentResultList) {
        List<LiveHeartbeatMomentResultUserBean> frequentSelectedCountList = new ArrayList<>();
        // Same count as buildSelectedCountList, but only users chosen at least three times are
        // kept; if A, B, C and D all pick E, E is added with count 4, while a user picked twice is
        // dropped.
        for (int i = 0; i < momentResultList.size(); i++) {
            // 遍历用户 userId被选择的次数
            long userId = momentResultList.get(i).userId;
            int countSelected = 0;
            for (LiveFunGuestLikeMoment likeMoment : momentResultList) {
                if (userId == likeMoment.selectedUserId) {
                    countSelected += 1;
                }
            }
            if (countSelected >= 3) {
                LiveHeartbeatMomentResultUserBean frequentSelectedUser = new LiveHeartbeatMomentResultUserBean();
                frequentSelectedUser.setCountSelected(countSelected);
                LiveUser liveUser =LiveUserCache.getInstance().getLiveUser(userId);
                frequentSelectedUser.setLiveUser(liveUser);
                frequentSelectedCountList.add(frequentSelectedUser);
            }
        }
        return frequentSelectedCountList;
    }


    public void setView(LiveIHeartbeatMomentResultContract.IView view) {
        this.view = view;
    }

    public LiveIHeartbeatMomentResultContract.IView getCurrentView() {
        return view;
    }


    public final boolean containsLoginUser(List<LiveFunGuestLikeMoment> momentResultList) {
        LiveUser liveUser = LiveUser.loginLiveUser();
        // With no logged-in user the result is false; otherwise it is true as soon as one entry
        // was authored by that user.
        if (liveUser == null) {
            return false;
        }
        for (LiveFunGuestLikeMoment likeMoment : momentResultList) {
            if (likeMoment.userId == liveUser.id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the share callback and recycling the cached bitmap frees them once the page is
        // gone; nulling context makes a later share success fail the FragmentActivity check, so
        // nothing is shared.
        shareResultCallback = null;

        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        context = null;
    }

    //分享结果回调
    public BasicIShareResultContract shareResultCallback = new BasicIShareResultContract() {
        @Override
        public void onCancel(int platform) {
            Logz.tag("LikeMomentResultPresenter").d("onShareCancel platformId = %s", platform);
            SpiderToastManagerKt.toastShort(R.string.toast_share_cancle);
        }

        @Override
        public void onFailure(int platform, String t) {
            Logz.tag("LikeMomentResultPresenter").d("onShareFailure platformId = %s", platform);
            SpiderToastManagerKt.toastShort(R.string.toast_share_fail);
        }

        @Override
        public void onSuccess(int platform) {
            Logz.tag("LikeMomentResultPresenter").d("onShareSuccess platformId = %s", platform);
            SpiderToastManagerKt.toastShort(R.string.toast_share_succ);
        }
    };

    @Override
    public void onShareHeartbeatMomentResult() {
        // The source runs on the IO scheduler because that subscribeOn is closest to it, the later
        // main-thread subscribeOn decides where doOnSubscribe runs, and results are observed on
        // the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                Logz.tag("LikeMomentResultPresenter").e("LikeMomentResultPresenter============subscribe");
                // Renders and saves only when no usable bitmap is cached, so repeated shares reuse
                // the same image and file instead of saving a new copy each time.
                if (null == bitmap || bitmap.isRecycled()) {
                    //toBitmap
                    bitmap = BasicImageUtils.createBitmapFromView(drawViewCallBack.getDrawView()
                            , drawViewCallBack.getBitmapWidth(), drawViewCallBack.getBitmapHeight(), Bitmap.Config.RGB_565);
                    // The returned path of the just-rendered bitmap is passed on to the media
                    // scanner.
                    filePath = BasicImageUtils.saveBitmapToDcim(bitmap);
                    //which can lead photo visible in gallery;
                    notifyMediaScanner(new File(filePath));
                }
                // Emits the cached bitmap as JPEG bytes encoded in Base64, the form
                // shareImageWithBytes receives.
                emitter.onNext(android.util.Base64.encodeToString(BasicImageUtils.bitmapToJpegBytes(bitmap), Base64.DEFAULT));
                emitter.onComplete();
            }
        }).subscribeOn(IoSchedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                Logz.tag("LikeMomentResultPresenter").e("LikeMomentResultPresenter============doOnSubscribe");
                // Tells the view the share work has started, with (false, true), before the image
                // is built; both finishing paths send (true, false).
                if (view != null) {
                    view.onShareResult(false, true);
                }
            }
        }).subscribeOn(SchedulerProvider.mainThread()).observeOn(SchedulerProvider.mainThread()).subscribe(new LiveConfigSubscriber<String>(this) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (view != null) {
                    view.onShareResult(true, false);
                }
                t.printStackTrace();
                Logz.tag("LikeMomentResultPresenter").e(t, "LikeMomentResultPresenter============onError");
            }

            @Override
            public void onSuccess(String data) {
                handleShareSuccess(data);
            }

            private void handleShareSuccess(String data) {
                if (view != null) {
                    view.onShareResult(true, false);
                }
                Logz.tag("LikeMomentResultPresenter").e("LikeMomentResultPresenter============onSuccess:" + data);

                // Sharing needs a FragmentActivity; with any other context, or after onDestroy
                // nulled it, the image is saved but not shared.
                if (context instanceof FragmentActivity) {
                    String title = "心动结果";
                    String content = "心动结果";
                    String url = "http://www.heartbeat-share.example/xpb/#/";
                    BasicShareManager.Companion.get().shareImageWithBytes((FragmentActivity) context, -2,
                            title, content, data, url, shareResultCallback);
                }
            }
        });
    }

    /**
     * 把生成的分享图片通知到相册
     */
    public final void notifyMediaScanner(File imgFile) {
        // A missing file is ignored; otherwise the scan broadcast, sent through the context set by
        // init, makes the saved image appear in the gallery.
        if (imgFile == null || !imgFile.exists()) {
            return;
        }
        android.content.Intent mediaScanIntent = new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        Uri contentUri = FileUriUtils.fromFile(imgFile);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    /**
     * Supplies the view to capture and its output size; it must be set through setDrawViewCallBack
     * before a share, because the render step reads it on the IO thread.
     */
    public interface DrawViewCallBack {
        //返回需要截图的控件view
        View getDrawView();

        //返回截图的高度
        int getBitmapHeight();

        //返回截图的宽度
        int getBitmapWidth();
    }

    @Override
    public void unBindView() {
        this.view = null;
    }
}
