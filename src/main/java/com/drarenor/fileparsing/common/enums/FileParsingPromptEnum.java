/*
 * Lists prompt types, each pairing a code string with a Chinese display label. queryTypeEnumByCode
 * turns a code back into its constant by scanning every constant in turn, and returns null when
 * nothing matches. A constant's name does not always equal its code, so code lookups must go
 * through queryTypeEnumByCode and not valueOf.
 */
package com.drarenor.fileparsing.common.enums;

import org.apache.commons.lang3.StringUtils;

public enum FileParsingPromptEnum {

    KnowledgeFilter("KnowledgeFilter","知识过滤"),
    KnowledgeExtraction("KnowledgeExtraction","知识提取"),
    QueryLogicForm("QueryLogicForm","字段匹配"),
    TableFilter("TableFilter","数据集过滤"),
    Query_Classification_V2("Query_Classification_V2","意图分类_V2"),
    SemanticFuzzyResolver_V2("SemanticFuzzyResolver_V2","字段校验_V2"),
    nl2sql_cot("nl2sql_cot","解题思路"),
    nl2sql_cot_V1("nl2sql_cot_V1","解题思路_V1"),
    nl2sql_cot_V2("nl2sql_cot_V2","解题思路_V2"),
    intent_chart_idea("intent_chart_idea","图形意图识别"),
    nl2ele_easy("nl2ele_easy","简单问句查询分析-指标"),
    nl2ele_easy_V1("nl2ele_easy_V1","简单问句查询分析_V1"),
    nl2ele_easy_V2("nl2ele_easy_V2","简单问句查询分析_V2"),
    nl2sql_general_V1("nl2sql_general_V1","复杂问句查询分析_V1"),
    nl2sql_general_V2("nl2sql_general_V2","复杂问句查询分析_V2"),
    nl2sql_nest_V2("nl2sql_nest_V2","嵌套问句查询分析_V2"),
    nl2sql_nest_V1("nl2sql_nest_V1","嵌套问句查询分析_V1"),
    Autocomplete_Rec_V2("Autocomplete_Rec_V2","推荐问句_V2"),
    Autocomplete_Rec("Autocomplete_Rec","推荐问句"),
    Autocomplete_Rec_V1("Autocomplete_Rec_V1","推荐问句_V1"),
    SemanticFuzzyResolver("SemanticFuzzyResolver","字段校验"),
    /**
     * The constant is named SemanticFuzzyResolve_V1 but its code is "SemanticFuzzyResolver_V1".
     * valueOf("SemanticFuzzyResolver_V1") throws an error, while queryTypeEnumByCode finds this
     * constant.
     */
    SemanticFuzzyResolve_V1("SemanticFuzzyResolver_V1","字段校验_V1"),
    Query_Classification("Query_Classification","意图分类"),
    Query_Classification_V1("Query_Classification_V1","意图分类_V1"),
    Multi_dialogue("Multi_dialogue","多轮会话"),
    data_insight("data_insight","数据洞察"),
    SortAndLimit("SortAndLimit","排序"),
    AnalysisPlanning("AnalysisPlanning","模版识别"),
    Filter("Filter","条件识别"),
    Dimension("Dimension","维度识别"),
    intent_analyze("intent_analyze","数据看板-意图分析"),
    chart_design("chart_design","数据看板-问句规划"),
    chart_design_order("chart_design_order","数据看板-问句结构顺序规划"),
    layout_design_new("layout_design_new","数据看板-布局规划"),
    intent_recognition("intent_recognition","数据ppt-意图识别"),
    indicator_mining("indicator_mining","数据ppt-指标识别"),
    query_generation("query_generation","数据ppt-问句规划"),
    ppt_template("ppt_template","数据ppt-模版解析"),
    ppt_summary("ppt_summary","数据ppt-总结"),
    introduction_generation("introduction_generation","数据ppt-引言"),
    data_point_solution_step("data_point_solution_step","数据归因波动-生成DSL"),
    summary_generate("summary_generate","归因报告"),
    Multi_dialogue_and_select("Multi_dialogue_and_select","excel问数-意图分析-选表"),
    nl2sql_excel_multisheet("nl2sql_excel_multisheet","excel问数-生成SQL"),
    presentation_summary("presentation_summary","excel问数-生成查询方案"),
    sql_explain("sql_explain","excel问数-总结执行规划"),
    Intent_analysis("Intent_analysis","autoData分析师-意图分析"),
    intent_analysis_disable_search("intent_analysis_disable_search","autoData分析师-执行计划"),
    DB_question_generator("DB_question_generator","autoData分析师-生成报告章节"),
    Internet_summary("Internet_summary","autoData分析师-互联网搜索"),
    Data_summary("Data_summary","autoData分析师-数据总结"),
    Report_generate("Report_generate","autoData分析师-复杂报告"),
    fusion_analysis("fusion_analysis","autoData分析师-简单报告"),
    Answer_generate("Answer_generate","autoData分析师-融合分析"),
    /**
     * Create_ddl and Re_create_ddl have the same label 解析文件, so getName cannot tell them apart.
     * Their codes "CreateDDL" and "ReCreateDDL" match Constants.CREATE_TABLE and
     * Constants.RE_CREATE_TABLE.
     */
    Create_ddl("CreateDDL","解析文件"),
    Re_create_ddl("ReCreateDDL","解析文件"),
    Excel_Query_Generate("Excel_Query_Generate","生成推荐问句");


    /**
     * This is the key queryTypeEnumByCode matches on. Every constant has a different code, so the
     * first match found is the only one.
     */
    private final String code;
    private final String name;

    FileParsingPromptEnum(String code, String name){
        this.code = code;
        this.name = name;
    }

    /**
     * Codes are compared with equals, so matching is case-sensitive; for example, "createddl"
     * returns null. A null or empty code fails isNotEmpty for every constant and also returns
     * null. Callers therefore need to handle a null result.
     */
    public static FileParsingPromptEnum queryTypeEnumByCode(String code) {
        // values() returns a new array on each call, so every lookup copies the 57 constants and
        // then scans them in declaration order.
        FileParsingPromptEnum[] allEnums = values();
        for (FileParsingPromptEnum typeEnum: allEnums) {
            if (StringUtils.isNotEmpty(code) && typeEnum.code.equals(code)) {
                return typeEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
