/*
 * Converts protobuf noble and text-effect messages into the app's Base beans. Every method returns
 * a new bean, never null, and a null input gives a bean left at its default values. Scalar fields
 * are copied only when the message reports them set through has checks, so unset fields keep the
 * bean's defaults, while nested levels and icons are delegated to the smaller converters below.
 * toNoble unwraps a user-plus response down to the noble record and applies the same mapping as
 * toNobleBean.
 */
package app.noble;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.common.bean.BaseTextEffectConfig;
import com.zentezo.hy.basic.common.bean.BaseUserNoble;
import com.zentezo.hy.basic.common.bean.BaseUserNobleIcon;
import com.zentezo.hy.basic.common.bean.BaseUserNobleLevel;
import com.zentezo.hy.basic.common.bean.BaseUserNoblePrivilege;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import fm.lizhi.hy.common.protocol.TextEffectConfig;

import java.util.ArrayList;
import java.util.List;

public final class NobleConverter {
    /**
     * Stateless singleton; the converters call each other through it.
     */
    public static final NobleConverter INSTANCE = new NobleConverter();

    public final BaseUserNoble toNoble(ZalneRaBusiness.ResponsePPUserPlusInfo responsePPUserPlusInfo) {
        MethodTracer.i(46174);
        BaseUserNoble baseUserNoble = new BaseUserNoble();
        // Each link of the chain from response to userPlus, user, noblePrivilege and noble is
        // null-checked, and a missing link returns the empty bean.
        if (responsePPUserPlusInfo != null) {
            ZalneRaBusiness.ppUserPlus userPlus = responsePPUserPlusInfo.getUserPlus();
            if (userPlus != null) {
                LZModelsPtlbuf.simpleUser user = userPlus.getUser();
                if (user != null) {
                    LZModelsPtlbuf.structNoblePrivilege noblePrivilege = user.getNoblePrivilege();
                    if (noblePrivilege != null) {
                        LZModelsPtlbuf.structUserNoble noble = noblePrivilege.getNoble();
                        if (noble != null) {
                            // Same field-by-field copy as toNobleBean, repeated inline.
                            if (noble.hasNobleStatus()) {
                                baseUserNoble.setNobleStatus(noble.getNobleStatus());
                            }
                            if (noble.hasNobleLevel()) {
                                // The level goes through toNobleLevel only when set, so an unset
                                // level leaves the bean's level untouched rather than holding an
                                // empty level bean.
                                baseUserNoble.setNobleLevel(INSTANCE.toNobleLevel(noble.getNobleLevel()));
                            }
                            if (noble.hasNoblePrivilegeAmount()) {
                                baseUserNoble.setNoblePrivilegeAmount(noble.getNoblePrivilegeAmount());
                            }
                            if (noble.hasAction()) {
                                baseUserNoble.setAction(noble.getAction());
                            }
                            // Icons are converted without a has check: whatever getNobleIcon
                            // returns, even null, becomes a new BaseUserNobleIcon.
                            baseUserNoble.setNobleIcon(INSTANCE.toNobleIcon(noble.getNobleIcon()));
                            baseUserNoble.setNobleDetailIcon(INSTANCE.toNobleIcon(noble.getNobleDetailIcon()));
                        }
                    }
                }
            }
        }
        MethodTracer.o(46174);
        return baseUserNoble;
    }

    public final BaseUserNoble toNobleBean(LZModelsPtlbuf.structUserNoble structuserNoble) {
        MethodTracer.i(46173);
        BaseUserNoble baseUserNoble = new BaseUserNoble();
        if (structuserNoble != null) {
            // A message with only nobleStatus set yields a bean with that status, the level left
            // at the bean default, and icon beans with default fields.
            if (structuserNoble.hasNobleStatus()) {
                baseUserNoble.setNobleStatus(structuserNoble.getNobleStatus());
            }
            if (structuserNoble.hasNobleLevel()) {
                baseUserNoble.setNobleLevel(INSTANCE.toNobleLevel(structuserNoble.getNobleLevel()));
            }
            if (structuserNoble.hasNoblePrivilegeAmount()) {
                baseUserNoble.setNoblePrivilegeAmount(structuserNoble.getNoblePrivilegeAmount());
            }
            if (structuserNoble.hasAction()) {
                baseUserNoble.setAction(structuserNoble.getAction());
            }
            baseUserNoble.setNobleIcon(INSTANCE.toNobleIcon(structuserNoble.getNobleIcon()));
            baseUserNoble.setNobleDetailIcon(INSTANCE.toNobleIcon(structuserNoble.getNobleDetailIcon()));
        }
        MethodTracer.o(46173);
        return baseUserNoble;
    }

    public final BaseUserNoblePrivilege toNoblePrivilege(LZModelsPtlbuf.structNoblePrivilege structnobleprivilege) {
        MethodTracer.i(46172);
        BaseUserNoblePrivilege baseUserNoblePrivilege = new BaseUserNoblePrivilege();
        if (structnobleprivilege != null) {
            // getNoble's result is always passed to toNobleBean, which turns null into an empty
            // bean; highlight status is copied only when set.
            baseUserNoblePrivilege.setNoble(INSTANCE.toNobleBean(structnobleprivilege.getNoble()));
            if (structnobleprivilege.hasHighlightStatus()) {
                baseUserNoblePrivilege.setHighlightStatus(structnobleprivilege.getHighlightStatus());
            }
        }
        MethodTracer.o(46172);
        return baseUserNoblePrivilege;
    }

    public final BaseTextEffectConfig toTextEffect(LZModelsPtlbuf.textEffectConfig textEffect) {
        int effectType;
        MethodTracer.i(46177);
        BaseTextEffectConfig baseTextEffectConfig = new BaseTextEffectConfig();
        if (textEffect != null) {
            // No has check on type: a non-null message supplies its type directly, and only a null
            // message defaults it to 1.
            effectType = textEffect.getType();
        } else {
            effectType = 1;
        }
        baseTextEffectConfig.setType(effectType);
        // Colors are copied into a new list, then into an array; a null message or null list gives
        // an empty array, never null. For example, font colors of two strings become a String[] of
        // length 2.
        ArrayList fontColors = new ArrayList();
        if (textEffect != null) {
            Iterable<String> fontColorsList = textEffect.getFontColorsList();
            if (fontColorsList != null) {
                for (String fontColor : fontColorsList) {
                    fontColors.add(fontColor);
                }
            }
        }
        // toArray with a zero-length array allocates a new String[] of the list's size.
        String[] fontColorArray = {};
        // Shining colors below follow the identical copy steps, each producing its own array.
        baseTextEffectConfig.setFontColors((String[]) fontColors.toArray(fontColorArray));
        ArrayList shiningColors = new ArrayList();
        if (textEffect != null) {
            Iterable<String> shiningColorsList = textEffect.getShiningColorsList();
            if (shiningColorsList != null) {
                for (String shiningColor : shiningColorsList) {
                    shiningColors.add(shiningColor);
                }
            }
        }
        String[] shiningColorArray = {};
        baseTextEffectConfig.setShiningColors((String[]) shiningColors.toArray(shiningColorArray));
        MethodTracer.o(46177);
        return baseTextEffectConfig;
    }

    /**
     * Same mapping as toTextEffect for the plain TextEffectConfig class, whose fields are
     * nullable: a boxed type and colour lists.
     */
    public final BaseTextEffectConfig toTextEffectDto(TextEffectConfig textEffectConfig) {
        int effectType;
        MethodTracer.i(46178);
        BaseTextEffectConfig baseTextEffectConfig = new BaseTextEffectConfig();
        if (textEffectConfig != null) {
            Integer type = textEffectConfig.type;
            Integer typeValue;
            // A null boxed type also defaults to 1, so type is 1 both for a null config and for a
            // config with no type.
            if (type != null) {
                typeValue = type;
            } else {
                typeValue = Integer.valueOf(1);
            }
            effectType = typeValue.intValue();
        } else {
            effectType = 1;
        }
        baseTextEffectConfig.setType(effectType);
        ArrayList fontColors = new ArrayList();
        if (textEffectConfig != null) {
            List<String> fontColorsList = textEffectConfig.fontColors;
            // A null list is skipped and leaves the array empty.
            if (fontColorsList != null) {
                for (String fontColor : fontColorsList) {
                    fontColors.add(fontColor);
                }
            }
        }
        String[] fontColorArray = {};
        baseTextEffectConfig.setFontColors((String[]) fontColors.toArray(fontColorArray));
        ArrayList shiningColors = new ArrayList();
        if (textEffectConfig != null) {
            List<String> shiningColorsList = textEffectConfig.shiningColors;
            if (shiningColorsList != null) {
                for (String shiningColor : shiningColorsList) {
                    shiningColors.add(shiningColor);
                }
            }
        }
        String[] shiningColorArray = {};
        // Type, font colors and shining colors are all set even when the config is null.
        baseTextEffectConfig.setShiningColors((String[]) shiningColors.toArray(shiningColorArray));
        MethodTracer.o(46178);
        return baseTextEffectConfig;
    }

    /**
     * Copies url, aspect and action only when set; a null icon gives a bean with all three left at
     * defaults.
     */
    public final BaseUserNobleIcon toNobleIcon(LZModelsPtlbuf.structNobleIcon structnobleicon) {
        MethodTracer.i(46175);
        BaseUserNobleIcon baseUserNobleIcon = new BaseUserNobleIcon();
        if (structnobleicon != null) {
            if (structnobleicon.hasUrl()) {
                baseUserNobleIcon.setUrl(structnobleicon.getUrl());
            }
            if (structnobleicon.hasAspect()) {
                baseUserNobleIcon.setAspect(structnobleicon.getAspect());
            }
            if (structnobleicon.hasAction()) {
                baseUserNobleIcon.setAction(structnobleicon.getAction());
            }
        }
        MethodTracer.o(46175);
        return baseUserNobleIcon;
    }

    /**
     * Copies level id and name only when set; a null level gives an untouched bean.
     */
    public final BaseUserNobleLevel toNobleLevel(LZModelsPtlbuf.structNobleLevel structnoblelevel) {
        MethodTracer.i(46176);
        BaseUserNobleLevel baseUserNobleLevel = new BaseUserNobleLevel();
        if (structnoblelevel != null) {
            if (structnoblelevel.hasLevelId()) {
                baseUserNobleLevel.setLevelId(structnoblelevel.getLevelId());
            }
            if (structnoblelevel.hasLevelName()) {
                baseUserNobleLevel.setLevelName(structnoblelevel.getLevelName());
            }
        }
        MethodTracer.o(46176);
        return baseUserNobleLevel;
    }
}
