/*
 * Identifies a cached original image by pairing a string id with another Glide Key that acts as
 * its signature. equals and hashCode combine both parts, so in-memory lookups match only when the
 * id and the signature both match. updateDiskCacheKey feeds the id's UTF-8 bytes and then the
 * signature into one digest, so the disk key changes whenever either part changes.
 */
package com.dorvinia.cylavik.library.glide.diskCache;

import com.bumptech.glide.load.Key;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class OriginalKey implements Key {
    private final Key signature;

    private final String id;

    public OriginalKey(String id, Key signature) {
        this.id = id;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        MethodTracer.i(96215);
        if (this == o) {
            MethodTracer.o(96215);
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            MethodTracer.o(96215);
            return false;
        }

        OriginalKey originalKey = (OriginalKey) o;

        if (!id.equals(originalKey.id)) {
            MethodTracer.o(96215);
            return false;
        }

        if (!signature.equals(originalKey.signature)) {
            MethodTracer.o(96215);
            return false;
        } else {
            MethodTracer.o(96215);
            return true;
        }
    }

    @Override
    public int hashCode() {
        MethodTracer.i(96216);
        int result = id.hashCode();
        // The parts are combined with a multiplier of 31; for example, an id hash of 2 and a
        // signature hash of 5 give 31*2+5 = 67.
        result = 31 * result + signature.hashCode();
        MethodTracer.o(96216);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        MethodTracer.i(96217);
        try {
            messageDigest.update(id.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        signature.updateDiskCacheKey(messageDigest);
        MethodTracer.o(96217);
    }
}
