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
import java.util.Collections;
import java.util.List;

/**
 * Category screen adapter. Position 0 is a header showing the category name, and every seventh
 * position after it is a native ad row.
 */
public class CategoryVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * reversedItems holds a reversed copy of items, refilled each time the header is bound.
     */
    public ArrayList<StatusVideoItem> items,reversedItems = new ArrayList<>();
    public Activity activity;
    public String categoryName;
    public LinearLayout adLayout;
    public final int[] colorPalette = {R.color.c1, R.color.c2, R.color.c3, R.color.c4, R.color.c5, R.color.c6};

    public CategoryVideoAdapter(Activity activity, ArrayList<StatusVideoItem> items, String categoryName) {
        this.items = items;
        this.activity = activity;
        this.categoryName = categoryName;
    }

    @Override
    public int getItemCount() {
        // The header, then one ad row after every six videos.
        return items.size() + 1 + items.size() / 6;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, because position 0 would otherwise also match the ad rule
        // below.
        if(position==0){
            return 3;
        }
        // Positions 7, 14, 21, … are ads. The header and the ad rows before a position are
        // skipped when items is read, so every item gets a tile.
        if (position % 7 == 0) {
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
        }else if (viewType == 3) {
            // View type 3 is the header. Any view type other than 0, 1 or 3 returns null.
            return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vmateeoother_recyclarview, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, final int position) {
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            final VideoHolder holder = (VideoHolder) recyclerViewHolder;
            final StatusVideoItem item = items.get(position - position / 7 - 1);
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(),new RoundedCorners(1));
            Glide.with(activity).load(R.drawable.load).into(holder.loadingView);
            Glide.with(activity).load(item.thumbUrl).apply(options).into(holder.videoImage);
            // The title is the file name from videoUrl without its extension, with underscores
            // turned into spaces. A name with no '.' is kept whole.
            String file_with_extension=item.videoUrl.substring(item.videoUrl.lastIndexOf('/') + 1);
            String file_without_extension = file_with_extension.lastIndexOf(".") < 0 ? file_with_extension : file_with_extension.substring(0,file_with_extension.lastIndexOf("."));
            file_without_extension=file_without_extension.replaceAll("_"," ");
            holder.titleView.setText(file_without_extension);
            // The tile colour cycles through six entries by adapter position, not by item index.
            holder.titleView.setBackgroundColor(ContextCompat.getColor(activity, colorPalette[position % 6]));

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<StatusVideoItem> mylist = new ArrayList<>();
                    // The position is re-read on click so the handler uses the holder's current
                    // adapter index; the header and ad rows before it are skipped to find the item.
                    int pos = holder.getAdapterPosition();
                    pos -= pos / 7 + 1;
                    // Below 20 items the full list is sent. Otherwise 20 items starting at the
                    // clicked index are sent, wrapping past the end. For example, with 30 items
                    // and a click at 25, indices 25–29 then 0–14 are sent.
                    if(items.size()<20){
                        mylist.addAll(items);
                    }else{
                        for(int i=0;i<20;i++){
                            mylist.add(items.get(pos));
                            pos++;
                            if(pos==items.size()){
                                pos=0;
                            }
                        }
                    }
                    Intent i = new Intent(activity,StatusVideoPlayActivityJosh.class);
                    // CLEAR_TOP brings an existing player activity forward and clears the
                    // activities above it, so repeated taps do not stack player screens.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("objclass", mylist);
                    i.putExtra("justcheck","categoryalltype");
                    i.putExtra("categoryname",categoryName);
                    i.putExtra("videourl",item.videoUrl);
                    i.putExtra("thumburl",item.thumbUrl);
                    activity.startActivity(i);
                    // The transition override is applied right after startActivity, so it controls
                    // the animation of this launch.
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
            });
        } else if (viewType == 1) {
            try {
                final AdHolder holder = (AdHolder) recyclerViewHolder;
                // A recycled ad row is emptied first, so a previously inflated ad does not remain
                // alongside the new one.
                if (holder.adContainer != null) {
                    holder.adContainer.removeAllViews();
                }
                // Every bind of an ad row issues a fresh ad request, after the row's previous ad
                // is destroyed; the row holds its current ad as the container's tag.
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
                        // Only a callback for this bind's own ad instance updates the row, and only
                        // while the row has not been bound to another ad since.
                        if (nativeAd == null || nativeAd != ad || holder.adContainer.getTag() != ad) {
                            return;
                        }
                        holder.adContainer.setVisibility(View.VISIBLE);
                        holder.advertiseText.setVisibility(View.GONE);

                        // Inflate the ad view.
                        // Any earlier interaction registration is cleared before the ad is
                        // attached to the newly inflated layout.
                        nativeAd.unregisterView();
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
                        // The button is shown only when the ad has a call to action. The returned
                        // list becomes the set of clickable views.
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
                // Ad setup errors are only printed, so a failed ad row stays blank.
                System.out.println(AdTextUtils.newBuilderWith("").append(e.toString()).toString());
            }
        }else if (viewType == 3){
            try {
                final CategoryHolder holder = (CategoryHolder) recyclerViewHolder;
                holder.categoryNameView.setText(categoryName);
                // reversedItems is refilled on every header bind, so it holds one reversed copy of
                // items. It runs before the catch below, which only logs errors.
                reversedItems.clear();
                reversedItems.addAll(items);
                Collections.reverse(reversedItems);
            } catch (Exception e) {
                System.out.println(AdTextUtils.newBuilderWith("HHH...").append(e.toString()).toString());
            }
        }
    }

    /**
     * Grid tile whose image container size is fixed in the constructor from the screen dimensions.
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
            // The padding is doubled to account for both the left and right screen margins.
            int paddingPixels = activity.getResources().getDimensionPixelSize(R.dimen.layoutpadding) * 2;
            // Two columns, half the screen height minus a fixed margin
            itemWidth = (width - paddingPixels) / 2;
            // Example: a 720x1280 screen with 32 px total padding gives width 344 and height
            // (1280-32)/2-130 = 494.
            itemHeight = (height - paddingPixels) / 2 - 130;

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
     * Ad row holder. The container is filled when the native ad loads.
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

    /**
     * Header row holder. It looks up the horizontal list view but keeps only the category name
     * view.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder {
        public TextView categoryNameView;

        public CategoryHolder(View itemView) {
            super(itemView);
            RecyclerView recyclerView = itemView.findViewById(R.id.recyclarViewhorizontal);
            categoryNameView = itemView.findViewById(R.id.tvCategoryName);
        }
    }
}
