/*
 * Parses a gift-group response into LiveGiftGroup beans, each with its list of gift products.
 * parseLiveGiftGroups unpacks the response's general data through LiveGeneralData, parses the
 * bytes as a protobuf group list, and converts each group with from and each product with
 * LiveGiftProduct.from, passing the same groupSource to both. Interactive gifts, parcels, position
 * and productPerformanceId are not filled on this path and are set by callers through the chaining
 * setters.
 */
package com.zentezo.hy.basic.temp.live.bean;

import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 礼物集合
 */
public class LiveGiftGroup implements Serializable {
    //组添加来源，用于显示红点，直播间、tab装扮红点显示
    public int mGroupSource;
    public long groupId;
    public String title;
    public boolean red;
    public long modifyTime;
    public boolean newGiftIcon = false;
    public String guideIcon;
    public String guideAction;
    public int position;
    /**
     * Null until parseLiveGiftGroups or setGifts fills it.
     */
    public List<LiveGiftProduct> gifts;
    /**
     * Not filled by from or parseLiveGiftGroups; stays null unless a caller sets it, and the same
     * holds for parcels.
     */
    public List<LiveInteractProduct> interactGifts;
    public List<LiveParcelProduct> parcels;
    //用于后台制定拉取哪个套装礼物的标准
    public String productPerformanceId;

    /**
     * Copies the group's scalar fields and tags the group with groupSource; returns null only for
     * a null message. Fields are read without presence checks, so absent ones take the message
     * defaults. The gifts list is left null here and filled by parseLiveGiftGroups.
     */
    @Nullable
    public static LiveGiftGroup from(LZModelsPtlbuf.liveGiftGroup liveGiftGroup, int groupSource) {
        MethodTracer.i(48652);
        if (liveGiftGroup != null) {
            LiveGiftGroup group = new LiveGiftGroup();
            group.setGroupId(liveGiftGroup.getGroupId());
            group.setRed(liveGiftGroup.getRed());
            group.setTitle(liveGiftGroup.getTitle());
            group.modifyTime = liveGiftGroup.getModifyTime();
            group.setGuideIcon(liveGiftGroup.getGuideIcon());
            group.setGuideAction(liveGiftGroup.getGuideAction());
            group.setGroupSource(groupSource);
            group.setNewGiftIcon(liveGiftGroup.getNewGiftIcon());
            MethodTracer.o(48652);
            return group;
        }
        MethodTracer.o(48652);
        return null;
    }

    @Override
    public String toString() {
        MethodTracer.i(48653);
        // Prints only groupId, title and red.
        String giftGroup = "LiveGiftGroup{" +
                "groupId=" + groupId +
                ", title='" + title + '\'' +
                ", red=" + red +
                '}';
        MethodTracer.o(48653);
        return giftGroup;
    }

    public long getGroupId() {
        return groupId;
    }

    /**
     * Setters in this class return this so calls can be chained, as in new
     * LiveGiftGroup().setGroupId(1).setTitle(t); setGroupSource is the exception and returns void.
     */
    public LiveGiftGroup setGroupId(long groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public LiveGiftGroup setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public LiveGiftGroup setRed(boolean red) {
        this.red = red;
        return this;
    }

    public List<LiveGiftProduct> getGifts() {
        return gifts;
    }

    public LiveGiftGroup setGifts(List<LiveGiftProduct> gifts) {
        this.gifts = gifts;
        return this;
    }

    public int getPosition() {
        return position;
    }

    public LiveGiftGroup setPosition(int position) {
        this.position = position;
        return this;
    }

    public String getGuideIcon() {
        return guideIcon;
    }

    public LiveGiftGroup setGuideIcon(String guideIcon) {
        this.guideIcon = guideIcon;
        return this;
    }

    public String getGuideAction() {
        return guideAction;
    }

    public LiveGiftGroup setGuideAction(String guideAction) {
        this.guideAction = guideAction;
        return this;
    }

    public List<LiveInteractProduct> getInteractGifts() {
        return interactGifts;
    }

    public LiveGiftGroup setInteractGifts(List<LiveInteractProduct> produces) {
        this.interactGifts = produces;
        return this;
    }


    public List<LiveParcelProduct> getParcels() {
        return parcels;
    }

    public LiveGiftGroup setParcels(List<LiveParcelProduct> parcels) {
        this.parcels = parcels;
        return this;
    }

    //礼物或者从互动礼物转换而来要统一设置下
    public void setGroupSource(int groupSource) {
        this.mGroupSource = groupSource;
    }

    public int getGroupSource() {
        return mGroupSource;
    }

    public boolean isNewGiftIcon() {
        return newGiftIcon;
    }

    public LiveGiftGroup setNewGiftIcon(boolean newGiftIcon) {
        this.newGiftIcon = newGiftIcon;
        return this;
    }

    public String getProductPerformanceId() {
        return productPerformanceId;
    }

    public LiveGiftGroup setProductPerformanceId(String productPerformanceId) {
        this.productPerformanceId = productPerformanceId;
        return this;
    }

    /**
     * A new list is built whenever the parsed group list is non-empty, and it can still end up
     * empty if every entry is null. In every other case, such as no groups data, unpacking giving
     * null or an empty group list, the caller's liveGiftGroups reference is returned as is, which
     * may be null. The caller's list is only replaced, never added to. Throws
     * InvalidProtocolBufferException when the unpacked bytes do not parse.
     */
    public static List<LiveGiftGroup> parseLiveGiftGroups(LZLiveBusinessPtlbuf.ResponseLiveGiftGroup response, List<LiveGiftGroup> liveGiftGroups, int groupSource) throws InvalidProtocolBufferException {
        MethodTracer.i(48654);
        if (response.hasGiftGroupsData()) {
            LZModelsPtlbuf.liveGeneralData liveGeneralData = response.getGiftGroupsData();
            if (liveGeneralData != null) {
                LiveGeneralData data = LiveGeneralData.getUnGzipData(liveGeneralData);
                if (data != null) {
                    ByteString groupsData = data.data;
                    if (groupsData != null) {
                        LZModelsPtlbuf.liveGiftGroups pbLiveGiftGroups = LZModelsPtlbuf.liveGiftGroups.parseFrom(groupsData);
                        if (pbLiveGiftGroups != null) {
                            List<LZModelsPtlbuf.liveGiftGroup> liveGiftGroupList = pbLiveGiftGroups.getGroupsList();
                            if (liveGiftGroupList != null && liveGiftGroupList.size() > 0) {
                                liveGiftGroups = new ArrayList<>();
                                for (LZModelsPtlbuf.liveGiftGroup liveGiftGroup : liveGiftGroupList) {
                                    if (liveGiftGroup != null) {
                                        LiveGiftGroup group = LiveGiftGroup.from(liveGiftGroup, groupSource);
                                        if (group != null) {
                                            // Each kept group gets a non-null gifts list, empty
                                            // when the message lists no products.
                                            group.gifts = new ArrayList<>();
                                            List<LZModelsPtlbuf.liveGiftProduct> productList = liveGiftGroup.getGiftsList();
                                            if (productList != null && productList.size() > 0) {
                                                for (LZModelsPtlbuf.liveGiftProduct liveGiftProduct : productList) {
                                                    // Products for which LiveGiftProduct.from returns
                                                    // null are skipped, so gifts can be shorter than the
                                                    // message's product list.
                                                    LiveGiftProduct product = LiveGiftProduct.from(liveGiftProduct, groupSource);
                                                    if (product != null) {
                                                        group.gifts.add(product);
                                                    }
                                                }
                                            }
                                            liveGiftGroups.add(group);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        MethodTracer.o(48654);
        return liveGiftGroups;
    }
}
