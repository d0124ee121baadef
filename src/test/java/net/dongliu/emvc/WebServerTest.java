/*
 * Starts WebServer on a free port through a Guice injector bound to one GET route on /users/{id},
 * and checks over real HTTP connections that a matching request reaches its processor while a
 * wrong path or wrong method gets 404. It also checks the injector cannot be built without a
 * RouteHandler binding.
 */
package net.dongliu.emvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Scanner;

import com.google.inject.CreationException;
import com.google.inject.Guice;
import net.dongliu.emvc.def.HttpMethod;
import net.dongliu.emvc.route.RouteHandler;
import net.dongliu.emvc.route.RouteInfo;
import net.dongliu.emvc.route.RouteMapping;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.Test;

public class WebServerTest {

    private static HttpURLConnection request(Server server, String method, String path) throws IOException {
        // The server was started on port 0, so the port actually bound is read back from the first
        // connector after start.
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
        connection.setRequestMethod(method);
        return connection;
    }

    @Test
    public void servesRoutedRequests() throws Exception {
        RouteHandler routeHandler = new RouteHandler(Collections.singletonList(new RouteMapping(
                new RouteInfo("/users/{id}", EnumSet.of(HttpMethod.GET)),
                (request, response) -> response.getWriter().print("user " + request.getPathInfo()))));
        Server server = Guice.createInjector(new EmvcModule(),
                binder -> binder.bind(RouteHandler.class).toInstance(routeHandler))
                .getInstance(WebServer.class).start(0);
        try {
            HttpURLConnection ok = request(server, "GET", "/users/3");
            assertEquals(200, ok.getResponseCode());
            // The \A delimiter makes Scanner return the whole body as one token.
            assertEquals("user /users/3", new Scanner(ok.getInputStream(), "UTF-8").useDelimiter("\\A").next());
            assertEquals(404, request(server, "GET", "/nothing").getResponseCode());
            // The path matches, but the mapping only takes GET, so POST finds no route.
            assertEquals(404, request(server, "POST", "/users/3").getResponseCode());
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void injectorNeedsRouteHandlerBinding() {
        // Failure is expected already in createInjector, before any WebServer is requested.
        assertThrows(CreationException.class, () -> Guice.createInjector(new EmvcModule()));
    }
}
