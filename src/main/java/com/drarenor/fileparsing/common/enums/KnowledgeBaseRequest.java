/*
 * Lists knowledge base operations as relative endpoint paths with descriptions; getUrl joins one
 * shared base address with each path to build the full request URL.
 */
package com.drarenor.fileparsing.common.enums;

public enum KnowledgeBaseRequest {

    LIST_KNOWLEDGE_BASES("knowledge_base/list_knowledge_bases", "查询知识库列表"),
    CREATE_KNOWLEDGE_BASE("knowledge_base/create_knowledge_base", "创建知识库"),
    DELETE_KNOWLEDGE_BASE("knowledge_base/delete_knowledge_base", "删除知识库"),
    LIST_FILES("knowledge_base/list_files", "查询知识库文件列表"),
    SEARCH_DOCS("knowledge_base/search_docs", "查询知识库文档"),
    UPLOAD_DOC("knowledge_base/upload_doc", "上传知识库文档"),
    DELETE_DOC("knowledge_base/delete_doc", "删除知识库文档"),
    UPDATE_DOC("knowledge_base/update_doc", "更新知识库文档"),
    DOWNLOAD_DOC("knowledge_base/download_doc", "下载知识库文档"),
    RECREATE_VECTOR_STORE("knowledge_base/recreate_vector_store", "重建向量库");

    private final String url;

    private final String desc;

    /**
     * Ends with a slash because the relative paths start without one, and getUrl concatenates the
     * two with no separator.
     */
    private static final String BASE_URL = "https://kg.example/";

    /**
     * Builds a new string on each call; for example, LIST_FILES yields the base followed by
     * knowledge_base/list_files.
     */
    public String getUrl() {
        return BASE_URL + url;
    }

    KnowledgeBaseRequest(final String url, final String desc) {
        this.url = url;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
