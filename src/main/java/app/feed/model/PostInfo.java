package app.feed.model;

/**
 * Plain holder for a post's size, label, link and kind; fields are public and mutable.
 */
public class PostInfo {
	public int width;
	public int height;
	public String label;
	public String href;
	public String kind;

	public PostInfo() {
	}

	public PostInfo(int width, int height, String label, String href, String kind) {
		this.width = width;
		this.height = height;
		this.label = label;
		this.href = href;
		this.kind = kind;
	}
}
