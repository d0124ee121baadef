package net.dongliu.emvc.route;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * method param info
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Param {
    /**
     * param type. Query is default.
     */
    ParamType value() default ParamType.QUERY;

    /**
     * param name.
     * If not defined, param name resolved by rules: For normal simple types(Primitive type, String, Date etc), use real param name.
     * For Java beans, resolve name of all it's properties?
     */
    String name() default "";

    /**
     * Default value.
     */
    String[] defaultValue() default {};
}
