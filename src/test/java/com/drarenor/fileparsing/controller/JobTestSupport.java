/*
 * Base for the controller tests: boots the full application with MockMvc and offers helpers that
 * post multipart uploads or JSON bodies and parse the UTF-8 response body as a fastjson object,
 * plus a helper that downloads returned URLs.
 */
package com.drarenor.fileparsing.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls the controller with the real beans; the outside services are the stand-ins of stubs/.
 */
@SpringBootTest
@AutoConfigureMockMvc
abstract class JobTestSupport {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Sends the file as the part named file with no content type, and tenantId and userId as
     * request parameters; the response is parsed regardless of HTTP status, so callers check
     * status or msg themselves.
     */
    JSONObject upload(String path, String tenantId, String userId, byte[] file, String fileName) throws Exception {
        return JSON.parseObject(mockMvc.perform(multipart(path).file(new MockMultipartFile("file", fileName, null, file))
                .param("tenantId", tenantId).param("userId", userId)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * Serializes any body with fastjson and sends it as JSON.
     */
    JSONObject call(MockHttpServletRequestBuilder request, Object body) throws Exception {
        return JSON.parseObject(mockMvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /**
     * Fetches an absolute URL with a plain URL stream outside MockMvc, so the URL must be
     * reachable from the test process.
     */
    static byte[] download(String url) throws Exception {
        return URI.create(url).toURL().openStream().readAllBytes();
    }
}
