/*
 * Wraps an integer result code in which only 1 counts as success.
 */
package app.navhome;

/**
 * 自定义code，1为成功
 */
public final class ResultCode {
    public final int code;

    public ResultCode(int code) {
        this.code = code;
    }

    public final boolean isSuccess() {
        return this.code == 1;
    }
}
