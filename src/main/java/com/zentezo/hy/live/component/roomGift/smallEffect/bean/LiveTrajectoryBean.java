/*
 * Builds the display model for one gift trajectory effect from a LiveGiftEffect and paces its
 * repeated-hit counter. from() copies sender, resource and combo data, and records the combo sum
 * in GiftEffectRecordCache under the transaction id, so a later effect of the same transaction
 * resumes from that sum. getFirstDelay and getNextDelay then drive a timed loop: while hits
 * remain, getNextDelay advances curPropSum toward mPropCount and returns 500 ms, and the step that
 * reaches the total returns 6000 ms for the final display. hasShowedFireWorkBoolean tracks
 * one-time firework indices per bean.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.bean;

import android.content.res.Resources;
import android.util.SparseBooleanArray;

import app.gift.TrajectoryResourceConverter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftRepeatEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.UserLevel;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.GiftEffectRecordCache;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryLayout;
import com.zentezo.hy.live.service.roomGift.bean.LiveGiftTrajectoryResource;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.AppContextHolder;

public class LiveTrajectoryBean {
    /**
     * Millisecond delays; the delay methods return the same values as literals rather than reading
     * these constants.
     */
    public static final int LIVE_DANMU_DELAY_FIRST = 1500;
    public static final int LIVE_DANMU_DELAY_HIT = 500;
    public static final int LIVE_DANMU_DELAY_NORMAL = 6000;
    public static final int LIVE_DANMU_TYPE_OTHER = 0;
    public static final int LIVE_DANMU_TYPE_SELF = 1;
    public boolean canShowInDanmu;
    public String mContent;
    public int mPropCount;
    public String mPropCover;
    public int mPropType;
    @Deprecated
    public SimpleUser mSimpleUser;
    public int mType;
    public List<UserLevel> mUserNoZeroLevelList;
    public LiveUser mLiveUser;
    /**
     * True only when the effect has a positive transaction id; when false, getFirstDelay returns
     * 1500 and getNextDelay returns 0 with no counting.
     */
    public boolean hasHit;
    public boolean isStart;
    public long offset;
    public int propBase;
    public int propStep;
    public int propSum;
    public long realTransactionId;
    /**
     * Indices already reported by hasShowedFireWorkBoolean; it starts empty for each bean.
     */
    public SparseBooleanArray mSparseBooleanArray = new SparseBooleanArray();
    public LiveTrajectoryLayout mLiveTrajectoryLayout;
    /**
     * Running combo total shown so far, moved toward mPropCount by getNextDelay.
     */
    public int curPropSum;
    public int propHitNum;
    public long transactionId;
    public LiveGiftTrajectoryResource mLiveGiftTrajectoryResource;
    public String relationName;
    public String receiverName;

    /**
     * Private, so within this class instances are created only through from().
     */
    private LiveTrajectoryBean() {
    }

    public static LiveTrajectoryBean from(LiveGiftEffect liveGiftEffect) {
        MethodTracer.i(15491);
        LiveTrajectoryBean liveTrajectoryBean = new LiveTrajectoryBean();
        liveTrajectoryBean.transactionId = liveGiftEffect.getTransactionId();
        liveTrajectoryBean.hasHit = liveGiftEffect.getTransactionId() > 0;
        liveTrajectoryBean.mLiveUser = new LiveUser(liveGiftEffect.getSenderId());
        boolean isToJockey = false;
        liveTrajectoryBean.offset = liveGiftEffect.getOffset();
        liveTrajectoryBean.realTransactionId = liveGiftEffect.getRealTransactionId();
        // Without a resource, only the ids, offset and sender id are filled; content, names, icons
        // and combo fields keep their defaults.
        if (liveGiftEffect.getLiveGiftEffectResource() != null) {
            LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            liveTrajectoryBean.mLiveGiftTrajectoryResource = TrajectoryResourceConverter.INSTANCE.convertResource(liveGiftEffectResource.getTrajectoryResource());
            liveTrajectoryBean.mPropCover = liveGiftEffectResource.getImage();
            liveTrajectoryBean.relationName = liveGiftEffectResource.getRelationName();
            int toJockeyFlag = 1;
            // A receiver id equal to the current channel id counts as the host, which selects the
            // host strings for mContent and receiverName.
            if (liveGiftEffect.getReceiverId() == LivePlayerHelper.getInstance().getChannelId()) {
                isToJockey = true;
            }
            Resources resources = AppContextHolder.getContext().getResources();
            liveTrajectoryBean.mContent = isToJockey ? resources.getString(R.string.live_danmu_content) : resources.getString(R.string.live_danmu_gift_content, liveGiftEffectResource.getReceiverName());
            if (!isToJockey) {
                toJockeyFlag = 0;
            }
            liveTrajectoryBean.receiverName = toJockeyFlag != 0 ? resources.getString(R.string.live_danmu_jockey) : liveGiftEffectResource.getReceiverName();
            liveTrajectoryBean.mLiveUser.name = liveGiftEffectResource.getSenderName();
            liveTrajectoryBean.mLiveUser.portrait = liveGiftEffectResource.getSenderCover();
            // Icons are null, not an empty list, when the count is zero or the list is null.
            if (liveGiftEffectResource.getSenderIconsCount() <= 0 || liveGiftEffectResource.getSenderIconsList() == null) {
                liveTrajectoryBean.mLiveUser.icons = null;
            } else {
                liveTrajectoryBean.mLiveUser.icons = new ArrayList();
                Iterator<LZModelsPtlbuf.badgeImage> it = liveGiftEffectResource.getSenderIconsList().iterator();
                while (it.hasNext()) {
                    liveTrajectoryBean.mLiveUser.icons.add(new BadgeImage(it.next()));
                }
            }
            if (liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                LiveGiftRepeatEffect liveGiftRepeatEffect = liveGiftEffect.getLiveGiftRepeatEffect();
                liveTrajectoryBean.propBase = liveGiftRepeatEffect.getBase();
                liveTrajectoryBean.propStep = liveGiftRepeatEffect.getStep();
                liveTrajectoryBean.propSum = liveGiftRepeatEffect.getSum();
                // Hit count is count divided by step, for example 30 / 10 = 3; a step of 0 or
                // below gives 0 instead of dividing by zero.
                liveTrajectoryBean.propHitNum = liveGiftRepeatEffect.getStep() > 0 ? liveGiftRepeatEffect.getCount() / liveGiftRepeatEffect.getStep() : 0;
                int count = GiftEffectRecordCache.getInstance().getCount(liveGiftEffect.getTransactionId());
                // With no earlier record (0), counting starts at the full sum; otherwise it
                // resumes one step past the recorded value, for example recorded 20 and step 10
                // give 30.
                liveTrajectoryBean.curPropSum = count == 0 ? liveGiftRepeatEffect.getSum() : liveGiftRepeatEffect.getStep() + count;
                liveTrajectoryBean.mPropCount = liveGiftRepeatEffect.getSum();
                // Must follow the read above, or the cache would already hold this effect's own
                // sum; it stores the sum for the next effect of the same transaction.
                GiftEffectRecordCache.getInstance().recordCount(liveGiftEffect.getTransactionId(), liveGiftRepeatEffect.getSum());
            }
        }
        MethodTracer.o(15491);
        return liveTrajectoryBean;
    }

    public int getCurPropSum() {
        return this.curPropSum;
    }

    /**
     * Initial wait: 1500 without a hit; with a hit, 500 if the count is still below mPropCount,
     * else 6000.
     */
    public int getFirstDelay() {
        if (this.hasHit) {
            return this.curPropSum < this.mPropCount ? 500 : 6000;
        }
        return 1500;
    }

    /**
     * Example: curPropSum 20, step 10, total 50 gives 30 and 500, then 40 and 500, then 50 and
     * 6000, and later calls return 0.
     */
    public int getNextDelay() {
        int increment = 0;
        if (!this.hasHit || this.curPropSum >= this.mPropCount) {
            return 0;
        }
        int step = this.propStep;
        int current = this.curPropSum;
        int total = this.mPropCount;
        // without a valid step the sum advances by 10
        if (step > 0) {
            increment = step;
        } else {
            increment = 10;
        }
        int next = current + increment;
        this.curPropSum = next;
        return next < total ? 500 : 6000;
    }

    /**
     * Returns false the first time an index is asked and marks it, then true on every later call
     * for that index.
     */
    public boolean hasShowedFireWorkBoolean(int index) {
        MethodTracer.i(15492);
        boolean shown = true;
        if (!this.mSparseBooleanArray.get(index, false)) {
            this.mSparseBooleanArray.put(index, true);
            shown = false;
        }
        MethodTracer.o(15492);
        return shown;
    }

    public boolean isNoLessThan8888() {
        return this.mPropCount >= 8888;
    }

    @Override
    public String toString() {
        MethodTracer.i(15493);
        String text = "LiveDanmu{mType=" + this.mType + ", mSimpleUser=" + this.mSimpleUser + ", mLiveUser=" + this.mLiveUser + ", mPropType=" + this.mPropType + ", mPropCover='" + this.mPropCover + '\'' + ", mPropCount=" + this.mPropCount + ", mContent='" + this.mContent + '\'' + ", hasHit=" + this.hasHit + ", transactionId=" + this.transactionId + ", propBase=" + this.propBase + ", propStep=" + this.propStep + ", propSum=" + this.propSum + ", isStart=" + this.isStart + ", curPropSum=" + this.curPropSum + ", propHitNum=" + this.propHitNum + ", mUserNoZeroLevelList=" + this.mUserNoZeroLevelList + ", realTransactionId=" + this.realTransactionId + ", offset=" + this.offset + ", mSparseBooleanArray=" + this.mSparseBooleanArray + ", mLiveDanmuLayout=" + this.mLiveTrajectoryLayout + ", canShowInDanmu=" + this.canShowInDanmu + '}';
        MethodTracer.o(15493);
        return text;
    }
}
