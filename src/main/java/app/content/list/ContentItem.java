/*
 * Plain holder for one entry's title, subtitle and body, all public and mutable.
 */
package app.content.list;

public class ContentItem {


    public String title, subtitle, body;

    public ContentItem(String title, String subtitle, String body){
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
    }


}
