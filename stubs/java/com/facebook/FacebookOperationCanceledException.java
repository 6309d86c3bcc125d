// Stand-in for the Facebook SDK 3: a cancelled login or dialog.
package com.facebook;

/**
 * The SDK class extends FacebookException, not RuntimeException directly.
 */
public class FacebookOperationCanceledException extends RuntimeException {
}
