/*
 * Holds one gift offered in the live room, built from the server protobuf message by from() and
 * shown as a list item. Beside the raw fields it offers paired JSON getters and setters for the
 * blind-box count list, the text-gift settings and the label settings, letting these nested
 * objects travel as plain text and be rebuilt. Empty values become empty strings, and bad input is
 * logged and ignored. getOfflineTimeFormatted turns the stored offline timestamp into a localized
 * display string. Every method that opens a MethodTracer id closes it with the same id before each
 * return.
 */
package com.zentezo.hy.basic.temp.live.bean;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.GiftLabelConfig;
import com.zentezo.hy.basic.temp.live.gift.bean.BaseTextGiftInfo;
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftCountInfo;
import com.zentezo.hy.basic.temp.live.gift.bean.BoxGiftWindowInfo;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.text.JsonUtils2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.Item;

import app.common.ResourceStrings;
import common.StringUtils;

/**
 * 直播间礼物
 */
public class LiveGiftProduct implements Item, Serializable {
    public long productId;
    public int type;
    public String rawData;
    public String name;
    public int price;
    public int giftCount;
    public int value;
    public String cover;
    public String cornerImageURL;//角标url
    public String tag;
    public boolean multiple = false;
    /**
     * 礼物下线时间 时间戳
     */
    public String offlineTime;
    public int charmValue;

    /**
     * Gift group source, taken from the groupType argument of from() rather than from the message.
     */
    public int mGroupSource;

    public long effectPackageId; // 绑定的资源包id
    /**
     * 是否默认
     */
    public boolean isDefault = false;
    /**
     * 是否当前选中
     */
    public boolean isSelected = false;

    /**
     * View bound to this item; transient, so Java serialization skips it and a deserialized copy
     * has null here.
     */
    public transient Object itemView;

    /**
     * from() never sets it, so products it builds report false.
     */
    public boolean isLuckyGiftProduct;
    /**
     * from() leaves this null when the message has no entries rather than creating an empty list;
     * setBoxGiftCountInfosJson can also fill it.
     */
    public List<BoxGiftCountInfo> boxGiftCountInfos;
    // 盲盒礼物介绍图片地址
    public String introductionImgUrl;
    // 盲盒礼物介绍deeplink
    public String introductionAction;
    public String action;//礼物跳转地址
    public BaseTextGiftInfo textGiftInfo; // 文本礼物配置
    /**
     * from() never sets it.
     */
    public BoxGiftWindowInfo boxGiftWindowInfo; // 盲盒礼物配置
    public int giftSubType; // 礼物子类型
    public String componentUrl;
    public String giftDesc;//礼物描述文字
    public int lockState;//解锁状态
    public String giftRecipientName;
    // 礼物标签配置
    public GiftLabelConfig giftLabelConfig;

    /**
     * Leaves every field at its declared default, such as multiple, isDefault and isSelected
     * false.
     */
    public LiveGiftProduct() {

    }

    /**
     * Copies the protobuf gift into a new bean, returning null only for a null message. Fields
     * read without a presence check take the message's default when unset, while optional ones
     * guarded by has...() keep the bean's default, so effectPackageId stays 0 and textGiftInfo
     * stays null when absent. isDefault is forced to false, and mGroupSource comes from groupType.
     */
    @Nullable
    public static LiveGiftProduct from(LZModelsPtlbuf.liveGiftProduct product, int groupType) {
        MethodTracer.i(48663);
        if (product != null) {
            LiveGiftProduct liveGiftProduct = new LiveGiftProduct();
            liveGiftProduct.productId = product.getProductId();
            liveGiftProduct.type = product.getType();
            liveGiftProduct.rawData = product.getRawData();
            liveGiftProduct.name = product.getName();
            liveGiftProduct.price = product.getPValue();
            liveGiftProduct.giftCount = product.getGiftCount();
            liveGiftProduct.value = product.getValue();
            liveGiftProduct.cover = product.getCover();
            liveGiftProduct.tag = product.getTag();
            liveGiftProduct.multiple = product.getMultiple();
            liveGiftProduct.isDefault = false;
            liveGiftProduct.charmValue = product.getCharmValue();
            liveGiftProduct.mGroupSource = groupType;
            liveGiftProduct.giftSubType = product.getGiftSubType();
            liveGiftProduct.action = product.getAction();
            // Label config is parsed only when present; otherwise giftLabelConfig stays null and
            // getGiftLabelConfigJson returns an empty string.
            if (product.hasGiftLabelConfig()) {
                liveGiftProduct.giftLabelConfig =
                        GiftLabelConfig.Companion.parse(product.getGiftLabelConfig());
            }
            liveGiftProduct.offlineTime = product.getOfflineTime();
            if (product.hasEffectPackageId()) {
                liveGiftProduct.effectPackageId = product.getEffectPackageId();
            }
            // Each protobuf count entry is wrapped in its own BoxGiftCountInfo, keeping the
            // message order.
            if (product.getBoxGiftCountInfosCount() > 0) {
                liveGiftProduct.boxGiftCountInfos = new ArrayList<>();
                for (LZModelsPtlbuf.boxGiftCountInfo info : product.getBoxGiftCountInfosList()) {
                    liveGiftProduct.boxGiftCountInfos.add(new BoxGiftCountInfo(info));
                }
            }
            if (product.hasIntroductionImgUrl()) {
                liveGiftProduct.introductionImgUrl = product.getIntroductionImgUrl();
            }
            if (product.hasIntroductionAction()) {
                liveGiftProduct.introductionAction = product.getIntroductionAction();
            }
            if (product.hasTextGiftInfo()) {
                liveGiftProduct.textGiftInfo = new BaseTextGiftInfo(product.getTextGiftInfo());
            }
            if (product.hasGiftSubType()) {
                liveGiftProduct.giftSubType = product.getGiftSubType();
            }
            if (product.hasComponentURL()) {
                liveGiftProduct.componentUrl = product.getComponentURL();
            }
            if (product.hasLockState()) {
                liveGiftProduct.lockState = product.getLockState();
            }
            if (product.hasGiftDesc()) {
                liveGiftProduct.giftDesc = product.getGiftDesc();
            }
            if (product.hasCornerImageURL()) {
                liveGiftProduct.cornerImageURL = product.getCornerImageURL();
            }
            if (product.hasGiftRecipientName()) {
                liveGiftProduct.giftRecipientName = product.getGiftRecipientName();
            }
            // The trace must be closed before every return, including the null path below.
            MethodTracer.o(48663);
            return liveGiftProduct;
        }
        MethodTracer.o(48663);
        return null;
    }

    public long getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public String getRawData() {
        return rawData;
    }

    public int getPrice() {
        return price;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getValue() {
        return value;
    }

    public String getCover() {
        return cover;
    }

    public String getTag() {
        return tag;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    /**
     * Lists the core fields for logs, printing itemView through its own toString; action,
     * textGiftInfo, giftLabelConfig and several other fields are left out.
     */
    @Override
    public String toString() {
        MethodTracer.i(48662);
        String liveGiftProduct = "LiveGiftProduct{" +
                "productId=" + productId +
                ", type=" + type +
                ", rawData='" + rawData + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", giftCount=" + giftCount +
                ", value=" + value +
                ", cover='" + cover + '\'' +
                ", tag='" + tag + '\'' +
                ", multiple=" + multiple +
                ", offlineTime=" + offlineTime +
                ", charmValue=" + charmValue +
                ", mGroupSource=" + mGroupSource +
                ", effectPackageId=" + effectPackageId +
                ", isDefault=" + isDefault +
                ", isSelected=" + isSelected +
                ", itemView=" + itemView +
                ", isLuckyGiftProduct=" + isLuckyGiftProduct +
                ", introductionImgUrl=" + introductionImgUrl +
                ", introductionAction=" + introductionAction +
                ", giftSubType=" + giftSubType +
                '}';
        MethodTracer.o(48662);
        return liveGiftProduct;
    }

    /**
     * Reads offlineTime as epoch milliseconds, since Date takes milliseconds, and formats it with
     * the default locale and time zone into the live_gift_offline string. Empty text, the value 0
     * and anything Long.parseLong rejects all give an empty string; for example "0" returns "",
     * and "abc" logs the NumberFormatException and returns "".
     */
    public String getOfflineTimeFormatted() {
        MethodTracer.i(48655);
        try {
            if (StringUtils.isEmpty(offlineTime)) {
                MethodTracer.o(48655);
                return "";
            }
            long timeStamp = Long.parseLong(offlineTime);
            // A zero timestamp is shown as nothing instead of formatting the 1970 epoch date.
            if (timeStamp == 0L) {
                MethodTracer.o(48655);
                return "";
            }

            Date date = new Date(timeStamp);
            // A new formatter is made per call because SimpleDateFormat is not thread-safe, so a
            // shared one would need locking.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.getDefault());
            String formattedTime = sdf.format(date);
            String result = ResourceStrings.getString(R.string.live_gift_offline, formattedTime);
            MethodTracer.o(48655);
            return result;
        } catch (Exception e) {
            Logz.e(e);
            MethodTracer.o(48655);
            return "";
        }
    }

    /**
     * Serializes the list with Gson. A null list and an empty list both give "", and passing ""
     * back to the setter leaves the field as it was, so an empty list does not come back as empty
     * after a round trip.
     */
    public String getBoxGiftCountInfosJson() {
        MethodTracer.i(48657);
        if (boxGiftCountInfos == null || boxGiftCountInfos.isEmpty()) {
            MethodTracer.o(48657);
            return "";
        }
        Gson gson = new Gson();
        String json = gson.toJson(boxGiftCountInfos);
        MethodTracer.o(48657);
        return json;
    }

    /**
     * Replaces boxGiftCountInfos with the parsed list; the TypeToken keeps the element type so
     * Gson builds BoxGiftCountInfo objects rather than maps. Empty input is ignored. A parse error
     * is logged and the old value is kept, because the assignment never runs.
     */
    public void setBoxGiftCountInfosJson(String boxGiftCountInfosJson) {
        MethodTracer.i(48656);
        try {
            if (!StringUtils.isEmpty(boxGiftCountInfosJson)) {
                Gson gson = new Gson();
                this.boxGiftCountInfos = gson.fromJson(boxGiftCountInfosJson,
                        new TypeToken<List<BoxGiftCountInfo>>() {
                        }.getType());
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(48656);
    }

    /**
     * Gson form of textGiftInfo, or "" when it is null; setTextGiftInfoJson reverses it.
     */
    public String getTextGiftInfoJson() {
        MethodTracer.i(48659);
        if (textGiftInfo != null) {
            Gson gson = new Gson();
            String json = gson.toJson(textGiftInfo);
            MethodTracer.o(48659);
            return json;
        }
        MethodTracer.o(48659);
        return "";
    }

    /**
     * Parses the JSON into a new BaseTextGiftInfo. Empty input leaves the field alone, and a parse
     * failure is logged with the previous value kept.
     */
    public void setTextGiftInfoJson(String baseTextGiftInfo) {
        MethodTracer.i(48658);
        try {
            if (!StringUtils.isEmpty(baseTextGiftInfo)) {
                Gson gson = new Gson();
                this.textGiftInfo = gson.fromJson(baseTextGiftInfo, new TypeToken<BaseTextGiftInfo>() {
                }.getType());
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(48658);
    }

    /**
     * Encodes with JsonUtils2, the same helper setGiftLabelConfigJson decodes with; returns ""
     * when no config is held.
     */
    public String getGiftLabelConfigJson() {
        MethodTracer.i(48661);
        if (giftLabelConfig != null) {
            String json = JsonUtils2.toJson(giftLabelConfig);
            MethodTracer.o(48661);
            return json;
        }

        MethodTracer.o(48661);
        return "";
    }

    /**
     * Follows the same rules as the other JSON setters: empty input is skipped, and failures are
     * logged, leaving giftLabelConfig unchanged.
     */
    public void setGiftLabelConfigJson(String giftLabelConfigJson) {
        MethodTracer.i(48660);
        try {
            if (!StringUtils.isEmpty(giftLabelConfigJson)) {
                this.giftLabelConfig =
                        JsonUtils2.fromJson(giftLabelConfigJson, GiftLabelConfig.class);
            }
        } catch (Exception e) {
            Logz.e(e);
        }
        MethodTracer.o(48660);
    }

    public GiftLabelConfig getGiftLabelConfig() {
        return giftLabelConfig;
    }

    public String getAction() {
        return action;
    }
}
