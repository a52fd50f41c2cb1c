/*
 * Carries a standard word as received, with simplified and traditional Chinese synonym lists kept
 * apart, and converts it into the nested InStandardWordII form. The conversion merges both lists
 * into one synonym collection and renames the fields to snake_case.
 */
package com.drarenor.fileparsing.beans.pojos;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.commons.collections.CollectionUtils;

@Data
public class OutStandardWordII {
    private String id;
    private String tenantId;
    private List<String> simChinese;
    private List<String> traChinese;
    private String properNoun;
    private String description;
    private Integer flag;
    private String entityTypeName;

    /**
     * Each synonym list is trimmed entry by entry unless it is null or empty, and a null list
     * becomes an empty one. The union then keeps each distinct value as many times as its larger
     * count in either list. For example, [" ab ", "cd"] and ["cd"] yield ab once and cd once. The
     * flag becomes del_flag, and ext_info is left unset.
     */
    public InStandardWordII transInStandard() {
       return InStandardWordII.builder()
                .id(id)
                .tenant_id(tenantId)
                .synonyms(CollectionUtils.union(Optional.ofNullable(CollectionUtils.isEmpty(simChinese)?simChinese:simChinese.stream().map(String::trim).collect(Collectors.toList())).orElse(new ArrayList<>()), Optional.ofNullable(CollectionUtils.isEmpty(traChinese)?traChinese:traChinese.stream().map(String::trim).collect(Collectors.toList())).orElse(new ArrayList<>())))
                .standard_name(properNoun)
                .entity_type(entityTypeName)
                .description(description)
                .del_flag(flag)
                .build();
    }
    /**
     * Snake_case target of transInStandard; the builder and all-args constructor allow it to be
     * built directly too.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class InStandardWordII{
        private String id;
        private String tenant_id;
        private Collection<String> synonyms;
        private String standard_name;
        private String description;
        private Integer del_flag;
        private String entity_type;
        private String ext_info;
    }
}
