/*
 * Robolectric tests that drive MainActivity through its rows: start() launches it and drains the
 * main looper, tap() clicks a row found by title, dialog() runs due tasks and fetches the newest
 * AlertDialog, and yes() confirms that dialog and returns the intent started. The tests cover the
 * nine rows, the confirmation dialog, the link intents with and without Chrome, the ad-then-dialog
 * order with and without network, and the About and web screens.
 */
package com.soltador.mahalinks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltador.mahalinks.categories.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView list;

    private void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.recyclerView);
        // Runs every queued main-looper task, delayed ones included, by advancing the clock, so
        // work posted while the activity starts has finished before a test taps a row.
        shadowOf(getMainLooper()).runToEndOfTasks();
    }

    /**
     * Child index stands for list position only because all nine rows are attached, as the first
     * test checks through getChildCount.
     */
    private TextView title(int row) {
        return list.getChildAt(row).findViewById(R.id.modelTitle);
    }

    /** Taps the row with this title; the dialog comes once the main looper runs. */
    private void tap(String title) {
        for (int row = 0; row < list.getChildCount(); row++) {
            if (title(row).getText().toString().equals(title)) {
                list.getChildAt(row).performClick();
                return;
            }
        }
        // A missing title, for example after a row is renamed in MainActivity, fails here instead
        // of tapping nothing.
        throw new AssertionError("no row " + title);
    }

    private AlertDialog dialog() {
        // idle runs only tasks already due, without moving the clock, so a dialog that waits on a
        // delayed task is not there yet.
        shadowOf(getMainLooper()).idle();
        // Returns the newest dialog Robolectric saw shown, or null if none; dialogs from earlier
        // taps are not returned.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private Intent yes(String title) {
        tap(title);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // tap started, or null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheNineRowsWithImageAndTitle() {
        start();
        // Nine is the count of Model rows that getMyList builds.
        assertEquals(9, list.getChildCount());
        for (int row = 0; row < 9; row++) {
            ImageView image = list.getChildAt(row).findViewById(R.id.modelImage);
            assertNotNull(image.getDrawable());
            assertFalse(title(row).getText().toString().isEmpty());
        }
        assertEquals("Privacy Policy", title(8).getText().toString());
    }

    @Test
    public void everyRowOpensSomethingOnYes() {
        start();
        for (int row = 0; row < 9; row++) {
            String title = title(row).getText().toString();
            // The title is the failure message, so a row that starts nothing is named; all calls
            // run on one activity, and each reads the newest dialog.
            assertNotNull(title, yes(title));
        }
    }

    @Test
    public void tapAsksForConfirmationAndNoOpensNothing() {
        start();
        tap("मतदाराचे नाव मतदार यादीत शोधा");
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals("तुम्हाला हि माहिती उघडायची आहे का?", shadowOf(dialog).getMessage().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        assertEquals("होय", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void yesOnWebLinkOpensItInChrome() {
        start();
        Intent intent = yes("राष्ट्रीय मतदाता पोर्टल");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://electoralsearch.in/"), intent.getData());
        assertEquals("com.android.chrome", intent.getPackage());
    }

    @Test
    public void yesOnWebLinkFallsBackToAnyBrowserWithoutChrome() {
        String address = "https://www.nvsp.in/Account/Register";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Registered before start(), only this plain view intent resolves, to a made-up browser;
        // with checkActivities on, starting an intent that nothing resolves throws, so a
        // Chrome-bound intent cannot start and the one recorded is the fallback without a package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start();
        Intent intent = yes("नवीन मतदाता रजिस्ट्रेशन");
        assertEquals(Uri.parse(address), intent.getData());
        assertNull(intent.getPackage());
    }

    @Test
    public void yesOnUpdateAndRattingOpensTheStorePage() {
        start();
        Intent intent = yes("Update & Ratting");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("/store/apps/details", intent.getData().getPath());
        assertEquals("com.soltador.mahalinks", intent.getData().getQueryParameter("id"));
    }

    @Test
    public void loadedInterstitialIsShownAndTheDialogFollowsItsDismissal() {
        start();
        tap("Important Apps");
        // Right after the tap nothing is shown: the stub interstitial reports its dismissal in a
        // posted task, and the dialog appears only once dialog() idles the looper.
        assertNull(ShadowAlertDialog.getLatestDialog());
        AlertDialog first = dialog();
        assertTrue(first.isShowing());

        // A second tap before the next ad has loaded still asks.
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        tap("Important Apps");
        AlertDialog second = dialog();
        // A different instance shows that a fresh dialog was built, not the first one found again.
        assertTrue(second != first && second.isShowing());
    }

    @Test
    public void withoutNetworkTheAdFailsAndTheDialogAppearsAtOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the stub's load posts a failure instead; since start() drains the
        // looper, that failure has run before the tap.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        start();
        tap("Important Apps");
        // No idle call here: the dialog must already be showing when performClick returns.
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aboutUsOpensTheAboutScreenWithItsText() {
        start();
        Intent intent = yes("About Us");
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        // Depends on the layout order of activity_about: the second child of its root view holds
        // about_text.
        View text = screen.getChildAt(1);
        assertEquals(about.getString(R.string.about_text), ((TextView) text).getText().toString());
    }

    @Test
    public void privacyPolicyLoadsItsAddressInTheWebView() {
        start();
        Intent intent = yes("Privacy Policy");
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webView);
        // The Robolectric WebView shadow records the last address given to loadUrl, so this checks
        // that the url extra was passed through unchanged.
        assertEquals(intent.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
    }
}
