package app.storage2;

/**
 * Session value keys for the profile data written after a user-plus response: the reward count
 * and the level and level cover of level types 1 and 3. They sit beside the other profile keys
 * (1000 cross count, 1001 biz role, 1003 register days, 1004 custom count).
 */
public final class UserPlusKeys {
    public static final int REWARD_COUNT = 1002;
    public static final int LEVEL_TYPE1 = 1005;
    public static final int LEVEL_TYPE1_COVER = 1006;
    public static final int LEVEL_TYPE3 = 1007;
    public static final int LEVEL_TYPE3_COVER = 1008;

    private UserPlusKeys() {
    }
}
