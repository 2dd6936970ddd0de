/*
 * Checks under Robolectric that the overlay's resource table agrees with its generated R class,
 * and that chosen colours, integers, dimensions, drawables, strings and a theme resolve to the
 * expected values. Every test reads through the one Resources taken from the application, and no
 * test depends on another's order.
 */
package com.android.settings.rrooverlay.sublime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads the APK that the build makes, as Robolectric's application, and reads it through R. */
@RunWith(RobolectricTestRunner.class)
public class OverlayResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdOfRNamesItsResourceInTheApk() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Each R field is static, so the receiver passed is null.
                int id = field.getInt(null);
                // The nested class's simple name must equal the resource type, e.g. R.color
                // against "color".
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                // Dotted entry names such as a style named Theme.SettingsBase appear in R as
                // Theme_SettingsBase, so dots become underscores before comparing.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                count++;
            }
        }
        // Total fields over all R types; adding or removing any resource changes it.
        assertEquals(260, count);
    }

    @Test
    public void colourResolvesByName() {
        String overlay = RuntimeEnvironment.getApplication().getPackageName();
        int id = res.getIdentifier("theme_accent", "color", overlay);
        assertEquals(0xff009688, res.getColor(id, null));
    }

    @Test
    public void columnsAndDimenResolve() {
        assertEquals(1, res.getInteger(R.integer.dashboard_num_columns));
        // The dimension is 48dp turned into pixels, so at density 2.0 it reads 96.0, within 0.01.
        assertEquals(48 * res.getDisplayMetrics().density,
                res.getDimension(R.dimen.dashboard_category_title_height), 0.01f);
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
        }
    }

    @Test
    public void stringsReadBack() {
        assertEquals("Yes", res.getString(R.string.night_mode_yes));
        assertEquals("No", res.getString(R.string.night_mode_no));
        assertEquals("About", res.getString(R.string.twisted_menu_about));
    }

    @Test
    public void subSettingsThemeInheritsTheAccent() {
        Resources.Theme theme = res.newTheme();
        // Passing true lets this style override attributes already set on the theme.
        theme.applyStyle(R.style.Theme_ActionBar_SubSettings, true);
        TypedArray values = theme.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        assertEquals(res.getColor(R.color.theme_accent, null), values.getColor(0, 0));
        // Recycling hands the TypedArray back once its value is read.
        values.recycle();
    }
}
