package com.drarenor.fileparsing.reasoning.template;

import com.drarenor.fileparsing.common.util.SpringContextUtil;
import com.drarenor.fileparsing.reasoning.prompt.Prompt;
import com.drarenor.fileparsing.reasoning.prompt.TemplateLocalFileBroker;

import freemarker.cache.TemplateLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.springframework.stereotype.Component;

/**
 * template loader, loads prompts through the {@link TemplateLocalFileBroker}.
 */
@Component
public class PromptTemplateLoader implements TemplateLoader {


    /**
     * Strips the part after the last underscore, then looks up the prompt by the first two
     * underscore-separated parts of the remaining name.
     *
     * @param templateInfo the flag String to find the template
     * @return the prompt found by the broker
     * @throws IOException if there is an error accessing the underlying template
     *                     storage.
     */
    public Object findTemplateSource(String templateInfo) throws IOException {
        // FreeMarker passes the template code possibly with a localized suffix; the part after the
        // last underscore is cut off, e.g. "a_b_zh" becomes "a_b".
        int lastUnderscore = templateInfo.lastIndexOf('_');
        if (lastUnderscore!= -1){
            templateInfo= templateInfo.substring(0, lastUnderscore);
        }
        // The name needs at least two underscore-separated parts after trimming, otherwise name[1]
        // throws ArrayIndexOutOfBoundsException; "a_b" gives ("a", "b").
        String[] name = templateInfo.split("_");

        // The broker is looked up from the Spring context on every call rather than injected.
        return SpringContextUtil.getBean(TemplateLocalFileBroker.class).get(name[0],name[1]);
    }

    /**
     * @param templateSource the object earlier returned by {@link #findTemplateSource(String)} for this template name.
     * @return always 0
     */
    public long getLastModified(Object templateSource) {
        // A constant timestamp means FreeMarker never sees a change, so a cached template is not
        // reloaded after the update delay.
        return 0;
    }

    /**
     * @param templateSource the prompt returned by {@link #findTemplateSource(String)}
     * @param encoding the charset used to decode the template bytes
     * @return a Reader for the underlying template source
     * @throws IOException if there is an error accessing the underlying template
     *                     storage.
     */
    public Reader getReader(Object templateSource, String encoding) throws IOException {
        InputStream inputStream = getInputStream((Prompt) templateSource);
        return new InputStreamReader(inputStream, encoding);
    }

    /**
     * Nothing to release.
     *
     * @param templateSource the prompt returned by {@link #findTemplateSource(String)}
     * @throws IOException never
     */
    public void closeTemplateSource(Object templateSource) throws IOException {

    }

    private InputStream getInputStream(Prompt prompt){
        // Encoded as UTF-8, the encoding getReader is configured to decode with.
        return new ByteArrayInputStream(prompt.getTemplate().getBytes(StandardCharsets.UTF_8));
    }
}
