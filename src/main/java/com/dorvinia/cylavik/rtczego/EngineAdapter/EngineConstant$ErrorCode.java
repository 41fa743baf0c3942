package com.dorvinia.cylavik.rtczego.EngineAdapter;

    /**
     * kOk is 0. The code 300000 warns that the room token will expire, while codes from 310000 up
     * report failures. There is no lookup from int here.
     */
    public enum EngineConstant$ErrorCode {

        kOk(0),

        /**
         * roomToken即将过期
         *
         * @value 300000
         */
        kRoomTokenWillExpire(300000),
        /**
         * roomToken相关错误
         *
         * @value 310000
         */
        kRoomTokenError(310000),

        /**
         * 加入room失败
         *
         * @value 310001
         */
        kRoomJoinRoomFailed(310001),

        /**
         * 被踢出房间
         *
         * @value 310002
         */
        kRoomKickOut(310002),

        /**
         * 房间断连
         *
         * @value 310003
         */
        kRoomDisconnect(310003);

        private int value;

        EngineConstant$ErrorCode(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }
    }
