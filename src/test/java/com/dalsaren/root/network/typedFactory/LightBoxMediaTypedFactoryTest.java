/*
 * Checks that a Gson built with only the LightBox media factory reads a server item and turns its
 * "added" value of 1500 into 1500000, a factor of 1000 from seconds to milliseconds.
 */
package com.dalsaren.root.network.typedFactory;

import static org.junit.Assert.assertEquals;

import com.dalsaren.root.network.response.LightBoxMediaResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class LightBoxMediaTypedFactoryTest {

    @Test
    public void readsServerItemWithAddedTimeInMilliseconds() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new LightBoxMediaTypedFactory(LightBoxMediaResponse.class))
                .create();

        LightBoxMediaResponse item = gson.fromJson(
                "{\"id\":42,\"thumb\":\"http://127.0.0.1/t.png\",\"added\":1500}", LightBoxMediaResponse.class);

        assertEquals(42, item.getId());
        // The JSON key "thumb" is expected to come back through getHuge_thumb.
        assertEquals("http://127.0.0.1/t.png", item.getHuge_thumb());
        assertEquals(1500000L, item.added);
    }
}
