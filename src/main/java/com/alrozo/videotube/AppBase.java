/*
 * Declares an empty final class with no members or behavior.
 */
package com.alrozo.videotube;

public final class AppBase {

}
