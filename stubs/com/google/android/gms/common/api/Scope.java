package com.google.android.gms.common.api;

/**
 * Stand-in for an access scope that a client asks for, named by its URI.
 */
public class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
