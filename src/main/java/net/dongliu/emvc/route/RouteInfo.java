/*
 * Holds one route's URL pattern and allowed HTTP methods, which RouteHandler checks when matching
 * requests.
 */
package net.dongliu.emvc.route;

import java.util.Arrays;
import java.util.EnumSet;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;
import net.dongliu.emvc.def.HttpMethod;

/**
 * route meta info
 */
@Getter
@ToString
@AllArgsConstructor
public class RouteInfo {
    /**
     * url pattern
     */
    private final String pattern;
    /**
     * http methods
     */
    private final EnumSet<HttpMethod> methods;

    public static RouteInfo from(Route route) {
        // Duplicate methods collapse in the EnumSet; an empty array throws, since EnumSet.copyOf
        // cannot infer the enum type.
        return new RouteInfo(route.value(), EnumSet.copyOf(Arrays.asList(route.method())));
    }

}
