/*
 * Method annotation retained at runtime that carries one required string, readable by reflection
 * from a Method object.
 */
package calvatra;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ZimEndpoint {
    String value();
}
