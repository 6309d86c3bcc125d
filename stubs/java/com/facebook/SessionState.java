// Stand-in for the Facebook SDK 3: session states.
package com.facebook;

/**
 * Only one value here; the SDK also has OPENED, CLOSED and others.
 */
public enum SessionState { OPENED_TOKEN_UPDATED }
