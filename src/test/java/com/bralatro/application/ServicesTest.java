/*
 * Exercises the three services through the Spring-configured bean, logging in as an organization
 * before each step because the services act for the authenticated user. The tests cover the name
 * comparators, the create, update and delete rules, the security setup's permission and password
 * checks, application sharing, and share-code redemption.
 */
package com.bralatro.application;

import static org.junit.Assert.*;

import com.bralatro.application.dto.*;
import com.bralatro.application.exception.*;
import com.bralatro.application.service.*;
import com.bralatro.organizational.remote.model.WireOrganization;

import java.util.*;

import org.acegisecurity.*;
import org.acegisecurity.context.SecurityContextHolder;
import org.acegisecurity.providers.UsernamePasswordAuthenticationToken;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ServicesTest {

    /**
     * JUnit 4 creates a new instance per test, so each test loads a fresh context and starts with
     * empty in-memory state.
     */
    private final ApplicationService applications = (ApplicationService)
            new ClassPathXmlApplicationContext("applicationContext.xml").getBean("applicationService");
    private final ApplicationSharingService sharing = (ApplicationSharingService) applications;
    private final OrganizationSharingService organizations = (OrganizationSharingService) applications;

    private static void login(String user, String password) {
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken(user, password));
    }

    private static WireApplication application(String id, String name, String publisher) {
        WireApplication wa = new WireApplication();
        wa.setId(id);
        wa.setName(name);
        wa.setPublisher(publisher);
        return wa;
    }

    /**
     * Logs in with the user as its own password, so later calls in the test also run as that user.
     */
    private String create(String user, String name) throws Exception {
        login(user, user);
        return applications.create(application(null, name, null));
    }

    @Test
    public void comparatorsSortByName() {
        var byName = new WireApplicationComparatorByName();
        // The application comparator must ignore case and publisher; the organization comparator
        // must put "Zeta" before "alpha", which matches case-sensitive String order.
        assertEquals(0, byName.compare(application(null, "a", " "), application(null, "A", null)));
        assertTrue(byName.compare(application(null, "a", "q"), application(null, "B", "p")) < 0);
        WireOrganization zeta = new WireOrganization(), alpha = new WireOrganization();
        zeta.setName("Zeta");
        alpha.setName("alpha");
        assertTrue(new WireOrganizationComparatorByName().compare(zeta, alpha) < 0);
    }

    @Test
    public void managesOwnApplications() throws Exception {
        String a = create("acme", "A"), b = create("acme", "B");
        // Renaming b to A fails while a holds that name; once a is deleted the same update
        // succeeds and leaves a single application.
        assertThrows(DuplicateEntityException.class, () -> applications.update(application(b, "A", null)));
        applications.deleteApplication(a);
        applications.update(application(b, "A", null));
        assertEquals("A", applications.getApplications().iterator().next().getName());
        assertThrows(ApplicationServiceException.class, () -> applications.deleteApplication(a));
    }

    @Test
    public void checksPermissionsAndPasswords() throws Exception {
        create("globex", "A");
        // These outcomes come from the context's security configuration: globex is denied
        // getAllApplications, acme may call it and sees globex's application, and a wrong password
        // is rejected.
        assertThrows(AccessDeniedException.class, () -> applications.getAllApplications());
        login("acme", "acme");
        assertEquals(1, applications.getAllApplications().size());
        login("acme", "globex");
        assertThrows(BadCredentialsException.class, () -> applications.getApplications());
    }

    @Test
    public void sharesApplications() throws Exception {
        Set<String> g = Set.of(create("globex", "G"));
        sharing.createApplicationSharing(g, "acme");
        Set<String> a = Set.of(create("acme", "A"));
        // Still logged in as acme, so sharing globex's G fails the ownership check rather than the
        // already-shared check.
        assertThrows(ApplicationSharingException.class, () -> sharing.createApplicationSharing(g, "acme"));
        sharing.createApplicationSharing(a, "globex");
        // As acme, G is incoming from globex and A is outgoing to globex, so the single globex key
        // holds two applications.
        assertEquals(2, sharing.getApplicationsShares(true, true).values().iterator().next().size());
        sharing.revokeApplicationSharing(a, "globex");
        // A second revoke no longer finds globex in A's target set.
        assertThrows(ApplicationSharingException.class, () -> sharing.revokeApplicationSharing(a, "globex"));
    }

    @Test
    public void sharesOrganizationsByShareCode() throws Exception {
        login("acme", "acme");
        String code = organizations.getShareCode();
        login("globex", "globex");
        assertThrows(OrganizationSharingException.class, () -> organizations.createOrganizationSharing("x"));
        // Globex redeems acme's code, and the name comes from the context's organization
        // properties; redeeming the same code again counts as a duplicate.
        assertEquals("Acme", organizations.createOrganizationSharing(code).getName());
        assertThrows(DuplicateEntityException.class, () -> organizations.createOrganizationSharing(code));
    }
}
