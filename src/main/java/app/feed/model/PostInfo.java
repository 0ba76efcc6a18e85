package app.feed.model;

/**
 * Plain holder for a row of the feed table: its id, category, title, feed url and site url;
 * fields are public and mutable.
 */
public class PostInfo {
	public int id;
	public int categoryId;
	public String title;
	public String feedUrl;
	public String siteUrl;

	public PostInfo() {
	}

	public PostInfo(int id, int categoryId, String title, String feedUrl, String siteUrl) {
		this.id = id;
		this.categoryId = categoryId;
		this.title = title;
		this.feedUrl = feedUrl;
		this.siteUrl = siteUrl;
	}
}
