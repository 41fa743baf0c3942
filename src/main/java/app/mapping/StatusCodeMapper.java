/*
 * Translates integer codes into a second numbering through two fixed switch tables, reached
 * through the shared static instance. Neither method keeps state, so calls can happen in any order
 * and from any caller.
 */
package app.mapping;

/**
 * @description  状态码编码表映射
 */
public final class StatusCodeMapper {

    public static final StatusCodeMapper instance = new StatusCodeMapper();
    /**
     * 状态码映射：0->0, 1014->4, 1020->3, 1021->2, 其他->5
     */
    public final int toPrivilegeType(int type) {
        switch (type) {
            case 0:
                return 0;
            case 1014:
                return 4;
            case 1020:
                return 3;
            case 1021:
                return 2;
            default:
                // Every unlisted value lands here, including negatives; for example
                // toPrivilegeType(7) returns 5.
                return 5;
        }
    }

    /**
     * 状态映射：1,2,3 -> 2,3,4，其他 -> 5
     */
    public final int toSwitchState(int state) {
        switch (state) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                // Example: toSwitchState(0) returns 5, because only 1 to 3 are shifted up by one.
                return 5;
        }
    }
}
