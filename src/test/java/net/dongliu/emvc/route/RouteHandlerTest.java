/*
 * Unit tests for how RouteHandler picks a mapping by path and method, how it chooses when several
 * patterns match one URL, how it extracts path parameters, and how RouteInfo.from reads methods
 * out of @Route annotations.
 */
package net.dongliu.emvc.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import net.dongliu.emvc.def.HttpMethod;
import org.junit.Test;

public class RouteHandlerTest {

    /**
     * Builds a mapping with a no-op processor; EnumSet.copyOf on a collection throws
     * IllegalArgumentException when it is empty, so at least one method must be passed.
     */
    private static RouteMapping mapping(String pattern, HttpMethod... methods) {
        return new RouteMapping(new RouteInfo(pattern, EnumSet.copyOf(Arrays.asList(methods))), (request, response) -> {
        });
    }

    private static String routedPattern(List<RouteMapping> mappings, String url, HttpMethod method) {
        // get() throws NoSuchElementException when nothing matches, so this helper is only used
        // where a route is expected.
        return new RouteHandler(mappings).route(url, method).get().getRouteInfo().getPattern();
    }

    @Test
    public void routePicksMappingMatchingPathAndMethod() {
        List<RouteMapping> mappings = Arrays.asList(mapping("/users/{id}", HttpMethod.POST),
                mapping("/users/{id}", HttpMethod.GET), mapping("/users", HttpMethod.GET));
        // The POST mapping of the same pattern comes first in the list but must be skipped, so
        // index 1 is expected.
        assertEquals(mappings.get(1), new RouteHandler(mappings).route("/users/3", HttpMethod.GET).get());
    }

    @Test
    public void patternEqualToUrlWinsOverWiderMatch() {
        RouteMapping exact = mapping("/a/b", HttpMethod.GET);
        RouteMapping wide = mapping("/a/**", HttpMethod.GET);
        // Running both list orders shows the choice of the exact pattern does not depend on
        // mapping order.
        assertEquals("/a/b", routedPattern(Arrays.asList(exact, wide), "/a/b", HttpMethod.GET));
        assertEquals("/a/b", routedPattern(Arrays.asList(wide, exact), "/a/b", HttpMethod.GET));
    }

    @Test
    public void longerPatternWins() {
        RouteMapping shorter = mapping("/users/**", HttpMethod.GET);
        RouteMapping longer = mapping("/users/{id}", HttpMethod.GET);
        assertEquals("/users/{id}", routedPattern(Arrays.asList(shorter, longer), "/users/3", HttpMethod.GET));
    }

    @Test
    public void noMatchOfPathAndMethodGivesEmpty() {
        RouteHandler routeHandler = new RouteHandler(Collections.singletonList(mapping("/users", HttpMethod.GET)));
        assertFalse(routeHandler.route("/items", HttpMethod.GET).isPresent());
        // The path matches here, but the only mapping takes GET, so POST yields empty.
        assertFalse(routeHandler.route("/users", HttpMethod.POST).isPresent());
    }

    @Test
    public void extractPathParams() {
        assertEquals(Collections.singletonMap("id", "3"),
                new RouteHandler(Collections.emptyList()).extractPathParams("/users/{id}", "/users/3"));
    }

    /**
     * Three cases for RouteInfo.from: no method given, the same method listed twice, and an empty
     * method list.
     */
    @Route("/all")
    @Route(value = "/twice", method = {HttpMethod.GET, HttpMethod.GET})
    @Route(value = "/none", method = {})
    public void routed() {
    }

    @Test
    public void routeInfoFromRoute() throws Exception {
        Route[] routes = getClass().getMethod("routed").getAnnotationsByType(Route.class);
        // The indexes below rely on getAnnotationsByType returning the annotations in declaration
        // order.
        assertEquals(3, routes.length);
        // A @Route without methods maps to every HttpMethod value.
        assertEquals(EnumSet.allOf(HttpMethod.class), RouteInfo.from(routes[0]).getMethods());
        // The duplicated GET collapses into a set holding GET once.
        assertEquals(EnumSet.of(HttpMethod.GET), RouteInfo.from(routes[1]).getMethods());
        // An empty method list is rejected rather than producing a route that takes no method.
        assertThrows(IllegalArgumentException.class, () -> RouteInfo.from(routes[2]));
    }
}
