package calvatra;

import java.lang.reflect.Method;

/**
 * One call of a service interface method as it goes out: the method, its timeout, the body in its
 * encoding and content type, and whether the body is signed.
 */
public class ServiceRequest {
    public Method method;
    public int timeout;
    public String encoding;
    public byte[] body;
    public String contentType;
    public boolean hmacBody;

    public ServiceRequest(Method method, int timeout, String encoding, byte[] body, String contentType,
                          boolean hmacBody) {
        this.method = method;
        this.timeout = timeout;
        this.encoding = encoding;
        this.body = body;
        this.contentType = contentType;
        this.hmacBody = hmacBody;
    }
}
