/*
 * Plays a video whose address arrives in the launching intent, lists related videos under it, and
 * lets the user save the file to a folder in public Downloads and share it from there. onCreate
 * reads the extras, sizes the player, picks an adapter for the related list, and wires the
 * download and share buttons. Whether the saved file exists decides which control shows: the
 * download button when it is missing, the share menu when it is present. DownloadVideoTask swaps
 * these while it runs and after it ends. The receiver registered at the end of onCreate is
 * unregistered in onDestroy.
 */
package com.talrilix.vmatestatusapp.joshindianapp.Josh_Data;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.vmatestatusapp.R;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import app.status.adapter.DownloadedAdapter;
import app.status.adapter.VideoAdapter;
import app.status.adapter.LanguageVideoAdapter;
import app.core.helper.UserPrefs;
import app.nativead.ui.VideoCountdownTimer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class StatusVideoPlayActivityJosh extends AppCompatActivity {

    public LinearLayout videoPlayLayout,progressLayout,downloadLayout;
    public VideoAdapter categoryAdapter;
    public LanguageVideoAdapter languageAdapter;
    public DownloadedAdapter downloadedAdapter;
    public RecyclerView relatedRecycler;
    /**
     * url is the escaped address used for playback and download, filename is the last path segment
     * of the unescaped address, and checkType picks which adapter fills the related list.
     */
    public String url,filename,checkType;
    public TextView tvPoints,timecount;
    public VideoView videoView;
    public Activity context;
    public FloatingActionMenu menu;
    public FloatingActionButton whatsapp,facebook,instagram,sharemore  ;
    public RelativeLayout timerlayout;
    public String catname;
    /**
     * Recomputed from the unescaped address in every share handler before it is used to find the
     * saved file.
     */
    public String sharedfilename;

    // Progress Bar
    public ProgressBar progressBar;
    public ProgressBar loadingBar;
    public TextView tvpercentage;

    // How long a video has to play for VideoCountdownTimer to add its points.
    public static final long COUNTDOWN_MILLIS = 30000;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // Hides the status bar while this screen is shown.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        setContentView(R.layout.vmatectivity_video_play);

        context = this;

        // Opened before getUserPoint is read for the toolbar below.
        UserPrefs.openPreferences("UserData");
        Intent intent = getIntent();
        catname =  intent.getStringExtra("categoryname");
        String videoUrl =  intent.getStringExtra("videourl");
        // Spaces become %20 for playback and download; "my clip.mp4" becomes "my%20clip.mp4". The
        // extra must be present, since a missing one makes replaceAll throw here.
        url = videoUrl.replaceAll(" ", "%20");
        String thumbUrl =  intent.getStringExtra("thumburl");
        thumbUrl = thumbUrl.replaceAll(" ", "%20");
        // Must be non-null when the network is up, because equals is called on it below.
        checkType = intent.getStringExtra("justcheck");
        System.out.println("url....."+url);

        // file names come from the url as it was passed in, before escaping spaces
        filename =  videoUrl.substring(videoUrl.lastIndexOf('/') + 1);


        /*------------widget id--------------------*/
        videoPlayLayout = findViewById(R.id.ll_videoplay);
        menu = findViewById(R.id.fabMenu);
        whatsapp = findViewById(R.id.fabWhatsapp);
        facebook = findViewById(R.id.fabFacebook);
        instagram = findViewById(R.id.fabInstagram);
        sharemore = findViewById(R.id.fabMore);
        downloadLayout = findViewById(R.id.llDownload);
        relatedRecycler = findViewById(R.id.recyclarViewrelatedvideo);

        // The toolbar title comes from the file name: ".../my_clip.mp4" gives "my_clip.mp4", then
        // "my_clip", then "my clip". A name without a dot makes lastIndexOf return -1 and the
        // substring throw.
        final String vidoename = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
        final String onlyname = vidoename.substring(0, vidoename.lastIndexOf("."));
        final String title = onlyname.replaceAll("_"," ");

        Toolbar toolbar = context.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvPoints = toolbar.findViewById(R.id.tvPointVideoPlay);
        tvTitle.setText(title);
        tvPoints.setText(UserPrefs.getUserPoint());

        // An 8-column grid in which each item normally takes 4 columns, so two sit side by side.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 8);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Every seventh item, at positions 6, 13, 20 and so on, spans all 8 columns. Items
                // 0 to 5 fill three rows of two, item 6 takes a full row, and the pattern repeats
                // from item 7.
                if ( position % 7 == 6 )
                    return 8;
                else
                    return 4;
            }
        });

        relatedRecycler.setLayoutManager(layoutManager);
        // The list does not scroll on its own, so scrolling is left to the views around it.
        relatedRecycler.setNestedScrollingEnabled(false);

        TextView textViewrelated = findViewById(R.id.textViewrelated);

        // video play layout
        int videoHeight= (getResources().getDisplayMetrics().heightPixels/6)*5;
        // The player box takes five sixths of the screen height, divided before multiplying: a
        // height of 1921 gives 1921/6 = 320, then 1600, with the full screen width.
        int width= getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = videoPlayLayout.getLayoutParams();
        params.height = videoHeight;
        params.width = width;
        videoPlayLayout.setLayoutParams(params);

        // With no network the related list gets no adapter and stays empty.
        if(UserPrefs.isNetworkConnected(getApplicationContext()))
        {

            // The category and language branches exclude each other through checkType. Both
            // shuffle with a nanoTime seed, so the order changes on each visit.
            if(checkType.equals("categoryalltype")){
                ArrayList catList = new ArrayList<>();

                // The empty list made above is replaced by the serialized list passed in the
                // intent.
                catList = (ArrayList) intent.getSerializableExtra("objclass");
                Collections.shuffle(catList, new Random(System.nanoTime()));

                categoryAdapter = new VideoAdapter(context, catList,catname);
                relatedRecycler.setAdapter(categoryAdapter);
            }

            if(checkType.equals("languagealltype")){
                ArrayList langList = new ArrayList<>();

                langList = (ArrayList) intent.getSerializableExtra("objclass");
                Collections.shuffle(langList, new Random(System.nanoTime()));

                languageAdapter = new LanguageVideoAdapter(context, langList,catname);
                relatedRecycler.setAdapter(languageAdapter);
            }

            // Checked on the category name, not on checkType, so it can replace an adapter set
            // above. The downloaded list keeps its given order.
            if(catname.equals("Downloded")){
                ArrayList downList = new ArrayList<>();

                downList = (ArrayList) intent.getSerializableExtra("objclass");

                downloadedAdapter = new DownloadedAdapter(context, downList);
                relatedRecycler.setAdapter(downloadedAdapter);
            }

        }

        // player init
        videoView = findViewById(R.id.video_view);

        if (videoView.isPlaying()) {
            videoView.stopPlayback(false);
        }

        timerlayout = findViewById(R.id.rlTimeCount);
        timecount = findViewById(R.id.tvTimeCount);
        loadingBar = findViewById(R.id.pbTimeCount);

        videoView.setHandleAudioFocus(true);
        // Clearing the source first drops any earlier one before the new address is set.
        videoView.setVideoURI(null);
        videoView.setScaleType(ScaleType.FIT_XY);
        videoView.setVideoURI(Uri.parse(url));
        videoView.setRepeatMode(2);

        videoView.setMeasureBasedOnAspectRatioEnabled(true);
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The countdown for the points starts once the video is ready to play.
                timerlayout.setVisibility(View.VISIBLE);
                // The bar counts in whole seconds: 30000 ms / 1000 gives a maximum of 30, matching
                // the one-second tick passed to the timer.
                loadingBar.setMax((int) (COUNTDOWN_MILLIS / 1000));
                // CountdownHost hands the timer this screen, so it can update the countdown and
                // point views.
                new VideoCountdownTimer(new CountdownHost(), COUNTDOWN_MILLIS, 1000).start();
            }
        });


        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
            }
        });

        // Progress bar and text view
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relative_downloadprogress);
        progressBar =(ProgressBar)findViewById(R.id.progressbar);
        tvpercentage =(TextView)findViewById(R.id.tvpercentage);

        progressLayout = findViewById(R.id.ll_downloadprogress);

        // Taken from the unescaped URL, as in the share handlers below and the saved file's name.
        sharedfilename = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);

        // The same folder is used for the existence check here, by every share handler, and by
        // DownloadVideoTask, which writes the file there.
        final File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VmateVideoStatus");

        if (!direct.exists()) {
            direct.mkdirs();
        }

        // A file with the same name already in the folder counts as downloaded, so the share menu
        // shows instead of the download button.
        File downloadedFile = new File(direct + "/" + sharedfilename);
        if(downloadedFile.exists())
        {
            downloadLayout.setVisibility(View.GONE);
            menu.setVisibility(View.VISIBLE);
        }else
        {
            downloadLayout.setVisibility(View.VISIBLE);
            menu.setVisibility(View.GONE);
        }

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Downloading started.", Toast.LENGTH_LONG).show();
                // Each tap starts a new task. Its onPreExecute hides this button, so no second tap
                // can come until the task has ended.
                new DownloadVideoTask().execute();
            }
        });

        sharemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares only when a file in the folder matches the name exactly. With no match,
                // the tap does nothing and starts no download.
                sharedfilename = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VmateVideoStatus");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File[] files = folder.listFiles();
                for (int i = 0; i < files.length; i++) {
                    String name = files[i].getName();
                    if (sharedfilename.equals(name)) {
                        Uri uris = Uri.fromFile(new File(files[i].getAbsolutePath()));

                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("video/*");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "India's Number 1 free Download the app now from below link...\nhttps://play.google.com/store/apps/details?id=com.example.statusvideos");
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, name);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uris);
                            startActivity(Intent.createChooser(shareIntent, "Share Video"));


                    }
                }
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the generic share, a missing file starts a download here instead of a
                // share; the user taps again once the menu returns.
                sharedfilename = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);

                File downloadedFile = new File(direct + "/" + sharedfilename);
                if(!downloadedFile.exists()) {

                    Toast.makeText(getApplicationContext(), "Video Download to Share Video", Toast.LENGTH_LONG).show();
                    new StatusVideoPlayActivityJosh.DownloadVideoTask().execute();
                }
                else {
                    // The share goes only to that one package, and only if it is installed. When
                    // it is not, the tap does nothing.
                    if (isAppInstalled("com.whatsapp")) {
                        Uri uri = Uri.fromFile(new File(downloadedFile.getAbsolutePath()));
                        Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                        whatsappIntent.setType("video/*");
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Videos for WhatsApp status");
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "India's Number 1 free Download the app now from below link...\nhttps://play.google.com/store/apps/details?id=com.example.statusvideos");
                        // Lets the receiving app read the file URI that is attached.
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(whatsappIntent);
                    }
                }
            }
        });
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharedfilename = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);

                File downloadedFile = new File(direct + "/" + sharedfilename);
                if(!downloadedFile.exists()) {

                    Toast.makeText(getApplicationContext(), "Video Download to Share Video", Toast.LENGTH_LONG).show();
                    new StatusVideoPlayActivityJosh.DownloadVideoTask().execute();
                }
                else {
                    // Same flow as the handler above, aimed at a different package.
                    if (isAppInstalled("com.facebook.katana")) {
                        Uri uris = Uri.fromFile(new File(downloadedFile.getAbsolutePath()));
                        Intent facbookIntent = new Intent(android.content.Intent.ACTION_SEND);
                        facbookIntent.setType("video/*");
                        facbookIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Videos for WhatsApp status");
                        facbookIntent.putExtra(Intent.EXTRA_TEXT, "India's Number 1 free Download the app now from below link...\nhttps://play.google.com/store/apps/details?id=com.example.statusvideos");
                        facbookIntent.setPackage("com.facebook.katana");
                        facbookIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        facbookIntent.putExtra(Intent.EXTRA_STREAM, uris);
                        startActivity(facbookIntent);
                    }
                }
            }
        });
        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharedfilename = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);

                File downloadedFile = new File(direct + "/" + sharedfilename);
                if(!downloadedFile.exists()) {

                    Toast.makeText(getApplicationContext(), "Video Download to Share Video", Toast.LENGTH_LONG).show();
                    new  StatusVideoPlayActivityJosh.DownloadVideoTask().execute();
                }
                else {
                    // Same flow again, for a third package.
                    if (isAppInstalled("com.instagram.android")) {
                        Uri uri = Uri.fromFile(new File(downloadedFile.getAbsolutePath()));
                        Intent instagramIntent = new Intent(android.content.Intent.ACTION_SEND);
                        instagramIntent.setType("video/*");
                        instagramIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Videos for WhatsApp status");
                        instagramIntent.putExtra(Intent.EXTRA_TEXT, "India's Number 1 free Download the app now from below link...\nhttps://play.google.com/store/apps/details?id=com.example.statusvideos");
                        instagramIntent.setPackage("com.instagram.android");
                        instagramIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        instagramIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(instagramIntent);
                    }
                }
            }
        });

        // Registered for every download-complete broadcast in the system, and paired with the
        // unregister in onDestroy.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }


    @Override
    public void onBackPressed() {
        // Playback stops before finishing, so sound does not go on while the screen closes.
        videoView.stopPlayback(false);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Copies the video into the app folder on a background thread. The result 0 means the copy
     * finished and 1 means it threw, which is how onPostExecute decides which control to show
     * again.
     */
    public class DownloadVideoTask extends AsyncTask<String, Integer, Integer> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();


            // Hides both controls while the copy runs, so neither download nor share can be
            // started from here.
            menu.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);

            Drawable drawable = getResources().getDrawable(R.drawable.dprogress);
            progressBar.setProgress(0   );
            // Progress runs from 0 to 100 percent, with the secondary track drawn full behind it.
            progressBar.setSecondaryProgress(100);
            progressBar.setMax(100);
            progressBar.setProgressDrawable(drawable);

        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            // Runs on the UI thread with the value from publishProgress in doInBackground.
            progressBar.setProgress(progress[0]);
            tvpercentage.setText(progress[0] + "%");
        }


        @Override
        public Integer doInBackground(String... params) {

            // Besides copying the stream itself, the task also hands the same address to the
            // system DownloadManager, which shows a notification when done. The file the UI tracks
            // is the one written by the loop below.
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

            String download = url;
            // Read from the activity, so the saved name matches the one the existence check and
            // share handlers look for.
            String filename = StatusVideoPlayActivityJosh.this.filename;

            URL u;
            try {
                u = new URL("" + download);
                URLConnection urlConnection = u.openConnection();
                //Start connection
                urlConnection.connect();
                // The length is -1 when the server sends none and 0 for an empty body, and the
                // percentage is divided by it below.
                int contentLength = urlConnection.getContentLength();

                // The bytes come through a fresh stream from openStream; the connection above only
                // supplies the length.
                BufferedInputStream in = new BufferedInputStream(u.openStream(), 8192);
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VmateVideoStatus");

                if (!folder.exists()) {
                    folder.mkdir();
                }
                // Opening the stream creates or truncates the file, so from here on a partial file
                // can exist until the copy ends.
                FileOutputStream fos = new FileOutputStream(new File(folder, filename));

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(download));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setVisibleInDownloadsUi(true);
                downloadManager.enqueue(request);

                byte buffer[] = new byte[1024];
                long total = 0;
                int bufferLength = 0;

                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((bufferLength = in.read(buffer)) > 0) {
                    fos.write(buffer, 0, bufferLength);
                    total+=bufferLength;
                    try {
                        // Example: 512000 of 1024000 bytes gives 50. A zero length throws here,
                        // and the inner catch lets the copy go on with no progress shown.
                        final int progress = (int) (total*100/contentLength);
                        publishProgress(progress);
                    }catch (Exception e){
                        System.out.println("HHH..."+e.toString());
                    }
                }
                fos.flush();
                fos.close();
                in.close();

            } catch (Exception e) {
                System.out.println( "HHH..." + e.toString());
                // A failed download leaves no partial file that would later pass for a saved one.
                new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VmateVideoStatus"), filename).delete();
                return 1;
            }

            return  0;
        }

        @Override
        public void onPostExecute(Integer result) {
            // The progress view always goes. The share menu returns on success, the download
            // button on failure.
            progressLayout.setVisibility(View.GONE);
            if (result == 0)
                menu.setVisibility(View.VISIBLE);
            else
                downloadLayout.setVisibility(View.VISIBLE);
        }

    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no id extra the value is -1.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // Acts only when the broadcast carries id 0. Any other id, including the -1 default,
            // changes nothing.
            if (downloadId==0){
                Toast.makeText(StatusVideoPlayActivityJosh.this, "Download Completed !", Toast.LENGTH_SHORT).show();
                progressLayout.setVisibility(View.GONE);
                menu.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, the receiver would still be
        // registered after the screen is destroyed.
        unregisterReceiver(downloadReceiver);
    }

    /**
     * What VideoCountdownTimer reports to: outer is this screen, whose countdown and point views
     * it updates.
     */
    public class CountdownHost {
        /**
         * The timer reaches this screen's views and fields through this reference.
         */
        public final StatusVideoPlayActivityJosh outer = StatusVideoPlayActivityJosh.this;
    }

    /**
     * Returns true when the package manager knows the package name. A NameNotFoundException means
     * it is not installed and gives false.
     */
    public boolean isAppInstalled(String packageName){
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
