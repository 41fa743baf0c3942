package com.zentezo.heiye.trend.bean;

import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.zalnera.ZalneRaBusiness;

/**
 * One card of the square list: its card type (1 = a moment) and the moment it shows.
 */
public class TrendSquareInfo implements ItemBean {

    public int type;
    public TrendInfo trendInfo;

    public TrendSquareInfo(int type, TrendInfo trendInfo) {
        this.type = type;
        this.trendInfo = trendInfo;
    }

    public TrendSquareInfo(ZalneRaBusiness.structPPTrendSquareCard card) {
        this.type = card.getType();
        if (card.hasTrendInfo()) {
            this.trendInfo = new TrendInfo(card.getTrendInfo());
        }
    }

    public int getType() {
        return type;
    }

    public TrendInfo getTrendInfo() {
        return trendInfo;
    }
}
