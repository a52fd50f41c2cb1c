/*
 * Serializable holder pairing a list of page details with a list of outline slides. The no-arg
 * constructor starts both as empty lists with capacity 12, while the two-argument constructor and
 * the setters store whatever lists they receive, null included. equals, hashCode and toString
 * delegate to the two lists' own methods.
 */
package com.drarenor.fileparsing.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TemplatePPTModel implements Serializable {

    /**
     * Fixed stream id; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 2553565237020046429L;
    /**
     * PPT页面信息
     */
    private List<PPTPageDetail> pptPage = new ArrayList<>(12);

    /**
     * 大纲信息
     */
    private List<PowerPointSlide> pptData = new ArrayList<>(12);


    /**
     * Returns the live list, so callers that add or remove elements change this model's state and
     * its hash.
     */
    public List<PPTPageDetail> getPptPage() {
        return pptPage;
    }

    public List<PowerPointSlide> getPptData() {
        return pptData;
    }

    public void setPptPage(final List<PPTPageDetail> pptPage) {
        this.pptPage = pptPage;
    }

    public void setPptData(final List<PowerPointSlide> pptData) {
        this.pptData = pptData;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TemplatePPTModel)) return false;
        final TemplatePPTModel other = (TemplatePPTModel) o;
        // The reverse canEqual call keeps equals symmetric with subclasses that narrow canEqual.
        if (!other.canEqual(this)) return false;
        final Object thisPptPage = this.getPptPage();
        final Object otherPptPage = other.getPptPage();
        if (thisPptPage == null ? otherPptPage != null : !thisPptPage.equals(otherPptPage)) return false;
        final Object thisPptData = this.getPptData();
        final Object otherPptData = other.getPptData();
        if (thisPptData == null ? otherPptData != null : !thisPptData.equals(otherPptData)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TemplatePPTModel;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object pptPage = this.getPptPage();
        result = result * PRIME + (pptPage == null ? 43 : pptPage.hashCode());
        final Object pptData = this.getPptData();
        result = result * PRIME + (pptData == null ? 43 : pptData.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TemplatePPTModel(pptPage=" + this.getPptPage() + ", pptData=" + this.getPptData() + ")";
    }

    public TemplatePPTModel() {
    }

    /**
     * Keeps the given references. Passing null leaves that field null; equals and hashCode
     * tolerate this, but the getters then return null.
     */
    public TemplatePPTModel(final List<PPTPageDetail> pptPage, final List<PowerPointSlide> pptData) {
        this.pptPage = pptPage;
        this.pptData = pptData;
    }
}
