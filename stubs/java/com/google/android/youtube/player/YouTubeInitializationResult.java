// Stand-in for the YouTube Android Player API: the result type of a failed initialisation (never produced here).
package com.google.android.youtube.player;

public class YouTubeInitializationResult {
}
