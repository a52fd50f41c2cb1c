/*
 * Serializable carrier for one sheet with Lombok accessors; getDmcShareUrl turns the request's
 * fileData JSON into a list of these and hands it to the Excel writer.
 */
package com.drarenor.fileparsing.beans;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 导出excel的一个页签：表头、数据的key（与表头一一对应，决定列顺序）和数据
 */
@Data
public class ExcelSheet implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sheetName;

    private List<String> head;

    private ArrayList<String> dataKey;

    private List<JSONObject> data;
}
