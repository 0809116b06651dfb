/*
 * Stand-in for the YouTube Android Player API's standalone player, which no registry here
 * serves. Not the real library: the intent is a plain VIEW intent for the video's watch page.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {

    private YouTubeStandalonePlayer() {
    }

    /**
     * Ignores activity and developerKey.
     */
    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
    }
}
