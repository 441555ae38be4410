package com.bralatro.application.dto;

import static org.junit.Assert.assertTrue;

import com.bralatro.organizational.remote.model.WireOrganization;

import org.junit.Test;

public class ComparatorsTest {

    static WireApplication app(String name, String publisher) {
        WireApplication wa = new WireApplication();
        wa.setName(name);
        wa.setPublisher(publisher);
        return wa;
    }

    @Test
    public void applicationsSortByNameIgnoringCaseThenPublisher() {
        WireApplicationComparatorByName c = new WireApplicationComparatorByName();
        assertTrue(c.compare(app("alpha", "z"), app("Beta", "a")) < 0);
        assertTrue(c.compare(app("Alpha", "b"), app("alpha", "a")) > 0);
        assertTrue(c.compare(app("a", " "), app("a", null)) == 0);
        assertTrue(c.compare(app("a", null), app("a", "x")) < 0);
    }

    @Test
    public void organizationsSortByNameCaseSensitively() {
        WireOrganization zeta = new WireOrganization(), alpha = new WireOrganization();
        zeta.setName("Zeta");
        alpha.setName("alpha");
        assertTrue(new WireOrganizationComparatorByName().compare(zeta, alpha) < 0);
    }
}
