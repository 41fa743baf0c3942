/*
 * Extends a photo upload with the chat comment it carries.
 */
package com.zentezo.hy.live.service.roomChat.bean;

import com.zentezo.hy.basic.bean.PhotoUpload;

public class LiveCommentPhotoUpload extends PhotoUpload {

    public LiveComment comment;

}
