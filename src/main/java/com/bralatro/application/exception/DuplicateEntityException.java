package com.bralatro.application.exception;

/** Checked exception for an entity that exists already. */
public class DuplicateEntityException extends Exception {

    public DuplicateEntityException(String message) {
        super(message);
    }
}
