/*
 * Orders WireApplication objects by name, ignoring letter case. Applications with equal names are
 * then ordered by publisher, with surrounding whitespace trimmed, so they get a fixed order.
 */
package com.bralatro.application.dto;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * <b>Comparator to sort the result.</b>
 * </p>
 * 
 */
public class WireApplicationComparatorByName implements Serializable,
        Comparator<WireApplication> {

    private static final long serialVersionUID = -6060228120584323970L;

    @Override
    public int compare(WireApplication wa1, WireApplication wa2) {

        int applicationNameCompare = wa1.getName().toLowerCase()
                .compareTo(wa2.getName().toLowerCase());
        if (applicationNameCompare != 0) {
            return applicationNameCompare;
        }

        // A null publisher counts as an empty string, so it sorts before any non-blank publisher.
        return StringUtils.trimToEmpty(wa1.getPublisher()).compareTo(
                StringUtils.trimToEmpty(wa2.getPublisher()));

    }

}
