package net.dongliu.emvc;

import java.io.IOException;
import java.util.Arrays;
import java.util.Optional;

import javax.inject.Inject;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.dongliu.emvc.def.HttpMethod;
import net.dongliu.emvc.route.RouteHandler;
import net.dongliu.emvc.route.RouteMapping;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.AbstractHandler;

/**
 * Embedded jetty server that hands each request to the route matched by RouteHandler.
 */
public class WebServer extends AbstractHandler {
    private final RouteHandler routeHandler;

    @Inject
    public WebServer(RouteHandler routeHandler) {
        this.routeHandler = routeHandler;
    }

    /**
     * Start serving on the port, 0 for a free one; returns the running server.
     */
    public Server start(int port) throws Exception {
        Server server = new Server(port);
        server.setHandler(this);
        server.start();
        return server;
    }

    @Override
    public void handle(String target, Request baseRequest, HttpServletRequest request,
                       HttpServletResponse response) throws IOException, ServletException {
        baseRequest.setHandled(true);
        // a request method that HttpMethod lacks matches no route
        Optional<RouteMapping> routeMapping = Arrays.stream(HttpMethod.values())
                .filter(method -> method.name().equals(request.getMethod())).findFirst()
                .flatMap(method -> routeHandler.route(request.getPathInfo(), method));
        if (routeMapping.isPresent()) {
            routeMapping.get().getHttpProcessor().handle(request, response);
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }
}
