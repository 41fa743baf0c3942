/*
 * Wraps a SocialContactVoiceAudition built with the given size in a public field.
 */
package com.dorvinia.cylavik.socialcontact;

public class SocialContactBufferHolder {

    public SocialContactVoiceAudition buffer;

    public SocialContactBufferHolder(int size){
        this.buffer = new SocialContactVoiceAudition(size);
    }
}
