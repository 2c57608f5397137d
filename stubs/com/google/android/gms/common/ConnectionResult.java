package com.google.android.gms.common;

import android.app.PendingIntent;

/**
 * Stand-in for the sign-in service's connection result: an error code and, where the error can be
 * resolved, the PendingIntent that resolves it.
 */
public class ConnectionResult {
    /** Error code of a failed sign-in, as the service reports it. */
    public static final int SIGN_IN_FAILED = 17;

    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public boolean hasResolution() {
        return errorCode != 0 && resolution != null;
    }

    /** The resolution of the failure, or null. */
    public PendingIntent getResolution() {
        return resolution;
    }
}
