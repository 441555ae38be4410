package com.bralatro.application.service;

import com.bralatro.application.dto.WireApplication;
import com.bralatro.application.exception.ApplicationServiceException;
import com.bralatro.application.exception.DuplicateEntityException;

import java.util.Set;

import org.acegisecurity.annotation.Secured;

public interface ApplicationService {

    /**
     * This method and getApplications need different permissions. Both return a Set, so entries
     * that WireApplication treats as equal appear only once.
     */
    @Secured("PERMISSION_VIEW_ALL_APPLICATIONS")
    public Set<WireApplication> getAllApplications() throws ApplicationServiceException;

    @Secured("PERMISSION_VIEW_APPLICATION")
    public Set<WireApplication> getApplications() throws ApplicationServiceException;

    
    /**
     * @param wa
     * @throws DuplicateEntityException
     *             if an application with the same name already exist for the
     *             current organization.
     */
    @Secured("PERMISSION_PERFORM_CREATE_APPLICATION")
    public String create(WireApplication wa) throws ApplicationServiceException,
            DuplicateEntityException;

    /**
     * @param sharedApplication
     * @throws DuplicateEntityException
     *             if the new name is already used by another application for
     *             the current organization.
     */
    @Secured("PERMISSION_PERFORM_UPDATE_APPLICATION")
    public void update(WireApplication sharedApplication)
            throws ApplicationServiceException, DuplicateEntityException;

    /**
     * @param applicationId
     * @throws ApplicationServiceException
     *             if the applicationId is not a valid ID for a
     *             non-deleted-yet state SharedApplication or if any other
     *             error.
     */
    @Secured("PERMISSION_PERFORM_DELETE_APPLICATION")
    public void deleteApplication(String applicationId)
            throws ApplicationServiceException;

}
