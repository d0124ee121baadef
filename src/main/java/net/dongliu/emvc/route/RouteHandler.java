package net.dongliu.emvc.route;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;

import net.dongliu.emvc.def.HttpMethod;

public class RouteHandler {
    private final Collection<RouteMapping> routeMappings;

    /**
     * Matching and template extraction share this matcher, so route patterns use its syntax.
     */
    private final PathMatcher pathMatcher = new AntPathMatcher();

    /**
     * The collection is held as given, so later changes to it show up in routing.
     */
    public RouteHandler(Collection<RouteMapping> routeMappings) {
        this.routeMappings = routeMappings;
    }

    /**
     * match the request to action with logic in EMVC
     */
    public Optional<RouteMapping> route(String url, HttpMethod method) {
        RouteMapping selectedRouteMapping = null;
        for (RouteMapping routeMapping : this.routeMappings) {
            String pattern = routeMapping.getRouteInfo().getPattern();
            boolean match = pathMatcher.match(pattern, url);
            if (!match) {
                continue;
            }
            // The http method not match
            if (!routeMapping.getRouteInfo().getMethods().contains(method)) {
                continue;
            }
            // find matched one. Than find and compare
            if (selectedRouteMapping == null) {
                selectedRouteMapping = routeMapping;
            } else {
                // If prior, update selected. If same, keep old.
                if (actionPriorTo(routeMapping, selectedRouteMapping, url)) {
                    selectedRouteMapping = routeMapping;
                }
            }
        }
        // Empty when no mapping matches both path and method.
        return Optional.ofNullable(selectedRouteMapping);
    }

    /**
     * Extract path variables
     *
     * @param pattern, path pattern
     * @param uri,     path to extract path variables
     */
    public Map<String, String> extractPathParams(String pattern, String uri) {
        return pathMatcher.extractUriTemplateVariables(pattern, uri);
    }


    /**
     * Return true if action1 should prior to action2.
     */
    private boolean actionPriorTo(RouteMapping routeMapping,
                                  RouteMapping selectedRouteMapping, String url) {
        String pattern1 = routeMapping.getRouteInfo().getPattern();
        String pattern2 = selectedRouteMapping.getRouteInfo().getPattern();
        // a pattern equal to the url itself wins
        if (pattern1.equals(url)) {
            return true;
        }
        if (pattern2.equals(url)) {
            return false;
        }
        // otherwise the longer pattern wins
        return pattern1.length() > pattern2.length();
    }
}
