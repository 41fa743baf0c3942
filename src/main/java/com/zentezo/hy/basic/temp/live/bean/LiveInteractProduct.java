/*
 * Holds one interactive gift for a selectable list, built from an InteractGift by from().
 * isSelected and itemView carry list state, and itemView is transient, so serialization skips it.
 */
package com.zentezo.hy.basic.temp.live.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;

import fm.lizhi.hy.live.protocol.InteractGift;

import java.io.Serializable;

/**
 * 互动礼物
 */
public class LiveInteractProduct implements ItemBean, Serializable {

    public long giftId;
    public long interactId;
    public boolean red;
    public String giftImg;
    public String interactionDesc;
    public String interactionName;
    public long giftPrice;
    public boolean isFreeGift;
    public boolean isSelected = false; //是否选中

    public transient Object itemView;

    public String weigth;

    /**
     * Always returns a new object, even for null input, which then keeps defaults: ids and price
     * 0, strings null, isFreeGift false. red and weigth are never copied.
     */
    public static LiveInteractProduct from(InteractGift liveInteractProduct) {
        MethodTracer.i(48666);
        LiveInteractProduct interactProduct = new LiveInteractProduct();
        if (liveInteractProduct != null) {
            interactProduct.giftId = liveInteractProduct.giftId;
            interactProduct.giftImg = liveInteractProduct.giftImg;
            interactProduct.giftPrice = liveInteractProduct.giftPrice;
            interactProduct.interactId = liveInteractProduct.interactId;
            interactProduct.interactionDesc = liveInteractProduct.interactionDesc;
            interactProduct.interactionName = liveInteractProduct.interactionName;
            interactProduct.isFreeGift = liveInteractProduct.isFreeGift;
        }
        MethodTracer.o(48666);
        return interactProduct;
    }


}
