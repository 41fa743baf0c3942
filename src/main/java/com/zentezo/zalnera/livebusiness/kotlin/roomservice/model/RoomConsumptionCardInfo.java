package com.zentezo.zalnera.livebusiness.kotlin.roomservice.model;

import com.zentezo.zalnera.ZalneRaBusiness;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Serializable;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0006\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0010\t\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\u001b\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0005\u00a2\u0006\u0002\u0010\u0005R\u001e\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0086\u000e\u00a2\u0006\u0010\n\u0002\u0010\f\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000bR\u001a\u0010\r\u001a\u00020\u000eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u001a\u0010\u0013\u001a\u00020\u000eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0010\"\u0004\b\u0015\u0010\u0012R\u001a\u0010\u0016\u001a\u00020\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u001a\u0010\u001c\u001a\u00020\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u0019\"\u0004\b\u001e\u0010\u001bR\u001a\u0010\u001f\u001a\u00020 X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\"\"\u0004\b#\u0010$R\u001a\u0010%\u001a\u00020\u000eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010\u0010\"\u0004\b'\u0010\u0012R\u001a\u0010(\u001a\u00020)X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010*\"\u0004\b+\u0010,R\u001a\u0010-\u001a\u00020)X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010*\"\u0004\b.\u0010,R\u001a\u0010/\u001a\u00020\u000eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b0\u0010\u0010\"\u0004\b1\u0010\u0012R\u001a\u00102\u001a\u00020)X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b3\u0010*\"\u0004\b4\u0010,R\u001a\u00105\u001a\u00020\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b6\u0010\u0019\"\u0004\b7\u0010\u001bR\u001a\u00108\u001a\u00020\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b9\u0010\u0019\"\u0004\b:\u0010\u001bR\u001a\u0010;\u001a\u00020)X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b<\u0010*\"\u0004\b=\u0010,R\u001a\u0010>\u001a\u00020\u000eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b?\u0010\u0010\"\u0004\b@\u0010\u0012R\u001a\u0010A\u001a\u00020\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bB\u0010\u0019\"\u0004\bC\u0010\u001b\u00a8\u0006D", d2 = {"Lcom/zentezo/zalnera/livebusiness/kotlin/roomservice/model/RoomConsumptionCardInfo;", "Ljava/io/Serializable;", "card", "Lcom/zentezo/zalnera/ZalneRaBusiness.structPPRoomConsumptionCardInfo;", "(Lcom/zentezo/zalnera/ZalneRaBusiness.structPPRoomConsumptionCardInfo;)V", "()V", "angleRatio", "", "getAngleRatio", "()Ljava/lang/Double;", "setAngleRatio", "(Ljava/lang/Double;)V", "Ljava/lang/Double;", "angleUrl", "", "getAngleUrl", "()Ljava/lang/String;", "setAngleUrl", "(Ljava/lang/String;)V", "describe", "getDescribe", "setDescribe", "discountCoins", "", "getDiscountCoins", "()I", "setDiscountCoins", "(I)V", "discountCount", "getDiscountCount", "setDiscountCount", "id", "", "getId", "()J", "setId", "(J)V", "imgUrl", "getImgUrl", "setImgUrl", "isCanSort", "", "()Z", "setCanSort", "(Z)V", "isSelect", "setSelect", "name", "getName", "setName", "original", "getOriginal", "setOriginal", "originalCoins", "getOriginalCoins", "setOriginalCoins", "sortNum", "getSortNum", "setSortNum", "top", "getTop", "setTop", "unitName", "getUnitName", "setUnitName", "unitNum", "getUnitNum", "setUnitNum", "live_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class RoomConsumptionCardInfo implements Serializable {
    public boolean isCanSort;
    public boolean isSelect;
    public long id;
    public boolean top;
    @Nullable
    public Double angleRatio;

    @NotNull
    public String name = "";

    @NotNull
    public String describe = "";
    public int originalCoins = -1;
    public int unitNum;

    @NotNull
    public String unitName = "";

    @NotNull
    public String angleUrl = "";

    @NotNull
    public String imgUrl = "";
    public int sortNum;
    public int discountCoins = -1;
    public int discountCount;
    public boolean original;

    public RoomConsumptionCardInfo() {
    }

    @Nullable
    public final Double getAngleRatio() {
        return this.angleRatio;
    }

    @NotNull
    public final String getAngleUrl() {
        return this.angleUrl;
    }

    @NotNull
    public final String getDescribe() {
        return this.describe;
    }

    public final int getDiscountCoins() {
        return this.discountCoins;
    }

    public final int getDiscountCount() {
        return this.discountCount;
    }

    public final long getId() {
        return this.id;
    }

    @NotNull
    public final String getImgUrl() {
        return this.imgUrl;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final boolean getOriginal() {
        return this.original;
    }

    public final int getOriginalCoins() {
        return this.originalCoins;
    }

    public final int getSortNum() {
        return this.sortNum;
    }

    public final boolean getTop() {
        return this.top;
    }

    @NotNull
    public final String getUnitName() {
        return this.unitName;
    }

    public final int getUnitNum() {
        return this.unitNum;
    }

    public final boolean isCanSort() {
        return this.isCanSort;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setAngleRatio(@Nullable Double angleRatio) {
        this.angleRatio = angleRatio;
    }

    public final void setAngleUrl(@NotNull String angleUrl) {
        MethodTracer.enter(95717);
        this.angleUrl = angleUrl;
        MethodTracer.exit(95717);
    }

    public final void setCanSort(boolean isCanSort) {
        this.isCanSort = isCanSort;
    }

    public final void setDescribe(@NotNull String describe) {
        MethodTracer.enter(95715);
        this.describe = describe;
        MethodTracer.exit(95715);
    }

    public final void setDiscountCoins(int discountCoins) {
        this.discountCoins = discountCoins;
    }

    public final void setDiscountCount(int discountCount) {
        this.discountCount = discountCount;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImgUrl(@NotNull String imgUrl) {
        MethodTracer.enter(95718);
        this.imgUrl = imgUrl;
        MethodTracer.exit(95718);
    }

    public final void setName(@NotNull String name) {
        MethodTracer.enter(95714);
        this.name = name;
        MethodTracer.exit(95714);
    }

    public final void setOriginal(boolean original) {
        this.original = original;
    }

    public final void setOriginalCoins(int originalCoins) {
        this.originalCoins = originalCoins;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public final void setTop(boolean top) {
        this.top = top;
    }

    public final void setUnitName(@NotNull String unitName) {
        MethodTracer.enter(95716);
        this.unitName = unitName;
        MethodTracer.exit(95716);
    }

    public final void setUnitNum(int unitNum) {
        this.unitNum = unitNum;
    }

    public RoomConsumptionCardInfo(@NotNull ZalneRaBusiness.structPPRoomConsumptionCardInfo card) {
        this();
        if (card.hasId()) {
            this.id = card.getId();
        }
        if (card.hasName()) {
            String name = card.getName();
            this.name = name;
        }
        if (card.hasDescribe()) {
            String describe = card.getDescribe();
            this.describe = describe;
        }
        if (card.hasOriginalCoins()) {
            this.originalCoins = card.getOriginalCoins();
        }
        if (card.hasUnitName()) {
            String unitName = card.getUnitName();
            this.unitName = unitName;
        }
        if (card.hasAngleUrl()) {
            String angleUrl = card.getAngleUrl();
            this.angleUrl = angleUrl;
        }
        if (card.hasDiscountCoins()) {
            this.discountCoins = card.getDiscountCoins();
        }
        if (card.hasImgUrl()) {
            String imgUrl = card.getImgUrl();
            this.imgUrl = imgUrl;
        }
        if (card.hasSortNum()) {
            this.sortNum = card.getSortNum();
        }
        if (card.hasTop()) {
            this.top = card.getTop();
        }
        if (card.hasUnitNum()) {
            this.unitNum = card.getUnitNum();
        }
        if (card.hasDiscountCount()) {
            this.discountCount = card.getDiscountCount();
        }
        if (card.hasOriginalServ()) {
            this.original = card.getOriginalServ();
        }
        if (card.hasAngleRatio()) {
            this.angleRatio = Double.valueOf(card.getAngleRatio());
        }
    }
}
