/*
 * Builds the feedback request and serializes it into protobuf bytes. The device model is captured
 * when the object is built, and the remaining fields come from the caller.
 */
package app.support;

import com.google.protobuf.ByteString;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZUserCommonPtlbuf;

import app.session2.RequestHeaderBuilder;

/**
 * 与服务器交互的体验反馈的实体类
 */
public class FeedbackRequest {
    public String contact;//联系方式
    public String comments;//反馈内容
    public ByteString picture;//图片的bytes协议格式
    public String model;//机型

    public FeedbackRequest(String contact, String comments, ByteString picture) {
        this.contact = contact;
        this.comments = comments;
        this.picture = picture;
        // Manufacturer and model joined by a space, for example "Google Pixel 7".
        this.model = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    public byte[] serialize() {
        MethodTracer.i(71264);
        LZUserCommonPtlbuf.RequestFeedBack.Builder feedback = LZUserCommonPtlbuf.RequestFeedBack.newBuilder();
        // Each optional field is set only when non-null, because protobuf builder setters reject
        // null values.
        if (contact != null) {
            feedback.setContact(contact);
        }
        if (comments != null) {
            feedback.setComments(comments);
        }
        if (picture != null) {
            feedback.setPicture(picture);
        }
        if (model != null) {
            feedback.setModel(model);
        }
        // The common request head is always attached, even when every other field is empty.
        feedback.setHead(RequestHeaderBuilder.buildHead());
        byte[] result = feedback.build().toByteArray();
        MethodTracer.o(71264);
        return result;
    }
}
