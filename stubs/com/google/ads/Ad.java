package com.google.ads;

/**
 * Stand-in for the old ad service's Ad: the service is not rebuilt and serves no ad.
 */
public interface Ad {
}
