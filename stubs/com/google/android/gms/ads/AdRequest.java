/*
 * Stand-in for the ads SDK's AdRequest, which no registry here serves. It carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            // Builder has only build here; the ads SDK's Builder also takes keywords and a content
            // URL.
            return new AdRequest();
        }
    }
}
