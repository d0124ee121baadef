package net.dongliu.emvc.route;

/**
 * Ant-style PathMatcher, backed by Spring's matcher.
 */
public class AntPathMatcher extends org.springframework.util.AntPathMatcher implements PathMatcher {
}
