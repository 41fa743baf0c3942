/*
 * Game emotion built from its protobuf form, with the type supplied by the caller. copyFrom picks
 * a single effect URL by priority, and toString prints every field.
 */
package com.zentezo.hy.basic.temp.social.bean;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.games.protocol.LZGamePtlbuf;

public class GameEmotion{
    //    对应游戏中原先的表情，表情id为0~7
//    对应那些在表情包商店里面的表情，表情id需大于8
    public long id;
    //    表情类型，0代表原先游戏里面自带的表情，1代表表情商店那些表情
    public int type;
    public String name;
    public String thumbUrl;
    public String effectUrl;


    /**
     * type comes from the argument, not from the protobuf.
     */
    public static GameEmotion copyFrom(LZGamePtlbuf.gameEmotion emotion, int type) {
        MethodTracer.i(48847);
        GameEmotion gameEmotion = new GameEmotion();

        gameEmotion.id = emotion.getId();
        gameEmotion.type = type;
        gameEmotion.name = emotion.getName();
        gameEmotion.thumbUrl = emotion.getThumbUrl();
        // effectUrl takes the first non-empty of the effect URL, the SVGA material URL, then the
        // material URL, and stays null if all are empty. Example: an empty effect URL with an SVGA
        // URL set uses the SVGA URL.
        if (!TextUtils.isEmpty(emotion.getEffectUrl())) {
            gameEmotion.effectUrl = emotion.getEffectUrl();
        } else if (!TextUtils.isEmpty(emotion.getMaterialSvgaUrl())) {
            gameEmotion.effectUrl = emotion.getMaterialSvgaUrl();
        } else if (!TextUtils.isEmpty(emotion.getMaterialUrl())) {
            gameEmotion.effectUrl = emotion.getMaterialUrl();
        }
        MethodTracer.o(48847);
        return gameEmotion;
    }

    @Override
    public String toString() {
        MethodTracer.i(48848);
        String string = "GameEmotion{" +
                "id=" + id +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", effectUrl='" + effectUrl + '\'' +
                '}';
        MethodTracer.o(48848);
        return string;
    }
}
