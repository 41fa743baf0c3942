/*
 * Wraps one PhotoUpload in a public field that the constructor sets, null included.
 */
package photo.upload;

import com.zentezo.hy.basic.bean.PhotoUpload;

public class PhotoUploadHolder {
    public PhotoUpload photoUpload;

    public PhotoUploadHolder(PhotoUpload photoUpload) {
        this.photoUpload = photoUpload;
    }
}
