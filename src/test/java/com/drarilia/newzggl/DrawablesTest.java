/*
 * Checks under Robolectric that the generated drawable id table matches the packaged resources.
 * Every id must resolve to an entry of its own name and type and load, library entries must load
 * as real vectors while others load as transparent bitmaps, and a given unassigned id must throw.
 * All tests read through one shared application context.
 */
package com.drarilia.newzggl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawablesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfRDrawableGivesTheDrawableOfItsName() throws IllegalAccessException {
        Resources resources = context.getResources();
        Field[] fields = R.drawable.class.getFields();
        // The count pins the table size, so adding or removing any drawable means updating it.
        assertEquals(513, fields.length);
        for (Field field : fields) {
            // The id fields are static, so no instance is needed to read them.
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertEquals("drawable", resources.getResourceTypeName(id));
            // The field name serves as the failure message to identify the entry that would not
            // load.
            assertNotNull(field.getName(), context.getDrawable(id));
        }
    }

    @Test
    public void libraryDrawablesAreTheRealOnesAndAdDrawablesBlankPlaceholders() {
        assertTrue(context.getDrawable(R.drawable.abc_vector_test) instanceof VectorDrawable);
        Drawable placeholder = context.getDrawable(R.drawable.ttdownloader_icon_yes);
        assertTrue(placeholder instanceof BitmapDrawable);
        // A pixel value of 0 is fully transparent, so the bitmap is blank at least at its corner.
        assertEquals(0, ((BitmapDrawable) placeholder).getBitmap().getPixel(0, 0));
    }

    @Test
    public void reservedIdsHoldNoDrawable() {
        // Here getDrawable throws for an id with no entry instead of returning null.
        assertThrows(Resources.NotFoundException.class, () -> context.getDrawable(0x7f070005));
    }
}
