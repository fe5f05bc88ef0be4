/*
 * Lists online status videos in a RecyclerView where every seventh position is a Facebook native
 * ad row; each video is a StatusVideoItem with a thumbnail URL and a video URL. Item count, view
 * type and the list index p - p/7 used in binding and in clicks all follow that pattern. Video
 * rows show a loading drawable, the thumbnail and a title made from the video URL. A click opens
 * StatusVideoPlayActivityJosh with up to 20 items and the category name. Each bind of an ad row
 * replaces the NativeAd held in the row container's tag, and the listener fills the container once
 * that ad loads.
 */
package app.status.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AdTextUtils;
import app.status.model.StatusVideoItem;

import com.talrilix.vmatestatusapp.R;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.StatusVideoPlayActivityJosh;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class LanguageVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Videos, held as the caller's list object rather than a copy; rows and clicks read it through
     * the ad-skipping index.
     */
    public ArrayList<StatusVideoItem> videos;
    public Activity context;
    /**
     * Passed unchanged to the player as the categoryname extra.
     */
    public String categoryName;

    /**
     * Title bar colors chosen by row position modulo 6, with ad rows counted.
     */
    public final int[] colors = {R.color.c1, R.color.c2, R.color.c3, R.color.c4, R.color.c5, R.color.c6};


    public LanguageVideoAdapter(Activity act, ArrayList<StatusVideoItem> videos, String categoryName) {
        this.videos = videos;
        this.context = act;
        this.categoryName = categoryName;

    }

    @Override
    public int getItemCount() {
        // One ad row follows every six videos.
        return videos.size() + videos.size() / 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 6, 13, 20 and so on (every seventh row) get view type 1, the ad row. All other
        // positions get type 0. The ad rows before a position are skipped when the list is read,
        // so every video gets a row.
        if (position % 7 == 6) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int HolderType = getItemViewType(position);

        switch (HolderType) {

            case 0:
                final VideoHolder videoHolder = (VideoHolder) holder;

                // Position 15 reads index 15 - 15/7 = 13. v is captured here, and the click later
                // uses it for the URL extras.
                final StatusVideoItem v = videos.get(position - position / 7);

                // The loading drawable is loaded into loadingView on every bind, separately from
                // the thumbnail request below.
                Glide.with(context).load(R.drawable.load).into(videoHolder.loadingView);


                // RoundedCorners takes its radius in pixels, so after the center crop the corners
                // are rounded by one pixel.
                Glide.with(context)
                        .load(v.thumbUrl)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(),
                                        new RoundedCorners(1)))
                        .into(videoHolder.thumbnail);

                // The title is the last path part of the URL. Underscores become spaces, and the
                // text is cut at the last '.'. For example, ".../my_clip.mp4" shows "my clip". The
                // replacement keeps the length the same, so vidName's dot index still lines up. A
                // name with no '.' is shown whole.
                String vidName = v.videoUrl.substring(v.videoUrl.lastIndexOf('/') + 1);
                videoHolder.titleView.setText(vidName.replaceAll("_", " ").substring(0, vidName.lastIndexOf(".") < 0 ? vidName.length() : vidName.lastIndexOf(".")));
                // Because the color index counts ad rows, the video at list index 6 (position 7)
                // gets c2.
                videoHolder.titleView.setBackgroundColor(ContextCompat.getColor(context, colors[position % 6]));


                videoHolder.thumbLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        LinearLayout mainLayouts = videoHolder.mainLayout;

                        // Pass up to 20 videos, starting at the clicked one and wrapping around
                        ArrayList<StatusVideoItem> jsonvideoModel = new ArrayList<StatusVideoItem>();
                        // The position is read when the click happens, not the one captured at
                        // bind time, so it matches the current adapter order; the ad rows before it
                        // are skipped to find the video's index.
                        int counter = videoHolder.getAdapterPosition();
                        counter -= counter / 7;
                        // With fewer than 20 videos, the whole list is passed in its own order,
                        // not starting at the clicked item. From 20 up, exactly 20 items are taken
                        // from the clicked one onward. For example, with 25 videos and a click on
                        // index 22, the list is 22, 23, 24, then 0 through 16.
                        if (videos.size() < 20) {
                            jsonvideoModel.addAll(videos);
                        } else {
                            for (int i = 0; i < 20; i++) {

                                jsonvideoModel.add(videos.get(counter));

                                counter++;
                                // Wrapping to 0 at the end keeps counter inside the list, which
                                // has at least 20 items on this branch.
                                if (counter == videos.size())
                                    counter = 0;

                            }
                        }

                        Intent i = new Intent(context, StatusVideoPlayActivityJosh.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("objclass", jsonvideoModel);
                        i.putExtra("justcheck", "languagealltype");
                        i.putExtra("categoryname", categoryName);
                        // The URL extras come from v, the item bound to this holder, while the
                        // list above starts from the index read at click time.
                        i.putExtra("videourl", v.videoUrl);
                        i.putExtra("thumburl", v.thumbUrl);


                        context.startActivity(i);
                        // Called right after startActivity so the slide animations apply to this
                        // transition.
                        context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);


                    }
                });


                break;
            case 1:

                try {

                    final AdHolder adHolder = (AdHolder) holder;


                    if (adHolder.adContainer != null) {
                        // Clears the layout of any ad shown earlier in this recycled row before a
                        // new one is requested.
                        adHolder.adContainer.removeAllViews();
                    }
                    // Every bind of an ad row creates and loads a new NativeAd. Scrolling back to
                    // the row requests another ad, after the row's previous ad is destroyed; the
                    // row holds its current ad as the container's tag.
                    if (adHolder.adContainer.getTag() != null) ((NativeAd) adHolder.adContainer.getTag()).destroy();
                    // The placement ID comes from the Fb_Native string resource.
                    final NativeAd nativeAd = new NativeAd(context, context.getResources().getString(R.string.Fb_Native));
                    // The tag is set before loadAd so that the identity check in onAdLoaded can
                    // match this ad.
                    adHolder.adContainer.setTag(nativeAd);

                    nativeAd.setAdListener(new NativeAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {

                            // Only the ad created for this bind is acted on, while the row has not
                            // been bound to another ad since. Callbacks for any other Ad are ignored.
                            if (nativeAd == null || nativeAd != ad || adHolder.adContainer.getTag() != ad) {
                                return;
                            }


                            adHolder.adContainer.setVisibility(View.VISIBLE);
                            adHolder.adTitle.setVisibility(View.GONE);

                            // Releases any views this ad registered before, since
                            // registerViewForInteraction below registers a new set.
                            nativeAd.unregisterView();
                            // adView is an adapter-wide field: each loaded ad overwrites it, and
                            // this callback reads it back only within the same call. Inflating
                            // against the container gives the layout its params before addView.
                            adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.vmatenative_ad_layout_fb, adHolder.adContainer, false);
                            adHolder.adContainer.addView(adView);

                            // Add the AdChoices icon
                            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);

                            AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                            adChoicesContainer.removeAllViews();
                            // Index 0 puts the AdChoices view first in its container, after any
                            // earlier content is removed.
                            adChoicesContainer.addView(adChoicesView, 0);

                            // Create native UI using the ad metadata.
                            AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                            TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
                            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                            // Set the Text.
                            nativeAdTitle.setText(nativeAd.getAdvertiserName());
                            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());


                            // The chosen visibility goes to AdTextUtils.setupAdButtons along with
                            // the button, the ad and the text views, and the call-to-action button
                            // is added to the list it returns.
                            int visibility = View.VISIBLE;
                            // View.INVISIBLE is passed in when the ad has no call to action.
                            if (!nativeAd.hasCallToAction()) {
                                visibility = View.INVISIBLE;
                            }

                            // Create a list of clickable views
                            ArrayList<View> clickableViews = AdTextUtils.setupAdButtons(
                                    nativeAdCallToAction,
                                    visibility,
                                    nativeAd,
                                    sponsoredLabel,
                                    nativeAdTitle
                            );
                            clickableViews.add(nativeAdCallToAction);

                            // Register the ad views to listen for clicks.
                            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);


                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            try {
                                // On a native ad error, an AdMob AdView is created here with a
                                // listener. Its onAdLoaded would show the container and hide the
                                // label, and its other callbacks are empty.
                                new AdView(context).setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        // The container is shown and the label is hidden.
                                        adHolder.adContainer.setVisibility(View.VISIBLE);

                                        adHolder.adTitle.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAdClosed() {
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int i) {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {
                                    }

                                    @Override
                                    public void onAdOpened() {
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }

                        @Override
                        public void onMediaDownloaded(Ad ad) {

                        }
                    });

                    // The load is asynchronous, so the row's content is built only in onAdLoaded
                    // and is left as it is after onError.
                    nativeAd.loadAd();



                } catch (Exception e) {
                }
                break;

        }


    }

    /**
     * The most recently inflated native ad layout, shared by all ad rows of this adapter.
     */
    public LinearLayout adView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        switch (viewType) {
            case 0:
                // Types 0 and 1 are the only values getItemViewType returns, so this adapter's
                // rows never reach the null default.
                return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_videoimg, parent, false));

            case 1:
                return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vmate_facebook_native_ad, parent, false));

            default:
                return null;
        }

    }


    /**
     * Video row holder; as an inner class it uses the adapter's context to size thumbLayout from
     * the screen, once per created holder.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView titleView;
        public LinearLayout thumbLayout;
        public final int thumbWidth;
        public final int thumbHeight;
        public ImageView loadingView;
        public LinearLayout mainLayout;

        public VideoHolder(View view) {
            super(view);

            mainLayout = view.findViewById(R.id.ll_main_lay);
            thumbnail = view.findViewById(R.id.videoimg);
            thumbLayout = view.findViewById(R.id.ll_videoimg);
            titleView = view.findViewById(R.id.videoname);
            loadingView = view.findViewById(R.id.loadinggifview);

            CardView gridRow = (CardView) view.findViewById(R.id.mycardview);

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeights = context.getResources().getDisplayMetrics().heightPixels;
            int padding = context.getResources().getDimensionPixelSize(R.dimen.layoutpadding) * 2;

            thumbWidth = (screenWidth - padding) / 2;
            // Example on a 1080x1920 screen with padding 32: thumbWidth is 524 and thumbHeight is
            // 944 - 130 = 814.
            thumbHeight = ((screenHeights - padding) / 2) - 130;

            // Continuing: titleHeight = (814 - 524) / 3 = 96 and imageHeight = 814 - 96 = 718. On
            // a landscape 1920x1080 screen, thumbWidth is 944 and thumbHeight is 394, so
            // titleHeight is -183 and imageHeight becomes 577, taller than thumbHeight.
            int titleHeight = (thumbHeight - thumbWidth) / 3;
            int imageHeight = thumbHeight - titleHeight;


            ViewGroup.LayoutParams layoutParams = thumbLayout.getLayoutParams();
            layoutParams.height = imageHeight;
            layoutParams.width = thumbWidth;
            thumbLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Ad row holder: adContainer receives the native ad layout and holds the current NativeAd as
     * its tag, and adTitle is hidden once an ad loads.
     */
    public class AdHolder extends RecyclerView.ViewHolder {

        public LinearLayout adContainer;
        public TextView adTitle;

        public AdHolder(View view) {
            super(view);

            adTitle = view.findViewById(R.id.txtAdvertiseLibrary);
            adContainer = view.findViewById(R.id.llFacebookNative);


        }
    }

}
