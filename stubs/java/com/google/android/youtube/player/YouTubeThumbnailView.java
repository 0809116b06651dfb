/*
 * Stand-in for the YouTube Android Player API's thumbnail view, which no registry here serves.
 * Not the real library: initialize hands over a loader at once, and the loader reports the
 * thumbnail of the video it is given as loaded. Only the members this app calls.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        // Succeeds at once; the library first connects asynchronously.
        listener.onInitializationSuccess(this, new YouTubeThumbnailLoader(this));
    }
}
