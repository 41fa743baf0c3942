package query;

import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload;

/**
 * One upload waiting for its third-party upload result to be queried: the upload, the md5 of its
 * file (sent as the query hash) and its query state (1 while a query is in flight, else 0).
 */
public class QueryItem {
    public BaseUpload upload;
    public String md5;
    public int state;
}
