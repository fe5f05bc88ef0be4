package app.nativead.ui;

import com.talrilix.vmatestatusapp.joshindianapp.JoshCommon.videoAppControllerJosh;
import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSplashActivity;

import app.status.model.StatusVideoItem;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parses a video list reply and appends one item per entry to one of the shared static lists on
 * the splash activity: statusListSecond for the full-screen list, or the list it was given.
 */
public class VideoListCallback implements Callback<ResponseBody> {
    public ArrayList<StatusVideoItem> list;

    public VideoListCallback(VMateSplashActivity vMateSplashActivity) {
        list = VMateSplashActivity.statusListSecond;
    }

    public VideoListCallback(VMateSplashActivity vMateSplashActivity, ArrayList<StatusVideoItem> target) {
        list = target;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // An error status has no body, so nothing is parsed and the list stays as it was.
        if (response.body() == null) {
            return;
        }
        try {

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
                videoItem.videoUrl = videoUrl;
                videoItem.thumbUrl = videoThumUrl;
                // Items are appended without clearing, so a repeated call adds duplicates to the
                // static list.
                list.add(videoItem);
            }
            // Set only for the full-screen list, and only when every entry parses; any parse error
            // skips this line.
            if (list == VMateSplashActivity.statusListSecond) {
                videoAppControllerJosh.isInForeground = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
