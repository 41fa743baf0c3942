/*
 * Encodes a profile-change request into protobuf bytes, sending the header plus only the fields
 * that hold a value.
 */
package app.protocol.zalnera;

import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.List;

public class ChangeUserInfoRequest extends request.RequestBody2 {

    public String nickname;
    public ByteString avatarData;
    public long updateTime;
    public String birthday;
    public String city;
    /**
     * -1 is the unset default, and encode sends gender only when it is 0 or above.
     */
    public int gender = -1;
    public String signature;
    public String background;
    public ZalneRaBusiness.structPPUserTag userTag;
    public String extra;

    public List tags;
    public String token;

    @Override
    public byte[] encode() {
        MethodTracer.i(48387);
        ZalneRaBusiness.RequestPPChangeUserInfo.Builder builder = ZalneRaBusiness.RequestPPChangeUserInfo.newBuilder();
        builder.setHead(getHead());
        if (gender >= 0) {
            builder.setGender(gender);
        }
        // The nickname is skipped when null or empty, whereas the other strings below are sent
        // even when empty.
        if (!TextUtils.isEmpty(nickname)) {
            builder.setNickname(nickname);
        }
        if (avatarData != null) {
            builder.setAvatarData(avatarData);
        }
        // updateTime defaults to 0, which passes this check, so it is sent unless it has been set
        // negative.
        if (updateTime >= 0) {
            builder.setUpdateTime(updateTime);
        }
        if (birthday != null) {
            builder.setBirthday(birthday);
        }
        if (city != null) {
            builder.setCity(city);
        }
        if (signature != null) {
            builder.setSignature(signature);
        }
        if (background != null) {
            builder.setBackground(background);
        }
        if (userTag != null) {
            builder.setUserTag(userTag);
        }
        if (extra != null) {
            builder.setExtra(extra);
        }
        if (tags != null) {
            // Each tag becomes text through String.valueOf, so a null element is sent as "null"
            // and any other object as its toString result.
            for (Object tag : tags) {
                builder.addTags(String.valueOf(tag));
            }
        }
        if (token !=null ){
            builder.setToken(token);
        }
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(48387);
        return bytes;
    }
}
