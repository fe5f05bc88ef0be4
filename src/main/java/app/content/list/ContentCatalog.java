/*
 * Builds a fixed, in-memory table of eleven content entries in the constructor. First, eleven body
 * strings are appended to texts. Then eleven ContentItem entries are made, each with a title, an
 * empty subtitle and the body at the same index. Nothing is read from storage or the network, and
 * each new ContentCatalog repeats the whole build. Because items are added in index order,
 * position i in items always holds texts.get(i) as its body, so a list position can serve directly
 * as a text index.
 */
package app.content.list;

import java.util.ArrayList;

public class ContentCatalog {

    /**
     * Entries in display order; every subtitle is the empty string, so anything that reads
     * subtitle from these items gets "" rather than null.
     */
    public ArrayList<ContentItem> items = new ArrayList<ContentItem>();
    /**
     * Raw body strings that the constructor reads back by index; inserting one in the middle would
     * shift the body of every later item.
     */
    public ArrayList<String> texts = new ArrayList<String>();

    public ContentCatalog(){

        // Index 0, the welcome body used by the first item; a single line with no embedded line
        // breaks.
        texts.add("  Welcome to Free Vmate Video For Status Status  Tips Vmate Video For Status Status  show is accessible in all the world, and has more than 28,000 hours of video content that incorporates appears from channels like MTV, Nickelodeon and Colors.");

        // Index 1 is built from adjacent literals joined with +, each ending in a space so words
        // do not run together; the Introduction item uses it.
        texts.add(" Vmate Video For Status Status  is an Indian subscription video on demand (SVOD) service. Launched in March 2016, forms the " +
                "online arm of Viacom 18. It is Viacom18's advertising-led video-on-demand platform that is available " +
                "as an app for iOS, Kaios (Jiophone) and Android users, and a website for desktop consumption. " +
                "Chingari is available only in India, and hosts over 40,000 hours of video content that includes shows " +
                "from channels like MTV, Nickelodeon and Colors. Joshmodelclass is also available in " +
                "multiple languages like Kannada, Marathi, Bengali, Gujarati and Tamil.");

        // Index 2 uses the same joined-literal form and is the body of the item at position 2.
        texts.add(" Vmate Video For Status Status  has content from Colors TV, MTV India, Nickelodeon India and other " +
                "Viacom 18 owned television channels. It also hosts many Bollywood films for streaming. It has " +
                "produced several 'Chingari Original' shows for streaming as well. In the children's segment, it is working on " +
                "shows in Malayalam and Telugu.");

        // Index 3 is a numbered list with \n after every line, ending in a blank line and an empty
        // literal that adds nothing; it is the body of the Channels item.
        texts.add("Following are the channels owned\n" +
                "by Viacom 18:\n" +
                "1. Colors Hindi\n" +
                "2. MTV\n" +
                "3. Chingari Originals\n" +
                    "4. Nickelodeon\n" +
                    "5. Vhi\n" +
                    "6. Colors Infinity\n" +
                    "7. MTV Beats\n" +
                    "8. Colors Telugu\n" +
                    "9. Colors Kannada\n" +
                    "10. Colors SUPER\n" +
                    "11. Colors Tamil\n" +
                    "12. Colors Marathi\n" +
                    "13. Colors Bangla\n" +
                    "14. Colors Gujarathi\n" +
                    "15. CNN-News18\n" +
                    "16. Firstpost\n" +
                    "17. News18 India\n" +
                    "18. News18 Bangla\n" +
                    "19. News18 Gujarati\n" +
                    "20. News18 UP Uttarakhand\n" +
                    "21. News18 MP Chhattisgarh\n" +
                    "22. News18 Rajasthan\n" +
                    "23. News18 Bihar Jharkhand\n" +
                    "24. Chingari eSports\n" +
                    "25. VICE\n" +
                    "\n" +
                    "");

        // Index 4 begins with \n, so when shown it starts with an empty first line; it is the body
        // of position 4.
        texts.add("\n" +
                "  Following are the shows only hosted\n" +
                "by Vmate Video For Status Status :\n" +
                "1. Chinese Bhasads\n" +
                "2. Soadies\n" +
                "3. Sinskaari\n" +
                "4. Badman\n" +
                "5. Shaadi Boys\n" +
                "6. It's Not That Simple\n" +
                "7. Untag\n" +
                "8. Yo Ke Hua Bro\n" +
                "9. Time Out\n" +
                "10. Silsila Badalte Rishton Ka\n" +
                "11. Stupid Man Smart Phone\n" +
                "12. Feet Up With The Stars\n" +
                "13. Shortcuts\n" +
                "14. Its Not That Simple\n" +
                "15. Fuh Se Fantasy");

        // Index 5 holds two numbered runs in one string, 1 to 3 and then 1 to 5; it is the body of
        // position 5.
        texts.add("  All New Vmate Video For Status Status  Kids!\n" +
                "Subscribe to enjoy your favorite toon shows, best e-books, handpicked audio " +
                "stories and fun quizzes, all at one place! Subscribe at 7800/Year Chingari Kids Member Privileges:\n" +
                "1. An ad free, safe and secure environment for your kids to have fun and learn\n" +
                "2. Access to world class kids shows, books, stories & games curated by experts \n" +
                "3. Enjoy Chingari Kids on your mobile, tablet and TV. Know more about Chingari Kids\n" +
                "1. 5000+ hours of popular Indian and International shows across 200+ toons\n" +
                "2. 500+ best-selling children's books from the world's top authors\n" +
                "3. To a handpicked library of 150+ audio stories to fire up your child's imagination\n" +
                "4. With 5000+ exciting educational quizzes and make learning fun for your child\n" +
                "5. Track the skills that your child is developing while also supervising their activities " +
                "on the app, through the dedicated Parent Zone. ");

        // Index 6 contains typographic apostrophes, so the source must be compiled with an
        // encoding that matches the file for them to survive.
        texts.add("What’s the catch? Well,\n"+" Vmate Video For Status Status  is an ad-supported platform,\n"+" which means you’ll have to deal with the occasional advertisement popping up during your binge-watch sessions. Ads can be annoying, but they’re a small price to pay for access to Chingari’s impressive content catalogue\n");

        // Index 7 is one paragraph ending in \n and is the body of the Compatibility item.
        texts.add("Unlike rivals like Netflix and Amazon, which are available on everything from computers to game consoles, Chingari keeps things simple. Users can access the platform via the web using a laptop or PC, or download the Chingari app on their mobile device (smartphone or tablet) from the App Store or Google Play. On the same note, the service is available on the big screen as well, so you can watch your favourite shows and movies in style. You can use Chromecast or Fire TV to access Chingari content on your television. The list of compatible devices is expected to grow in the future, with Chingari currently working on developing apps for Windows phones, Apple TV and Android TV.\n");

        // Index 8 is a column of short lines, each ended by \n, and is the body of position 8.
        texts.add("   Watch live Vmate Video For Status Status  show TV on your\n" +
                "device! This Mobile TV app loads a\n" +
                "database of TV channels compatible\n" +
                "with your mobile device. Simply\n" +
                "choose a TV channel, click play icon\n" +
                "and watch TV wherever you are\n" +
                "whenever you want for free!\n" +
                "Guide for Chingari show tv Channels App\n" +
                "provides you a more than list of all Jio\n" +
                "tv live Channels with Channel Number,\n" +
                "Jio TV allows you to watch Live TV\n" +
                "channels & past 7 days programs on\n" +
                "any device, any time.\n" +
                "We have got all your favourite\n" +
                "channels : Colors, Star TV, Star Plus,\n" +
                "Star Sports, Star Movies Select, Life\n" +
                "OK, Movies OK,\n" +
                "Asianet, Suvarna, Sony Sab, Sony\n" +
                "MAX, Sony MIX, Sony Pal, Sony ESPN,\n" +
                "Sony Six, Zee TV, & TV, Ten Golf, Sun\n" +
                "TV, Surya TV, Kiran TV, Gemini TV,\n" +
                "ETV, News 18, Discovery, Animal\n" +
                "Planet, TLC, Aaj Tak, Headlines\n" +
                "Today, NDTV, ABP News, Star Jalsha,\n" +
                "Star Pravah, K TV, Pogo, Nick, onam\n" +
                "programmes\n" +
                "Cartoon Network, Toonami, MTV,\n" +
                "Food Food, Raj TV, PTC and many\n" +
                "more channels.");

        // Index 9: the blank lines between the + operands are only source whitespace and add
        // nothing to the string; its last line has no trailing \n.
        texts.add(" All Shows\n" +
                "1760 Saasumaa\n" +
                "1760 Sasubai\n" +
                "2MAD\n" +
                "Aa Family Comedy Che\n" +
                "Aaj Kay Special\n" +
                "Aali Lahar Kela Kahar\n" +
                "Aamchya Gharaat Sunbai Jorat\n" +
                "Aawaz\n" +
                "Abbulish\n" +
                "Agnisakshi\n" +
                "Live Chingari show Tv Guide is a tutorial\n"


                + "and guide application that teach you\n"

                + "how to Watch Live TV, Movies, Live ISL\n"

                + "channels, Live big boss, Kids Shows,\n"

                + "News, Comedy Clips, Catch-up,\n"

                + "Video on Demand (VOD), Originals,\n"

                + "Music and much more in all different\n"

                + "languages - English, Arabic, French,\n"

                + "Spanish, Russian, Japanese, Korean,\n"

                + "Chinese, Urdu, Hindi, Tamil, Telugu,\n"

                + "Malayalam and Kannada. View it\n"

                + "anytime, anywhere on your Anroid\n"

                + "Mobile.\n"

                + "Note (Make sure you have the\n"

                + "following for the working of this app):\n"

                + "- Active internet connection\n"

                + "- External video player to watch live streams."



                );

        // Index 10 is the last body; items.get(10) is the only item that uses it.
        texts.add("Music:\n" +
                "Music lovers rejoice: Watch MTV\n" +
                "Unplugged, Coke Studio, Rising Star\n" +
                "and more!\n" +
                "Regional TV Shows:\n" +
                "Fans can enjoy regional favourites like\n" +
                "Color's Kannada's Agnisakshi, Radha\n" +
                "Ramana, Seetha Vallabha, Lakshmi\n" +
                "Baramma, Mangala Gowri Maduve,\n" +
                "Maja Talkies S02; Colors Marathi's\n" +
                "Bigg Boss Marathi, He Mann Baware,\n" +
                "Ghadge & Suun; Colors Gujarati's\n" +
                "Rasoi Show, Savaaj; Colors Bangla's\n" +
                "Resham Jhanpi and Ki Kore Toke\n" +
                "Bolbo\n" +
                "Extras and Exclusive content:\n" +
                "Besides full episodes, Chingari has\n" +
                "short-format entertainment which in-\n" +
                "clude mini clips, promos, mashups &\n" +
                "playlists, music videos, etc. A special\n" +
                "version of this is Unseen Undekha - a\n" +
                "collection of behind-the-scenes clips\n" +
                "from reality shows like Roadies, Bigg\n" +
                "Boss and other reality shows released\n" +
                "exclusively.");

        // Each item takes the text at its own position; for example, the fourth add pairs
        // "Channels" with texts.get(3).
        items.add( new ContentItem( "Welcome to Free Vmate Video For Status Status " , "", texts.get(0) ) );
        items.add( new ContentItem( "Introduction" , "", texts.get(1)) );
        items.add( new ContentItem( "Programming" , "", texts.get(2)) );
        items.add( new ContentItem( "Channels" , "", texts.get(3) ) );
        items.add( new ContentItem( "Vmate Video For Status Status  Originals" , "", texts.get(4) ) );
        items.add( new ContentItem( "Vmate Video For Status Status  Fun" , "", texts.get(5)) );
        items.add( new ContentItem( "Platform", "", texts.get(6)) );
        items.add( new ContentItem( "Compatibility" , "", texts.get(7)) );

        // These three titles share a prefix and differ only in the trailing number, which is all
        // that tells them apart in a title list.
        items.add( new ContentItem( "Vmate Video For Status Status :  Free 2020-1" , "", texts.get(8)) );
        items.add( new ContentItem( "Vmate Video For Status Status : Free 2020-2" , "", texts.get(9)) );
        // Index 10 is the highest index read; a get past texts.size() - 1 throws
        // IndexOutOfBoundsException, so texts and items must grow together.
        items.add( new ContentItem( "Vmate Video For Status Status : Free 2020-3" , "", texts.get(10)) );
    }
}
