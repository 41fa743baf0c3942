/*
 * Sends a user-info change request built from up to twelve values; the nested builder collects
 * them by its own field names. onDoScene copies each stored field into a ChangeUserInfoRequest
 * body and dispatches it. onResponse only forwards the result to the end callback. Because the
 * names differ at each hop, a value's target body field is decided by the two position mappings
 * below.
 */
package app.request;

import com.google.protobuf.ByteString;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.network.ITReqResp;
import com.dorvinia.cylavik.itnet.network.ResponseHandle;

import java.util.List;

import app.netbase.NetScene;
import app.netpacket.Op12336Packet;
import app.protocol.zalnera.ChangeUserInfoRequest;

public class SceneRequest extends NetScene implements ResponseHandle {
    public Op12336Packet requestData = new Op12336Packet();
    /**
     * The default of -1 is sent as body.gender when no type is set.
     */
    public int opType = -1;
    public String name, content, extra;
    public String subtitle, remark, title, scope;
    public long userId;
    public List items;
    public ZalneRaBusiness.structPPUserTag tag;
    public ByteString bytes;

    /**
     * Arguments are stored by position, and build() relies on this exact order.
     */
    public SceneRequest(int opType, String name, ByteString bytes, long userId, String title, String extra,
                        String scope, String content, ZalneRaBusiness.structPPUserTag tag, String subtitle, List items, String remark) {
        this.opType = opType;
        this.name = name;
        this.bytes = bytes;
        this.userId = userId;
        this.title = title;
        this.extra = extra;
        this.scope = scope;
        this.content = content;
        this.tag = tag;
        this.subtitle = subtitle;
        this.items = items;
        this.remark = remark;
    }

    @Override
    public int onDoScene() {
        // The mapping is by field, not by name: content goes to background, userId to updateTime,
        // opType to gender, scope to signature, extra to city, title to birthday, subtitle to
        // extra, and remark to token.
        ChangeUserInfoRequest body = (ChangeUserInfoRequest) requestData.getRequest();
        body.nickname = this.name;
        body.background = this.content;
        body.updateTime = this.userId;
        body.avatarData = this.bytes;
        body.gender = this.opType;
        body.signature = this.scope;
        body.city = this.extra;
        body.birthday = this.title;
        body.userTag = this.tag;
        body.extra = this.subtitle;
        body.tags = this.items;
        body.token = this.remark;
        int ret = dispatch(this.requestData, this);
        return ret;
    }

    @Override
    public int getCmdId() {
        return requestData.getOP();
    }

    @Override
    public void onResponse(int netId, int errType, int errCode, String body, ITReqResp resp) {
        sceneEnd.end(errType, errCode, body, this);
    }


    /**
     * Traced through build() and onDoScene: signature goes to background, avatar to city, cover to
     * signature, description to extra, payload to avatarData, type to gender, and userId to
     * updateTime. Nickname, title, tag, items and remark end up in nickname, birthday, userTag,
     * tags and token.
     */
    public static class SceneRequestBuilder {
        public int type = -1;
        public String nickname, signature, avatar;
        public String description, remark, title, cover;
        public long userId;
        public List items;
        public ByteString payload;
        public ZalneRaBusiness.structPPUserTag tag;

        /**
         * Each call builds a new request from the current values. Unset strings stay null, type
         * stays -1 and userId stays 0.
         */
        public SceneRequest build() {
            SceneRequest request = new SceneRequest(type, nickname, payload, userId, title, avatar,
                    cover, signature, tag, description, items, remark);
            return request;
        }

        public SceneRequestBuilder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public SceneRequestBuilder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public SceneRequestBuilder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public SceneRequestBuilder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public SceneRequestBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public SceneRequestBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SceneRequestBuilder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public SceneRequestBuilder setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public SceneRequestBuilder setItems(List items) {
            this.items = items;
            return this;
        }

        public SceneRequestBuilder setTag(ZalneRaBusiness.structPPUserTag tag) {
            this.tag = tag;
            return this;
        }

        public SceneRequestBuilder setDescription(String description) {
            this.description = description;
            return this;
        }
    }
}
