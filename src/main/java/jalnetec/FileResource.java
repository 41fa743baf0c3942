package jalnetec;

import resource.FileResourceBase;

import java.io.File;

/**
 * Wraps a File for FileDecoder. All behaviour comes from FileResourceBase.
 */
public class FileResource extends FileResourceBase {
    public FileResource(File file) {
        super(file);
    }
}
