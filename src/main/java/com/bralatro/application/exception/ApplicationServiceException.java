/*
 * Checked exception carrying only a message, declared by every ApplicationService operation.
 */
package com.bralatro.application.exception;

public class ApplicationServiceException extends Exception {

    private static final long serialVersionUID = -8892839789298195468L;

    public ApplicationServiceException(String message) {
        super(message);
    }
}
