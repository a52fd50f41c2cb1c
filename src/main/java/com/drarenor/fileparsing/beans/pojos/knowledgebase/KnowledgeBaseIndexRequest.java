/*
 * Turns each Datasource in the request into a KnowledgeFile view. The shared type becomes the
 * knowledge base name, the datasource id becomes the file name, the annotated fields become the
 * vector content, and the whole object becomes the full content. Each view reads its item when
 * called, so later changes to the item show up.
 */
package com.drarenor.fileparsing.beans.pojos.knowledgebase;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

@Data
public class KnowledgeBaseIndexRequest {
    private List<Datasource> datasource;
    private String type;


    /**
     * A null datasource list throws NullPointerException at stream(), and an empty list gives an
     * empty result.
     */
    public List<KnowledgeFile> createKnowledgeFiles() {
        return datasource.stream().<KnowledgeFile>map(item -> new KnowledgeFile() {
            @Override
            public String ofKnowledgeBaseName() {
                return KnowledgeBaseIndexRequest.this.type;
            }

            @Override
            public String ofFileName() {
                return item.getDatasourceId();
            }

            @Override
            public String ofFileContent() {
                // only fields marked with @VectorBaseField go into the vector content
                JSONObject jsonObject = new JSONObject();
                // getDeclaredFields sees only the item's own class fields, not inherited ones.
                for (Field field : item.getClass().getDeclaredFields()) {
                    if (field.isAnnotationPresent(VectorBaseField.class)) {
                        try {
                            field.setAccessible(true);
                            jsonObject.put(field.getName(), field.get(item));
                        } catch (Exception e) {
                            // A field that cannot be read is printed and skipped, so the content
                            // can lack that key.
                            System.err.println(e);
                        }
                    }
                }
                return jsonObject.toJSONString();
            }

            @Override
            public String ofFullContent() {
                return JSONObject.toJSONString(item);
            }
        }).collect(Collectors.toList());
    }
}
