/*
 * Runs Spring MVC's DispatcherServlet with MvcConfig and a small REST controller inside Jetty,
 * serving files from a temporary folder. It checks that files under images, styles and scripts and
 * the root index.html come back with their written contents, that a missing image gives 404, and
 * that /data returns the controller's map as JSON.
 */
package net.dongliu.emvc.config;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

public class MvcConfigTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so written files never
     * leak between runs.
     */
    @Rule
    public TemporaryFolder resourceBase = new TemporaryFolder();

    /**
     * Registered directly with the context, not found by scanning; its only mapping is GET /data.
     */
    @RestController
    public static class DataController {
        @GetMapping("/data")
        public Map<String, String> data() {
            return Collections.singletonMap("name", "emvc");
        }
    }

    private static String get(int port, String path, int expectedStatus) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
        assertEquals(path, expectedStatus, connection.getResponseCode());
        // The body is read only for 200, because HttpURLConnection.getInputStream throws
        // IOException on error statuses such as 404; other statuses return null.
        return expectedStatus == 200 ? new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next() : null;
    }

    @Test
    public void servesResourcesAndJson() throws Exception {
        String[] files = {"images/a.png", "styles/a.css", "scripts/a.js", "index.html"};
        for (String file : files) {
            File target = new File(resourceBase.getRoot(), file);
            // mkdirs creates images, styles and scripts; for index.html the parent is the root
            // itself, which already exists.
            target.getParentFile().mkdirs();
            Files.write(target.toPath(), ("content of " + file).getBytes(StandardCharsets.UTF_8));
        }
        AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
        context.register(MvcConfig.class, DataController.class);
        ServletContextHandler handler = new ServletContextHandler();
        // The context's resource base is the temporary folder, so resource lookups resolve against
        // the files just written.
        handler.setResourceBase(resourceBase.getRoot().getAbsolutePath());
        // Mapped to "/", DispatcherServlet is the only servlet and receives every request, so the
        // file requests too must be answered by what MvcConfig sets up.
        handler.addServlet(new ServletHolder(new DispatcherServlet(context)), "/");
        Server server = new Server(0);
        server.setHandler(handler);
        server.start();
        try {
            int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
            for (String file : files) {
                // Each file body is "content of " plus its relative path, which proves the right
                // file was served, not just any 200.
                assertEquals("content of " + file, get(port, "/" + file, 200));
            }
            get(port, "/images/missing.png", 404);
            // The single-entry map must come back as exactly this JSON text.
            assertEquals("{\"name\":\"emvc\"}", get(port, "/data", 200));
        } finally {
            server.stop();
        }
    }
}
