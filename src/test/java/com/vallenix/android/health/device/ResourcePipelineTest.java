package com.vallenix.android.health.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AnimResourceIds;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/** The resource pipeline (aapt1, pinned ids, anim/attr type swap) as the code's numbers see it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void bindingLayoutInflatesByTheHoldersNumbers() {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        // DialogProgressBinding inflates LayoutIds.dialog_progress and binds its views by ViewIds
        assertEquals("dialog_progress", res.getResourceEntryName(LayoutIds.dialog_progress));
        View root = LayoutInflater.from(app).inflate(LayoutIds.dialog_progress, null, false);
        assertTrue(root instanceof ConstraintLayout);
        assertTrue(root.findViewById(ViewIds.anim_view) instanceof ImageView);
        assertNotNull(root.findViewById(ViewIds.background_view));
        TextView message = root.findViewById(ViewIds.message_view);
        assertNotNull(message);
        // the library's attrs (type 04 after the swap) are read: the constraint names the pinned id
        assertEquals(ViewIds.anim_view, ((ConstraintLayout.LayoutParams) message.getLayoutParams()).topToBottom);
        // anim is back at type 01, where the code's numbers have it
        assertEquals("anim", res.getResourceTypeName(AnimResourceIds.abc_fade_in));
        assertEquals("abc_fade_in", res.getResourceEntryName(AnimResourceIds.abc_fade_in));
    }
}
