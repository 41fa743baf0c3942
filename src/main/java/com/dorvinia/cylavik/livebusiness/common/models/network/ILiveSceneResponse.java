/*
 * Network response contract that exposes only whether the request succeeded.
 */
package com.dorvinia.cylavik.livebusiness.common.models.network;

public interface ILiveSceneResponse {
    boolean isSuccess();
}
