/*
 * Carries an application's id, name and publisher between callers and the services, with identity
 * resting on the id alone.
 */
package com.bralatro.application.dto;

import java.io.Serializable;

/** An application, equal to another of the same id. */
public class WireApplication implements Serializable {

    private String id;

    private String name;

    private String publisher;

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

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    /**
     * Name and publisher are ignored, so an edited copy still matches the stored one; two objects
     * whose ids are both null are equal, as they are before create assigns one.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof WireApplication && java.util.Objects.equals(id, ((WireApplication) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
