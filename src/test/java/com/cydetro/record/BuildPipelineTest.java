/*
 * Runs ImageViewInit on a bare ImageView and checks that it set a drawable. It then checks that
 * the numeric id in the assertion resolves to the ic_arrow_forward entry in this build's
 * resources.
 */
package com.cydetro.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.ImageView;
import app.home.ImageViewInit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's pipeline: a first-commit class, compiled here, reads a resource by the numeric id it names. */
@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {
    @Test
    public void firstCommitClassReadsDrawableByItsNumericId() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        ImageViewInit.INSTANCE.invoke(view);
        assertNotNull(view.getDrawable());
        // getResourceEntryName throws for an id not in the table, so an id that no longer exists
        // fails here too.
        assertEquals("ic_arrow_forward", context.getResources().getResourceEntryName(2131230957));
    }
}
