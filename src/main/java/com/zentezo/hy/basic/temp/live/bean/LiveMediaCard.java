/*
 * Describes one card in a list of live cards, built from either of two protobuf message types by
 * three constructors that each copy a different subset of fields. The int type picks the card kind
 * through the is...() predicates, and styleType picks full-line or left-right layout. reportData
 * holds the raw report message bytes as Base64 text.
 */
package com.zentezo.hy.basic.temp.live.bean;

import android.util.Base64;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.home.bean.MediaAdv;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import live.label.LiveRoomLabelMapper;

public class LiveMediaCard implements ItemBean {

    public static final int STYLE_TYPE_ALL_LINE = 1; //全行模式
    public static final int STYLE_TYPE_LEFT_RIGHT = 2; //左右模式

    public int type;
    public String badgeText;
    public String anotherBadgeText;
    public long liveId;
    public LiveCard live;
    public String reportData;
    public MediaAdv ppNewAd;
    public boolean isPayLive = false;
    public boolean isNeedSync;
    public LiveRoomLabelBean roomLabelBean;

    /**
     * Defaults to full-line layout. isSingleLine accepts any value up to 1, while isMultiLineStyle
     * needs exactly 2, so a value of 3 matches neither.
     */
    public int styleType = STYLE_TYPE_ALL_LINE;
    public LiveCardRuleStyle liveCardRuleStyle;
    /**
     * Starts at -1, below any valid list index.
     */
    public int lastSingleLinePosition = -1;
    public boolean isHoldPosition;//是否钉住位置

    /**
     * Copies type, live card, both badge texts and report data when present; liveId comes from the
     * nested live's id, so without a live it stays 0.
     */
    public LiveMediaCard(LZModelsPtlbuf.liveMediaCard liveMediaCard) {
        if (liveMediaCard.hasType()) {
            this.type = liveMediaCard.getType();
        }

        if (liveMediaCard.hasLive()) {
            this.live = new LiveCard(liveMediaCard.getLive());
            this.liveId = liveMediaCard.getLive().getId();
        }

        if (liveMediaCard.hasBadgeText()) {
            this.badgeText = liveMediaCard.getBadgeText();
        }

        if (liveMediaCard.hasReportData()) {
            // NO_WRAP keeps the Base64 text on one line with no newline characters.
            this.reportData = new String(Base64.encode(liveMediaCard.getReportData().toByteArray(), Base64.NO_WRAP));
        }

        if (liveMediaCard.hasAnotherBadgeText()) {
            this.anotherBadgeText = liveMediaCard.getAnotherBadgeText();
        }
    }

    /**
     * Copies only type, live and the first badge text, plus the isPayLive flag; report data, ad
     * and label info are not read here.
     */
    public LiveMediaCard(ZalneRaBusiness.structLZPPliveMediaCard liveMediaCard, boolean isPayLive) {
        this.isPayLive = isPayLive;
        if (liveMediaCard.hasType()) {
            this.type = liveMediaCard.getType();
        }

        if (liveMediaCard.hasLive()) {
            this.live = new LiveCard(liveMediaCard.getLive());
            this.liveId = liveMediaCard.getLive().getId();
        }

        if (liveMediaCard.hasBadgeText()) {
            this.badgeText = liveMediaCard.getBadgeText();
        }
    }

    /**
     * Copies type, live, badge text, report data, ad and room label; anotherBadgeText and
     * isPayLive keep their defaults.
     */
    public LiveMediaCard(ZalneRaBusiness.structLZPPliveMediaCard liveMediaCardNew) {
        if (liveMediaCardNew.hasType()) {
            this.type = liveMediaCardNew.getType();
        }

        if (liveMediaCardNew.hasLive()) {
            this.live = new LiveCard(liveMediaCardNew.getLive());
            this.liveId = liveMediaCardNew.getLive().getId();
        }

        if (liveMediaCardNew.hasBadgeText()) {
            this.badgeText = liveMediaCardNew.getBadgeText();
        }

        if (liveMediaCardNew.hasReportData()) {
            this.reportData = new String(Base64.encode(liveMediaCardNew.getReportData().toByteArray(), Base64.NO_WRAP));
        }

        if (liveMediaCardNew.hasAd()) {
            this.ppNewAd = MediaAdv.Companion.from(liveMediaCardNew.getAdNew());
        }

        if (liveMediaCardNew.hasLabelInfo()) {
            roomLabelBean = LiveRoomLabelMapper.toRoomLabelBean(liveMediaCardNew.getLabelInfo());
        }
    }

    public LiveMediaCard() {

    }

    /**
     * Each predicate below matches one type code: 0 live, 1 ad, 2 glory, 3 new ad, 4
     * guess-you-like, and so on up to 10 for the activity-resource card.
     */
    public boolean isNewAd() {
        return this.type == 3;
    }

    public boolean isAd() {
        return this.type == 1;
    }

    public boolean isLive() {
        return this.type == 0;
    }

    public boolean isGlory() {
        return this.type == 2;
    }

    public boolean isGuessYouLike() {
        return this.type == 4;
    }

    public boolean isMyFollowLive() {
        return this.type == 5;
    }

    public boolean isRankListTopComponent() {
        return this.type == 6;
    }

    public boolean isCpLiveCard() {
        return type == 7;
    }

    public boolean isHeadArea() {
        return type == 8;
    }

    public boolean isNewLiveCard() {
        return type == 9;
    }

    public boolean isActivityResourceLiveCard() {
        return type == 10;
    }

    public boolean isMultiLineStyle() {
        return styleType == STYLE_TYPE_LEFT_RIGHT;
    }

    public boolean isSingleLine() {
        return styleType <= STYLE_TYPE_ALL_LINE;
    }

    /**
     * Pairs a background and a tip Android resource id for a card; both are stored as given.
     */
    public static class LiveCardRuleStyle {
        public int liveCardBgResId;
        public int liveCardTipResId;

        public LiveCardRuleStyle(int liveCardBgResId, int liveCardTipResId) {
            this.liveCardBgResId = liveCardBgResId;
            this.liveCardTipResId = liveCardTipResId;
        }

        @Override
        public String toString() {
            MethodTracer.i(48667);
            String ruleStyle = "LiveCardRuleStyle{" +
                    "liveCardBgResId=" + liveCardBgResId +
                    ", liveCardTipResId=" + liveCardTipResId +
                    '}';
            MethodTracer.o(48667);
            return ruleStyle;
        }
    }
}
