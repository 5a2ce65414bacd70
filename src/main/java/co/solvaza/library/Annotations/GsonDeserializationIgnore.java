/*
 * Declares a marker annotation with no elements that may be placed only on fields and is kept at
 * runtime for reflection.
 */
package co.solvaza.library.Annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GsonDeserializationIgnore {
}
