/*
 * Shows locally stored video files, given as path strings, in a RecyclerView where every seventh
 * position is a row of view type 1. getItemCount, getItemViewType and the p - p/7 list index used
 * in binding all follow that same pattern, so they must change together. Video rows load a
 * thumbnail from the file with Glide and build a title from the file name. A click starts
 * StatusVideoPlayActivityJosh with the whole path list and the clicked path. Type 1 rows are
 * inflated from the ad layout and left as they are.
 */
package app.status.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.StatusVideoPlayActivityJosh;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class DownloadedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Video file paths, held as the caller's own list object rather than a copy; rows and clicks
     * index into it with the ad-skipping math.
     */
    public ArrayList<String> videos;
    public Activity context;
    /**
     * Six title bar colors, picked by row position modulo 6 with ad rows counted, so the video at
     * list index 6 (position 7) gets c2.
     */
    public final int[] colors = {R.color.c1, R.color.c2, R.color.c3, R.color.c4, R.color.c5, R.color.c6};


    public DownloadedAdapter(Activity context, ArrayList<String> videos) {
        this.videos = videos;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // One ad row follows every six videos.
        return videos.size() + videos.size() / 6;
    }

    @Override
    public int getItemViewType(int position) {
        // This is the same rule as LanguageVideoAdapter: every seventh position (6, 13, ...) is the type
        // 1 row, and the ad rows before a position are skipped when the list is read.
        if (position % 7 == 6) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int holderType = getItemViewType(position);

        switch (holderType) {


            case 0:
                final DownloadedHolder downloadedHolder = (DownloadedHolder) holder;

                RequestManager requestManager = Glide.with(context);
                // The list index skips the type 1 rows before this position: position 12 reads
                // index 12 - 12/7 = 11.
                Uri uri = Uri.fromFile(new File(videos.get(position - position / 7)));
                // Set the file uri as the model to load
                RequestBuilder<Drawable> requestBuilder = requestManager.load(uri);
                requestBuilder
                        .apply(new RequestOptions()
                                .centerCrop())
                        .into(downloadedHolder.thumbnail);

                // The title comes from the file name, with underscores turned into spaces and the
                // extension cut off. For example, "/x/my_clip.mp4" shows "my clip". A name with no
                // '.' is shown whole.
                String vidName = videos.get(position - position / 7).substring(videos.get(position - position / 7).lastIndexOf('/') + 1);
                // The underscore swap keeps the string length unchanged, so the dot index found in
                // vidName still cuts the replaced string at the same place.
                downloadedHolder.titleView.setText(vidName.replaceAll("_", " ").substring(0, vidName.lastIndexOf(".") < 0 ? vidName.length() : vidName.lastIndexOf(".")));
                downloadedHolder.titleView.setBackgroundColor(ContextCompat.getColor(context, colors[position % 6]));


                downloadedHolder.thumbLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        LinearLayout mainLayouts = downloadedHolder.mainLayout;

                        // The clicked item is looked up by its position at click time, skipping the
                        // ad rows before it.
                        int counter = downloadedHolder.getAdapterPosition();
                        counter -= counter / 7;
                        Intent i = new Intent(context, StatusVideoPlayActivityJosh.class);
                        // With CLEAR_TOP, if StatusVideoPlayActivityJosh is already in the task,
                        // the activities above it are cleared rather than another copy being
                        // stacked over them.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The full path list goes along as a Serializable extra, and the videourl
                        // and thumburl extras below both carry the single clicked path.
                        i.putExtra("objclass", videos);
                        i.putExtra("justcheck", "Justcheck");
                        i.putExtra("categoryname", "Downloded");


                        i.putExtra("videourl", videos.get(counter));
                        i.putExtra("thumburl", videos.get(counter));


                        context.startActivity(i);
                    }
                });

                break;
            // Type 1 rows get nothing bound: only the holder cast runs, inside a try whose catch
            // does nothing.
            case 1:

                try {

                    DownloadedAdHolder adHolder = (DownloadedAdHolder) holder;


                } catch (Exception e) {
                }
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Types 0 and 1 are the only values getItemViewType returns, so this adapter's own rows
        // never reach the null default.
        switch (viewType) {
            case 0:
                return new DownloadedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vmatevideosingle_downloaded, parent, false));

            case 1:
                return new DownloadedAdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vmate_facebook_native_ad, parent, false));

            default:
                return null;
        }

    }

    /**
     * Video row holder; as an inner class it reads the adapter's context to size the thumbnail box
     * from the screen metrics, once per created holder.
     */
    public class DownloadedHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView titleView;
        public LinearLayout thumbLayout, mainLayout;
        public final int thumbWidth;
        public final int thumbHeight;

        public DownloadedHolder(View view) {
            super(view);

            mainLayout = view.findViewById(R.id.ll_main_lay);
            thumbnail = view.findViewById(R.id.videoimg);
            thumbLayout = view.findViewById(R.id.ll_videoimg);
            titleView = view.findViewById(R.id.videoname);
            ImageView loadingView = view.findViewById(R.id.loadinggifview);

            CardView gridRow = (CardView) view.findViewById(R.id.mycardview);

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeights = context.getResources().getDisplayMetrics().heightPixels;
            int padding = context.getResources().getDimensionPixelSize(R.dimen.layoutpadding) * 2;

            // Worked example on 1080x1920 with padding 32: width 524, height 1888/2 = 944. Unlike
            // LanguageVideoAdapter, nothing is subtracted here.
            thumbWidth = (screenWidth - padding) / 2;
            thumbHeight = (screenHeights - padding) / 2;

            // Continuing the example: titleHeight = (944 - 524) / 3 = 140 and imageHeight = 944 -
            // 140 = 804, the height given to thumbLayout.
            int titleHeight = (thumbHeight - thumbWidth) / 3;
            int imageHeight = thumbHeight - titleHeight;


            // Only thumbLayout is resized; thumbWidth and thumbHeight stay on the holder as public
            // finals.
            ViewGroup.LayoutParams layoutParams = thumbLayout.getLayoutParams();
            layoutParams.height = imageHeight;
            layoutParams.width = thumbWidth;
            thumbLayout.setLayoutParams(layoutParams);
        }
    }


    /**
     * Holder for type 1 rows, built from the ad layout in onCreateViewHolder; it keeps no
     * references to child views.
     */
    public class DownloadedAdHolder extends RecyclerView.ViewHolder {

        public DownloadedAdHolder(View view) {
            super(view);
            TextView adTitle = view.findViewById(R.id.txtAdvertiseLibrary);
        }
    }
}
