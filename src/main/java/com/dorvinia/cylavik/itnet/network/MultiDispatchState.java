package com.dorvinia.cylavik.itnet.network;

/**
 * 多次分发前的安全校验结果：未校验、通过、未通过
 */
public enum MultiDispatchState {
    EUnchecked,
    EOk,
    EFailed
}
