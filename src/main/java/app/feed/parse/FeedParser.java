/*
 * Turns JSON feed payloads into Entry lists: parseStream reads a stream as UTF-8 text and
 * parseHtmlPosts takes a jsoup document's body text, and both hand the resulting object to
 * parsePosts, while parseItems handles objects holding an "items" array. Each post's HTML content
 * is parsed with jsoup and cleaned by FeedUtils, and a thumbnail is picked from JSON image fields
 * or the content's img tags. summarize turns the final content into a short plain-text preview
 * stored with each Entry. A bad post is logged and skipped, but a missing top-level array throws
 * JSONException to the caller.
 */
package app.feed.parse;

import android.text.TextUtils;

import app.ads.helper.DateParser;
import app.core.RemoteConfigHelper;
import app.feed.model.Entry;

import app.io.StreamUtils;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class FeedParser {

	public List<Entry> parseHtmlPosts(int feedId, Document doc) throws JSONException {
		// The body's text, not its HTML, is parsed, so the document must carry raw JSON as its
		// body text; anything else throws JSONException.
		JSONObject obj = new JSONObject(doc.body().text());
		return parsePosts(feedId, obj);
	}

	/** Sadece "posts" json'u icindir. */
	public final List<Entry> parsePosts(int feedId, JSONObject object) throws JSONException {

		long pubDate;
		String title;
		String content;
		String thumbnail;
		String link;

		List<Entry> items = new ArrayList<>();

		// getJSONArray throws when "posts" is absent, failing the whole call instead of returning
		// an empty list.
		JSONArray posts = object.getJSONArray("posts");
		for (int i = 0; i < posts.length(); i++) {

			// Exceptions are caught per post, including date parse failures, so one bad post does
			// not stop the remaining ones.
			try {
				JSONObject child = posts.getJSONObject(i);
				String postId = child.isNull("id") ? "" : String.valueOf(child.getInt("id"));
				title = child.isNull("title") ? "" : child.getString("title");
				String date = child.isNull("date") ? "" : child.getString("date");
				// "date" wins; "modified" is read only when date is null or empty, and with
				// neither, pubDate is 0.
				if (TextUtils.isEmpty(date))
					date = child.isNull("modified") ? "" : child.getString("modified");
				pubDate = TextUtils.isEmpty(date) ? 0L : DateParser.parse(date, false);

				JSONObject authorJson;
				String author = child.isNull("author") ? "" : ((authorJson = child.getJSONObject("author")).isNull("name") ? "" : authorJson.getString("name"));

				link = child.isNull("url") ? "" : child.getString("url");
				// With site url S and id 42 the link becomes S + "?p=42"; a null id gives S +
				// "?p=".
				if (TextUtils.isEmpty(link))
					link = String.format(RemoteConfigHelper.getSiteUrl() + "?p=%s", postId);

				content = child.isNull("content") ? "" : child.getString("content");
				Document doc = Parser.htmlParser().parseInput(content, "");
				Element body = doc.body();
				// Cleaning runs before body.html() is read, so the stored content and the img
				// lookup below both see cleaned markup.
				FeedUtils.clean(body);
				content = body.html();

				thumbnail = "";
				if (!child.isNull("image")) {
					JSONArray images = child.getJSONArray("image");
					// Only the first entry of the "image" array is used.
					thumbnail = images.length() > 0 ? images.getString(0) : "";
				}

				// bos ise eklerden al
				if (TextUtils.isEmpty(thumbnail)) {
					if (!child.isNull("attachments")) {
						JSONArray attachments = child.getJSONArray("attachments");
						if (attachments.length() > 0 && !attachments.getJSONObject(0).isNull("url")) {
							thumbnail = attachments.getJSONObject(0).getString("url");
						}
					}
				}

				// imaj etiketinde boyunca gez
				Elements imgs = body.select("img");

				// Thumbnail order is image array, then first attachment url, then an img found in
				// the content; when the thumbnail came from JSON but no img src contains it, an
				// img tag is prepended so the content shows it.
				if (TextUtils.isEmpty(thumbnail)) {
					thumbnail = FeedUtils.findImage(imgs, link);
				} else if (imgs.isEmpty() || body.select("img[src*=" + thumbnail + "]").isEmpty()) {
					// icerikte yok ise img etiket bas ekle
					content = FeedUtils.imageTag(thumbnail) + content;
				}

				// The content check uses cleaned HTML, so a post whose content cleans down to
				// nothing and has no title is dropped.
				if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content))
					continue;

				items.add(new Entry(feedId, title, author, date, pubDate, link, thumbnail, content, summarize(content), 1, 0, 0));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	public List<Entry> parseStream(int feedId, InputStream in) throws JSONException {
		String json = StreamUtils.readString(in, Charset.forName("UTF-8"));
		JSONObject obj = new JSONObject(json);
		return parsePosts(feedId, obj);
	}

	/** Sadece "items" json'u icindir. */
	public final List<Entry> parseItems(int feedId, JSONObject object) throws JSONException {

		long pubDate;
		String title;
		String content;
		String thumbnail;
		String link;

		List<Entry> items = new ArrayList<>();

		JSONArray itemsJson = object.getJSONArray("items");
		for (int i = 0; i < itemsJson.length(); i++) {

			try {
				JSONObject child = itemsJson.getJSONObject(i);
				title = child.isNull("title") ? "" : child.getString("title");
				// Here "updated" takes precedence over "published".
				String date = child.isNull("updated") ? "" : child.getString("updated");
				if (TextUtils.isEmpty(date))
					date = child.isNull("published") ? "" : child.getString("published");
				pubDate = TextUtils.isEmpty(date) ? 0L : DateParser.parse(date, false);

				JSONObject authorJson;
				String author = child.isNull("author") ? "" : ((authorJson = child.getJSONObject("author")).isNull("displayName") ? "" : authorJson.getString("displayName"));

				// No fallback link is built in this format; an absent url leaves link empty when
				// passed to findImage.
				link = child.isNull("url") ? "" : child.getString("url");

				content = child.isNull("content") ? "" : child.getString("content");
				Document doc = Parser.htmlParser().parseInput(content, "");
				Element body = doc.body();
				FeedUtils.clean(body);
				content = body.html();

				// imaj etiketinde boyunca gez
				Elements imgs = body.select("img");
				// Thumbnails here come only from img tags in the content.
				thumbnail = FeedUtils.findImage(imgs, link);

				if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content))
					continue;

				items.add(new Entry(feedId, title, author, date, pubDate, link, thumbnail, content, summarize(content), 1, 0, 0));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	public final String summarize(String input) {
		String summary = "";
		if (TextUtils.isEmpty(input))
			return summary;
		try {
			// html fazla uzun ise kes
			input = input.length() > 2048 ? input.substring(0, 2048) : input;
			Document doc = Parser.htmlParser().parseInput(input, "");
			summary = doc.text();

			// ozet cok uzun ise kes
			try {
				if (summary.length() > 156) {
					// A 200-character text becomes its first 156 characters plus an ellipsis, 157
					// in total.
					summary = summary.substring(0, 156) + "\u2026";
				}
			} catch (Exception ignore) {
				// ignored
			}

		} catch (Exception ignore) {
			// ignored
		}
		// If parsing fails the summary stays empty.
		return summary;
	}
}
