/*
 * Maps each kind of knowledge store to the database name used for it, exposed through
 * getDatabaseName.
 */
package com.drarenor.fileparsing.common.enums;

public enum KnowledgeDatabase {
    KM("km_lite"),
    EXAMPLE_BOOST_PLAN("plan"),
    EXAMPLE_BOOST_KM_FILTER("km_filter_example"),
    MODEL("dev_model_center_test"),
    PROMPTS("prompts");

    private final String databaseName;

    public  String getDatabaseName(){
        return databaseName;
    }

    KnowledgeDatabase(final String databaseName){
        this.databaseName=databaseName;
    }
}
