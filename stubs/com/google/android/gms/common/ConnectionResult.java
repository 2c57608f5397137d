package com.google.android.gms.common;

import android.app.PendingIntent;

/**
 * Stand-in for the sign-in service's connection result: an error code and, where the error can be
 * resolved, the PendingIntent that resolves it.
 */
public class ConnectionResult {
    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    /** Whether the failure has a resolution. */
    public boolean a() {
        return errorCode != 0 && resolution != null;
    }

    /** The resolution of the failure, or null. */
    public PendingIntent d() {
        return resolution;
    }
}
