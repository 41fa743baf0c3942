/*
 * Holds one backpack item, built from the protobuf parcel message by from() and shown as a
 * selectable list item. targetType and otherFlag are bit fields read by isTargetTypeForWhat and
 * isSupportMuti. expireTime is stored as time left rather than as an absolute time.
 */
package com.zentezo.hy.basic.temp.live.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

import me.drakeet.multitype.Item;

/**
 * 背包礼物  频道包裹
 */
public class LiveParcelProduct implements Item, Serializable{
    /**
     * 是否在背包选中
     */
    public boolean isSelected = false;
    public long itemId;
    public String name;
    public String cover;
    public int count;
    public boolean enable;
    /**
     * Seconds left when the item was built; 0 when the server sends none.
     */
    public long expireTime;
    public boolean red;//是否要显示小红点
    public String tag;//标签
    public int value;//道具魅力值
    public int charmValue;//魅力值
    public int useType; //使用方式
    public int targetType; // 赠送的对象
    public int otherFlag;//特殊标识，最低位表示是否支持连送
    public transient Object itemView;

    /**
     * Target bits: self 1, host 2, guest 4; GUEST_AND_HOST is 2 | 4 = 6.
     */
    public static int TARGET_TYPE_SELF = 1; //自己
    public static int TARGET_TYPE_HOST = 2; //主播
    public static int TARGET_TYPE_GUEST = 1 << 2; //观众
    public static int TARGET_TYPE_GUEST_AND_HOST = TARGET_TYPE_HOST | TARGET_TYPE_GUEST;

    /**
     * Returns null for a null message. Each optional field is copied only when present, so absent
     * ones keep 0, false or null.
     */
    public static LiveParcelProduct from(LZModelsPtlbuf.liveParcelItem liveParcelItem) {
        MethodTracer.i(48669);
        if (liveParcelItem != null) {
            LiveParcelProduct liveparcelProduct = new LiveParcelProduct();
            if (liveParcelItem.hasItemId()) {
                liveparcelProduct.itemId = liveParcelItem.getItemId();
            }
            if (liveParcelItem.hasName()) {
                liveparcelProduct.name = liveParcelItem.getName();
            }
            if (liveParcelItem.hasCover()) {
                liveparcelProduct.cover = liveParcelItem.getCover();
            }
            if (liveParcelItem.hasCount()) {
                liveparcelProduct.count = liveParcelItem.getCount();
            }
            if (liveParcelItem.hasEnable()) {
                liveparcelProduct.enable = liveParcelItem.getEnable();
            }
            if (liveParcelItem.hasUseType()) {
                liveparcelProduct.useType = liveParcelItem.getUseType();
            }
            // Subtracts the current epoch seconds from the received value; for example, 1,000,600
            // received at 1,000,000 s gives 600. The result can be negative for a time already
            // past, and a received value of 0 or less becomes 0.
            if (liveParcelItem.getExpireTime() > 0L) {
                liveparcelProduct.expireTime =
                        liveParcelItem.getExpireTime() - System.currentTimeMillis() / 1000L;
            } else {
                liveparcelProduct.expireTime = 0L;
            }
            if (liveParcelItem.hasTargetType()) {
                liveparcelProduct.targetType = liveParcelItem.getTargetType();
            }
            // 特殊标识
            if (liveParcelItem.hasOtherFlag()) {
                liveparcelProduct.otherFlag = liveParcelItem.getOtherFlag();
            }
            if (liveParcelItem.hasCharmValue()) {
                liveparcelProduct.charmValue = liveParcelItem.getCharmValue();
            }
            if (liveParcelItem.hasTag()) {
                liveparcelProduct.tag = liveParcelItem.getTag();
            }
            if (liveParcelItem.hasItemValue()) {
                liveparcelProduct.value = liveParcelItem.getItemValue();
            }
            if (liveParcelItem.hasCharmValue()) {
                liveparcelProduct.charmValue = liveParcelItem.getCharmValue();
            }
            MethodTracer.o(48669);
            return liveparcelProduct;
        }
        MethodTracer.o(48669);
        return null;
    }

    // 自己、主播、观众三位的掩码
    public int isTargetTypeForWhat() {
        // Keeps only the low three bits; for example, targetType 14 (binary 1110) gives 6, which
        // is host and guest.
        return targetType & 7;
    }

    /**
     * 标识是否支持连送
     */
    public boolean isSupportMuti() {
        // Tests bit 0: otherFlag 3 gives true, and 2 gives false.
        return (otherFlag & (1)) > 0;
    }

    /**
     * Logs only the basic fields; tag, values, target and flag bits are omitted.
     */
    @Override
    public String toString() {
        MethodTracer.i(48668);
        String liveParcelProduct = "LiveParcelProduct{" +
                "itemId=" + itemId +
                ", name='" + name + '\'' +
                ", cover='" + cover + '\'' +
                ", count=" + count +
                ", enable=" + enable +
                ", expireTime=" + expireTime +
                '}';
        MethodTracer.o(48668);
        return liveParcelProduct;
    }
}
