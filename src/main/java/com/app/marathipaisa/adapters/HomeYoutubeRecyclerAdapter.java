/*
 * Lists videos in a RecyclerView, each row showing a title and a YouTube thumbnail. Every bind
 * initializes the row's YouTubeThumbnailView. When that succeeds, the holder's earlier loader is
 * released and replaced, and the new loader is given the link of the row the holder now shows. The
 * thumbnail and its overlay are made visible once the image loads. Tapping the overlay opens that
 * link in the standalone YouTube player, which needs the context to be an Activity.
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

public class HomeYoutubeRecyclerAdapter extends RecyclerView.Adapter<HomeYoutubeRecyclerAdapter.VideoInfoHolder> {

    Context ctx;

    String[] VideoID = {"P3mAtvs5Elc", "nCgQDjiotG0", "P3mAtvs5Elc",};
    ArrayList<VideoListVo> videolist;
    /**
     * The context is cast to Activity when a video is played, so it must be one. videolist is used
     * without null checks, so it must be non-null.
     */
    public HomeYoutubeRecyclerAdapter(Context context, ArrayList<VideoListVo> videolist) {
        this.ctx = context;
        this.videolist=videolist;
    }

    @Override
    public VideoInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_homeyoutube, parent, false);

        return new VideoInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        // A new listener is created on each bind and captures this holder.
        YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
            @Override
            public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
            }

            @Override
            public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {

                // Visibility is changed only on success. A thumbnail error leaves both views as
                // the layout or an earlier bind left them.
                thumbnailView.setVisibility(View.VISIBLE);
                holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
            }
        };

        // A recycled holder runs initialize again on every bind, and releases its earlier loader.
        holder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {

            @Override
            public void onInitializationSuccess(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader thumbnailLoader) {
                // The holder keeps one loader; the one from its earlier bind is released.
                if (holder.youTubeThumbnailLoader != null) {
                    holder.youTubeThumbnailLoader.release();
                }
                holder.youTubeThumbnailLoader = thumbnailLoader;
                //when initialization is sucess, set the video id of the row now shown to thumbnail to load
                thumbnailLoader.setVideo(videolist.get(holder.getLayoutPosition()).getLink());

                thumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
            }

            @Override
            public void onInitializationFailure(YouTubeThumbnailView thumbnailView, YouTubeInitializationResult error) {
            }
        });
        // The title is set right away from the bind position, before the thumbnail callback runs.
        holder.txttittle.setText(videolist.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // The row count follows videolist directly.
        return videolist.size();
    }

    /**
     * This holder is an inner class, so it can read the adapter's ctx and videolist.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        YouTubeThumbnailView youTubeThumbnailView;
        /**
         * The holder keeps its current loader so the next bind can release it.
         */
        YouTubeThumbnailLoader youTubeThumbnailLoader;
        protected RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        protected ImageView playButton;
        TextView txttittle;

        public VideoInfoHolder(View view) {
            super(view);

            playButton = (ImageView) view.findViewById(R.id.btnYoutube_player);
            txttittle=(TextView)view.findViewById(R.id.txttittle);
            relativeLayoutOverYouTubeThumbnailView = (RelativeLayout) view.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            relativeLayoutOverYouTubeThumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the player opens the link of the row as
                    // it is currently laid out.
                    Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) ctx, "YOUR_YOUTUBE_API_KEY",
                            videolist.get(getLayoutPosition()).getLink());

                    ctx.startActivity(intent);
                }
            });

            youTubeThumbnailView = (YouTubeThumbnailView) view.findViewById(R.id.youtube_thumbnail);
        }




        @Override
        public void onClick(View v) {
            // Builds the same player intent as the overlay handler, for the row's current layout
            // position.
            Intent intent = YouTubeStandalonePlayer.createVideoIntent((Activity) ctx, "YOUR_YOUTUBE_API_KEY", videolist.get(getLayoutPosition()).getLink());
            ctx.startActivity(intent);
        }
    }
}
