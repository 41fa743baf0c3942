/*
 * Copies gift-panel network models into the outer live gift product beans, field by field, through
 * the shared singleton INSTANCE. Each method returns a newly created bean. A null model yields a
 * fresh bean with no fields copied rather than null, so callers need no null check. Nothing is
 * validated or transformed, and each value passes through unchanged from its getter.
 */
package live.gift3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel;

/**
 *
 * 备注：
 * 礼物面板底层类型 转换 外层类型的转换器代码。
 *
 */
public final class GiftProductConverter {
    /**
     * No constructor is declared, so the implicit public constructor still lets callers create
     * other instances; INSTANCE is the shared one.
     */
    public static final GiftProductConverter INSTANCE = new GiftProductConverter();

    /**
     * Copies fifteen parcel fields, including count, enable, expireTime, useType and targetType.
     * Any field of LiveParcelProduct not assigned here keeps whatever value it has after
     * construction.
     */
    public final LiveParcelProduct convertParcelProduct(LiveRoomGiftGiftPanelParcelProductBizModel bizModel) {
        MethodTracer.i(2562);
        LiveParcelProduct parcelProduct = new LiveParcelProduct();
        if (bizModel != null) {
            parcelProduct.itemId = bizModel.getItemId();
            parcelProduct.name = bizModel.getName();
            parcelProduct.cover = bizModel.getCover();
            parcelProduct.count = bizModel.getCount();
            parcelProduct.enable = bizModel.getEnable();
            parcelProduct.expireTime = bizModel.getExpireTime();
            parcelProduct.tag = bizModel.getTag();
            parcelProduct.value = bizModel.getValue();
            parcelProduct.charmValue = bizModel.getCharmValue();
            parcelProduct.isSelected = bizModel.isSelected();
            parcelProduct.red = bizModel.getRed();
            parcelProduct.itemView = bizModel.getItemView();
            parcelProduct.useType = bizModel.getUseType();
            parcelProduct.otherFlag =bizModel.getOtherFlag();
            parcelProduct.targetType = bizModel.getTargetType();
        }
        MethodTracer.o(2562);
        return parcelProduct;
    }

    /**
     * Copies twenty-three gift fields. These include pricing (price, value, charmValue), display
     * data (cover, tag, itemView, giftLabelConfig), introduction links, and the flags isDefault,
     * isSelected and isLuckyGiftProduct. LiveGiftProduct fields not listed keep their constructed
     * values.
     */
    public final LiveGiftProduct convertNormalGift(LiveRoomGiftGiftPanelNormalGiftProductBizModel bizModel) {
        MethodTracer.i(2563);
        LiveGiftProduct giftProduct = new LiveGiftProduct();
        if (bizModel != null) {
            giftProduct.productId = bizModel.getProductId();
            giftProduct.type = bizModel.getType();
            giftProduct.rawData = bizModel.getRawData();
            giftProduct.name = bizModel.getName();
            giftProduct.price = bizModel.getPrice();
            giftProduct.giftCount = bizModel.getGiftCount();
            giftProduct.value = bizModel.getValue();
            giftProduct.cover = bizModel.getCover();
            giftProduct.tag = bizModel.getTag();
            giftProduct.multiple = bizModel.getMultiple();
            giftProduct.offlineTime = bizModel.getOfflineTime();
            giftProduct.charmValue = bizModel.getCharmValue();
            // The bean field mGroupSource is filled from the getter named getMGroupSource.
            giftProduct.mGroupSource = bizModel.getMGroupSource();
            giftProduct.effectPackageId = bizModel.getEffectPackageId();
            giftProduct.introductionImgUrl = bizModel.getIntroductionImgUrl();
            giftProduct.introductionAction = bizModel.getIntroductionAction();
            giftProduct.textGiftInfo = bizModel.getTextGiftInfo();
            giftProduct.giftSubType = bizModel.getGiftSubType();
            giftProduct.isDefault = bizModel.isDefault();
            giftProduct.isSelected = bizModel.isSelected();
            giftProduct.itemView = bizModel.getItemView();
            giftProduct.isLuckyGiftProduct = bizModel.isLuckyGiftProduct();
            giftProduct.giftLabelConfig = bizModel.getGiftLabelConfig();
        }
        MethodTracer.o(2563);
        return giftProduct;
    }
}
