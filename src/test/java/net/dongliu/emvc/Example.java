/*
 * Builds routes by hand from the two @Route annotations on hello, each rendering a FreeMarker
 * "Hello ${name}!" template with path parameters pulled from the request path, then starts
 * WebServer through a Guice injector that supplies that RouteHandler. The RouteHandler is created
 * before the mappings are added because each mapping's lambda captures it to extract path
 * parameters.
 */
package net.dongliu.emvc;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;

import com.google.inject.Guice;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import net.dongliu.emvc.def.HttpMethod;
import net.dongliu.emvc.route.Route;
import net.dongliu.emvc.route.RouteHandler;
import net.dongliu.emvc.route.RouteInfo;
import net.dongliu.emvc.route.RouteMapping;

/**
 * Example: serves a freemarker greeting on /hello/{name}.
 */
public class Example {

    @Route(value = "/hello/{name}", method = HttpMethod.GET)
    @Route(value = "/hello", method = HttpMethod.GET)
    public static void hello() {
    }

    public static void main(String[] args) throws Exception {
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_33);
        configuration.setTemplateExceptionHandler(new FreemarkerExceptionHandler());
        Template template = new Template("hello", new StringReader("Hello ${name}!"), configuration);

        List<RouteMapping> routeMappings = new ArrayList<>();
        RouteHandler routeHandler = new RouteHandler(routeMappings);
        // getAnnotationsByType returns both repeated @Route annotations, so one mapping is added
        // per pattern.
        for (Route route : Example.class.getMethod("hello").getAnnotationsByType(Route.class)) {
            routeMappings.add(new RouteMapping(RouteInfo.from(route), (request, response) -> {
                try {
                    // route.value() is the pattern of the annotation this mapping was built from,
                    // so parameters are extracted against the pattern that matched.
                    template.process(routeHandler.extractPathParams(route.value(), request.getPathInfo()),
                            response.getWriter());
                } catch (TemplateException e) {
                    // The template failure leaves the handler as a ServletException carrying the
                    // TemplateException as its cause.
                    throw new ServletException(e);
                }
            }));
        }

        // Defaults to 8080 with no arguments; a non-numeric argument throws NumberFormatException
        // before anything starts.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        // join blocks main until the server stops.
        Guice.createInjector(new EmvcModule(), binder -> binder.bind(RouteHandler.class).toInstance(routeHandler))
                .getInstance(WebServer.class).start(port).join();
    }
}
