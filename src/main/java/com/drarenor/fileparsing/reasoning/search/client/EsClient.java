/*
 * Defines four HTTP verbs: each takes a URL, PUT and POST also take a body, and each returns a
 * String.
 */
package com.drarenor.fileparsing.reasoning.search.client;

public interface EsClient {

    String doGet(String url);

    String doDelete(String url);

    String doPut(String url, String entity);

    String doPost(String url, String entity);

}
