package mimetypes;

/**
 * One line of a type map: a MIME type and one file extension that maps to it.
 */
public class MimeTypeEntry {
    private final String type;
    private final String extension;

    public MimeTypeEntry(String type, String extension) {
        this.type = type;
        this.extension = extension;
    }

    public String getMimeType() {
        return type;
    }

    public String getFileExtension() {
        return extension;
    }

    @Override
    public String toString() {
        return "MIMETypeEntry: " + type + ", " + extension;
    }
}
