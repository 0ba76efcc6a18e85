package app.feed.model;

/**
 * A feed category, a row of the category table; name is the title column.
 */
public class Category {
    /**
     * There is no constructor: an unset id stays 0 and name stays null.
     */
    public int id;
    public String name;
}
