/*
 * Carries the text of one rated exchange: the user's question plus eight stage logs, each a
 * nullable string kept exactly as set. Swagger annotations describe the fields for API docs. The
 * hand-written equals, hashCode and toString all walk the same nine fields in the same order, so
 * two instances match only when every field matches, with two nulls counting as a match.
 */
package com.drarenor.fileparsing.beans;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("点赞点踩日志")
public class GptLikeLog {

    @ApiModelProperty("用户自然语言")
    private String question;

    @ApiModelProperty("意图识别GPT日志")
    private String intentionLog;

    @ApiModelProperty("数据源解析日志")
    private String dataSourceLog;

    @ApiModelProperty("schema解析日志")
    private String schemaLog;

    @ApiModelProperty("分析规划解析日志")
    private String analysisLog;

    @ApiModelProperty("数据明细JSON解析日志")
    private String detailLog;

    @ApiModelProperty("图表JSON解析日志")
    private String chatLog;

    @ApiModelProperty("结论解析日志")
    private String conclusionLog;

    @ApiModelProperty("数据源推测解析日志")
    private String inferLog;

    /**
     * Getters return the stored reference unchanged, null included. equals, hashCode and toString
     * read fields only through these getters, so a subclass overriding one getter changes all
     * three.
     */
    public String getQuestion() {
        return question;
    }

    public String getIntentionLog() {
        return intentionLog;
    }

    public String getDataSourceLog() {
        return dataSourceLog;
    }

    public String getSchemaLog() {
        return schemaLog;
    }

    public String getAnalysisLog() {
        return analysisLog;
    }

    public String getDetailLog() {
        return detailLog;
    }

    public String getChatLog() {
        return chatLog;
    }

    public String getConclusionLog() {
        return conclusionLog;
    }

    public String getInferLog() {
        return inferLog;
    }

    /**
     * Setters store the value as given, with no trimming or null check. Because hashCode uses
     * every field, changing one after the object is placed in a hash-based set or map leaves it
     * filed under its old hash.
     */
    public void setQuestion(final String question) {
        this.question = question;
    }

    public void setIntentionLog(final String intentionLog) {
        this.intentionLog = intentionLog;
    }

    public void setDataSourceLog(final String dataSourceLog) {
        this.dataSourceLog = dataSourceLog;
    }

    public void setSchemaLog(final String schemaLog) {
        this.schemaLog = schemaLog;
    }

    public void setAnalysisLog(final String analysisLog) {
        this.analysisLog = analysisLog;
    }

    public void setDetailLog(final String detailLog) {
        this.detailLog = detailLog;
    }

    public void setChatLog(final String chatLog) {
        this.chatLog = chatLog;
    }

    public void setConclusionLog(final String conclusionLog) {
        this.conclusionLog = conclusionLog;
    }

    public void setInferLog(final String inferLog) {
        this.inferLog = inferLog;
    }

    /**
     * Returns true only when the argument is a GptLikeLog that also accepts this one through
     * canEqual, and all nine fields pair up as both null or equal by String.equals.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference short-circuits before any field work.
        if (o == this) return true;
        if (!(o instanceof GptLikeLog)) return false;
        final GptLikeLog other = (GptLikeLog) o;
        // Asks the other object, not this one, so a subclass that narrows canEqual can refuse to
        // equal a plain GptLikeLog from either side, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object thisQuestion = this.getQuestion();
        final Object otherQuestion = other.getQuestion();
        // Null matches only null; otherwise String.equals decides, so the comparison is
        // case-sensitive and exact.
        if (thisQuestion == null ? otherQuestion != null : !thisQuestion.equals(otherQuestion)) return false;
        final Object thisIntentionLog = this.getIntentionLog();
        final Object otherIntentionLog = other.getIntentionLog();
        if (thisIntentionLog == null ? otherIntentionLog != null : !thisIntentionLog.equals(otherIntentionLog)) return false;
        final Object thisDataSourceLog = this.getDataSourceLog();
        final Object otherDataSourceLog = other.getDataSourceLog();
        if (thisDataSourceLog == null ? otherDataSourceLog != null : !thisDataSourceLog.equals(otherDataSourceLog)) return false;
        final Object thisSchemaLog = this.getSchemaLog();
        final Object otherSchemaLog = other.getSchemaLog();
        if (thisSchemaLog == null ? otherSchemaLog != null : !thisSchemaLog.equals(otherSchemaLog)) return false;
        final Object thisAnalysisLog = this.getAnalysisLog();
        final Object otherAnalysisLog = other.getAnalysisLog();
        if (thisAnalysisLog == null ? otherAnalysisLog != null : !thisAnalysisLog.equals(otherAnalysisLog)) return false;
        final Object thisDetailLog = this.getDetailLog();
        final Object otherDetailLog = other.getDetailLog();
        if (thisDetailLog == null ? otherDetailLog != null : !thisDetailLog.equals(otherDetailLog)) return false;
        final Object thisChatLog = this.getChatLog();
        final Object otherChatLog = other.getChatLog();
        if (thisChatLog == null ? otherChatLog != null : !thisChatLog.equals(otherChatLog)) return false;
        final Object thisConclusionLog = this.getConclusionLog();
        final Object otherConclusionLog = other.getConclusionLog();
        if (thisConclusionLog == null ? otherConclusionLog != null : !thisConclusionLog.equals(otherConclusionLog)) return false;
        final Object thisInferLog = this.getInferLog();
        final Object otherInferLog = other.getInferLog();
        if (thisInferLog == null ? otherInferLog != null : !thisInferLog.equals(otherInferLog)) return false;
        return true;
    }

    /**
     * Hook for subclasses, used by equals; this version accepts any GptLikeLog, including
     * subclasses that don't override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof GptLikeLog;
    }

    /**
     * Folds the nine fields in the order equals checks them, as result = result * 59 + field hash,
     * with 43 standing for null. With every field null the first steps give 1*59+43 = 102, then
     * 102*59+43 = 6061, and so on; int overflow simply wraps. Equal objects get equal hashes
     * because both methods read the same fields.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object question = this.getQuestion();
        result = result * PRIME + (question == null ? 43 : question.hashCode());
        final Object intentionLog = this.getIntentionLog();
        result = result * PRIME + (intentionLog == null ? 43 : intentionLog.hashCode());
        final Object dataSourceLog = this.getDataSourceLog();
        result = result * PRIME + (dataSourceLog == null ? 43 : dataSourceLog.hashCode());
        final Object schemaLog = this.getSchemaLog();
        result = result * PRIME + (schemaLog == null ? 43 : schemaLog.hashCode());
        final Object analysisLog = this.getAnalysisLog();
        result = result * PRIME + (analysisLog == null ? 43 : analysisLog.hashCode());
        final Object detailLog = this.getDetailLog();
        result = result * PRIME + (detailLog == null ? 43 : detailLog.hashCode());
        final Object chatLog = this.getChatLog();
        result = result * PRIME + (chatLog == null ? 43 : chatLog.hashCode());
        final Object conclusionLog = this.getConclusionLog();
        result = result * PRIME + (conclusionLog == null ? 43 : conclusionLog.hashCode());
        final Object inferLog = this.getInferLog();
        result = result * PRIME + (inferLog == null ? 43 : inferLog.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in full and null as the text null, so long logs make the whole string
        // long.
        return "GptLikeLog(question=" + this.getQuestion() + ", intentionLog=" + this.getIntentionLog() + ", dataSourceLog=" + this.getDataSourceLog() + ", schemaLog=" + this.getSchemaLog() + ", analysisLog=" + this.getAnalysisLog() + ", detailLog=" + this.getDetailLog() + ", chatLog=" + this.getChatLog() + ", conclusionLog=" + this.getConclusionLog() + ", inferLog=" + this.getInferLog() + ")";
    }
}
