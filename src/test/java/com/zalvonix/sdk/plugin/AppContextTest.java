/*
 * Robolectric tests of the SDK's app-context features: where the country comes from, the
 * privacy-policy dialog and the listener that hears its answer, and the dialog opening on its own
 * on resume for EU users. Each test starts AppActivity, then drives SDKAgent's static calls and
 * reads back shadows of TelephonyManager and AlertDialog. Clicks on dialog buttons are followed by
 * idling the main looper, so any work they post has run before a test asserts.
 */
package com.zalvonix.sdk.plugin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import com.zalvonix.sdk.SDKAgent;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    /**
     * Shadow of the application's TelephonyManager, through which tests set the SIM country and
     * operator the SDK reads.
     */
    private static ShadowTelephonyManager sim() {
        return shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE));
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Clicks a button on the newest dialog, then idles the main looper so that anything the click
     * posts has run before the caller asserts.
     */
    private static void answer(int button) {
        latestDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void geoComesFromTheSimElseTheLocale() {
        Locale.setDefault(Locale.US);
        Robolectric.setupActivity(AppActivity.class);
        // With no SIM country set, the country falls back to the default locale, the area code
        // stays empty, and the EU flag compares equal to the integer 0, not a boolean.
        assertEquals(Arrays.asList("US", "", 0),
                Arrays.asList(SDKAgent.getGeo(), SDKAgent.getAreaCode(), SDKAgent.isEu()));
        sim().setSimCountryIso("de");
        // The expected area code is the first three characters of this operator string.
        sim().setSimOperator("26201");
        // The country read at startup is kept until updateGeo runs again, so the new SIM values
        // only show after this call.
        SDKAgent.updateGeo();
        assertEquals(Arrays.asList("DE", "262", 1),
                Arrays.asList(SDKAgent.getGeo(), SDKAgent.getAreaCode(), SDKAgent.isEu()));
    }

    @Test
    public void policyDialogReportsTheAnswer() {
        Robolectric.setupActivity(AppActivity.class);
        List<Boolean> answers = new ArrayList<>();
        SDKAgent.setGDPRListener(answers::add);
        SDKAgent.showPolicy();
        assertTrue(latestDialog().isShowing());
        assertEquals("Privacy policy", shadowOf(latestDialog()).getTitle().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        // A second showPolicy opens a new dialog; answers reach the listener in click order,
        // positive as true and negative as false.
        SDKAgent.showPolicy();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList(true, false), answers);
    }

    @Test
    public void policyShowsItselfOnResumeToEuUsersWithoutAnAnswer() {
        // Turned on before the activity is built so that its first resume already runs the check,
        // which must open nothing for a US SIM.
        SDKAgent.autoShowPolicy(true);
        sim().setSimCountryIso("us");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertNull(latestDialog());

        sim().setSimCountryIso("fr");
        SDKAgent.updateGeo();
        // Only after the SIM turns French and geo is refreshed does a pause and resume open the
        // dialog.
        controller.pause().resume();
        assertTrue(latestDialog().isShowing());
        answer(DialogInterface.BUTTON_POSITIVE);
        // Clears the shadow's latest dialog, so the null check below proves that no new dialog
        // opened once an answer had been given.
        ShadowAlertDialog.reset();
        controller.pause().resume();
        assertNull(latestDialog());
    }
}
