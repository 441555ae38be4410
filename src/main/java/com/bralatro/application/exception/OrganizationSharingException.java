/*
 * Checked exception declared by OrganizationSharingService when creating or revoking a sharing or
 * fetching the share code. The four constructors forward message and cause unchanged to Exception,
 * so callers can wrap an underlying failure as the cause.
 */
package com.bralatro.application.exception;

/**
 * <p>
 * <b>Exception thrown by OrganizationSharingService when an error occured.</b>
 * </p>
 * 
 */
public class OrganizationSharingException extends Exception {

    private static final long serialVersionUID = -384190718310448728L;

    public OrganizationSharingException() {
        super();
    }

    public OrganizationSharingException(String message, Throwable cause) {
        super(message, cause);
    }

    public OrganizationSharingException(String message) {
        super(message);
    }

    public OrganizationSharingException(Throwable cause) {
        super(cause);
    }

}
