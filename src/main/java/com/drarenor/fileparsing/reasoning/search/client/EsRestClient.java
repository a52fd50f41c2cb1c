/*
 * On startup, after the esHostConfig bean, builds a low-level RestClient for one host using basic
 * credentials from EsHostConfig, and adds a Sniffer if useSniffer is set. Each verb creates its
 * Request through EsRequest.withUrl and sends any body as JSON. A failed send on IOException is
 * retried, up to five attempts. A 404 reply is returned as text, while other error statuses become
 * ES_QUERY_FAIL exceptions that carry the request DSL and the parsed error body. On shutdown,
 * destroy closes the Sniffer and then the client.
 */
package com.drarenor.fileparsing.reasoning.search.client;

import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.common.exception.SrhExceptionAssert;
import com.drarenor.fileparsing.reasoning.search.config.EsHostConfig;
import com.drarenor.fileparsing.reasoning.search.define.EsRequest;

import java.io.IOException;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.util.EntityUtils;
import org.elasticsearch.client.Request;
import org.elasticsearch.client.Response;
import org.elasticsearch.client.ResponseException;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.sniff.Sniffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Component;

@Component
@DependsOn(value = "esHostConfig")
public class EsRestClient implements EsClient, DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(EsRestClient.class);

    /**
     * Serves as the monitor for buildRestClient, so closing the old client and building a new one
     * do not interleave across threads.
     */
    private final Object lock = new Object[0];

    @Autowired
    private EsHostConfig esHostConfig;

    /**
     * Defaults to false, so init builds no Sniffer unless this is true before init runs.
     */
    private boolean useSniffer = false;
    private RestClient client;
    private Sniffer sniffer;

    /**
     * Runs after injection so esHostConfig is available. The Sniffer is built after the client
     * because it wraps that client.
     */
    @PostConstruct
    public void init() {
        this.client = buildRestClient();
        log.info("es rest client 创建:" + this);
        if (this.useSniffer) {
            this.sniffer = Sniffer.builder(this.client).build();
        }
    }

    /**
     * Closes the Sniffer before the client it works through. With a single argument, allNotNull
     * acts as a null check.
     */
    @Override
    public void destroy(){
        if (ObjectUtils.allNotNull(this.sniffer)) {
            this.sniffer.close();
        }
        this.closeClient();
    }

    /**
     * Closes any existing client before building a new one, but does not store the result; the
     * caller must assign it, as init does.
     */
    public RestClient buildRestClient() {
        RestClient client;
        synchronized (lock) {
            this.closeClient();
            CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
            // AuthScope.ANY applies the configured user name and password to every host and realm
            // the client reaches.
            credentialsProvider.setCredentials(AuthScope.ANY,
                    new UsernamePasswordCredentials(this.esHostConfig.getEsUserName(), this.esHostConfig.getEsPassWord()));
            // Host, port and scheme come from config. The keep-alive set below is 600000 ms, or
            // ten minutes, for every connection.
            client = RestClient.builder(new HttpHost(this.esHostConfig.getEsHost(), this.esHostConfig.getEsPort(), this.esHostConfig.getEsScheme()))
                    .setHttpClientConfigCallback(
                            httpClientBuilder -> {
                                // 禁用鉴权缓存
                                httpClientBuilder.disableAuthCaching();
                                // 设置保持连接最大时间，超过该时间后若连接未关闭则会自动关闭该连接
                                httpClientBuilder.setKeepAliveStrategy((response, context) -> 600000L);
                                // 设置httpclient的身份验证方式
                                return httpClientBuilder.setDefaultCredentialsProvider(credentialsProvider);
                            }
                    ).build();
        }
        return client;
    }

    @Override
    public String doGet(String url) {
        // All four verbs allow five attempts.
        return doRequest(EsRequest.GET, url, 5);
    }

    @Override
    public String doDelete(String url) {
        return doRequest(EsRequest.DELETE, url, 5);
    }

    @Override
    public String doPut(String url, String param) {
        return doRequest(EsRequest.PUT, url, param, 5);
    }

    @Override
    public String doPost(String url, String param) {
        return doRequest(EsRequest.POST, url, param, 5);
    }

    /**
     * param is wrapped in a StringEntity with content type application/json and must not be null,
     * since StringEntity rejects a null source.
     */
    private String doRequest(EsRequest esRequest, String url, String param, final Integer maxRetries) {
        Request request = esRequest.withUrl(url);
        request.setEntity(new StringEntity(param, ContentType.APPLICATION_JSON));
        return doRequest(request, maxRetries);
    }

    private String doRequest(EsRequest esRequest, String url, final Integer maxRetries) {
        return doRequest(esRequest.withUrl(url), maxRetries);
    }

    /**
     * Retries only on IOException, decrementing maxRetries per attempt; with 5 there are 5
     * attempts, then the final call throws because maxRetries is 0. Other exceptions propagate at
     * once.
     */
    private String doRequest(Request request, final Integer maxRetries) {
        if (maxRetries > 0) {
            try {
                return doRequest(request);
            } catch (IOException e) {
                // Resends the same Request, whose StringEntity body can be read again.
                return doRequest(request, maxRetries - 1);
            } catch (Exception e) {
                throw e;
            }
        } else {
            throw SrhExceptionAssert.ES_OPERATION_FALI.newException("达到最大尝试次数");
        }
    }

    /**
     * Turns an error status other than 404 into an unchecked exception and lets only IOException
     * escape, so the caller retries only on I/O failures.
     */
    private String doRequest(Request request) throws IOException {
        try {
            Response response = this.client.performRequest(request);
            return GetHttpEntity(response);
        } catch (ResponseException e) {
            // A 404 reply counts as a result, and its body is returned instead of an exception
            // being thrown.
            if (e.getResponse().getStatusLine().getStatusCode() == 404) {
                return GetHttpEntity(e.getResponse());
            }
            JSONObject dsl = new JSONObject();
            // The request body is added as "dsl" only for non-GET requests that have a body, and
            // it must parse as a JSON object.
            if (!request.getMethod().equalsIgnoreCase("GET") && null != request.getEntity()) {
                dsl.put("dsl", JSONObject.parseObject(GetHttpEntity(request)));
            }
            // The details carry the error response body parsed as JSON plus the dsl object, which
            // is empty for GET requests.
            throw SrhExceptionAssert.ES_QUERY_FAIL.newException(dsl, e.getResponse())
                    .addDetail(JSONObject.parseObject(GetHttpEntity(e.getResponse().getEntity())))
                    .addDetail(dsl);
        } catch (IOException e) {
            // Rethrown unchanged so the retrying doRequest can try again.
            throw e;
        } catch (Exception e) {
            // Any other failure becomes ES_OPERATION_FALI carrying the original message, and is
            // not retried.
            throw SrhExceptionAssert.ES_OPERATION_FALI.newException(e.getMessage());
        }
    }

    /**
     * Leaves the field pointing at the closed client. An IOException during close becomes an
     * unchecked ES_CONNECTION_CLOSE_FAIL.
     */
    public void closeClient() {
        if (null != this.client) {
            try {
                this.client.close();
            } catch (IOException e) {
                throw SrhExceptionAssert.ES_CONNECTION_CLOSE_FAIL.newException(e.getMessage());
            }
        }
    }

    private String GetHttpEntity(Request request) {
        return GetHttpEntity(request.getEntity());
    }

    private String GetHttpEntity(Response response) {
        return GetHttpEntity(response.getEntity());
    }

    /**
     * Reads the whole entity into a String, and any read failure becomes RESPONSE_READ_FAIL.
     */
    private String GetHttpEntity(HttpEntity httpEntity) {
        try {
            return EntityUtils.toString(httpEntity);
        } catch (IOException e) {
            throw SrhExceptionAssert.RESPONSE_READ_FAIL.newException(e.getMessage());
        }
    }

    /**
     * Printed in the init log line, with the text coming from esHostConfig's own toString.
     */
    @Override
    public String toString() {
        return "EsRestClient{" +
                "esHostConfig=" + esHostConfig +
                '}';
    }
}
