/*
 * A small working replacement for the Fyber SDK class com.fyber.mediation.AdFormat, which no
 * package registry serves.
 */
package com.fyber.mediation;

/**
 * The ad formats a mediation adapter may support
 */
public final class AdFormat {

    public static final int VIDEO = 0;
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;

    private AdFormat() {}
}
