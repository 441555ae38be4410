package com.bralatro.application.service;

import com.bralatro.application.dto.WireApplication;
import com.bralatro.application.exception.ApplicationSharingException;
import com.bralatro.organizational.remote.model.WireOrganization;

import java.util.Map;
import java.util.Set;

import org.acegisecurity.annotation.Secured;

/**
 * Every read needs PERMISSION_VIEW_APPLICATION_SHARING, and both changes need
 * PERMISSION_PERFORM_SHARING.
 */
public interface ApplicationSharingService {

    /**
     * The result is keyed by WireOrganization, so that class's equals and hashCode decide which
     * entries share a key.
     */
    @Secured("PERMISSION_VIEW_APPLICATION_SHARING")
    public Map<WireOrganization, Set<WireApplication>> getApplicationsSharedToMe();

    @Secured("PERMISSION_VIEW_APPLICATION_SHARING")
    public Set<WireApplication> getApplicationsSharedByMe(final String organizationId);

    @Secured("PERMISSION_VIEW_APPLICATION_SHARING")
    public Set<WireApplication> getAllApplicationsSharedByMe();

    /**
     * The flags choose whether sharings made by the current organization, sharings made by others,
     * or both are included.
     */
    @Secured("PERMISSION_VIEW_APPLICATION_SHARING")
    public Map<WireOrganization, Set<WireApplication>> getApplicationsShares(
            final boolean includeMySharings, final boolean includeOthersSharings);

    /**
     * This is the only read that declares ApplicationSharingException, so it can fail on the given
     * applicationId.
     */
    @Secured("PERMISSION_VIEW_APPLICATION_SHARING")
    public Set<WireOrganization> getOrganizationsSharedTo(String applicationId)
            throws ApplicationSharingException;

    /**
     * @param applicationIds
     * @param organizationId
     * @throws ApplicationSharingException
     *             if you try to share again something already shared to or if
     *             any error
     */
    @Secured("PERMISSION_PERFORM_SHARING")
    public void createApplicationSharing(Set<String> applicationIds,
            String organizationId) throws ApplicationSharingException;

    /**
     * @param applicationIds
     * @param organizationId
     * @throws ApplicationSharingException
     *             if the application is already revoked or if any other error
     */
    @Secured("PERMISSION_PERFORM_SHARING")
    public void revokeApplicationSharing(Set<String> applicationIds,
            String organizationId) throws ApplicationSharingException;
}
