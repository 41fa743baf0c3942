/*
 * Broadcast comment shown as a floating-screen task. copyFrom builds it from the protobuf
 * broadcastComment, and to() converts it into a BasicFloatScreenBizModel. The task id and biz type
 * come from FloatMessageTask. Optional proto fields are copied only when present, so any missing
 * field keeps its Java default of null or 0. The content items go through MultiContentItem.parse
 * on the way in and MultiContentItem.to on the way out.
 */
package com.zentezo.hy.common.bean;

import com.google.gson.Gson;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.common.network.model.BasicFloatScreenBizModel;
import com.zentezo.hy.common.push.manager.FloatMessageTask;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class BroadcastComment extends FloatMessageTask {

    public static final int FLOAT_ANIM_TYPE_BAG_GIFT_COMMENT = 0;
    public static final int FLOAT_ANIM_TYPE_SVGA_COMMENT = 1;
    public static final int FLOAT_ANIM_TYPE_COMMENT_LIST = 2;
    public static final int FLOAT_ANIM_TYPE_SENIOR_COMMENT = 3;
    // MultiContentItem中的contentType标识
    public static final int COMMENT_LIST_TYPE_TEXT = 1;
    public static final int COMMENT_LIST_TYPE_IMAGE = 2;

    public String content;
    public String action;
    public String backgroundUrl;
    /**
     * This stays 0 when the proto has no type, and 0 equals FLOAT_ANIM_TYPE_BAG_GIFT_COMMENT.
     */
    public int type;
    public String svgaUrl;
    public String svgaDecoration;
    /**
     * Null on a directly constructed instance, because only copyFrom fills it.
     */
    public List<MultiContentItem> contentList;
    public String tag;

    public int returnBtnDuration;// （单位：秒）对应小于10件需要显示点击“去更换”的时间

    public String pagUrl;// 资源pag配置地址
    public String giftIconUrl;// 礼物icon地址

    public static class MultiContentItem {

        // 1-文字；2-图片（事实只有该图非系统默认图，其余都是文字）
        public int contentType;
        public String img;// 图片链接（非默认图）
        public String text;// 文字内容
        public String textColor;// 文字颜色

        /**
         * All four fields are copied without has-checks, so unset proto fields come through as
         * protobuf defaults.
         */
        public static MultiContentItem parse(LZModelsPtlbuf.multiContentItem multiContentItem) {
            MethodTracer.i(44602);
            MultiContentItem item = new MultiContentItem();
            item.contentType = multiContentItem.getContentType();
            item.img = multiContentItem.getImg();
            item.text = multiContentItem.getText();
            item.textColor = multiContentItem.getTextColor();
            MethodTracer.o(44602);
            return item;
        }

        /**
         * Maps the same four fields onto the float-screen item type.
         */
        public BasicFloatScreenBizModel.BasicFloatScreenMultiContentItem to() {
            MethodTracer.i(44603);
            BasicFloatScreenBizModel.BasicFloatScreenMultiContentItem item = new BasicFloatScreenBizModel.BasicFloatScreenMultiContentItem();
            item.setContentType(contentType);
            item.setImg(img);
            item.setText(text);
            item.setTextColor(textColor);
            MethodTracer.o(44603);
            return item;
        }
    }

    public static BroadcastComment copyFrom(LZModelsPtlbuf.broadcastComment protoBroadcastComment) {
        MethodTracer.i(44604);
        BroadcastComment broadcastComment = new BroadcastComment();
        if (protoBroadcastComment.hasContent()) {
            broadcastComment.content = protoBroadcastComment.getContent();
        }
        if (protoBroadcastComment.hasAction()) {
            broadcastComment.action = protoBroadcastComment.getAction();
        }
        if (protoBroadcastComment.hasBackgroundImageUrl()) {
            broadcastComment.backgroundUrl = protoBroadcastComment.getBackgroundImageUrl();
        }
        if (protoBroadcastComment.hasType()) {
            broadcastComment.type = protoBroadcastComment.getType();
        }
        if (protoBroadcastComment.hasSvgaUrl()) {
            broadcastComment.svgaUrl = protoBroadcastComment.getSvgaUrl();
        }
        if (protoBroadcastComment.hasSvgaDecoration()) {
            broadcastComment.svgaDecoration = protoBroadcastComment.getSvgaDecoration();
        }
        if (protoBroadcastComment.hasReturnBtnDuration()) {
            broadcastComment.returnBtnDuration = protoBroadcastComment.getReturnBtnDuration();
        }
        // The list is created even when the proto has no items, so to() can loop over it.
        broadcastComment.contentList = new ArrayList<>();
        for (LZModelsPtlbuf.multiContentItem item : protoBroadcastComment
            .getMultiContentItemsList()) {
            broadcastComment.contentList.add(MultiContentItem.parse(item));
        }

        if (protoBroadcastComment.hasTag()) {
            broadcastComment.tag = protoBroadcastComment.getTag();
        }
        // bizType is copied without a has-check, unlike the fields around it.
        broadcastComment.setBizType(protoBroadcastComment.getBizType());

        if (protoBroadcastComment.hasPagUrl()) {
            broadcastComment.pagUrl = protoBroadcastComment.getPagUrl();
        }
        if (protoBroadcastComment.hasGiftIconUrl()) {
            broadcastComment.giftIconUrl = protoBroadcastComment.getGiftIconUrl();
        }
        MethodTracer.o(44604);
        return broadcastComment;
    }

    public BasicFloatScreenBizModel to() {
        MethodTracer.i(44605);
        BasicFloatScreenBizModel basicFloatScreenBizModel = new BasicFloatScreenBizModel();
        basicFloatScreenBizModel.setTaskId(getTaskId());
        basicFloatScreenBizModel.setContent(content);
        basicFloatScreenBizModel.setAction(action);
        basicFloatScreenBizModel.setBackgroundUrl(backgroundUrl);
        basicFloatScreenBizModel.setType(type);
        basicFloatScreenBizModel.setSvgaUrl(svgaUrl);
        basicFloatScreenBizModel.setSvgaDecoration(svgaDecoration);
        basicFloatScreenBizModel.setReturnBtnDuration(returnBtnDuration);
        List<BasicFloatScreenBizModel.BasicFloatScreenMultiContentItem> contentItems = new ArrayList<>();
        // contentList must be non-null here; an instance built by copyFrom always has a list.
        for (MultiContentItem item : contentList) {
            contentItems.add(item.to());
        }
        basicFloatScreenBizModel.setContentList(contentItems);
        basicFloatScreenBizModel.setTag(tag);
        basicFloatScreenBizModel.setBizType(getBizType());
        basicFloatScreenBizModel.setPagUrl(pagUrl);
        basicFloatScreenBizModel.setGiftIconUrl(giftIconUrl);
        MethodTracer.o(44605);
        return basicFloatScreenBizModel;
    }

    @Override
    public String toString() {
        MethodTracer.i(44606);
        // The string leaves out tag, pagUrl and giftIconUrl. A null contentList is passed to Gson
        // as an empty string.
        String string = "BroadcastComment{" + "content='" + content + '\'' + ", action='" + action + '\'' + ", backgroundUrl='" + backgroundUrl + '\'' + ", type=" + type + ", bizType=" + this
            .getBizType() + ", svgaUrl='" + svgaUrl + '\'' + ", svgaDecoration='" + svgaDecoration + '\'' + ", contentList =" + new Gson()
            .toJson(contentList == null ? "" : contentList) + '\'' + ", returnBtnDuration=" + returnBtnDuration + '}';
        MethodTracer.o(44606);
        return string;
    }

}
