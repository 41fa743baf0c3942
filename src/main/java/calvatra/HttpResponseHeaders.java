/*
 * Declares a getter typed as a list of Apache HttpClient Header objects.
 */
package calvatra;

import java.util.List;

import org.apache.http.Header;

public class HttpResponseHeaders {
    public List<Header> getHeaders() {
        throw null;
    }
}
