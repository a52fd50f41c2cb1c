/*
 * Builds the result a pipeline step hands back: a JSON context plus a flag for whether processing
 * should stop here. The finish factories set that flag, and the through factories leave it false.
 * Both seed the context from a JSONObject, one or more key/value entries, or a single key and
 * value. The keep methods add more entries and return the same instance, so calls can be chained.
 * split and splitContext turn an array stored under one key into separate contexts, one per
 * element.
 */
package com.drarenor.fileparsing.reasoning.pipeline.result;

import com.alibaba.fastjson.JSONObject;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

public class Output {

    /**
     * Set only by the finish factories, and nothing resets it afterwards.
     */
    private boolean endpoint = false;

    /**
     * Every keep call writes into this one object, and a later write to the same key replaces the
     * earlier value.
     */
    private final JSONObject outputContext = new JSONObject();

    /**
     * Instances come only from the static factories, so the endpoint flag is decided when the
     * object is created.
     */
    private Output() {
    }

    public static Output finish() {
        Output output = new Output();
        output.endpoint = true;
        return output;
    }

    public static Output finish(JSONObject result) {
        Output output = new Output();
        output.keep(result);
        output.endpoint = true;
        return output;
    }

    public static Output finish(String key, Object result) {
        Output output = new Output();
        output.endpoint = true;
        output.keep(key, result);
        return output;
    }

    /**
     * Gives an empty, non-endpoint Output, which callers can fill through the keep methods.
     */
    public static Output through() {
        return new Output();
    }

    public static Output through(JSONObject result) {
        Output output = new Output();
        output.keep(result);
        return output;
    }

    public static Output through(Map.Entry<String, Object> result) {
        Output output = new Output();
        output.keep(result);
        return output;
    }


    public static Output through(Collection<Map.Entry<String, Object>> result) {
        Output output = new Output();
        output.keep(result);
        return output;
    }

    public static Output through(String key, Object result) {
        Output output = new Output();
        output.keep(key, result);
        return output;
    }

    public Output keep(Map.Entry<String, Object> result) {
        this.outputContext.put(result.getKey(), result.getValue());
        return this;
    }


    /**
     * putAll copies every entry from result, overwriting existing keys of the same name.
     */
    public Output keep(JSONObject result) {
        this.outputContext.putAll(result);
        return this;
    }


    /**
     * Collectors.toMap throws IllegalStateException on duplicate keys and NullPointerException on
     * null values, so the collection needs distinct keys and non-null values.
     */
    public Output keep(Collection<Map.Entry<String, Object>> result) {
        this.outputContext.putAll(
                result
                        .stream()
                        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue))
        );
        return this;
    }

    public Output keep(String key, Object result) {
        this.outputContext.put(key, result);
        return this;
    }

    /**
     * Applies outputFunction to this Output and passes the result to assertFun. Any exception
     * assertFun throws propagates, and on success the call returns this for chaining.
     */
    public <T> Output assertOutput(Consumer<T> assertFun, Function<Output, T> outputFunction) {
        assertFun.accept(outputFunction.apply(this));
        return this;
    }


    /**
     * Each element becomes a new non-endpoint Output, so {"items":[{"a":1},{"b":2}]} split on
     * "items" gives two Outputs holding {"a":1} and {"b":2}.
     */
    public List<Output> split(String key) {
        return splitContext(key)
                .stream()
                .map(Output::through)
                .collect(Collectors.toList());
    }


    /**
     * The key must hold an array whose elements are JSON objects, because each element is cast to
     * JSONObject.
     */
    public List<JSONObject> splitContext(String key) {
        return this.outputContext
                .getJSONArray(key)
                .stream()
                .map(context -> (JSONObject) context)
                .collect(Collectors.toList());
    }

    public boolean isEndpoint() {
        return endpoint;
    }

    /**
     * Returns the live context rather than a copy, so changes made by callers change this Output.
     */
    public JSONObject getOutputContext() {
        return outputContext;
    }

}
