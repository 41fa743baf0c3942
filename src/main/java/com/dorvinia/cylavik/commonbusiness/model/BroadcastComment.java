/*
 * Models a broadcast comment as a FloatMessageTask. copyFrom builds one from a protobuf
 * broadcastComment: it copies each optional field only when present, turns each multi-content item
 * into a MultiContentItem, and passes bizType to the base class. SvgaDecoration is a separate
 * helper that parses the svgaDecoration JSON string into text and image lists. toString prints
 * every field except tag.
 */
package com.dorvinia.cylavik.commonbusiness.model;

import com.google.gson.Gson;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.hy.common.push.manager.FloatMessageTask;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastComment extends FloatMessageTask {
    // 背包礼物评论
    public static final int FLOAT_ANIM_TYPE_BAG_GIFT_COMMENT = 0;
    // svga评论
    public static final int FLOAT_ANIM_TYPE_SVGA_COMMENT = 1;
    // 评论列表
    public static final int FLOAT_ANIM_TYPE_COMMENT_LIST = 2;


    public static final int COMMENT_LIST_TYPE_TEXT = 1;
    public static final int COMMENT_LIST_TYPE_IMAGE = 2;

    public String content;
    public String action;
    public String backgroundUrl;
    public int type;
    public String svgaUrl;
    public String svgaDecoration;
    public String tag;
    public int returnBtnDuration;

    /**
     * After copyFrom this is never null, only possibly empty; toString still guards against null
     * for instances made with the no-arg constructor.
     */
    public List<MultiContentItem> contentList;

    public static class MultiContentItem {
        public int contentType;
        public String img;
        public String text;
        public String textColor;

        /**
         * All four fields are copied without presence checks, so unset proto fields arrive as
         * protobuf defaults (0 or an empty string) rather than null.
         */
        public static MultiContentItem parse(LZModelsPtlbuf.multiContentItem item) {
            MethodTracer.begin(63008);
            MultiContentItem multiContentItem = new MultiContentItem();
            multiContentItem.contentType = item.getContentType();
            multiContentItem.img = item.getImg();
            multiContentItem.text = item.getText();
            multiContentItem.textColor = item.getTextColor();
            MethodTracer.end(63008);
            return multiContentItem;
        }
    }

    public static class SvgaDecoration {
        public List<String> textList = new ArrayList<>();
        public List<String> imagesList = new ArrayList<>();

        /**
         * Expects a JSON object such as {"text":["a","b"],"images":["u"]}. A missing key leaves
         * its list empty. A JSONException is caught and printed, which keeps whatever was added
         * before it, so a malformed images array still leaves textList filled.
         */
        public SvgaDecoration(String svgaDecoration) {
            try {
                JSONObject jsonObject = new JSONObject(svgaDecoration);
                if (jsonObject.has("text")) {
                    final JSONArray jsonArray = jsonObject.getJSONArray("text");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        textList.add(jsonArray.getString(i));
                    }
                }
                if (jsonObject.has("images")) {
                    final JSONArray jsonArray = jsonObject.getJSONArray("images");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        imagesList.add(jsonArray.getString(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public BroadcastComment() {
    }

    public static BroadcastComment copyFrom(LZModelsPtlbuf.broadcastComment proto) {
        MethodTracer.begin(91239);
        BroadcastComment broadcastComment = new BroadcastComment();
        // Each optional field is copied only if set, so absent ones keep Java defaults (null
        // strings, 0 ints) instead of protobuf defaults.
        if (proto.hasContent()) {
            broadcastComment.content = proto.getContent();
        }
        if (proto.hasAction()) {
            broadcastComment.action = proto.getAction();
        }
        if (proto.hasBackgroundImageUrl()) {
            broadcastComment.backgroundUrl = proto.getBackgroundImageUrl();
        }
        if (proto.hasType()) {
            broadcastComment.type = proto.getType();
        }
        if (proto.hasSvgaUrl()) {
            broadcastComment.svgaUrl = proto.getSvgaUrl();
        }
        if (proto.hasSvgaDecoration()) {
            broadcastComment.svgaDecoration = proto.getSvgaDecoration();
        }
        if (proto.hasReturnBtnDuration()) {
            broadcastComment.returnBtnDuration = proto.getReturnBtnDuration();
        }
        // The list is created even when the message has no items, giving an empty list rather than
        // null.
        broadcastComment.contentList = new ArrayList<>();
        for (LZModelsPtlbuf.multiContentItem item : proto.getMultiContentItemsList()) {
            broadcastComment.contentList.add(MultiContentItem.parse(item));
        }
        if (proto.hasTag()) {
            broadcastComment.tag = proto.getTag();
        }
        // 更新bizType
        broadcastComment.setBizType(proto.getBizType());
        MethodTracer.end(91239);
        return broadcastComment;
    }

    @Override
    public String toString() {
        MethodTracer.begin(91240);
        // A null contentList is printed as Gson's JSON for an empty string, "", while an empty
        // list prints as []; tag is not included.
        String jo = "BroadcastComment{" +
                "content='" + content + '\'' +
                ", action='" + action + '\'' +
                ", backgroundUrl='" + backgroundUrl + '\'' +
                ", type=" + type +
                ", bizType=" + getBizType() +
                ", svgaUrl='" + svgaUrl + '\'' +
                ", svgaDecoration='" + svgaDecoration + '\'' +
                ", contentList =" + new Gson().toJson(contentList == null ? "" : contentList) + '\'' +
                ", returnBtnDuration=" + returnBtnDuration +
                '}';
        MethodTracer.end(91240);
        return jo;

    }
}
