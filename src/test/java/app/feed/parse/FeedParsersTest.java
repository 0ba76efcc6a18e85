/*
 * Checks the two feed parsers against inline documents. FeedParser reads a JSON object with a
 * "posts" array, and FeedParser2 reads RSS 2.0 and Atom XML. Each returns Entry objects stamped
 * with the feed id given to parseStream. Every test wraps its input string as a UTF-8 stream and
 * asserts on the returned fields: epoch-millisecond dates, links, thumbnails, cleaned content and
 * plain-text excerpts.
 */
package app.feed.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.feed.model.Entry;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedParsersTest {

    private static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void wordPressJsonGivesEntries() throws Exception {
        // The three posts are one with every field, one with no url or "date" but a "modified"
        // time and an empty attachments list, and one with an empty title and empty content.
        String json = "{\"posts\":["
                + "{\"id\":7,\"title\":\"First\",\"date\":\"2019-05-01T10:00:00Z\",\"author\":{\"name\":\"Ann\"},"
                + "\"url\":\"https://news.example.com/first\",\"content\":\"<p>Hello <b>world</b></p><script>x()</script>\","
                + "\"image\":[\"https://news.example.com/a.jpg\"]},"
                + "{\"id\":8,\"title\":\"No link\",\"modified\":\"2019-05-02 08:00:00\",\"content\":\"<p>t</p><img src=\\\"/b.png\\\">\",\"attachments\":[]},"
                + "{\"id\":9,\"title\":\"\",\"content\":\"\"}]}";
        List<Entry> entries = new FeedParser().parseStream(3, stream(json));

        // Three posts yield two entries, so the third post, blank in title and content, gives no
        // entry.
        assertEquals(2, entries.size());
        Entry first = entries.get(0);
        assertEquals(3, first.feedId);
        assertEquals("First", first.title);
        assertEquals("Ann", first.author);
        // "2019-05-01T10:00:00Z" is 1556668800 seconds at midnight UTC plus 36000 for ten hours,
        // times 1000: 1556704800000.
        assertEquals(1556704800000L, first.dateMillis);
        assertEquals("https://news.example.com/first", first.url);
        assertEquals("https://news.example.com/a.jpg", first.thumbUrl);
        // the json image is not in the content, so it is put in front of it; scripts are cleaned
        assertTrue(first.content.startsWith("<p><img src=\"https://news.example.com/a.jpg\">"));
        assertTrue(!first.content.contains("script"));
        // The excerpt is the content's text with the tags dropped, so "<p>Hello <b>world</b></p>"
        // becomes "Hello world".
        assertEquals("Hello world", first.excerpt);
        assertEquals(1, first.isUnread);

        Entry second = entries.get(1);
        // no url: built from the site url and the post id; the date falls back to "modified";
        // the empty attachments list is passed over
        assertTrue(second.url.endsWith("?p=8"));
        assertTrue(second.dateMillis > 0);
        // The date field keeps the raw "modified" string, while dateMillis holds its parsed value;
        // only positivity is checked because the string carries no zone.
        assertEquals("2019-05-02 08:00:00", second.date);
    }

    @Test
    public void excerptIsCutAt156Characters() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 300; i++) text.append('a');
        // A 300-character paragraph summarizes to 157 characters, so long text is cut; empty HTML
        // gives an empty string, not null.
        assertEquals(157, new FeedParser().summarize("<p>" + text + "</p>").length());
        assertEquals("", new FeedParser().summarize(""));
    }

    @Test
    public void rssItemsGiveEntries() throws Exception {
        String rss = "<?xml version=\"1.0\"?><rss version=\"2.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel>"
                + "<title>Site</title><link>https://site.example.com/</link>"
                + "<item><title>Rss one</title><link>https://site.example.com/1</link>"
                + "<pubDate>Wed, 01 May 2019 10:00:00 +0000</pubDate><dc:creator>Bob</dc:creator>"
                + "<description><![CDATA[<p>Body <img src=\"https://site.example.com/i.jpg\"></p>]]></description></item>"
                + "<item><title>Undated</title><guid>https://site.example.com/2</guid>"
                + "<enclosure url=\"https://site.example.com/e.jpg\" type=\"image/jpeg\"/></item>"
                + "</channel></rss>";
        List<Entry> entries = new FeedParser2().parseStream(1, stream(rss));

        assertEquals(2, entries.size());
        Entry one = entries.get(0);
        assertEquals("Rss one", one.title);
        assertEquals("Bob", one.author);
        assertEquals("https://site.example.com/1", one.url);
        // The RFC 822 date with +0000 names the same instant as the JSON post, 1556704800000.
        assertEquals(1556704800000L, one.dateMillis);
        // With no enclosure, the thumbnail is the first img src inside the description's CDATA
        // HTML, and the img adds no text to the excerpt.
        assertEquals("https://site.example.com/i.jpg", one.thumbUrl);
        assertEquals("Body", one.excerpt);

        // no date gives 0 millis; the link falls back to the guid; the image comes from the enclosure
        Entry two = entries.get(1);
        assertEquals(0L, two.dateMillis);
        assertEquals("https://site.example.com/2", two.url);
        assertEquals("https://site.example.com/e.jpg", two.thumbUrl);
    }

    @Test
    public void atomEntriesGiveEntries() throws Exception {
        String atom = "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\"><title>A</title>"
                + "<entry><title>Atom one</title><link rel=\"alternate\" href=\"https://atom.example.com/1\"/>"
                + "<updated>2019-05-01T12:30:00+02:00</updated><author><name>Cy</name></author>"
                + "<content type=\"html\">&lt;p&gt;Atom body&lt;/p&gt;</content></entry></feed>";
        List<Entry> entries = new FeedParser2().parseStream(2, stream(atom));

        assertEquals(1, entries.size());
        Entry one = entries.get(0);
        assertEquals("Atom one", one.title);
        assertEquals("Cy", one.author);
        assertEquals("https://atom.example.com/1", one.url);
        // 12:30 at +02:00 is 10:30 UTC, half an hour after the RSS item: 1556704800000 + 1800000 =
        // 1556706600000.
        assertEquals(1556706600000L, one.dateMillis);
        // The escaped HTML of type="html" content is unescaped and then reduced to its text.
        assertEquals("Atom body", one.excerpt);
        // With no image anywhere, thumbUrl is the empty string rather than null.
        assertEquals("", one.thumbUrl);
    }
}
