/*
 * Reports a recording's outcome: its path and duration, or an error text.
 */
package com.zentezo.hy.common.utils.voice;

public interface IVoiceRecordListenter {
    void onSuccess(String path, long time);

    void onError(String error);
}
