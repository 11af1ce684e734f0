// Stand-in for Facebook Audience Network's native ad listener.
package com.facebook.ads;

/**
 * The real listener also has onMediaDownloaded, onAdClicked and onLoggingImpression.
 */
public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
