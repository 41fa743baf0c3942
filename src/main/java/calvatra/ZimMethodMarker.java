/*
 * Runtime-retained marker annotation for methods with no elements; only its presence can be
 * checked.
 */
package calvatra;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ZimMethodMarker {
}
