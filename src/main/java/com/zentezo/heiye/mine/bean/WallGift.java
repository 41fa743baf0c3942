/*
 * Gift-wall item bean with two sources. The protobuf wallGift message fills only count, image,
 * name and product id, and only when each is present. UserGiftWallInfo fields are copied
 * unconditionally onto every property except isMoreEntrance. makeMoreEntrance instead returns an
 * instance flagged as the "more" entry, with all other fields at their defaults.
 */
package com.zentezo.heiye.mine.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.zalnera.ZalneRaBusiness;

import fm.lizhi.hy.asset.protocol.UserGiftWallInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WallGift implements ItemBean {
    public long productId;
    public int giftCount;
    public int coinAmount;
    public String name;
    public String imageUrl;
    public String giftTagUrl;
    public String nameColor;
    public String countColor;
    public String giftDesc;
    public String bgUrl;
    public String titleUserPortrait;
    /**
     * True only for instances from makeMoreEntrance; every from method leaves it false.
     */
    public boolean isMoreEntrance;

    public static WallGift makeMoreEntrance() {
        MethodTracer.onMethodEnter(28962);
        WallGift gift = new WallGift();
        gift.isMoreEntrance = true;
        MethodTracer.onMethodExit(28962);
        return gift;
    }

    public static WallGift from(ZalneRaBusiness.wallGift entity) {
        MethodTracer.onMethodEnter(28963);
        WallGift wallGift = new WallGift();
        // Only four fields come from this message; coinAmount, the colors, tag, description,
        // background and portrait stay null or 0.
        if (entity.hasGiftCount()) {
            wallGift.giftCount = entity.getGiftCount();
        }
        if (entity.hasImageUrl()) {
            wallGift.imageUrl = entity.getImageUrl();
        }
        if (entity.hasName()) {
            wallGift.name = entity.getName();
        }
        if (entity.hasProductId()) {
            wallGift.productId = entity.getProductId();
        }
        MethodTracer.onMethodExit(28963);
        return wallGift;
    }

    public static List<WallGift> from(List<ZalneRaBusiness.wallGift> entityList) {
        MethodTracer.onMethodEnter(28964);
        List<WallGift> list = new ArrayList<>();
        // Null or empty input gives a fresh empty list.
        if (entityList == null || entityList.isEmpty()) {
            MethodTracer.onMethodExit(28964);
            return list;
        }
        for (ZalneRaBusiness.wallGift entity : entityList) {
            list.add(WallGift.from(entity));
        }
        MethodTracer.onMethodExit(28964);
        return list;
    }

    @NotNull
    public static WallGift from(@NotNull UserGiftWallInfo userGiftWallInfo) {
        MethodTracer.onMethodEnter(28965);
        WallGift wallGift = new WallGift();
        // No presence or null checks, so null source strings stay null. Several fields change name
        // on the way: giftId becomes productId, count becomes giftCount, cover becomes imageUrl,
        // mark becomes giftTagUrl, desc becomes giftDesc, backgroundUrl becomes bgUrl and
        // userPortrait becomes titleUserPortrait.
        wallGift.productId = userGiftWallInfo.giftId;
        wallGift.giftCount = userGiftWallInfo.count;
        wallGift.coinAmount = userGiftWallInfo.coinAmount;
        wallGift.name = userGiftWallInfo.name;
        wallGift.titleUserPortrait = userGiftWallInfo.userPortrait;
        wallGift.imageUrl = userGiftWallInfo.cover;
        wallGift.nameColor = userGiftWallInfo.nameColor;
        wallGift.countColor = userGiftWallInfo.countColor;
        wallGift.giftTagUrl = userGiftWallInfo.mark;
        wallGift.giftDesc = userGiftWallInfo.desc;
        wallGift.bgUrl = userGiftWallInfo.backgroundUrl;
        MethodTracer.onMethodExit(28965);
        return wallGift;
    }
}
