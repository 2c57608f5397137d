package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

/**
 * Stand-in for the sign-in service's people: the person signed in on a client is the account that
 * the system properties "signin.name" and "signin.picture" name.
 */
public class People {

    /** The person signed in on the client, or null when it is not connected. */
    public Person getCurrentPerson(GoogleApiClient client) {
        if (!client.isConnected()) {
            return null;
        }
        return new Person(System.getProperty("signin.name"), System.getProperty("signin.picture", ""));
    }
}
