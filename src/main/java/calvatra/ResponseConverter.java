/*
 * Contract where supports tests a class and convert maps response data to a Type.
 */
package calvatra;

import java.lang.reflect.Type;

public interface ResponseConverter {
    boolean supports(Class<?> cls);
    Object convert(Object responseData, Type type);
}
