/*
 * Wraps a list of StandardWord entries as one batch of standard words to push.
 */
package com.drarenor.fileparsing.beans.pojos;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

@ApiModel(value = "StandardWordData类",description = "推送标准词集合")
@Data
public class StandardWordData {
    private List<StandardWord> standardWordDatas;
}
