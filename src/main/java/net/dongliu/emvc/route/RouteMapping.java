package net.dongliu.emvc.route;

import lombok.Getter;
import lombok.ToString;

/**
 * Class for mapping route info to http processor.
 * Immutable.
 */
@Getter
@ToString
public class RouteMapping {

    /**
     * routing info
     */
    private final RouteInfo routeInfo;

    /**
     * http processor
     */
    private final HttpProcessor httpProcessor;

    /**
     * Arguments are not checked here. The package-level non-null default is only an annotation
     * hint.
     */
    public RouteMapping(RouteInfo routeInfo, HttpProcessor httpProcessor) {
        this.routeInfo = routeInfo;
        this.httpProcessor = httpProcessor;
    }
}
