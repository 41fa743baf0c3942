/*
 * Builds avatar-widget records from two sources: a protocol avatar-widget struct and a
 * GameEmotion. Each static copyFrom creates a new object and fills its public URL fields. The
 * struct overload also picks one effectUrl by fallback. The emotion overload copies only the id,
 * the thumbnail and the effect URL, so both material URLs stay null.
 */
package com.zentezo.hy.basic.temp.social.bean;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

public class UserAvatarWeight{
    public long id;
    public String thumbUrl;
    public String materialUrl;
    public String materialSvgaUrl;
    public String effectUrl;

    /**
     * A null struct returns null. effectUrl takes the first non-empty value among the effect URL,
     * the SVGA material URL and the material URL. For example, an empty effect URL with svga
     * "a.svga" and material "a.png" gives "a.svga". If all three are empty, effectUrl stays null.
     */
    public static UserAvatarWeight copyFrom(ZalneRaBusiness.structPPAvatarWidget structPPAvatarWidget) {
        MethodTracer.i(48855);
        if (structPPAvatarWidget == null) {
            MethodTracer.o(48855);
            return null;
        }
        UserAvatarWeight userAvatarWeight = new UserAvatarWeight();
        userAvatarWeight.id = structPPAvatarWidget.getId();
        userAvatarWeight.thumbUrl = structPPAvatarWidget.getThumbUrl();
        userAvatarWeight.materialUrl = structPPAvatarWidget.getMaterialUrl();
        userAvatarWeight.materialSvgaUrl = structPPAvatarWidget.getMaterialSvgaUrl();

        if (!TextUtils.isEmpty(structPPAvatarWidget.getEffectUrl())) {
            userAvatarWeight.effectUrl = structPPAvatarWidget.getEffectUrl();
        } else if (!TextUtils.isEmpty(structPPAvatarWidget.getMaterialSvgaUrl())) {
            userAvatarWeight.effectUrl = structPPAvatarWidget.getMaterialSvgaUrl();
        } else if (!TextUtils.isEmpty(structPPAvatarWidget.getMaterialUrl())) {
            userAvatarWeight.effectUrl = structPPAvatarWidget.getMaterialUrl();
        }
        MethodTracer.o(48855);
        return userAvatarWeight;
    }

    /**
     * The argument must be non-null because nothing guards it here. effectUrl is copied as it is,
     * with no fallback.
     */
    public static UserAvatarWeight copyFrom(GameEmotion gameEmotion) {
        MethodTracer.i(48856);
        UserAvatarWeight userAvatarWeight = new UserAvatarWeight();
        userAvatarWeight.id = gameEmotion.id;
        userAvatarWeight.thumbUrl = gameEmotion.thumbUrl;
        userAvatarWeight.effectUrl = gameEmotion.effectUrl;
        MethodTracer.o(48856);
        return userAvatarWeight;
    }
}
