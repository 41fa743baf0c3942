/*
 * Builds gift-wall list items from two sources. ZalneRaBusiness wallGift records fill only count,
 * image, name and product id. UserGiftWallInfo objects fill every display field. makeMoreEntrance
 * creates a blank item marked as the "more" entry. Each factory wraps its body in a tracer
 * begin/end pair, ending before every return.
 */
package com.zentezo.heiye.user.bean;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;

import fm.lizhi.hy.asset.protocol.UserGiftWallInfo;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * ZalneRaBusiness.wallGift
 */
public class WallGift implements ItemBean {
    public int giftCount;
    public String imageUrl;
    public String name;
    public long productId;
    public String nameColor;
    public int coinAmount;//金额
    public String countColor;

    public String giftTagUrl;
    public String giftDesc;
    public String titleUserPortrait;
    public String bgUrl;

    /**
     * True only for items made by makeMoreEntrance, whose other fields all stay at their defaults.
     */
    public boolean isMoreEntrance;

    public static List<WallGift> from(List<ZalneRaBusiness.wallGift> gifts) {
        MethodTracer.begin(68012);
        List<WallGift> wallGiftList = new ArrayList<>();
        // A null or empty input returns a new empty list, though a null element inside a non-empty
        // list still throws in the single-record overload.
        if (null == gifts || gifts.isEmpty()) {
            MethodTracer.end(68012);
            return wallGiftList;
        }
        for (ZalneRaBusiness.wallGift gift : gifts) {
            wallGiftList.add(from(gift));
        }
        MethodTracer.end(68012);
        return wallGiftList;
    }

    public static WallGift from(ZalneRaBusiness.wallGift gift) {
        MethodTracer.begin(68011);
        WallGift wallGift = new WallGift();
        // Copies only fields the record reports as present; coinAmount, both colors, tag,
        // description, portrait and background are never set here, so they stay 0 or null.
        if (gift.hasGiftCount()) {
            wallGift.giftCount = gift.getGiftCount();
        }
        if (gift.hasImageUrl()) {
            wallGift.imageUrl = gift.getImageUrl();
        }
        if (gift.hasName()) {
            wallGift.name = gift.getName();
        }
        if (gift.hasProductId()) {
            wallGift.productId = gift.getProductId();
        }
        MethodTracer.end(68011);
        return wallGift;
    }

    public static WallGift makeMoreEntrance() {
        MethodTracer.begin(68010);
        WallGift wallGift = new WallGift();
        wallGift.isMoreEntrance = true;
        MethodTracer.end(68010);
        return wallGift;
    }

    @NotNull
    public static WallGift from(@NotNull UserGiftWallInfo userGiftWallInfo) {
        MethodTracer.begin(68013);
        WallGift wallGift = new WallGift();
        // Copies every field without presence checks, so null strings in the source pass through
        // as null; the mapping renames giftId to productId, cover to imageUrl, mark to giftTagUrl
        // and backgroundUrl to bgUrl.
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
        MethodTracer.end(68013);
        return wallGift;
    }
}
