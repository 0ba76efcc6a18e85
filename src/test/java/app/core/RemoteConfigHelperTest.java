package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {

    /** Without a remote source the fetch fails, so only the defaults from the XML are in force. */
    @Before
    public void loadDefaults() {
        RemoteConfigHelper.fetchAndApply(null);
    }

    @Test
    public void gettersReturnTheXmlDefaults() {
        assertFalse(RemoteConfigHelper.isJson());
        assertTrue(RemoteConfigHelper.isUseAndroidJob());
        assertEquals("v3", RemoteConfigHelper.getYoutubeDataApiVersion());
        assertEquals("local-key", RemoteConfigHelper.getAndroidDeveloperApiKey());
        assertEquals("https://news.example.com/", RemoteConfigHelper.getSiteUrl());
        assertEquals(5, RemoteConfigHelper.getOkHttpMaxRequests());
    }

    @Test
    public void keysAbsentFromTheDefaultsGiveTheCodeDefaults() {
        assertEquals("YOUR_MOPUB_AD_UNIT_ID", RemoteConfigHelper.getMopubNativeEntryList());
        assertEquals("YOUR_FACEBOOK_PLACEMENT_ID", RemoteConfigHelper.getFacebookBanner());
        assertEquals("", RemoteConfigHelper.getAppStoreUrlGoogle());
    }
}
