package com.fyber.mediation;

/**
 * An object that might be shown to the user
 */
public interface Showable {

    /** Whether the object is ready to be shown */
    boolean isReady();

    /** Initializes rendering the Ad to the user */
    void show();
}
