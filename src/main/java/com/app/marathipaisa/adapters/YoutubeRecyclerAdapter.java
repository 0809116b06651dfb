/*
 * Lists videos in a RecyclerView, one row per VideoListVo, showing each title and a YouTube
 * thumbnail. On each bind the row's YouTubeThumbnailView is initialized asynchronously. On success
 * the holder releases any earlier loader and keeps the new one. The new loader is pointed at the
 * row's link, and its listener reveals the thumbnail and its overlay once the image has loaded.
 * Tapping the play button is handled by the holder itself, which builds a standalone-player intent
 * from the link at its current layout position and starts it from ctx.
 */
package com.app.marathipaisa.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.marathipaisa.R;
import com.app.marathipaisa.modelVo.VideoListVo;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;

public class YoutubeRecyclerAdapter extends RecyclerView.Adapter<YoutubeRecyclerAdapter.VideoInfoHolder> {

    /**
     * Must be an Activity, because the holder casts it for YouTubeStandalonePlayer and starts the
     * player intent from it.
     */
    Context ctx;
    String[] VideoID = {"P3mAtvs5Elc", "nCgQDjiotG0", "P3mAtvs5Elc"};
    /**
     * Held by reference from the caller. Bind positions and layout positions both index into it.
     */
    ArrayList<VideoListVo> videolist;

    public YoutubeRecyclerAdapter(Context context, ArrayList<VideoListVo> datalist) {
        ctx = context;
        videolist = datalist;

    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_youtube, parent, false);
        VideoInfoHolder videoInfoHolder = new VideoInfoHolder(view);
        return videoInfoHolder;
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        // Created on each bind and captures this holder, so a loaded thumbnail reveals the overlay
        // of the row that asked for it.
        final YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {

            // Errors are ignored, so the thumbnail and overlay keep the visibility they already
            // had.
            @Override
            public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
            }

            @Override
            public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {
                thumbnailView.setVisibility(View.VISIBLE);
                holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
            }
        };
        // Initialization is asynchronous and repeats on every bind, so the title set below appears
        // before any thumbnail arrives.
        holder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader thumbnailLoader) {
                // The holder keeps one loader; the one from its earlier bind is released. The
                // video is that of the row the holder shows when initialization finishes.
                if (holder.youTubeThumbnailLoader != null) {
                    holder.youTubeThumbnailLoader.release();
                }
                holder.youTubeThumbnailLoader = thumbnailLoader;
                thumbnailLoader.setVideo(videolist.get(holder.getLayoutPosition()).getLink());
                thumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
            }

            // Failure is ignored: no loader is stored and no thumbnail is requested for this bind.
            @Override
            public void onInitializationFailure(YouTubeThumbnailView thumbnailView, YouTubeInitializationResult error) {
            }
        });
        holder.txttittle.setText(videolist.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        // videolist must not be null, since its size is read directly.
        return videolist.size();
    }

    //subclass of ViewHolder
    public class VideoInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txttittle;
        protected ImageView playButton;
        YouTubeThumbnailView youTubeThumbnailView;
        /**
         * Kept so that the next successful initialization on this holder can release it.
         */
        YouTubeThumbnailLoader youTubeThumbnailLoader;
        protected RelativeLayout relativeLayoutOverYouTubeThumbnailView;

        public VideoInfoHolder(View item) {
            super(item);
            playButton = (ImageView) item.findViewById(R.id.btnYoutube_player);
            // The holder is its own listener, so a tap finds its row through getLayoutPosition
            // when tapped, not from a position captured at bind time.
            playButton.setOnClickListener(this);
            txttittle = (TextView) item.findViewById(R.id.txttittle);
            relativeLayoutOverYouTubeThumbnailView = (RelativeLayout) item.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            youTubeThumbnailView = (YouTubeThumbnailView) item.findViewById(R.id.youtube_thumbnail);

        }

        @Override
        public void onClick(View v) {
            Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) ctx, "YOUR_YOUTUBE_API_KEY", videolist.get(getLayoutPosition()).getLink());
            ctx.startActivity(intent);

        }


    }
}
