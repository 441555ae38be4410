package com.bralatro.application.exception;

/**
 * Checked exception for an entity that already exists, such as a second application of the same
 * name in one organization.
 */
public class DuplicateEntityException extends Exception {

    private static final long serialVersionUID = 6723150943271871046L;

    public DuplicateEntityException(String message) {
        super(message);
    }
}
