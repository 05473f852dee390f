package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash-report kit, which is not served here. It is only handed to
 * Fabric.with and reports nothing.
 */
public class Crashlytics {
}
