package net.dongliu.emvc.route;

/**
 * Where a Param value is read from; QUERY is the default.
 */
public enum ParamType {
    /**
     * request query
     */
    QUERY,
    /**
     * uri path
     */
    PATH,
    /**
     * request header
     */
    HEADER,
    /**
     * request cookie
     */
    COOKIE,
    /**
     * multipart part or multipart file
     */
    PART
}
