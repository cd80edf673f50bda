// Stand-in for Firebase (com.google.firebase, not served here: firebase-crashlytics): CrashlyticsReport (no crash
// reports are made or sent).
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
