package net.dongliu.emvc.def;

/**
 * Http request methods a route can take.
 */
public enum HttpMethod {
    GET, POST, HEAD, DELETE, PUT, PATCH, TRACE, OPTIONS
}
