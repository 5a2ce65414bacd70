/*
 * Marks fields with an annotation that carries no values and stays visible at runtime, so
 * reflection can detect it.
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
public @interface GsonDeserializeIgnore {
}
