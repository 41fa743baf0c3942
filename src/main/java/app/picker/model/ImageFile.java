/*
 * Plain holder pairing an image path string with a File; nothing keeps the two in step.
 */
package app.picker.model;

import java.io.File;

public class ImageFile {
    public String path;
    public File file;
}
