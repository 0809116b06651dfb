/*
 * Stand-in for the YouTube Android Player API's initialization result, which no registry here
 * serves. Not the real library.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult { SERVICE_MISSING }
