/*
 * Holds one datasource's description, id, name, intentions and schemas; the scene setters below
 * fill id and name as alternate inputs.
 */
package com.drarenor.fileparsing.beans.pojos.knowledgebase;

import lombok.Data;

import java.util.List;

@Data
public class Datasource {

    //    描述
    @VectorBaseField
    private String datasourceDescription;
    //    id
    @VectorBaseField
    private String datasourceId;
    //    名称
    private String datasourceName;
    //   意图
    @VectorBaseField
    private List<String> intentions;
    private List<Schema> schemas;

    /**
     * A null scene code is ignored, so an id already set stays in place.
     */
    public void setSceneCode(String sceneCode) {
        if (sceneCode != null) {
            this.datasourceId = sceneCode;
        }
    }

    public void setSceneName(String sceneName) {
        if (sceneName != null) {
            this.datasourceName = sceneName;
        }
    }
}
