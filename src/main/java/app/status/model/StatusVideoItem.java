package app.status.model;

import java.io.Serializable;

/**
 * One status video entry: its video URL and its thumbnail URL. Lists of these are passed between
 * screens as Intent extras, so it is Serializable.
 */
public class StatusVideoItem implements Serializable {
    /**
     * The last path part of this URL, without its extension, becomes the shown title.
     */
    public String videoUrl;
    public String thumbUrl;
}
