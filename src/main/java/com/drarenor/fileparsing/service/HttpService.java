/*
 * Sends GET and POST requests through the injected RestTemplate and checks each response.
 * Overloads that take an AthenaBasicHttpRequestHead build their headers with processHeaders: the
 * configured app token, the user token, the client agent, the locale, the content type, and
 * routing, message, source and proxy headers when those are present. The overloads without a head
 * send HttpEntity.EMPTY, so no headers and no body. Every doGet and doPost passes its response to
 * checkResponse, which throws when the status is 401 unless the URL is the OAuth token endpoint.
 * doPostForEntity takes a different path through postForObject and skips that check.
 */
package com.drarenor.fileparsing.service;

import com.drarenor.fileparsing.beans.AthenaBasicHttpRequestHead;

import java.util.Map;

import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.client.RestTemplate;

@Service
public class HttpService {

    private static final Logger log = LoggerFactory.getLogger(HttpService.class);

    /**
     * Read from the iam.appToken property. It goes out as digi-middleware-auth-app on every
     * request built by processHeaders.
     */
    @Value("${iam.appToken}")
    private String appToken;

    @Autowired
    private RestTemplate restTemplate;


    /**
     * Copies the head into a new header set for each request. The user token is sent twice, as
     * digi-middleware-auth-user and as token. getLocally is turned into text with String.valueOf,
     * so a null value is sent as "null". A malformed content type makes parseMediaType throw
     * before any request is sent.
     */
    private HttpHeaders processHeaders(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead) {
        HttpHeaders httpHeaders = new HttpHeaders();

        httpHeaders.set("digi-middleware-auth-app", appToken);

        httpHeaders.set("digi-middleware-auth-user", athenaBasicHttpRequestHead.getUserToken());

        httpHeaders.set("token", athenaBasicHttpRequestHead.getUserToken());

        httpHeaders.set("client-agent", athenaBasicHttpRequestHead.getClientAgent());

        httpHeaders.set("locale", athenaBasicHttpRequestHead.getLocale());

        httpHeaders.set("locally",String.valueOf(athenaBasicHttpRequestHead.getLocally()));

        MediaType type = MediaType.parseMediaType(athenaBasicHttpRequestHead.getContentType());
        httpHeaders.setContentType(type);

        // getTenantId returns "" when the head has no tenant, and hasLength rejects that, so
        // routerKey is left out rather than sent empty.
        String tenantId = getTenantId(url, athenaBasicHttpRequestHead);
        if (StringUtils.hasLength(tenantId)) {
            httpHeaders.set("routerKey", tenantId);
        }
        if (StringUtils.hasLength(athenaBasicHttpRequestHead.getMessageId())) {
            httpHeaders.set("messageId", athenaBasicHttpRequestHead.getMessageId());
        }
        if (StringUtils.hasLength(athenaBasicHttpRequestHead.getSource())) {
            httpHeaders.set("source", athenaBasicHttpRequestHead.getSource());
        }
        // getProxyToken gives null for a missing or empty token, so digi-proxy-token is only set
        // when a real value exists.
        String proxyToken = getProxyToken(athenaBasicHttpRequestHead);
        if (StringUtils.hasLength(proxyToken)) {
            httpHeaders.set("digi-proxy-token", proxyToken);
        }

        return httpHeaders;
    }

    /**
     * Normalizes a null or empty tenant id to "", so the caller only needs one hasLength test.
     */
    private String getTenantId(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead) {
        String tenantId = athenaBasicHttpRequestHead.getTenantId();
        if (StringUtils.hasLength(tenantId)) {
            return tenantId;
        }

        return "";
    }


    /**
     * Returns null rather than "" when absent; the caller tests with hasLength, which handles
     * both.
     */
    private String getProxyToken(AthenaBasicHttpRequestHead athenaBasicHttpRequestHead) {
        String proxyToken = athenaBasicHttpRequestHead.getProxyToken();
        if (StringUtils.hasLength(proxyToken)) {
            return proxyToken;
        }
        return null;
    }

    /**
     * Sends no custom headers, and checks the response with the fixed locale "zh_CN" because there
     * is no head to read a locale from.
     */
    public <T> ResponseEntity<T> doGet(String url, Class<T> clazz) {
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.GET, HttpEntity.EMPTY, clazz);
        checkResponse(url,responseEntity,"zh_CN");
        return responseEntity;
    }

    public <T> ResponseEntity<T> doGet(String url, ParameterizedTypeReference<T> responseType) {
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.GET, HttpEntity.EMPTY, responseType);
        checkResponse(url,responseEntity,"zh_CN");
        return responseEntity;
    }

    /**
     * uriVariables fill {name} placeholders in the URL. For example, ".../item/{id}" with the map
     * {id: 7} becomes ".../item/7". The GET carries a null body.
     */
    public <T> ResponseEntity<T> doGet(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead, Map<String, ?> uriVariables, Class<T> clazz) {
        HttpEntity<String> requestEntity = new HttpEntity<String>(null, processHeaders(url, athenaBasicHttpRequestHead));
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, clazz, uriVariables);
        checkResponse(url,responseEntity,athenaBasicHttpRequestHead.getLocale());
        return responseEntity;
    }

    public <T> ResponseEntity<T> doGet(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead, Map<String, ?> uriVariables, ParameterizedTypeReference<T> responseType) {
        HttpEntity<String> requestEntity = new HttpEntity<String>(null, processHeaders(url, athenaBasicHttpRequestHead));
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, responseType, uriVariables);
        checkResponse(url,responseEntity, athenaBasicHttpRequestHead.getLocale());
        return responseEntity;
    }

    public <T> ResponseEntity<T> doGet(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead, ParameterizedTypeReference<T> responseType) {
        HttpEntity<String> requestEntity = new HttpEntity<String>(null, processHeaders(url, athenaBasicHttpRequestHead));
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.GET, requestEntity, responseType);
        checkResponse(url,responseEntity, athenaBasicHttpRequestHead.getLocale());
        return responseEntity;
    }

    /**
     * The POST body is null, so data reaches the server only through URL placeholders filled from
     * uriVariables and through the headers.
     */
    public <T> ResponseEntity<T> doPost(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead, Map<String, ?> uriVariables, Class<T> clazz) {
        HttpEntity<String> requestEntity = new HttpEntity<String>(null, processHeaders(url, athenaBasicHttpRequestHead));
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, clazz, uriVariables);
        checkResponse(url,responseEntity,athenaBasicHttpRequestHead.getLocale());
        return responseEntity;
    }

    /**
     * The string payload is sent as it is. The Content-Type from the head tells the server how to
     * read it; for example, application/json with the payload "{\"a\":1}".
     */
    public <T> ResponseEntity<T> doPost(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead, String bodyPayload, Class<T> clazz) {
        HttpEntity<String> requestEntity = new HttpEntity<String>(bodyPayload, processHeaders(url, athenaBasicHttpRequestHead));
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, clazz);
        checkResponse(url,responseEntity,athenaBasicHttpRequestHead.getLocale());
        return responseEntity;
    }

    /**
     * Unlike the other methods, this one does not call checkResponse. The payload is an Object, so
     * the RestTemplate's message converters serialize it. The result is cast to Map, so clazz must
     * produce a Map or the cast throws ClassCastException.
     */
    public Map doPostForEntity(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead, Object bodyPayload, Class clazz) {
        HttpEntity<Object> requestEntity = new HttpEntity<Object>(bodyPayload, processHeaders(url, athenaBasicHttpRequestHead));
        return (Map) restTemplate.postForObject(url, requestEntity, clazz);
    }

    /**
     * Same as the string-body POST above, but the response is read into a generic type such as a
     * List of a bean, which a plain Class cannot express.
     */
    public <T> ResponseEntity<T> doPost(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead, String bodyPayload, ParameterizedTypeReference<T> responseType) {
        HttpEntity<String> requestEntity = new HttpEntity<String>(bodyPayload, processHeaders(url, athenaBasicHttpRequestHead));
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, responseType);
        checkResponse(url, responseEntity, athenaBasicHttpRequestHead.getLocale());
        return responseEntity;
    }

    public <T> ResponseEntity<T> doPost(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead, Map<String, ?> uriVariables, ParameterizedTypeReference<T> responseType) {
        HttpEntity<String> requestEntity = new HttpEntity<String>(null, processHeaders(url, athenaBasicHttpRequestHead));
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, responseType, uriVariables);
        checkResponse(url, responseEntity, athenaBasicHttpRequestHead.getLocale());
        return responseEntity;
    }

    /**
     * A POST with the head's headers but a null body and no URL variables.
     */
    public <T> ResponseEntity<T> doPost(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead, ParameterizedTypeReference<T> responseType) {
        HttpEntity<String> requestEntity = new HttpEntity<String>(null, processHeaders(url, athenaBasicHttpRequestHead));
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, responseType);
        checkResponse(url, responseEntity, athenaBasicHttpRequestHead.getLocale());
        return responseEntity;
    }

    public <T> ResponseEntity<T> doPost(String url, AthenaBasicHttpRequestHead athenaBasicHttpRequestHead, Class<T> clazz) {
        HttpEntity<String> requestEntity = new HttpEntity<String>(null, processHeaders(url, athenaBasicHttpRequestHead));
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.POST, requestEntity, clazz);
        checkResponse(url, responseEntity, athenaBasicHttpRequestHead.getLocale());
        return responseEntity;
    }



    @SneakyThrows
    private void checkResponse(String url,ResponseEntity responseEntity,String locale) {
        // Token requests are exempt, so a 401 from the token endpoint is returned to the caller as
        // an ordinary response instead of being thrown.
        if(url.contains("/oauth/oauth/token")){
            return;
        }

        // 登录过期
        if(responseEntity.getStatusCode() == HttpStatus.UNAUTHORIZED){
            throw new Exception("登录过期");
        }
    }

    /**
     * A POST with neither headers nor body, checked with the fixed locale "zh_CN" like the
     * head-less GETs.
     */
    public <T> ResponseEntity<T> doPost(String url, ParameterizedTypeReference<T> responseType) {
        ResponseEntity<T> responseEntity = restTemplate.exchange(url, HttpMethod.POST, HttpEntity.EMPTY, responseType);
        checkResponse(url,responseEntity,"zh_CN");
        return responseEntity;
    }
}
