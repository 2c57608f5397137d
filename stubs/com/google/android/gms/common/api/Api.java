package com.google.android.gms.common.api;

/**
 * Stand-in for one of the sign-in service's APIs, which a client is built with.
 */
public class Api {
}
