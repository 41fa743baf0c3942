/*
 * Maps integer result codes from gift sending to display messages, and checks whether a code means
 * success (0) or insufficient balance (1).
 */
package app.gift.send;

/**
 * 结果码处理
 * 统一处理错误码和成功提示
 */
public final class ResultCodes {
    
    /**
     * Shared instance; the class keeps no state, so one instance serves every caller.
     */
    public static final ResultCodes INSTANCE = new ResultCodes();
    
    /**
     * 获取结果描述
     */
    public final String getResultMessage(int result) {
        switch (result) {
            case 0:
                return "Success";
            case -1:
                return "网络错误";
            case -2:
                return "未知错误";
            case 1:
                return "余额不足";
            case 2:
                return "参数错误";
            case 3:
                return "礼物不存在";
            case 4:
                return "用户不存在";
            case 5:
                return "房间不存在";
            case 6:
                return "包裹不存在或数量不足";
            default:
                // Any code not listed, for example 7 or -3, falls through to this prefix followed
                // by the number itself.
                return "错误码：" + result;
        }
    }
    
    /**
     * 判断是否成功
     */
    public final boolean isSuccess(int result) {
        return result == 0;
    }
    
    /**
     * 判断是否为余额不足
     */
    public final boolean isBalanceInsufficient(int result) {
        return result == 1;
    }
}
