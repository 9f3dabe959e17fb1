package com.evrivik.tools.config.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evrivik.tools.config.db.Config;
import com.evrivik.tools.config.db.Token;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** gan_config.db: configs and the token written and read back through ConfigStore. */
@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

    @Test
    public void configsAndTokenAreWrittenAndReadBack() {
        ConfigStore store = new ConfigStore(RuntimeEnvironment.getApplication());
        store.saveConfigs(Arrays.asList(new Config("bar_empty_text", "nothing new", 1),
                new Config("upload_interval", "3600", 2)));
        store.saveConfigs(Arrays.asList(new Config("upload_interval", "600", 2)));
        store.saveToken(new Token(1L, "bearer", "tok-1", 7200L, "read", "PUBKEY"));

        // A second store opens its own session, so the rows come from the file.
        ConfigStore again = new ConfigStore(RuntimeEnvironment.getApplication());
        assertEquals("nothing new", again.findConfig("bar_empty_text").getValue());
        assertEquals("600", again.findConfig("upload_interval").getValue());
        assertEquals(Integer.valueOf(2), again.findConfig("upload_interval").getType());
        assertNull(again.findConfig("missing"));
        Token token = again.findToken(1L);
        assertEquals("tok-1", token.getAccessToken());
        assertEquals("bearer", token.getTokenType());
        assertEquals(Long.valueOf(7200L), token.getExpiresIn());
        assertEquals("PUBKEY", token.getPublicKey());

        again.deleteToken(1L);
        assertNull(new ConfigStore(RuntimeEnvironment.getApplication()).findToken(1L));
    }
}
