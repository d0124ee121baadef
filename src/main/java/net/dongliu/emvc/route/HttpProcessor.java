/*
 * A single-method servlet callback that handles one request; RouteMapping pairs one with each
 * route's pattern and methods.
 */
package net.dongliu.emvc.route;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@FunctionalInterface
public interface HttpProcessor {
    void handle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
            throws IOException, ServletException;
}
