/*
 * Runs a walkthrough of the application and sharing services against one Spring bean, switching
 * the logged-in organization between steps because every service call acts for whoever is in the
 * security context. Acme creates two applications and lists them by name, globex redeems acme's
 * share code, acme shares its notes application to globex, and globex then prints what it
 * receives, grouped by owner.
 */
package com.bralatro.application;

import com.bralatro.application.dto.*;
import com.bralatro.application.service.*;

import java.util.*;

import org.acegisecurity.context.SecurityContextHolder;
import org.acegisecurity.providers.UsernamePasswordAuthenticationToken;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Example {

    public static void main(String[] args) throws Exception {
        Object services = new ClassPathXmlApplicationContext("applicationContext.xml")
                .getBean("applicationService");
        // One bean implements all three service interfaces, so the same object is cast three ways.
        var applications = (ApplicationService) services;
        var applicationSharing = (ApplicationSharingService) services;
        var organizationSharing = (OrganizationSharingService) services;
        WireApplication notes = new WireApplication(), mail = new WireApplication();
        notes.setName("notes");
        mail.setName("Mail");
        login("acme");
        applications.create(notes);
        applications.create(mail);
        var mine = new ArrayList<>(applications.getApplications());
        mine.sort(new WireApplicationComparatorByName());
        mine.forEach(wa -> System.out.println("acme has " + wa.getName()));
        String shareCode = organizationSharing.getShareCode();
        login("globex");
        System.out.println("globex shares to "
                + organizationSharing.createOrganizationSharing(shareCode).getName());
        login("acme");
        // notes.getId() is filled in because create writes the generated id into the object it was
        // given.
        applicationSharing.createApplicationSharing(Set.of(notes.getId()), "globex");
        login("globex");
        var shared = applicationSharing.getApplicationsSharedToMe();
        var owners = new ArrayList<>(shared.keySet());
        owners.sort(new WireOrganizationComparatorByName());
        owners.forEach(owner -> shared.get(owner)
                .forEach(wa -> System.out.println(owner.getName() + " shares " + wa.getName())));
    }

    /**
     * The organization serves as both user name and password.
     */
    private static void login(String organization) {
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken(organization, organization));
    }
}
