// Stand-in for the Facebook SDK 3: a refused login.
package com.facebook;

/**
 * The SDK class extends FacebookException, not RuntimeException directly.
 */
public class FacebookAuthorizationException extends RuntimeException {
}
