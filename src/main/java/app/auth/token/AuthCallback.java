/*
 * Combines SignInCallback and StatusCallback into one type without adding methods.
 */
package app.auth.token;

public interface AuthCallback extends SignInCallback, StatusCallback {}
