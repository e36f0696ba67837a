package com.google.ads;

/**
 * Stand-in for the old ad service's AdRequest: the service is not rebuilt, so a request only
 * names its test devices and is never answered with an ad.
 */
public class AdRequest {

    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    public enum ErrorCode {
        NO_FILL
    }

    /**
     * The device is ignored; the real request records it.
     */
    public void addTestDevice(String device) {
    }
}
