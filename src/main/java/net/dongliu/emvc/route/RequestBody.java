/*
 * Marks a method parameter with a required BodyType, kept at runtime so reflection can read it.
 */
package net.dongliu.emvc.route;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface RequestBody {
    BodyType value();
}
