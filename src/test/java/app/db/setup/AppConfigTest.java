/*
 * Checks that AppConfig's parsers throw JSONException with a message on malformed defaults:
 * parseCategoryFeeds on a defaults entry holding only category_feeds and youtube, and
 * parseCategories on an empty defaults array.
 */
package app.db.setup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void malformedDefaultsThrow() {
        String noWeb = "{\"defaults\":[{\"category_feeds\":[{\"category\":\"A\",\"feeds\":[{\"name\":\"n\",\"url\":\"u\"}]}],\"youtube\":[]}]}";
        try {
            AppConfig.parseCategoryFeeds(noWeb);
            fail();
        } catch (JSONException expected) {
            assertNotNull(expected.getMessage());
        }
        try {
            AppConfig.parseCategories("{\"defaults\":[]}");
            fail();
        } catch (JSONException expected) {
            assertNotNull(expected.getMessage());
        }
    }
}
