package com.drarenor.fileparsing.client;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.common.util.SpringContextUtil;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * 大模型调用客户端。The constants name where a prompt goes; every one of them sends the same request.
 * <p>
 * Request: POST {@code endpoint}, JSON
 * <pre>
 * {"model": model, "messages": [{"role": "system", "content": system}, {"role": "user", "content": user}],
 *  "max_tokens": maxToken, "temperature": temperature, "stream": stream, ...extra}
 * </pre>
 * headers {@code token} (the user token) and {@code Authorization: Bearer apiKey}, each only when given;
 * max_tokens and temperature are left out when null.
 * <p>
 * Answer: the response body as it came, e.g. {@code {"code":"0","data":"<text of the model>"}};
 * null when the call fails.
 */
public interface GPT_CLIENT {

    default String call(String system, String user, String endpoint, Integer maxToken, String temperature, String token,
                        String model, String apiKey, boolean stream, JSONObject extra) {
        // true keeps insertion order, so model comes first in the sent body.
        JSONObject body = new JSONObject(true);
        body.put("model", model);
        JSONArray messages = new JSONArray();
        messages.add(new JSONObject(true).fluentPut("role", "system").fluentPut("content", system));
        messages.add(new JSONObject(true).fluentPut("role", "user").fluentPut("content", user));
        body.put("messages", messages);
        if (Objects.nonNull(maxToken)) {
            body.put("max_tokens", maxToken);
        }
        // Sent as a JSON string, e.g. "0.7" rather than 0.7.
        if (StringUtils.isNotEmpty(temperature)) {
            body.put("temperature", temperature);
        }
        body.put("stream", stream);
        // extra goes in last and overrides any key set above, model and messages included.
        if (Objects.nonNull(extra)) {
            body.putAll(extra);
        }

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        if (StringUtils.isNotEmpty(token)) {
            headers.set("token", token);
        }
        if (StringUtils.isNotEmpty(apiKey)) {
            headers.setBearerAuth(apiKey);
        }
        try {
            // Looked up on every call, since enum constants can't take injected beans; the Spring
            // context must already be up.
            return SpringContextUtil.getBean(RestTemplate.class)
                    .postForObject(endpoint, new HttpEntity<>(body.toJSONString(), headers), String.class);
        } catch (Exception e) {
            // Any failure, an HTTP error status included, is logged by message only and ends as
            // null.
            LoggerFactory.getLogger(GPT_CLIENT.class).error("调用大模型失败，endpoint:{}，错误原因:{}", endpoint, e.getMessage());
            return null;
        }
    }

    /**
     * Nested enums give each constant the default call; RH.PASS and STANDARD_OPENAI.AI_PROXY have
     * no constants.
     */
    interface RH {
        enum HK implements GPT_CLIENT {
            GPT4,
            GPT4O
        }

        enum PASS implements GPT_CLIENT {
        }
    }

    interface STANDARD_OPENAI {
        enum AI_PROXY implements GPT_CLIENT {
        }
    }

    interface DIGI {
        enum AI_PROXY implements GPT_CLIENT {
            QWEN_QWQ_32B
        }
    }
}
