/*
 * Drives the app's screens end to end under Robolectric: the splash hand-off, both calculator
 * pages and their buttons, the mic input, back handling and the ad setup. Each test builds a fresh
 * activity with setup(), so onCreate has already wired every view. It then sets text or clicks,
 * and reads labels back by id with text, or through the layout root with shown. next hands back a
 * started intent that Robolectric recorded, so null means nothing was started. The ad test reads
 * the unit ids and requests that the ad objects keep.
 */
package com.pritador.cashcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Casts the content frame's first child to TextView, so it only suits pages whose layout root
     * is a single TextView, such as the splash and about pages.
     */
    private static String shown(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so a repeated call does not see the
     * same start twice.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashOpensTheCashPageAfterOneSecond() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(splash.getSupportActionBar().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
        assertEquals("Cash Calculator", shown(splash));
        // The sleep lets the splash's one-second wait pass; idling the main looper then runs the
        // work queued on the main thread.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(CalculatorPageActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cashPageTurnsNoteCountsIntoAmounts() {
        CalculatorPageActivity page = Robolectric.buildActivity(CalculatorPageActivity.class).setup().get();
        page.countInputs[0].setText("3");
        page.countInputs[7].setText("7");
        // 6,000 is 3 × 2000 and 35 is 7 × 5; the grand total 6,035 and the 10 notes (3 + 7) show
        // that both rows are summed.
        assertEquals("6,000", text(page, R.id.tv2000));
        assertEquals("35", text(page, R.id.tv5));
        assertEquals("Grand Total : 6,035", text(page, R.id.tvGrandTotal));
        assertEquals("Total Notes : 10", text(page, R.id.tvTotalNotes));
        assertEquals("Six Thousand Thirty Five", text(page, R.id.tvInWords));
        page.countInputs[7].setText("");
        assertEquals("", text(page, R.id.tv5));
        assertEquals("Grand Total : 6,000", text(page, R.id.tvGrandTotal));
        assertEquals("Total Notes : 3", text(page, R.id.tvTotalNotes));
        // 9876543210 is too big for parseInt, and 1100000 × 2000 overflows int, so both rows fall
        // to 0 and the grand total falls with them.
        page.countInputs[7].setText("9876543210");
        page.countInputs[0].setText("1100000");
        assertEquals("", text(page, R.id.tv5));
        assertEquals("", text(page, R.id.tv2000));
        assertEquals("Grand Total : 0", text(page, R.id.tvGrandTotal));
    }

    @Test
    public void cashPageButtons() {
        CalculatorPageActivity page = Robolectric.buildActivity(CalculatorPageActivity.class).setup().get();
        page.shareButton.performClick();
        // With every row empty the share text is empty, so only the toast appears and no intent is
        // recorded.
        assertEquals("No data to share", ShadowToast.getTextOfLatestToast());
        assertNull(next(page));

        page.countInputs[0].setText("3");
        page.shareButton.performClick();
        Intent share = next(page);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("2000 * 3 = 6,000"));

        // checkActivities(true) makes startActivity throw when nothing resolves the intent, as no
        // com.whatsapp app is present here; that reaches the listener's catch. It is turned off
        // again so the later clicks start normally.
        shadowOf(page.getApplication()).checkActivities(true);
        page.whatsappButton.performClick();
        assertEquals("Whatsapp has not installed", ShadowToast.getTextOfLatestToast());
        shadowOf(page.getApplication()).checkActivities(false);

        page.aboutButton.performClick();
        assertEquals(AboutUs.class.getName(), next(page).getComponent().getClassName());

        // Clear empties each box with setText, whose watcher zeroes that row's slot; the total
        // labels keep only their prefixes.
        page.clearButton.performClick();
        assertEquals("", page.countInputs[0].getText().toString());
        assertEquals("", text(page, R.id.tv2000));
        assertEquals("Grand Total : ", text(page, R.id.tvGrandTotal));
        assertEquals(0, page.rowTotals[0]);

        page.noteTab.performClick();
        assertEquals(NoteCalculator.class.getName(), next(page).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void notePageShowsNoteCountsOnlyForWholeNotes() {
        NoteCalculator page = Robolectric.buildActivity(NoteCalculator.class).setup().get();
        page.amountInputs[1].setText("1500");
        page.amountInputs[4].setText("150");
        // 4001 is not a multiple of 2000, so row 0 shows no count and stays out of both totals:
        // 1500 + 150 = 1,650 and 3 + 3 = 6 notes.
        page.amountInputs[0].setText("4001");
        assertEquals("3", text(page, R.id.tv500one));
        assertEquals("3", text(page, R.id.tv50one));
        assertEquals("", text(page, R.id.tv2000one));
        assertEquals("Grand Total : 1,650", text(page, R.id.tvGrandTotal1));
        assertEquals("Total Notes : 6", text(page, R.id.tvTotalNotes1));
        assertEquals("One Thousand Six Hundred Fifty", text(page, R.id.tvInWords1).trim());
        page.amountInputs[4].setText("");
        assertEquals("", text(page, R.id.tv50one));
        assertEquals("Grand Total : 1,500", text(page, R.id.tvGrandTotal1));
        // 9876543200 is beyond int, so row 4 is dropped and the total falls back to row 1's 1,500.
        page.amountInputs[4].setText("9876543200");
        assertEquals("", text(page, R.id.tv50one));
        assertEquals("Grand Total : 1,500", text(page, R.id.tvGrandTotal1));
    }

    @Test
    public void notePageButtons() {
        NoteCalculator page = Robolectric.buildActivity(NoteCalculator.class).setup().get();
        page.whatsappButton.performClick();
        assertEquals("No data to share", ShadowToast.getTextOfLatestToast());

        page.amountInputs[1].setText("1500");
        page.whatsappButton.performClick();
        Intent whatsapp = next(page);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        // The note page's text carries the amount as typed, 1500, where the cash page shows the
        // grouped 1,500.
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).contains("500 * 3 = 1500"));
        page.shareButton.performClick();
        // Both buttons send the same text; only the target package differs.
        assertEquals(whatsapp.getStringExtra(Intent.EXTRA_TEXT), next(page).getStringExtra(Intent.EXTRA_TEXT));

        page.clearButton.performClick();
        assertEquals("", page.amountInputs[1].getText().toString());
        assertEquals("Total Notes : ", text(page, R.id.tvTotalNotes1));

        page.cashTab.performClick();
        assertEquals(CalculatorPageActivity.class.getName(), next(page).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutOpensAPageShowingTheAppName() {
        NoteCalculator page = Robolectric.buildActivity(NoteCalculator.class).setup().get();
        page.aboutButton.performClick();
        Intent about = next(page);
        // The about page is built from the intent that the button started; its action bar stays
        // visible, unlike on the calculator pages.
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, about).setup().get();
        assertTrue(aboutUs.getSupportActionBar().isShowing());
        assertEquals("Cash Calculator", shown(aboutUs));
    }

    @Test
    public void micFillsItsRowFromTheSpokenDigits() {
        NoteCalculator page = Robolectric.buildActivity(NoteCalculator.class).setup().get();
        page.micButtons[1].performClick();
        // While nothing handles ACTION_RECOGNIZE_SPEECH, the mic shows a toast and starts nothing.
        assertEquals("Your device doesn't support speech recognition", ShadowToast.getTextOfLatestToast());
        assertNull(next(page));

        ComponentName recognizer = new ComponentName("com.example.voice", "Recognizer");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(recognizer);
        IntentFilter speech = new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // CATEGORY_DEFAULT is needed because implicit activity resolution only matches filters
        // that declare it.
        speech.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(recognizer, speech);
        page.micButtons[1].performClick();
        assertEquals("Speak Numbers", ShadowToast.getTextOfLatestToast());
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        // The spoken "15 00" comes out as 1500, which row 1 turns into 3 notes of 500.
        Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("15 00")));
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, spoken);
        assertEquals("1500", page.amountInputs[1].getText().toString());
        assertEquals("3", text(page, R.id.tv500one));

        // A non-numeric result is rejected with a toast, and the row keeps its earlier 1500.
        spoken.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("fifteen")));
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, spoken);
        assertEquals("Only numbers are valid.", ShadowToast.getTextOfLatestToast());
        assertEquals("1500", page.amountInputs[1].getText().toString());
    }

    @Test
    public void backGoesBackWithNoInterstitialLoaded() {
        NoteCalculator page = Robolectric.buildActivity(NoteCalculator.class).setup().get();
        // backInterstitialAd.a() is false here, so back finishes the page at once.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void adsGetTheAppIdUnitIdsAndTestDeviceRequests() {
        NoteCalculator page = Robolectric.buildActivity(NoteCalculator.class).setup().get();
        // m0 logs the app id under the Ads tag, which lets the test see which id was passed; all
        // four ad objects must then carry the same test device list.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("App id YOUR_ADMOB_APP_ID")));
        assertEquals(Arrays.asList("TEST_DEVICE_ID_PLACEHOLDER"), page.topAdView.request.request.testDeviceIds);
        assertEquals(Arrays.asList("TEST_DEVICE_ID_PLACEHOLDER"), page.bottomAdView.request.request.testDeviceIds);
        assertEquals(Arrays.asList("TEST_DEVICE_ID_PLACEHOLDER"), page.aboutInterstitialAd.request.request.testDeviceIds);
        assertEquals(Arrays.asList("TEST_DEVICE_ID_PLACEHOLDER"), page.backInterstitialAd.request.request.testDeviceIds);
        assertEquals("YOUR_ABOUT_INTERSTITIAL_AD_UNIT_ID", page.aboutInterstitialAd.adUnitId);
        assertEquals("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID", page.backInterstitialAd.adUnitId);
        assertFalse(page.backInterstitialAd.a());
    }
}
