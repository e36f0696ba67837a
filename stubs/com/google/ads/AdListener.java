package com.google.ads;

/**
 * Stand-in for the old ad service's AdListener: the service is not rebuilt; its AdView only ever
 * reports onFailedToReceiveAd.
 */
public interface AdListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

    void onPresentScreen(Ad ad);

    void onDismissScreen(Ad ad);

    void onLeaveApplication(Ad ad);
}
