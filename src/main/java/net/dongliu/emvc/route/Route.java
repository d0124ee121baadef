/*
 * Runtime method annotation holding a URI pattern and HTTP methods; it is repeatable through
 * RouteContainer, so one method can carry several routes, and RouteInfo.from turns each into a
 * pattern and method set.
 */
package net.dongliu.emvc.route;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.dongliu.emvc.def.HttpMethod;

/**
 * route mapping info
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Repeatable(RouteContainer.class)
public @interface Route {
    /**
     * uri pattern, such as /users/{id}
     */
    String value();

    /**
     * Default all method
     */
    HttpMethod[] method() default {
            // Omitting method allows all eight; an explicitly empty array makes RouteInfo.from
            // throw.
            HttpMethod.GET, HttpMethod.POST, HttpMethod.HEAD, HttpMethod.DELETE, HttpMethod.PUT,
            HttpMethod.PATCH, HttpMethod.TRACE, HttpMethod.OPTIONS};
}
