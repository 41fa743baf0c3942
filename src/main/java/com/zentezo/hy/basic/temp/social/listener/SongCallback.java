/*
 * Receives the list of song selection statuses, for example after a CheckStatusListener check.
 */
package com.zentezo.hy.basic.temp.social.listener;

import com.zentezo.hy.basic.temp.social.bean.SongSelectStatus;

import java.util.List;

public interface SongCallback {
    void onResult(List<SongSelectStatus> songSelectStatusList);
}
