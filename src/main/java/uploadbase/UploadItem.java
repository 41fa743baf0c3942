package uploadbase;

import java.util.Objects;

/**
 * A file whose upload could not go out (no network, no server); kept so that it is sent again when
 * the network comes back.
 */
public class UploadItem {

    private final String fileName;
    private final String filePath;

    public UploadItem(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UploadItem)) return false;
        UploadItem that = (UploadItem) o;
        return Objects.equals(fileName, that.fileName) && Objects.equals(filePath, that.filePath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fileName, filePath);
    }

    @Override
    public String toString() {
        return filePath + "/" + fileName;
    }
}
