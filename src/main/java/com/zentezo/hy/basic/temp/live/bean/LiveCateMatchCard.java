/*
 * Builds a list item from a category-match protobuf card: copyFrom copies each field the message
 * has set and turns the numeric cateId and cardId into strings. Fields the message lacks stay
 * null, or 0 for onLineCount. portraitsList stays null unless at least one portrait is present, in
 * which case it is a new list holding them in order.
 */
package com.zentezo.hy.basic.temp.live.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.ArrayList;
import java.util.List;

public class LiveCateMatchCard implements ItemBean {

    public String cateId;
    public String title;
    public String cardId; //直播卡片id
    public String bgImgUrl;//卡片配图
    public String iconUrl;//卡片标签
    public int onLineCount;
    public List<String> portraitsList; //主播头像

    public static LiveCateMatchCard copyFrom(ZalneRaBusiness.structPPCateMatchCard card) {
        MethodTracer.i(48642);
        LiveCateMatchCard item = new LiveCateMatchCard();
        if (card.hasCateId()) item.cateId = String.valueOf(card.getCateId());
        if (card.hasTitle()) item.title = card.getTitle();
        if (card.hasCardId()) item.cardId = String.valueOf(card.getCardId());
        if (card.hasBgImgUrl()) item.bgImgUrl = card.getBgImgUrl();
        if (card.hasIconUrl()) item.iconUrl = card.getIconUrl();
        if (card.hasOnLineCount()) item.onLineCount = card.getOnLineCount();
        if (card.getPortraitsCount() > 0) {
            item.portraitsList = new ArrayList<>();
            item.portraitsList.addAll(card.getPortraitsList());
        }
        MethodTracer.o(48642);
        return item;
    }
}
