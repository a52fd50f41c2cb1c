/*
 * Batches OutStandardWordII records with an ifDelCompany flag that defaults to false.
 */
package com.drarenor.fileparsing.beans.pojos;

import lombok.Data;

import java.util.List;

@Data
public class StandardWordDataII {
    private List<OutStandardWordII> standardWordDatas;
    private boolean ifDelCompany = false;
}
