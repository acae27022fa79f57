/*
 * Robolectric checks of the About screen, reached through the main menu's about item, and of the
 * licence screen it opens. openAbout and openLicense each take the intent that the previous
 * activity started and assert which class it targets. They then build the next activity from that
 * same intent, so its extras arrive with it. The text helper reads a view's text by id for the
 * assertions.
 */
package com.zalnovia;

import static com.zalnovia.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalnovia.activity.AboutActivity;
import com.zalnovia.activity.LicenseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AboutActivity openAbout() {
        Activity main = startMain().get();
        shadowOf(main).clickMenuItem(R.id.action_about);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AboutActivity.class, next).setup().get();
    }

    private static String openLicense(AboutActivity about, int linkId) {
        about.findViewById(linkId).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(LicenseActivity.class.getName(), next.getComponent().getClassName());
        return text(Robolectric.buildActivity(LicenseActivity.class, next).setup().get(), R.id.licenseText);
    }

    @Test
    public void aboutFromTheMenuShowsNameVersionCodeAndCopyright() {
        AboutActivity about = openAbout();
        assertEquals(about.getString(R.string.app_name), text(about, R.id.appTitle));
        // endsWith allows a label before each value, so only the trailing version name and code
        // are pinned.
        assertTrue(text(about, R.id.appVersion).endsWith("4.0"));
        assertTrue(text(about, R.id.codeVersion).endsWith("92"));
        assertTrue(text(about, R.id.copyright).endsWith(" - " + Calendar.getInstance().get(Calendar.YEAR)));
    }

    @Test
    public void eachLinkOpensItsLicenceText() {
        AboutActivity about = openAbout();
        assertTrue(openLicense(about, R.id.lnkMaterialIconLicense).contains("Apache License"));
        assertTrue(openLicense(about, R.id.lnkLicense).startsWith("Terms of use"));
    }

    @Test
    public void licenceScreenWithoutItsExtraClosesItself() {
        // Built with no intent, so the extra that names the licence is absent and the screen must
        // finish straight away.
        assertTrue(Robolectric.buildActivity(LicenseActivity.class).setup().get().isFinishing());
    }
}
