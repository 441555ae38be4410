/*
 * Keeps applications, application shares and organization shares in memory, with every call scoped
 * to the organization named by the current security context's authentication. Applications are
 * stored per owning organization, and the sharings map holds, under an application id, the
 * organizations it is shared to and, under an organization id, the organizations that one shares
 * to. Organization names come from the injected properties, which must be set before any call that
 * builds a WireOrganization or checks an organization id. Share codes are created lazily per
 * organization and redeemed by another organization to start an organization sharing.
 */
package com.bralatro.application.service.impl;

import com.bralatro.application.dto.WireApplication;
import com.bralatro.application.exception.*;
import com.bralatro.application.service.*;
import com.bralatro.organizational.remote.model.WireOrganization;

import java.util.*;

import org.acegisecurity.context.SecurityContextHolder;

/** The three services, in memory, for the logged-in user's organization. */
public class ApplicationServiceImpl implements ApplicationService, ApplicationSharingService,
        OrganizationSharingService {

    /**
     * Organization id to display name; its keys are also the only organizations
     * createApplicationSharing accepts as targets.
     */
    private Properties organizations;

    /** organization id to its applications */
    private final Map<String, Map<String, WireApplication>> applications = new HashMap<>();

    /** application or organization id to the ids of the organizations it is shared to */
    private final Map<String, Set<String>> sharings = new HashMap<>();

    /**
     * Organization id to its share code, created on first request and reused afterwards.
     */
    private final Map<String, String> shareCodes = new HashMap<>();

    public void setOrganizations(Properties organizations) {
        this.organizations = organizations;
    }

    private static String me() {
        return SecurityContextHolder.getContext().getAuthentication().getName();
    }

    /**
     * Returns the live set for the key, creating and storing an empty one if absent, so callers
     * can add or remove in place; read-only lookups through it therefore also leave empty entries
     * behind.
     */
    private static <K, V> Set<V> set(Map<K, Set<V>> map, K key) {
        return map.computeIfAbsent(key, k -> new HashSet<>());
    }

    private Map<String, WireApplication> mine() {
        return applications.computeIfAbsent(me(), k -> new HashMap<>());
    }

    private WireOrganization organization(String id) {
        WireOrganization wo = new WireOrganization();
        wo.setId(id);
        wo.setName(organizations.getProperty(id));
        return wo;
    }

    private Set<WireOrganization> organizations(Set<String> ids) {
        Set<WireOrganization> result = new HashSet<>();
        ids.forEach(id -> result.add(organization(id)));
        return result;
    }

    public Set<WireApplication> getAllApplications() {
        Set<WireApplication> all = new HashSet<>();
        applications.values().forEach(apps -> all.addAll(apps.values()));
        return all;
    }

    public Set<WireApplication> getApplications() {
        return new HashSet<>(mine().values());
    }

    public String create(WireApplication wa) throws DuplicateEntityException {
        // Any id already on wa is replaced, and because this same object is stored, the caller's
        // instance now carries the new id.
        wa.setId(UUID.randomUUID().toString());
        return put(wa);
    }

    public void update(WireApplication wa) throws ApplicationServiceException,
            DuplicateEntityException {
        if (!mine().containsKey(wa.getId())) {
            throw new ApplicationServiceException("Not yours: " + wa.getId());
        }
        put(wa);
    }

    private String put(WireApplication wa) throws DuplicateEntityException {
        // Names must be unique within the caller's organization; the equals check skips the entry
        // with wa's own id, so an update may keep its current name.
        for (WireApplication other : mine().values()) {
            if (!other.equals(wa) && other.getName().equals(wa.getName())) {
                throw new DuplicateEntityException("Name used: " + wa.getName());
            }
        }
        mine().put(wa.getId(), wa);
        return wa.getId();
    }

    public void deleteApplication(String applicationId) throws ApplicationServiceException {
        if (mine().remove(applicationId) == null) {
            throw new ApplicationServiceException("Not yours: " + applicationId);
        }
        // Drops the application's share targets so the deleted id leaves no sharing entry behind.
        sharings.remove(applicationId);
    }

    public Map<WireOrganization, Set<WireApplication>> getApplicationsSharedToMe() {
        return getApplicationsShares(false, true);
    }

    public Set<WireApplication> getApplicationsSharedByMe(String organizationId) {
        // set() yields an empty set for an organization with no shares instead of null.
        return set(getApplicationsShares(true, false), organization(organizationId));
    }

    public Set<WireApplication> getAllApplicationsSharedByMe() {
        Set<WireApplication> all = new HashSet<>();
        getApplicationsShares(true, false).values().forEach(all::addAll);
        return all;
    }

    public Map<WireOrganization, Set<WireApplication>> getApplicationsShares(
            boolean includeMySharings, boolean includeOthersSharings) {
        Map<WireOrganization, Set<WireApplication>> shares = new HashMap<>();
        // For example, if globex's G is shared to acme and acme's A to globex, then as acme with
        // both flags G lands under globex as an incoming share and A lands under globex as an
        // outgoing one, giving one key with two applications.
        applications.forEach((owner, apps) -> apps.values().forEach(wa -> {
            for (String to : set(sharings, wa.getId())) {
                if (includeMySharings && owner.equals(me())) {
                    set(shares, organization(to)).add(wa);
                } else if (includeOthersSharings && to.equals(me())) {
                    set(shares, organization(owner)).add(wa);
                }
            }
        }));
        return shares;
    }

    public Set<WireOrganization> getOrganizationsSharedTo(String applicationId)
            throws ApplicationSharingException {
        return organizations(sharedTo(applicationId));
    }

    private Set<String> sharedTo(String applicationId) throws ApplicationSharingException {
        if (!mine().containsKey(applicationId)) {
            throw new ApplicationSharingException("Not yours: " + applicationId);
        }
        // The live set is returned, so createApplicationSharing and revokeApplicationSharing
        // change the stored state through it.
        return set(sharings, applicationId);
    }

    public void createApplicationSharing(Set<String> applicationIds, String organizationId)
            throws ApplicationSharingException {
        if (!organizations.containsKey(organizationId)) {
            throw new ApplicationSharingException("No organization " + organizationId);
        }
        // Stops at the first id that is not the caller's or is already shared; ids handled before
        // it keep the new target.
        for (String id : applicationIds) {
            if (!sharedTo(id).add(organizationId)) {
                throw new ApplicationSharingException("Shared: " + id);
            }
        }
    }

    public void revokeApplicationSharing(Set<String> applicationIds, String organizationId)
            throws ApplicationSharingException {
        for (String id : applicationIds) {
            if (!sharedTo(id).remove(organizationId)) {
                throw new ApplicationSharingException("Not shared: " + id);
            }
        }
    }

    public WireOrganization createOrganizationSharing(String shareCode)
            throws OrganizationSharingException, DuplicateEntityException {
        // Linear search for the organization whose code matches.
        String id = shareCodes.keySet().stream().filter(k -> shareCodes.get(k).equals(shareCode))
                .findAny().orElseThrow(() -> new OrganizationSharingException("No such code"));
        // The redeeming organization adds the code's owner to its own outgoing set.
        if (!set(sharings, me()).add(id)) {
            throw new DuplicateEntityException("Sharing to " + id);
        }
        return organization(id);
    }

    public void revokeOrganizationSharing(String organizationId)
            throws OrganizationSharingException {
        if (!set(sharings, me()).remove(organizationId)) {
            throw new OrganizationSharingException("Not sharing to " + organizationId);
        }
    }

    public String getShareCode() {
        return shareCodes.computeIfAbsent(me(), k -> UUID.randomUUID().toString());
    }

    public Set<WireOrganization> getOrganizationsSharingTo() {
        return organizations(set(sharings, me()));
    }

    public Set<WireOrganization> getOrganizationsSharingToMe() {
        Set<String> ids = new HashSet<>(organizations.stringPropertyNames());
        // Keeps only organizations whose outgoing set contains the caller.
        ids.removeIf(id -> !set(sharings, id).contains(me()));
        return organizations(ids);
    }
}
