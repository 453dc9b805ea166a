/*
 * Stand-in for Google Mobile Ads' ad request (not served), built by its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /** Stand-in for the ad request's builder. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
