// Stand-in for the Google Mobile Ads SDK's ad request, which is an ad service not served here:
// it carries nothing; AdRequest.Builder().build() makes one.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
