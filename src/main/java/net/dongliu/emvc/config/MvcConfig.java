/*
 * Configures Spring MVC to serve static files for image, style, script and top-level HTML paths,
 * and appends a Jackson JSON converter to the message converters. Spring calls both overrides
 * while building its MVC setup.
 */
package net.dongliu.emvc.config;

import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * Mvc Config
 */
@Configuration
@EnableWebMvc
public class MvcConfig extends WebMvcConfigurerAdapter {

    @Override
    public void addResourceHandlers(final ResourceHandlerRegistry registry) {
        registry.addResourceHandler("images/**").addResourceLocations("images/");
        registry.addResourceHandler("styles/**").addResourceLocations("styles/");
        registry.addResourceHandler("scripts/**").addResourceLocations("scripts/");
        // The single star matches one path segment only, so nested HTML paths are not served here.
        registry.addResourceHandler("*.html").addResourceLocations("/");
    }

    @Override
    public void extendMessageConverters(final List<HttpMessageConverter<?>> converters) {
        // Appended after the default converters, so an earlier converter for the same type is
        // tried first.
        converters.add(jacksonConverter());
    }

    @Bean
    MappingJackson2HttpMessageConverter jacksonConverter() {
        return new MappingJackson2HttpMessageConverter();
    }

}
