package net.dongliu.emvc;

import com.google.inject.AbstractModule;

/**
 * guice module for emvc
 */
public class EmvcModule extends AbstractModule {
    @Override
    // bind WebServer
    protected void configure() {
        // Untargeted binding: injector creation fails early if WebServer's dependencies are
        // unbound.
        bind(WebServer.class);
    }
}
