// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): MultiFactorInfo,
// an enrolled second factor.
package com.google.firebase.auth;

public abstract class MultiFactorInfo {
}
