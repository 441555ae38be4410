/*
 * Carries an organization's id and display name; equality and hashing use only the id, so it
 * serves as a map key regardless of name.
 */
package com.bralatro.organizational.remote.model;

import java.io.Serializable;

/** An organization, equal to another of the same id. */
public class WireOrganization implements Serializable {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Objects with null ids are equal to each other.
        return o instanceof WireOrganization && java.util.Objects.equals(id, ((WireOrganization) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
