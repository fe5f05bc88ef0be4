package app.nativead.ui;

import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSplashActivity;

import app.model.StatusVideoItem;

import h.f0;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parses the video list reply and appends one item per entry to the shared static list on the
 * splash activity.
 */
public class VideoListCallback implements Callback<f0> {
    public VideoListCallback(VMateSplashActivity vMateSplashActivity) {

    }

    @Override
    public void onResponse(Call<f0> call, Response<f0> response) {

        try {

            // A reply with no body makes this throw NullPointerException, which the catches below
            // do not handle.
            JSONObject jsonObject = new JSONObject(response.body().string());
            System.out.println("fullScreen...." + jsonObject);
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject videoObj = jsonArray.getJSONObject(i);

                // The id and size fields are read, so each entry must carry them or a
                // JSONException ends the loop; only the two URLs are stored.
                int id = videoObj.getInt("id");
                String videoUrl = videoObj.getString("videourl");
                String videoThumUrl = videoObj.getString("thumburl");
                String videoSize = videoObj.getString("videosize");

                StatusVideoItem videoItem = new StatusVideoItem();
                videoItem.statusVideoUrl = videoUrl;
                videoItem.statusThumbnailUrl = videoThumUrl;
                // Items are appended without clearing, so a repeated call adds duplicates to the
                // static list.
                VMateSplashActivity.statusListSecond.add(videoItem);
            }
            // Set only when every entry parses; any parse error skips this line.
            videoAppControllerJosh.isInForeground = true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<f0> call, Throwable t) {
    }
}
