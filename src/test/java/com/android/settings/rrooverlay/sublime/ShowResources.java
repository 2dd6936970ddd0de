/*
 * Prints, for each type/name pair in the names system property, what this overlay resolves it to.
 * A style is applied to a fresh theme, and three framework colour attributes are read back from
 * it. Any other type prints its resolved value as text. A name that does not resolve prints a
 * not-found line.
 */
package com.android.settings.rrooverlay.sublime;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import java.util.Objects;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example: plays the Settings app's part with this overlay loaded. Prints what each
 * type/name in -Dnames resolves to, e.g.
 * mvn -q test -Dtest=ShowResources -Dnames=color/theme_primary,style/Theme.SettingsBase
 */
@RunWith(RobolectricTestRunner.class)
public class ShowResources {
    private static final int[] THEME_COLOURS = {
        android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark, android.R.attr.colorAccent
    };

    @Test
    public void show() {
        Context app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        // With the property unset, splitting the empty default gives one empty entry, which prints
        // ": not in this overlay".
        for (String typeAndName : System.getProperty("names", "").split(",")) {
            // A limit of 2 keeps any later slash inside the name part.
            String[] parts = typeAndName.trim().split("/", 2);
            // An entry without a slash gets id 0, the same value getIdentifier returns for an
            // unknown name.
            int id = parts.length < 2 ? 0 : res.getIdentifier(parts[1], parts[0], app.getPackageName());
            if (id == 0) {
                System.out.println(typeAndName + ": not in this overlay");
            } else if (parts[0].equals("style")) {
                Resources.Theme theme = res.newTheme();
                theme.applyStyle(id, true);
                TypedArray values = theme.obtainStyledAttributes(THEME_COLOURS);
                StringBuilder line = new StringBuilder(typeAndName + ":");
                for (int i = 0; i < THEME_COLOURS.length; i++) {
                    // The entry name of a framework attribute gives the label, e.g. colorPrimary.
                    line.append(" android:").append(res.getResourceEntryName(THEME_COLOURS[i]))
                        .append('=').append(Objects.toString(values.getString(i), "unset"));
                }
                values.recycle();
                System.out.println(line);
            } else {
                TypedValue value = new TypedValue();
                // Passing true follows references, so a colour that points at another colour
                // prints the final value.
                res.getValue(id, value, true);
                System.out.println(typeAndName + " = " + value.coerceToString());
            }
        }
    }
}
