/*
 * Orders WireOrganization objects by name alone, comparing the raw names with String.compareTo.
 */
package com.bralatro.application.dto;

import com.bralatro.organizational.remote.model.WireOrganization;

import java.io.Serializable;
import java.util.Comparator;

/**
 * <p>
 * <b>Comparator to sort the result.</b>
 * </p>
 */
public class WireOrganizationComparatorByName implements Serializable,
        Comparator<WireOrganization> {

    private static final long serialVersionUID = -1272087407244945795L;

    @Override
    public int compare(WireOrganization o1, WireOrganization o2) {
        // This is case-sensitive and has no tiebreak, so "Acme" sorts before "acme" and equal
        // names compare as 0.
        return o1.getName().compareTo(o2.getName());
    }

}
