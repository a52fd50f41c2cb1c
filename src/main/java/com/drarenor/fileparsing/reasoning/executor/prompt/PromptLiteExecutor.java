/*
 * Sends a system and user message to a chat-model client and returns the reply as a string, and
 * goes no further than getting the model's result. Subclasses, or the anonymous instances built by
 * the two static factories, supply the type, the name and the client. callGpt reads endpoint
 * settings from Spring beans and switches to the locally configured model when deployment is
 * local. It then calls the client and unwraps the response body through buildGptResult. When the
 * JSON code is "0", it extracts the braced data from that body. doProcess returns null here.
 */
package com.drarenor.fileparsing.reasoning.executor.prompt;

import com.alibaba.fastjson.JSONObject;
import com.drarenor.fileparsing.client.GPT_CLIENT;
import com.drarenor.fileparsing.common.constant.Constants;
import com.drarenor.fileparsing.common.enums.FileParsingPromptEnum;
import com.drarenor.fileparsing.common.exception.GptCallAssert;
import com.drarenor.fileparsing.common.util.CommonUtil;
import com.drarenor.fileparsing.common.util.DateTimeUtil;
import com.drarenor.fileparsing.common.util.SpringContextUtil;
import com.drarenor.fileparsing.config.GroundModelConfig;
import com.drarenor.fileparsing.reasoning.executor.Executor;
import com.drarenor.fileparsing.reasoning.pipeline.result.Output;
import com.drarenor.fileparsing.reasoning.prompt.TemplateLocalFileBroker;
import com.drarenor.fileparsing.reasoning.search.config.DeployConfig;
import com.drarenor.fileparsing.reasoning.search.config.RhEndpointConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.StopWatch;
import org.springframework.stereotype.Component;

/**
 * prompt执行器 - lite版本，与基座无关，到拿到gpt结果为止
 */
@Component
@Slf4j
public abstract class PromptLiteExecutor implements Executor {

    public static final String RESULT_NOT_JSON = "NOT_JSON_";

    /**
     * Lookup from prefixed constant names to clients, filled once by the static block below and
     * only read afterwards.
     */
    private final static Map<String, GPT_CLIENT> GPT_CLIENT_MAP = new HashMap<>();

    private final static List<String> needAppendQList = Arrays.asList("Filter", "AnalysisPlanning", "Dimension");

    private final static String DEFAULT_GPT_CLIENT = "RH_HK_GPT4";


    static {
        // Each HK constant is stored under two keys, e.g. a constant X under "RH_HK_X" and "RH_X".
        for (GPT_CLIENT.RH.HK gptClient : GPT_CLIENT.RH.HK.values()) {
            GPT_CLIENT_MAP.put("RH_HK_" + gptClient, gptClient);
            GPT_CLIENT_MAP.put("RH_" + gptClient, gptClient);
        }

        for (GPT_CLIENT.STANDARD_OPENAI.AI_PROXY gptClient : GPT_CLIENT.STANDARD_OPENAI.AI_PROXY.values()) {
            GPT_CLIENT_MAP.put("AI_PROXY_" + gptClient.toString(), gptClient);
        }

        // This loop runs after the HK loop, so a PASS constant with the same name as an HK one
        // replaces that constant's "RH_" entry.
        for (GPT_CLIENT.RH.PASS gptClient : GPT_CLIENT.RH.PASS.values()) {
            GPT_CLIENT_MAP.put("RH_" + gptClient, gptClient);
        }
    }

    /**
     * @return 所属模块类型
     */
    public abstract String getType();

    /**
     * @return 该推理名称
     */
    public abstract String getName();

    public abstract GPT_CLIENT getGptClient();

    /**
     * Resolves the default key through the map and falls back to the HK GPT4 constant if the key
     * is absent.
     */
    private GPT_CLIENT gptClient = GPT_CLIENT_MAP.getOrDefault(DEFAULT_GPT_CLIENT, GPT_CLIENT.RH.HK.GPT4);

    /**
     * Joins type and name with no separator, e.g. type "Doc" and name "Filter" give "DocFilter";
     * pipelineName and the timing log use this value.
     */
    protected String getPromptName() {
        return getType() + getName();
    }

    /**
     * Builds an anonymous executor that keeps all three arguments, so callers need no subclass of
     * their own.
     */
    public static PromptLiteExecutor OfExecutor(String type, String name, GPT_CLIENT gpt_client) {
        return new PromptLiteExecutor() {

            @Override
            public GPT_CLIENT getGptClient() {
                  return gpt_client;
            }

            @Override
            public String getType() {
                return type;
            }

            @Override
            public String getName() {
                return name;
            }
        };
    }

    /**
     * Builds the same kind of anonymous executor as OfExecutor; it keeps the default onCondition,
     * so it runs for every context.
     */
    public static PromptLiteExecutor OfConditionExecutor(String type, String name, GPT_CLIENT gpt_client) {
        return new PromptLiteExecutor() {


            @Override
            public GPT_CLIENT getGptClient() {
                return gpt_client;
            }

            @Override
            public String getType() {
                return type;
            }

            @Override
            public String getName() {
                return name;
            }
        };
    }

    /**
     * Loads the template for this type and name from the broker bean and fills it from the
     * context.
     */
    private String systemMessage(JSONObject context) {
        return SpringContextUtil.getBean(TemplateLocalFileBroker.class)
                .get(this.getType(), this.getName()).getContent(context);
    }

    @Override
    public String callGpt(String systemMessage, String userMessage, String appendQuest, Integer maxToken, String temperature, String token, String messageId) {
        StopWatch stopWatch = StopWatch.createStarted();
        RhEndpointConfig rhEndpointConfig = SpringContextUtil.getBean(RhEndpointConfig.class);
        GroundModelConfig groundModelConfig = SpringContextUtil.getBean(GroundModelConfig.class);
        DeployConfig deployConfig = SpringContextUtil.getBean(DeployConfig.class);


        // Defaults for the cloud path: the HK endpoint, the default model constant and no API key.
        String endpoint = rhEndpointConfig.getHkEndpoint();
        String model = Constants.RH_DEFAULT_MODEL_NAME;
        String apiKey = null;

        GPT_CLIENT gptClient = getGptClient();

        // 私有化部署时使用本地配置的大模型
        if ( Constants.DEPLOY_LOCAL.equals(groundModelConfig.getGroundDeployment()) ) {

            gptClient = GPT_CLIENT.DIGI.AI_PROXY.QWEN_QWQ_32B;

            endpoint = groundModelConfig.getServiceUrl();
            apiKey = groundModelConfig.getApiKey();
            model = groundModelConfig.getModel();
            if (StringUtils.isEmpty(endpoint) || StringUtils.isEmpty(apiKey) || StringUtils.isEmpty(model)) {
                log.error("私有化大模型参数配置缺失");
                return null;
            }
        }


        // The request summary is logged at error level, keyed by messageId, so it can be matched
        // with the output log in buildGptResult.
        log.error("agiledata_fileparsing_" + messageId + "_获取调用GPT_入参 : {" +
                "\"prompt\":" + "\"" + getName() + "\"," +
                "\"endpoint\"" + "\"" + endpoint + "\"," +
                "\"model\":" + "\"" + model + "\"," +
                "\"dataTime\": " + DateTimeUtil.getNowByDefault() + "}");

        // The suffix is concatenated only when appendQuest is non-null; in that case userMessage
        // must be non-null.
        String result = gptClient.call(systemMessage, Objects.isNull(appendQuest) ? userMessage : userMessage.concat(appendQuest), endpoint, maxToken, temperature, token,
                model, apiKey, false, new JSONObject());

        stopWatch.stop();
        // The stopwatch is stopped before this line, so the time covers bean lookup and the client
        // call, but not parsing.
        String finalResult = buildGptResult(this.getName(), result, model, messageId, stopWatch.getTime());
        log.info("GPT calling time: {}ms, prompt: {}", stopWatch.getTime(), getPromptName());
        // Returns the braced part of "data" only when the parsed code is exactly "0"; in every
        // other case the result is null.
        String data = GptCallAssert.JSON_PARSE_FAIL_ASSERT.tryCatch(() -> {
            JSONObject jsonObject = JSONObject.parseObject(finalResult);
            if (StringUtils.isNotEmpty(jsonObject.getString("code")) && "0".equals(jsonObject.getString("code"))) {
                return CommonUtil.extractDataBetweenBraces(jsonObject.getString("data"));
            }
            return null;
        });
        // When nothing could be extracted, the caller gets the unwrapped body or the raw result
        // unchanged.
        return StringUtils.isNotBlank(data) ? data : finalResult;
    }

    /**
     * Returns the raw result unless it holds result.usage. In that case it returns the top-level
     * responseBody field instead, e.g. {"result":{"usage":{"total_tokens":12}},"responseBody":"B"}
     * gives "B".
     */
    private String buildGptResult(String prompt, String result, String model, String messageId, long time) {

        if (StringUtils.isEmpty(result) || JSONObject.parseObject(result).getJSONObject("result") == null || JSONObject.parseObject(result).getJSONObject("result").getJSONObject("usage") == null) {
            return result;
        }
        // Uses the display name from the enum when the prompt code matches an entry, and otherwise
        // the raw prompt.
        String promptName = FileParsingPromptEnum.queryTypeEnumByCode(prompt) == null ? prompt : Objects.requireNonNull(FileParsingPromptEnum.queryTypeEnumByCode(prompt)).getName();
        JSONObject usage = JSONObject.parseObject(result).getJSONObject("result").getJSONObject("usage");
        // The usage is logged only when total_tokens is present and non-null; responseBody is
        // returned either way.
        if (usage.containsKey("total_tokens") && usage.get("total_tokens") != null) {
            log.error("agiledata_fileparsing_" + messageId + "_获取调用GPT_出参 : {" +
                    "\"prompt\":" + "\"" + prompt + "\"," +
                    "\"promptName\":" + "\"" + promptName + "\"," +
                    "\"model\":" + "\"" + model + "\"," +
                    "\"usage\":" + usage + "," +
                    "\"endTimeMs\": " + time + "}");
        }
        return JSONObject.parseObject(result).getString("responseBody");
    }

    @Override
    public Output doProcess(JSONObject context) {
        return null;
    }

    /**
     * Returns type plus name, because anonymous instances from the factories would get an empty
     * simple name from the default.
     */
    @Override
    public String pipelineName() {
        return getPromptName();
    }
}
