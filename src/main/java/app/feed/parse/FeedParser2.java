/*
 * Turns an RSS, Atom or RDF feed into Entry objects with jsoup. parseStream reads raw bytes with
 * the XML parser, and parseDocument takes a Document that is already built. Both find the item
 * elements, set isRss, and then pull each item's title, author, date, link and content through the
 * selectText-based getters. The content is then re-parsed as HTML and cleaned by FeedUtils, an
 * image is picked for it, and a short text summary is made. isRss is written at the start of each
 * parse and read for every item, so two parses running at once on one instance would share it.
 */
package app.feed.parse;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.feed.model.Entry;
import app.ads.helper.DateParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.DataUtil;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

/**
 * Parses RSS, Atom and RDF feeds into Entry objects with jsoup. The feed flavour found by the last
 * parse is kept in isRss (false for Atom) and passed to the per-item getters as their rss
 * argument.
 */
public class FeedParser2 {

    /**
     * Starts true and is set back to true at the top of each parse. Only the feed/entry layout
     * turns it false, so RDF and feed/item documents are read with the RSS rules for link, author
     * and content.
     */
    public boolean isRss = true;

    @NonNull
    public final String getContent(Element element, boolean rss) {
        // Fallback order is fulltext, then content:encoded (rss true) or content, then
        // description or summary. The first non-empty text wins. Enclosures are appended in every
        // case, so an item with no text can still return non-empty content.
        String content = selectText(element, "fulltext");
        if (TextUtils.isEmpty(content)) {
            content = selectText(element, rss ? "content|encoded" : "content");
            if (TextUtils.isEmpty(content)) {
                content = selectText(element, rss ? "description" : "summary");
            }
        }
        return content + FeedUtils.enclosures(element);
    }

    @NonNull
    public final String getLink(Element element, boolean rss) {
        String link = "";
        if (rss) {
            link = selectText(element, "link");
        } else {
            // With rss false, the href attribute is read, preferring rel=alternate, then
            // type=text/html, then any link with href. Only a link whose parent has the item's tag
            // name is taken, which skips links nested deeper in the item.
            Elements links = element.select("link[rel=alternate]");
            if (links.isEmpty()) {
                links = element.select("link[type=text/html]");
                if (links.isEmpty()) {
                    links = element.select("link[href]");
                }
            }
            if (!links.isEmpty()) {
                for (Element linkElement : links) {
                    if (linkElement != null && linkElement.parent().tagName().equals(element.tagName())) {
                        link = linkElement.attr("href");
                        break;
                    }
                }
            }
        }

        // When no link was found, the fallbacks are feedburner:origLink, then guid, then id.
        if (TextUtils.isEmpty(link)) {
            link = selectText(element, "feedburner|origLink");
            if (TextUtils.isEmpty(link)) {
                try {
                    String guidOrId = selectText(element, "guid");
                    if (TextUtils.isEmpty(guidOrId)) guidOrId = selectText(element, "id");
                    if (guidOrId.matches("^http(s{0,1})://[a-zA-Z0-9_/\\-\\.]+\\.([A-Za-z/]{2,5})[a-zA-Z0-9_/\\&\\?\\=\\-\\.\\~\\%]*")) link = guidOrId;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return link;
    }

    @NonNull
    public final String getPubDate(Element itemElement) {
        // Returns the raw text of the first non-empty tag among nine candidates, and does not
        // parse it. Selectors written as "prefix|name" match namespaced tags such as dc:date. The
        // result is "" when none is present.
        String pubDate = selectText(itemElement, "pubDate");
        if (TextUtils.isEmpty(pubDate)) {
            pubDate = selectText(itemElement, "dc|date");
            if (TextUtils.isEmpty(pubDate)) {
                pubDate = selectText(itemElement, "published");
                if (TextUtils.isEmpty(pubDate)) {
                    pubDate = selectText(itemElement, "updated");
                    if (TextUtils.isEmpty(pubDate)) {
                        pubDate = selectText(itemElement, "atom|updated");
                        if (TextUtils.isEmpty(pubDate)) {
                            pubDate = selectText(itemElement, "atom|published");
                            if (TextUtils.isEmpty(pubDate)) {
                                pubDate = selectText(itemElement, "a10|updated");
                                if (TextUtils.isEmpty(pubDate)) {
                                    pubDate = selectText(itemElement, "date");
                                    if (TextUtils.isEmpty(pubDate)) {
                                        pubDate = selectText(itemElement, "publishedDate");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return pubDate;
    }

    @NonNull
    public final String getAuthor(Element element, boolean rss) {
        String author = "";
        if (rss) {
            // "dc|creator" is jsoup's selector form of the namespaced tag dc:creator. With rss
            // false, the name child of the first author element is used. Either way an empty
            // result falls back to the author element's own text.
            author = selectText(element, "dc|creator");
        } else {
            Element itemAuthor = element.getElementsByTag("author").first();
            if (itemAuthor != null) {
                Element authorName = itemAuthor.getElementsByTag("name").first();
                if (authorName != null) {
                    author = authorName.text();
                }
            }
        }
        return TextUtils.isEmpty(author) ? selectText(element, "author") : author;
    }

    @NonNull
    public final String toSummary(String source) {
        String summary = "";
        if (!TextUtils.isEmpty(source)) {
            try {
                // The input is capped at 2048 characters before the HTML parse, which bounds the
                // work for long bodies. Any failure leaves the summary "".
                if (source.length() > 2048) {
                    source = source.substring(0, 2048);
                }
                Document document = Parser.htmlParser().parseInput(source, "");
                summary = document.text();
                // Text longer than 156 characters is cut to 156 and gets an ellipsis, so the
                // result is at most 157 characters. For example, 200 characters of text become the
                // first 156 plus "…".
                int charLimit = 156;
                if (summary.length() > charLimit) {
                    summary = summary.substring(0, charLimit) + "\u2026";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return summary;
    }

    @NonNull
    public final String selectText(Element element, String query) {
        try {
            Elements selected = element.select(query);
            if (!selected.isEmpty()) {
                for (Element item : selected) {
                    if (item != null && item.parent().tagName().equals(element.tagName())) {
                        return item.text();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public List<Entry> parseStream(int feedId, InputStream stream) throws IOException {
        List<Entry> entries = new ArrayList<>();
        // The XML parser keeps namespaced tags such as dc:creator and content:encoded, which the
        // getters select with the "prefix|name" form.
        Document document = DataUtil.load(stream, "UTF-8", "", Parser.xmlParser());
        // Item lookup order is channel/item (RSS), feed/entry (Atom), rdf:RDF/item, then
        // feed/item. Only the Atom branch clears isRss.
        Elements items = document.select("channel").select("item");
        isRss = true;
        if (items.isEmpty()) {
            items = document.select("feed").select("entry"); // atom type
            if (items.isEmpty()) {
                items = document.select("rdf|rdf").select("item"); // for rdf
                if (items.isEmpty()) {
                    items = document.select("feed").select("item");
                }
            } else isRss = false;
        }
        for (Element element : items) {
            try {
                String title = selectText(element, "title");
                String author = getAuthor(element, isRss);
                String pubDate = getPubDate(element);
                // Items without a date get timestamp 0.
                long timestamp = TextUtils.isEmpty(pubDate) ? 0 : DateParser.parse(pubDate, false);
                String url = getLink(element, isRss);
                String body = getContent(element, isRss);
                // The body is parsed and cleaned before the image search, so both the stored HTML
                // and the img lookup see the cleaned markup.
                Document doc = Parser.htmlParser().parseInput(body, "");
                FeedUtils.clean(doc.body());
                body = doc.body().html();
                Elements images = doc.body().select("img");
                // An image is looked for in the body first. Only when that gives nothing is the
                // raw item element searched. A URL found there is prepended as an img tag so that
                // the body shows it.
                String imageUrl = FeedUtils.findImage(images, url);
                if (TextUtils.isEmpty(imageUrl)) {
                    try {
                        imageUrl = FeedUtils.findImageInItem(element,url);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            body = FeedUtils.imageTag(imageUrl) + body;
                        }
                    } catch (Exception ex) {
                        // image lookup failed; keep the body as it is
                    }
                }
                // An item is kept when it has a title or a non-empty cleaned body. The summary is
                // built from that cleaned body.
                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(body)) {
                    entries.add(new Entry(feedId, title, author, pubDate, timestamp, url, imageUrl, body, toSummary(body), 1, 0, 0));
                }
            } catch (Exception e) {
                // A failure in one item drops only that item; the loop goes on with the rest.
                e.printStackTrace();
            }
        }
        return entries;
    }

    /**
     * Repeats parseStream's layout detection and per-item steps line for line, on a Document the
     * caller has already built. A change to one loop is not carried over to the other.
     */
    public List<Entry> parseDocument(int feedId, Document document) {
        List<Entry> entries = new ArrayList<>();
        Elements items = document.select("channel").select("item");
        isRss = true;
        if (items.isEmpty()) {
            items = document.select("feed").select("entry"); // atom type
            if (items.isEmpty()) {
                items = document.select("rdf|rdf").select("item"); // for rdf
                if (items.isEmpty()) {
                    items = document.select("feed").select("item");
                }
            } else isRss = false;

        }
        for (Element element : items) {
            try {
                String title = selectText(element, "title");
                String author = getAuthor(element, isRss);
                String pubDate = getPubDate(element);
                long timestamp = TextUtils.isEmpty(pubDate) ? 0 : DateParser.parse(pubDate, false);
                String url = getLink(element, isRss);
                String body = getContent(element, isRss);
                Document doc = Parser.htmlParser().parseInput(body, "");
                FeedUtils.clean(doc.body());
                body = doc.body().html();
                Elements images = doc.body().select("img");
                String imageUrl = FeedUtils.findImage(images, url);
                if (TextUtils.isEmpty(imageUrl)) {
                    try {
                        imageUrl = FeedUtils.findImageInItem(element,url);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            body = FeedUtils.imageTag(imageUrl) + body;
                        }
                    } catch (Exception ex) {
                        // image lookup failed; keep the body as it is
                    }
                }
                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(body)) {
                    entries.add(new Entry(feedId, title, author, pubDate, timestamp, url, imageUrl, body, toSummary(body),1, 0, 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entries;
    }
}
