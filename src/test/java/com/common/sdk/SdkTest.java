/*
 * Robolectric tests that drive the login flow end to end through DialogManager, the login dialogs
 * and the menu. A recording callback collects every success Bundle and failure reason in order, so
 * tests check positions in those lists. Dialogs are found with ShadowDialog and forms are filled
 * by child position. Queued main-thread work, including the two-second automatic login, runs when
 * the main looper is idled.
 */
package com.common.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.sdk.framework.interfaces.SdkResultCallback;
import com.common.sdk.m.confuse.check.LoginChecker;
import com.common.sdk.m.confuse.dialog.SdkLoginDialog;
import com.common.sdk.m.confuse.login.DialogManager;
import com.common.sdk.m.confuse.menu.MenuView;
import com.common.sdk.m.confuse.session.SessionHolder;
import com.common.sdk.s.app.login.AutoLoginDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private Activity activity;
    private final List<Bundle> successes = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    /**
     * Appends each result in order so tests can count results and read them by index.
     */
    private final SdkResultCallback game = new SdkResultCallback() {
        public void onSuccess(Bundle result) {
            successes.add(result);
        }

        public void onFail(String reason) {
            failures.add(reason);
        }
    };

    @Before
    public void setUp() {
        // The session fields are static and outlive a test, so they are cleared to start each test
        // logged out.
        SessionHolder.currentUser = null;
        SessionHolder.sessionInfo = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The first child of the content frame is the view the dialog passed to setContentView.
     */
    private static View content(Dialog dialog) {
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Fills the fields at positions 0 and 1 and clicks the button at position 2, matching
     * SdkLoginDialog's layout. It then runs any work posted to the main thread.
     */
    private void submit(Dialog dialog, String account, String password) {
        ViewGroup form = (ViewGroup) content(dialog);
        ((TextView) form.getChildAt(0)).setText(account);
        ((TextView) form.getChildAt(1)).setText(password);
        form.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Completes one successful login as alice, which stores a session and adds successes[0].
     */
    private void logIn() {
        DialogManager.getInstance().show(activity, game);
        submit(ShadowDialog.getLatestDialog(), "alice", "secret");
    }

    @Test
    public void logIn_failsWithoutPassword_thenCloses() {
        DialogManager.getInstance().show(activity, game);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SdkLoginDialog);
        assertTrue(DialogManager.getInstance().dialogShowing);
        // An empty password is rejected, and the non-automatic LoginCallback forwards the failure
        // and leaves the dialog open for a retry.
        submit(dialog, "alice", "");
        assertEquals(1, failures.size());
        assertTrue(dialog.isShowing());
        submit(dialog, "alice", "secret");
        // Success closes the dialog through LoginCallback's dismiss and leaves a session id
        // stored.
        assertNotNull(successes.get(0).getString("session"));
        assertFalse(dialog.isShowing());
        assertFalse(DialogManager.getInstance().dialogShowing);
        assertTrue(LoginChecker.isLoggedIn(activity));
    }

    @Test
    public void autoLogin_afterTwoSeconds() {
        logIn();
        // Kept to show that the automatic login obtains a new session instead of reusing this one.
        String session = SessionHolder.sessionInfo;
        // With a session stored, showing again is expected to give the automatic login dialog with
        // the saved nickname.
        DialogManager.getInstance().show(activity, game);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AutoLoginDialog);
        assertEquals("alice", ((TextView) content(dialog)).getText().toString());
        // Advancing two seconds fires AutoLoginDialog's delayed login; its result is successes[1],
        // tagged "auto".
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("auto", successes.get(1).getString("type"));
        // AccountServer issues a new random UUID on every sign-in, so the second session differs
        // from the first.
        assertNotEquals(session, successes.get(1).getString("session"));
    }

    @Test
    public void menuSwitch_logsOutAndLogsInAgain() {
        MenuView menu = new MenuView(activity);
        View switchItem = new View(activity);
        // An empty tag is expected to act as the switch-user entry, while the URL tag in
        // menuLink_opensIt is opened as a link.
        switchItem.setTag("");
        menu.onClick(switchItem);
        // While logged out, the switch entry is expected to show no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        logIn();
        // After login, switching clears the session and reopens the login dialog with the callback
        // that LoginCallback saved in AccountManager. Because of that, bob's login still reaches
        // the recording callback.
        menu.onClick(switchItem);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        submit(dialog, "bob", "secret");
        // One success comes from alice and one from bob.
        assertEquals(2, successes.size());
    }

    @Test
    public void menuLink_opensIt() {
        View link = new View(activity);
        link.setTag("https://example.com/news");
        new MenuView(activity).onClick(link);
        // Robolectric records started intents instead of launching them, so the ACTION_VIEW intent
        // from the menu can be inspected.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/news", intent.getDataString());
    }
}
