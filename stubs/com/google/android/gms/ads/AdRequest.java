package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request, built by AdRequest.Builder.
 */
public class AdRequest {

    /** Builder of an ad request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
