/*
 * Declares organization-sharing operations, each guarded by an Acegi @Secured permission. Changes
 * and the share code require PERMISSION_PERFORM_SHARING, while the two listings require
 * PERMISSION_VIEW_ORGANIZATION_SHARING.
 */
package com.bralatro.application.service;

import com.bralatro.application.exception.DuplicateEntityException;
import com.bralatro.application.exception.OrganizationSharingException;
import com.bralatro.organizational.remote.model.WireOrganization;

import java.util.Set;

import org.acegisecurity.annotation.Secured;

public interface OrganizationSharingService {

    /**
     * Returns a WireOrganization for the given share code, and can fail with
     * DuplicateEntityException as well as OrganizationSharingException.
     */
    @Secured("PERMISSION_PERFORM_SHARING")
    public WireOrganization createOrganizationSharing(String shareCode)
            throws OrganizationSharingException, DuplicateEntityException;

    @Secured("PERMISSION_PERFORM_SHARING")
    public void revokeOrganizationSharing(String organizationId)
            throws OrganizationSharingException;

    /**
     * Supplies a share code, the kind of value createOrganizationSharing takes as input.
     */
    @Secured("PERMISSION_PERFORM_SHARING")
    public String getShareCode() throws OrganizationSharingException;

    @Secured("PERMISSION_VIEW_ORGANIZATION_SHARING")
    public Set<WireOrganization> getOrganizationsSharingTo();

    @Secured("PERMISSION_VIEW_ORGANIZATION_SHARING")
    public Set<WireOrganization> getOrganizationsSharingToMe();
}
