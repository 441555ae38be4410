/*
 * Checked exception for application sharing failures, declared where ApplicationSharingService
 * lists, creates or revokes sharings. Its constructors pass message and cause straight to
 * Exception.
 */
package com.bralatro.application.exception;

public class ApplicationSharingException extends Exception {

    private static final long serialVersionUID = 1378413513007242121L;

    public ApplicationSharingException() {
        super();
    }

    public ApplicationSharingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApplicationSharingException(String message) {
        super(message);
    }

    public ApplicationSharingException(Throwable cause) {
        super(cause);
    }

}
