/*
 * Plain mutable data holder with public fields and a nested Detail record. It has no behaviour,
 * and detail stays null until assigned.
 */
package app.model;

public class DownloadRecord {
    public String title;
    public String url;
    public String md5;
    public String path;
    public long size;
    public int status;

    public static class Detail {
        public long timestamp;
        public long startOffset;
        public long endOffset;
        public String checksum;
    }

    public Detail detail;
}
