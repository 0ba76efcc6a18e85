package app.feed.parse;

import android.text.TextUtils;

import java.net.URL;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Html helpers shared by the feed parsers: cleaning item bodies and finding their images.
 */
public class FeedUtils {

    /** Html for the item's enclosures: images as img tags, other media as links. */
    public static String enclosures(Element item) {
        StringBuilder html = new StringBuilder();
        for (Element enclosure : item.select("enclosure[url]")) {
            String url = enclosure.attr("url");
            // An enclosure with no type attribute gives "", so it is linked, not shown as an
            // image.
            if (enclosure.attr("type").startsWith("image")) {
                html.append(imageTag(url));
            } else {
                html.append("<p><a href=\"").append(url).append("\">").append(url).append("</a></p>");
            }
        }
        return html.toString();
    }

    /** Removes scripts, styles and 1x1 tracking images from a body. */
    public static void clean(Element body) {
        body.select("script, style, noscript").remove();
        // Only images whose width and height are both exactly 1 are removed.
        body.select("img[width=1][height=1]").remove();
    }

    /** The first image with a source, resolved against the item url, or "" when there is none. */
    public static String findImage(Elements imgs, String url) {
        for (Element img : imgs) {
            String src = img.attr("src");
            // Images with an empty or missing src are skipped, not returned.
            if (!TextUtils.isEmpty(src)) {
                return resolve(url, src);
            }
        }
        return "";
    }

    /** An image named by the item itself: media content or thumbnail, or an image enclosure. */
    public static String findImageInItem(Element item, String url) {
        // media|content is jsoup's syntax for the media:content tag. first() takes the earliest
        // match in the document, not the first selector listed.
        Elements found = item.select("media|content[url][medium=image], media|content[url][type^=image], "
                + "media|thumbnail[url], enclosure[url][type^=image]");
        return found.isEmpty() ? "" : resolve(url, found.first().attr("url"));
    }

    public static String imageTag(String url) {
        return "<p><img src=\"" + url + "\"></p>";
    }

    private static String resolve(String base, String src) {
        try {
            return new URL(new URL(base), src).toString();
        } catch (Exception e) {
            return src;
        }
    }
}
