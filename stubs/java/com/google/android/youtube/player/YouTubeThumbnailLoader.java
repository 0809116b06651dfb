/*
 * Stand-in for the YouTube Android Player API's thumbnail loader, which no registry here serves.
 * Not the real library: it reports the thumbnail of the given video as loaded once both the
 * video and the listener are set, until it is released. Only the members this app calls.
 */
package com.google.android.youtube.player;

public class YouTubeThumbnailLoader {

    public enum ErrorReason { NETWORK_ERROR }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
    }

    private final YouTubeThumbnailView view;
    private String videoId;
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setVideo(String videoId) {
        this.videoId = videoId;
        report();
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
        report();
    }

    /** A released loader reports nothing more. */
    public void release() {
        listener = null;
        videoId = null;
    }

    /**
     * Reports at once on the caller's thread; the library loads asynchronously.
     */
    private void report() {
        if (listener != null && videoId != null) {
            view.setContentDescription(videoId);
            listener.onThumbnailLoaded(view, videoId);
        }
    }
}
