/*
 * Sends HTTP requests with OkHttp to a server whose scheme, host and port come from the injected
 * EsHostConfig, and returns each response body as a string. Each verb method prefixes the given
 * path with getServer(), attaches a JSON body for POST and PUT, and passes the request to
 * doRequest. doRequest runs it synchronously on the one shared client. The status code is never
 * checked, so error replies come back as ordinary strings, and only I/O failures become the
 * project's connect exception.
 */
package com.drarenor.fileparsing.reasoning.search.client;

import com.drarenor.fileparsing.common.exception.SrhExceptionAssert;
import com.drarenor.fileparsing.reasoning.search.config.EsHostConfig;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * EsClient的Http实现
 **/
@Component
public class EsHttpClient implements EsClient {

    private static final Logger log = LoggerFactory.getLogger(EsHttpClient.class);

    @Autowired
    private EsHostConfig esHostConfig;

    /**
     * Content type used for every POST and PUT body.
     */
    private final MediaType JSON_TYPE = MediaType.parse("application/json");

    private final OkHttpClient client;

    public EsHttpClient(){
        // Built once and shared by all calls, with 30-second connect and read timeouts;
        // retryOnConnectionFailure lets OkHttp retry a request whose connection fails.
        client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true) //失败重试
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
    }


    @Override
    public String doGet(String url) {
        Request request = new Request.Builder()
                .url(getServer() + url)
                .get()
                .build();
        return doRequest(request);
    }

    @Override
    public String doDelete(String url) {
        Request request = new Request.Builder()
                .url(getServer() + url)
                .delete()
                .build();
        return doRequest(request);
    }

    @Override
    public String doPost(String url, String param) {
        Request request = new Request.Builder()
                .url(getServer() + url)
                .post(RequestBody.create(JSON_TYPE, param))
                .build();
        return doRequest(request);
    }

    @Override
    public String doPut(String url, String param) {
        Request request = new Request.Builder()
                .url(getServer() + url)
                .put(RequestBody.create(JSON_TYPE, param))
                .build();
        return doRequest(request);
    }

    public String getServer(){
        return MessageFormat.format("{0}://{1}:{2}",
                esHostConfig.getEsScheme(),
                esHostConfig.getEsHost(),
                esHostConfig.getEsPort()+"");
    }

    /**
     * 处理请求
     * @param request
     * @return
     */
    private String doRequest(Request request){
        // try-with-resources closes the response once the body has been read, and the body is
        // returned whatever the HTTP status.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            // Only IOException, such as a timeout or refused connection, is converted; its message
            // is kept.
            throw SrhExceptionAssert.ES_CONNECT_FALI.newException(e.getMessage());
        }
    }
}
