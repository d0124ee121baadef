/*
 * Checks that with FreemarkerExceptionHandler installed, a template that references an undefined
 * variable still throws TemplateException, and the writer holds only the text rendered before the
 * failure, with no error text added.
 */
package net.dongliu.emvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import org.junit.Test;

public class FreemarkerExceptionHandlerTest {

    @Test
    public void templateErrorPropagatesWithoutErrorText() throws Exception {
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_33);
        configuration.setTemplateExceptionHandler(new FreemarkerExceptionHandler());
        Template template = new Template("t", new StringReader("before ${missing} after"), configuration);
        StringWriter out = new StringWriter();
        assertThrows(TemplateException.class, () -> template.process(Collections.emptyMap(), out));
        // "before " is everything ahead of ${missing}; neither " after" nor any error message may
        // appear.
        assertEquals("before ", out.toString());
    }
}
