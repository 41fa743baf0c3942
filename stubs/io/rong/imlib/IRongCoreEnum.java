// Stand-in for the IM SDK's IRongCoreEnum: the core error code and the conversation push levels.
package io.rong.imlib;

public interface IRongCoreEnum {

    /**
     * Only five of the SDK's many codes exist here, so valueOf maps any other code, such as 34002,
     * to UNKNOWN.
     */
    enum CoreErrorCode {
        SUCCESS(0, "success"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        IPC_DISCONNECT(-2, "not connected"),
        UNKNOWN(-1, "unknown");

        private final int code;
        private final String msg;

        CoreErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() { return code; }
        public int getValue() { return code; }
        public String getMsg() { return msg; }
        public String getMessage() { return msg; }

        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    enum PushNotificationLevel {
        PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE(-1),
        NONE(0),
        PUSH_NOTIFICATION_LEVEL_MENTION(1),
        PUSH_NOTIFICATION_LEVEL_MENTION_USERS(2),
        PUSH_NOTIFICATION_LEVEL_MENTION_ALL(4),
        PUSH_NOTIFICATION_LEVEL_BLOCKED(5),
        PUSH_NOTIFICATION_LEVEL_DEFAULT(6);

        private final int value;

        PushNotificationLevel(int value) { this.value = value; }

        public int getValue() { return value; }
    }
}
