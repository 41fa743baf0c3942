/*
 * Holds one PhotoUpload in a public field assigned by the constructor, null included.
 */
package photo.upload;

import com.zentezo.hy.basic.bean.PhotoUpload;

public class PhotoUploadRef {
    public PhotoUpload photoUpload;

    public PhotoUploadRef(PhotoUpload photoUpload) {
        this.photoUpload = photoUpload;
    }
}
