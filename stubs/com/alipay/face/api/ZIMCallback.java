// Stand-in for the zoloz face SDK's verification callback (the callers pass it as a lambda).
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
