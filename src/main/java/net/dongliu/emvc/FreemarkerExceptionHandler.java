/*
 * Plugs into FreeMarker as its template error handler and rethrows every template exception
 * unchanged, so errors reach whoever started template processing.
 */
package net.dongliu.emvc;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.Writer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FreemarkerExceptionHandler implements TemplateExceptionHandler {
    private static final Logger logger = LoggerFactory.getLogger(FreemarkerExceptionHandler.class);

    @Override
    public void handleTemplateException(TemplateException e, Environment env, Writer out) throws TemplateException {
        // Nothing is written to out, so the failed expression leaves no error text in the rendered
        // output.
        throw e;
    }
}
