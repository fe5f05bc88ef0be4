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

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for one category's status videos; every seventh row is a native ad slot instead of
 * a video tile.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<StatusVideoItem> items;
    public Activity activity;
    public final int[] colorPalette = {R.color.c1, R.color.c2, R.color.c3, R.color.c4, R.color.c5, R.color.c6};
    public LinearLayout adLayout;
    public String categoryName;

    public VideoAdapter(Activity activity, ArrayList<StatusVideoItem> items, String categoryName) {
        this.items = items;
        this.activity = activity;
        this.categoryName = categoryName;
    }

    @Override
    public int getItemCount() {
        // One ad row follows every six videos.
        return items.size() + items.size() / 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 6, 13, 20, … are ad rows. The ad rows before a position are skipped when
        // items is read, so every item gets a tile.
        if (position % 7 == 6) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_videoimg, parent, false));
        } else if (viewType == 1) {
            return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vmate_facebook_native_ad, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            final VideoHolder holder = (VideoHolder) recyclerViewHolder;
            final StatusVideoItem item = items.get(position - position / 7);
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(),new RoundedCorners(1));
            Glide.with(activity).load(R.drawable.load).into(holder.loadingView);
            Glide.with(activity).load(item.thumbUrl).apply(options).into(holder.videoImage);
            // The title is the last path segment of videoUrl without its extension, with
            // underscores turned into spaces, e.g. ".../my_song.mp4" gives "my song". A segment
            // with no '.' is kept whole.
            String file_with_extension=item.videoUrl.substring(item.videoUrl.lastIndexOf('/') + 1);
            String file_without_extension = file_with_extension.lastIndexOf(".") < 0 ? file_with_extension : file_with_extension.substring(0,file_with_extension.lastIndexOf("."));
            file_without_extension=file_without_extension.replaceAll("_"," ");
            holder.titleView.setText(file_without_extension);
            // The six palette colours repeat by adapter position, so positions 0 and 6 get the
            // same colour.
            holder.titleView.setBackgroundColor(ContextCompat.getColor(activity, colorPalette[position % 6]));

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<StatusVideoItem> mylist = new ArrayList<>();
                    // The adapter position is read at click time rather than taken from the bound
                    // position, so it reflects any shift since binding; the ad rows before it are
                    // skipped to find the item's index.
                    int pos = holder.getAdapterPosition();
                    pos -= pos / 7;
                    // With fewer than 20 items the whole list is passed in its original order.
                    // Otherwise 20 consecutive items starting at the clicked one are passed,
                    // wrapping to index 0. For example, with 25 items and a click at 22, indices
                    // 22–24 then 0–16 are passed.
                    if(items.size()<20){
                        mylist.addAll(items);
                    }else {
                        for(int i=0;i<20;i++){
                            mylist.add(items.get(pos));
                            pos++;
                            if(pos==items.size()){
                                pos=0;
                            }
                        }
                    }
                    Intent i = new Intent(activity, StatusVideoPlayActivityJosh.class);
                    // CLEAR_TOP reuses an existing player activity if it is already in the task,
                    // clearing the activities above it instead of stacking another copy.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The list goes through the Intent as a Serializable or Parcelable extra, so
                    // it is bounded to 20 items to keep the extra small.
                    i.putExtra("objclass", mylist);
                    i.putExtra("justcheck", "categoryalltype");
                    i.putExtra("categoryname", categoryName);
                    i.putExtra("videourl",item.videoUrl);
                    i.putExtra("thumburl",item.thumbUrl);
                    activity.startActivity(i);
                }
            });
        } else if (viewType == 1) {
            try {
                final AdHolder holder = (AdHolder) recyclerViewHolder;
                // A recycled ad row may still hold the previous ad's views. It is emptied before a
                // new ad loads, so only one ad layout ends up inside it.
                if (holder.adContainer != null) {
                    holder.adContainer.removeAllViews();
                }
                // Each bind of an ad row creates and loads a new NativeAd. Scrolling an ad row
                // back into view therefore requests another ad, after the row's previous ad is
                // destroyed; the row holds its current ad as the container's tag.
                if (holder.adContainer.getTag() != null) ((NativeAd) holder.adContainer.getTag()).destroy();
                final NativeAd nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.Fb_Native));
                holder.adContainer.setTag(nativeAd);
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The callback is ignored unless it refers to this bind's own ad instance and
                        // the row has not been bound to another ad since.
                        if (nativeAd == null || nativeAd != ad || holder.adContainer.getTag() != ad) {
                            return;
                        }
                        holder.adContainer.setVisibility(View.VISIBLE);
                        holder.advertiseText.setVisibility(View.GONE);

                        // Inflate the ad view.
                        // This detaches any view registration the ad already has before it is
                        // attached to the new layout.
                        nativeAd.unregisterView();
                        // The adLayout field is overwritten by every ad that loads, so it only
                        // ever refers to the most recent one.
                        adLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.vmatenative_ad_layout_fb, holder.adContainer, false);
                        holder.adContainer.addView(adLayout);
                        // Add the AdChoices icon
                        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
                        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adChoicesView, 0);
                        // Create native UI using the ad metadata.
                        AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
                        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
                        TextView sponsoredLabel = adLayout.findViewById(R.id.sponsored_label);
                        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

                        // Set the Text.
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

                        // hasCallToAction decides only the button's visibility. The returned list
                        // is then extended to build the set of clickable views.
                        List<View> adCallToAction = AdTextUtils.setupAdButtons(nativeAdCallToAction, nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE, nativeAd, sponsoredLabel, nativeAdTitle);

                        // The call-to-action button is clickable too.
                        adCallToAction.add(nativeAdCallToAction);
                        // Register the clickable views.
                        nativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, adCallToAction);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }


                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                nativeAd.loadAd();

            } catch (Exception e) {
                // Any failure while setting up an ad row is printed to stdout and otherwise
                // swallowed, so the row remains empty.
                System.out.println(AdTextUtils.newBuilderWith("").append(e.toString()).toString());
            }
        }
    }

    /**
     * Video tile whose image area is sized in the constructor from the screen metrics.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        public LinearLayout container, videoImageContainer;
        public ImageView videoImage, loadingView;
        public TextView titleView;
        public final int itemWidth, itemHeight;

        public VideoHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_main_lay);
            videoImage = itemView.findViewById(R.id.videoimg);
            videoImageContainer = itemView.findViewById(R.id.ll_videoimg);
            titleView = itemView.findViewById(R.id.videoname);
            loadingView = itemView.findViewById(R.id.loadinggifview);
            CardView cardView = itemView.findViewById(R.id.mycardview);

            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            // The layout padding counts twice, once on each side of the screen.
            int padding = activity.getResources().getDimensionPixelSize(R.dimen.layoutpadding) * 2;
            // Two columns, half the screen height minus a fixed margin
            itemWidth = (width - padding) / 2;
            // Example: a 1080x1920 screen with 40 px total padding gives width (1080-40)/2 = 520
            // and height (1920-40)/2-130 = 810.
            itemHeight = (height - padding) / 2 - 130;

            // Trim a third of the height/width difference off the image height
            int yDiff = (itemHeight - itemWidth) / 3;

            int newHeight = itemHeight - yDiff;

            ViewGroup.LayoutParams p = videoImageContainer.getLayoutParams();
            p.height = newHeight;
            p.width = itemWidth;
            videoImageContainer.setLayoutParams(p);
        }
    }

    /**
     * Holder for ad rows. Its container is filled asynchronously once the ad loads.
     */
    public class AdHolder extends RecyclerView.ViewHolder {

        public LinearLayout adContainer;
        public TextView advertiseText;


        public AdHolder(View itemView) {
            super(itemView);
            advertiseText = itemView.findViewById(R.id.txtAdvertiseLibrary);
            adContainer = itemView.findViewById(R.id.llFacebookNative);
        }
    }
}
