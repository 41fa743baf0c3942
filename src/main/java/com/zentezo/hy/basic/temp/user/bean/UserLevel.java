/*
 * Models one user level entry and builds it in two ways: static factories that convert the full or
 * the simple protobuf level, or a chained Builder. isSimpleType records which protobuf source was
 * used, because the simple form carries only type, level, cover, weight and aspect. The list
 * factories filter entries by a minimum level before converting them. Both build() and
 * newBuilder() reach private constructors through one-argument overloads that receive null.
 */
package com.zentezo.hy.basic.temp.user.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class UserLevel {
    public static final int WEALTH_LEVEL = 1;
    /**
     * Set only through the Builder; neither protobuf factory fills it, so those objects keep 0.
     */
    public long mUserId;
    public int mType;//1:财富
    public int mLevel; //等级
    public String mAction;//跳转链接
    public String mDescribe;//描述
    public String mCover;//图片地址
    public float mAspect;//宽高比
    public long mAmount;//财富经验值
    public int mProgress;//财富经验进度
    public int mWeight; //权重值
    /**
     * True when built from simpleUserLevel, in which case action, describe, amount and progress
     * are left at null or 0.
     */
    public boolean isSimpleType;

    /**
     * Copies every builder field, so a field the builder never set arrives as its Java default.
     */
    private UserLevel(Builder builder) {
        this.mUserId = builder.mUserId;
        this.mType = builder.mType;
        this.mWeight = builder.mWeight;
        this.mLevel = builder.mLevel;
        this.mProgress = builder.mProgress;
        this.mAmount = builder.mAmount;
        this.mDescribe = builder.mDescribe;
        this.mCover = builder.mCover;
        this.mAspect = builder.mAspect;
        this.mAction = builder.mAction;
        this.isSimpleType = builder.isSimpleType;
    }

    private UserLevel() {
    }


    /**
     * Copies each field only when the message marks it present; absent ones stay null or 0.
     */
    public static UserLevel createUserLevel(LZModelsPtlbuf.userLevel pbLevel) {
        MethodTracer.i(48896);
        UserLevel userLevel = new UserLevel();
        userLevel.isSimpleType = false;
        if (pbLevel.hasType()) {
            userLevel.mType = pbLevel.getType();
        }
        if (pbLevel.hasLevel()) {
            userLevel.mLevel = pbLevel.getLevel();
        }
        if (pbLevel.hasCover()) {
            userLevel.mCover = pbLevel.getCover();
        }
        if (pbLevel.hasWeight()) {
            userLevel.mWeight = pbLevel.getWeight();
        }
        if (pbLevel.hasAspect()) {
            userLevel.mAspect = pbLevel.getAspect();
        }
        if (pbLevel.hasAction()) {
            userLevel.mAction = pbLevel.getAction();
        }
        if (pbLevel.hasDescribe()) {
            userLevel.mDescribe = pbLevel.getDescribe();
        }
        if (pbLevel.hasAmount()) {
            userLevel.mAmount = pbLevel.getAmount();
        }
        if (pbLevel.hasProgress()) {
            userLevel.mProgress = pbLevel.getProgress();
        }
        MethodTracer.o(48896);
        return userLevel;
    }

    /**
     * Returns null, not an empty list, when the input is null or has no levels. It can still
     * return an empty list when every entry is filtered out.
     */
    public static List<UserLevel> createUserLevelList(LZModelsPtlbuf.userLevels pbLevels, int minLevel) {
        MethodTracer.i(48893);
        List<UserLevel> list;
        if (pbLevels == null || pbLevels.getLevelsCount() <= 0) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (LZModelsPtlbuf.userLevel pbLevel : pbLevels.getLevelsList()) {
                // Drops entries with no level and those below minLevel. With minLevel 3 and levels
                // 1, 3 and 5, the result holds two items, in input order.
                if (pbLevel != null && pbLevel.hasLevel() && pbLevel.getLevel() >= minLevel) {
                    list.add(createUserLevel(pbLevel));
                }
            }
        }
        MethodTracer.o(48893);
        return list;
    }

    /**
     * Same filtering as the full-level overload, but each entry goes through the simple factory,
     * so results carry isSimpleType true.
     */
    public static List<UserLevel> createUserLevelList(LZModelsPtlbuf.simpleUserLevels pbLevels, int minLevel) {
        MethodTracer.i(48894);
        List<UserLevel> list;
        if (pbLevels == null || pbLevels.getLevelsCount() <= 0) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (LZModelsPtlbuf.simpleUserLevel pbLevel : pbLevels.getLevelsList()) {
                if (pbLevel != null && pbLevel.hasLevel() && pbLevel.getLevel() >= minLevel) {
                    list.add(createUserLevel(pbLevel));
                }
            }
        }
        MethodTracer.o(48894);
        return list;
    }

    /**
     * Reads only the five fields the simple message exposes; action, describe, amount and progress
     * keep their defaults.
     */
    public static UserLevel createUserLevel(LZModelsPtlbuf.simpleUserLevel pbLevel) {
        MethodTracer.i(48895);
        UserLevel userLevel = new UserLevel();
        userLevel.isSimpleType = true;
        if (pbLevel.hasType()) {
            userLevel.mType = pbLevel.getType();
        }
        if (pbLevel.hasLevel()) {
            userLevel.mLevel = pbLevel.getLevel();
        }
        if (pbLevel.hasCover()) {
            userLevel.mCover = pbLevel.getCover();
        }
        if (pbLevel.hasWeight()) {
            userLevel.mWeight = pbLevel.getWeight();
        }
        if (pbLevel.hasAspect()) {
            userLevel.mAspect = pbLevel.getAspect();
        }
        MethodTracer.o(48895);
        return userLevel;
    }

    /**
     * Passes null to the one-argument constructor, which only delegates to the private no-arg one.
     */
    public static Builder newBuilder() {
        MethodTracer.i(48897);
        Builder builder = new Builder(null);
        MethodTracer.o(48897);
        return builder;
    }

    /**
     * Every setter stores its value and returns this for chaining. build() makes a new UserLevel
     * from the current values, so one builder can produce several levels.
     */
    public static final class Builder {
        private String mAction;
        private long mAmount;
        private float mAspect;
        private String mCover;
        private String mDescribe;
        private int mLevel;
        private int mProgress;
        private int mType;
        private long mUserId;
        private int mWeight;
        private boolean isSimpleType;

        private Builder() {
        }

        /**
         * These static accessors read fields of the builder passed in rather than of any instance
         * they are called on.
         */
        public static /* synthetic */ boolean getIsSimpleType(Builder builder) {
            return builder.isSimpleType;
        }

        public static /* synthetic */ String getAction(Builder builder) {
            return builder.mAction;
        }

        public static /* synthetic */ long getAmount(Builder builder) {
            return builder.mAmount;
        }

        public static /* synthetic */ float getAspect(Builder builder) {
            return builder.mAspect;
        }

        public static /* synthetic */ String getCover(Builder builder) {
            return builder.mCover;
        }

        public static /* synthetic */ String getDescribe(Builder builder) {
            return builder.mDescribe;
        }

        public static /* synthetic */ int getLevel(Builder builder) {
            return builder.mLevel;
        }

        public static /* synthetic */ int getProgress(Builder builder) {
            return builder.mProgress;
        }

        public static /* synthetic */ int getType(Builder builder) {
            return builder.mType;
        }

        public static /* synthetic */ long getUserId(Builder builder) {
            return builder.mUserId;
        }

        public static /* synthetic */ int getWeight(Builder builder) {
            return builder.mWeight;
        }

        /**
         * Goes through the two-argument constructor with null, which delegates to the private copy
         * constructor.
         */
        public UserLevel build() {
            MethodTracer.i(48892);
            UserLevel userLevel = new UserLevel(this, null);
            MethodTracer.o(48892);
            return userLevel;
        }

        public Builder isSimpleType(boolean isSimpleType) {
            this.isSimpleType = isSimpleType;
            return this;
        }

        public Builder mAction(String action) {
            this.mAction = action;
            return this;
        }

        public Builder mAmount(long amount) {
            this.mAmount = amount;
            return this;
        }

        public Builder mAspect(float aspect) {
            this.mAspect = aspect;
            return this;
        }

        public Builder mCover(String cover) {
            this.mCover = cover;
            return this;
        }

        public Builder mDescribe(String describe) {
            this.mDescribe = describe;
            return this;
        }

        public Builder mLevel(int level) {
            this.mLevel = level;
            return this;
        }

        public Builder mProgress(int progress) {
            this.mProgress = progress;
            return this;
        }

        public Builder mType(int type) {
            this.mType = type;
            return this;
        }

        public Builder mUserId(long userId) {
            this.mUserId = userId;
            return this;
        }

        public Builder mWeight(int weight) {
            this.mWeight = weight;
            return this;
        }

        /**
         * The argument is ignored; it only provides a non-private path to the private constructor.
         */
        public /* synthetic */ Builder(AbstractUserBean abstractUserBean) {
            this();
        }
    }

    /**
     * The second argument is ignored; it only provides a non-private path to the private builder
     * constructor.
     */
    public /* synthetic */ UserLevel(Builder builder, AbstractUserDataBean abstractUserDataBean) {
        this(builder);
    }
}
