/*
 * Builds a ServiceRequest whose content type is fixed to application/x-www-form-urlencoded, and
 * keeps the ServiceInterface it was created for; the method, timeout, encoding, body and HMAC flag
 * pass through unchanged.
 */
package calvatra;

import java.lang.reflect.Method;

public class FormEncodedRequest extends ServiceRequest {

    public ServiceInterface service;

    public FormEncodedRequest(ServiceInterface serviceInterface, Method interfaceMethod, int timeout,
                              String encoding, byte[] body, boolean hmacBody){
        super(interfaceMethod,timeout,encoding,body,"application/x-www-form-urlencoded",hmacBody);
        this.service = serviceInterface;
    }
}
