/*
 * Binds the timecheckmatch.time-check-list property (relaxed binding) into a Spring component. It
 * has value-based equals, hashCode and toString written out over that single list.
 */
package com.drarenor.fileparsing.config;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "timecheckmatch")
public class TimeCheckMatch {
    private List<String> timeCheckList;

    public List<String> getTimeCheckList() {
        return timeCheckList;
    }

    public void setTimeCheckList(List<String> timeCheckList) {
        this.timeCheckList = timeCheckList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TimeCheckMatch)) return false;
        final TimeCheckMatch other = (TimeCheckMatch) o;
        // canEqual lets a subclass that overrides it refuse equality, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) return false;
        final Object thisTimeCheckList = this.getTimeCheckList();
        final Object otherTimeCheckList = other.getTimeCheckList();
        if (thisTimeCheckList == null ? otherTimeCheckList != null : !thisTimeCheckList.equals(otherTimeCheckList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TimeCheckMatch;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object timeCheckList = this.getTimeCheckList();
        // A null list gives 59 * 1 + 43 = 102; otherwise the result is 59 plus the list's own hash
        // code.
        result = result * PRIME + (timeCheckList == null ? 43 : timeCheckList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TimeCheckMatch(timeCheckList=" + this.getTimeCheckList() + ")";
    }
}
