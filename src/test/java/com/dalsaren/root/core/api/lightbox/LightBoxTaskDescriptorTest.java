/*
 * Checks the static factories that build lightbox sync tasks. It covers the relative priorities of
 * the create, update, delete and fetch commands. It checks that a task copies the box's local and
 * server ids and is scheduled for its own creation time. It also checks that the per-box factory
 * refuses the fetch command.
 */
package com.dalsaren.root.core.api.lightbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LightBoxTaskDescriptorTest {

    private static LightBox box() {
        LightBox lightBox = new LightBox();
        lightBox.setLocalId("local-1");
        lightBox.setServerId(7);
        return lightBox;
    }

    @Test
    public void createRunsBeforeRenameAndRenameBeforeDelete() {
        int create = LightBoxTaskDescriptor.getForLightBox(box(), LightBoxTaskDescriptor.COMMAND_CREATE).getPriority();
        int rename = LightBoxTaskDescriptor.getForLightBox(box(), LightBoxTaskDescriptor.COMMAND_UPDATE).getPriority();
        int delete = LightBoxTaskDescriptor.getForLightBox(box(), LightBoxTaskDescriptor.COMMAND_DELETE).getPriority();
        int fetch = LightBoxTaskDescriptor.getForLightBoxesFetch().getPriority();

        assertTrue(create > rename);
        assertTrue(rename > delete);
        assertTrue(delete > fetch);
    }

    @Test
    public void taskCarriesTheBoxIdsAndIsDueAtOnce() {
        LightBoxTaskDescriptor task = LightBoxTaskDescriptor.getForLightBox(box(), LightBoxTaskDescriptor.COMMAND_UPDATE);

        assertEquals("local-1", task.realmGet$entityLocalId());
        assertEquals(7, task.realmGet$entityServerId());
        // Equal times mean a new task is due at once rather than delayed.
        assertEquals(task.realmGet$createdAt(), task.getScheduledTime());
    }

    @Test(expected = IllegalArgumentException.class)
    public void fetchIsNotALightBoxEdit() {
        // Fetch is built through its own factory without a box, and passing it here with a box is
        // expected to throw.
        LightBoxTaskDescriptor.getForLightBox(box(), LightBoxTaskDescriptor.COMMAND_FETCH);
    }
}
