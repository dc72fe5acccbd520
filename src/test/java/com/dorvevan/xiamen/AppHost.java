/*
 * Test-side host that the UI tests share: server() lazily starts one FairServer per JVM and
 * publishes its loopback address in the xiamen.server system property, which the app's request
 * addresses are built from. serverDown and unreachable change that server's state or that
 * property, and tests undo them afterwards. Activities are started through Robolectric, and
 * because network replies arrive from worker threads, tests poll with waitFor, which alternates
 * draining the main looper with short sleeps. The text helpers walk view trees so assertions can
 * rest on what a user would see.
 */
package com.dorvevan.xiamen;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.dorvevan.xiamen.stub.FairServer;

/**
 * The host's part for tests and the start: runs the fair's back-end stand-in on a loopback port, points the app at it
 * through the xiamen.server setting, and starts the manifest's launcher under Robolectric.
 */
public final class AppHost {

	/**
	 * One instance for the whole JVM, never stopped here; set only inside the synchronized
	 * server().
	 */
	private static FairServer server;

	private AppHost() {
	}

	/** Starts the back-end stand-in once per JVM and sets xiamen.server to it. */
	public static synchronized String server() {
		// Started on first use only, so every later test talks to the same server and sees the
		// members it has stored.
		if (server == null) {
			server = FairServer.start(0);
			// The address is built from server.port() after start, not from the argument passed to
			// start.
			System.setProperty("xiamen.server", "http://127.0.0.1:" + server.port());
		}
		// Returns the property rather than the field, so after unreachable(true) it reports the
		// dead address, not the server's.
		return System.getProperty("xiamen.server");
	}

	/** Makes the back-end stand-in answer every request with 503 and no body (true), or serve again (false). */
	public static void serverDown(boolean down) {
		// server() first, so the field is set even when no test has started the app yet.
		server();
		server.down(down);
	}

	/**
	 * Points the app (xiamen.server) at a loopback port where nothing listens, as when the fair's server cannot be
	 * reached (true), or back at the stand-in (false).
	 */
	public static void unreachable(boolean unreachable) {
		server();
		int port = server.port();
		if (unreachable) {
			// Binding to port 0 and closing at once gives a port that was free a moment ago and
			// now has no listener, so connections to it are refused.
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		}
		// With false, port still holds the server's own port, which restores the normal address.
		System.setProperty("xiamen.server", "http://127.0.0.1:" + port);
	}

	/** Starts the activity that the manifest names as MAIN/LAUNCHER, as a device would. */
	public static Activity startMain() {
		server();
		// Must come before the launch, because the main activity's tab groups are created during
		// its setup.
		allowEmbedding();
		// The launcher is read from the manifest, so the test follows whichever activity the app
		// declares.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return start(launch);
	}

	/** Host quirk of Robolectric on SDK 35: LocalActivityManager (tab groups) needs the SDK-sandbox activity flag off. */
	public static void allowEmbedding() {
		// Wraps the default flags so that only the flag set below differs from them.
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		// Swaps the static instance that Flags' accessors read, which affects every later use of
		// Flags.
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/** Creates, starts and resumes the activity that an intent names (e.g. one the app asked to start). */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) {
		try {
			// Needs an explicit component: for an implicit intent getComponent() returns null and
			// this line throws.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// setup() runs create, start, postCreate, resume and visible in that order, as a
			// launch would.
			T activity = Robolectric.buildActivity(type, intent).setup().get();
			// Drains work the activity posted during setup, so the caller sees its settled state.
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The intent of the next activity that the app asked to start, or null. */
	public static Intent nextStarted() {
		idle();
		// getNextStartedActivity removes the intent it returns, so each start request is seen
		// once.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the next activity that the app asked to start, once it has asked (perhaps on a worker's reply). */
	public static <T extends Activity> T followStarted() {
		// Polls with peek so the intent stays queued for nextStarted to take.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return start(nextStarted());
	}

	/** The activity that an ActivityGroup (Main or a tab) shows in its body. */
	public static Activity current(Activity group) {
		// Robolectric's ShadowActivityGroup answers getCurrentActivity() from a field of its own; ask the manager.
		Activity child = ((ActivityGroup) group).getLocalActivityManager().getCurrentActivity();
		// Likewise ShadowActivity answers getParent() from its own field (null), though the child is embedded
		// (isChild()); give it the group, as a device would.
		if (child != null && child.isChild()) {
			// Without this, code in the child that calls getParent() would get null.
			shadowOf(child).setParent(group);
		}
		return child;
	}

	/** Runs what the main looper has queued. */
	public static void idle() {
		// Runs only tasks that are already due; delayed posts wait until Robolectric's clock
		// moves.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs the main looper while background threads work, until the condition holds (60 s at most, well past the
	 * app's own network timeouts of 20 s at most, so that a slow or busy machine does not fail a test).
	 */
	public static void waitFor(BooleanSupplier condition) {
		// Wall-clock time, because Robolectric's own clock does not move while the test sleeps.
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			// Idle before each check, so replies that worker threads posted to the main thread get
			// handled.
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// Tested after the condition, so a condition met in the final round still returns.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				// The 20 ms pause gives worker threads time to run between looper drains.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Pulls the list down far and lets go, as a user refreshes it. */
	public static void pull(ListView list) {
		long t = SystemClock.uptimeMillis();
		// One continuous downward drag from y 5 to y 1800, 1795 pixels in all.
		float[] ys = { 5, 200, 900, 1800 };
		for (int i = 0; i < ys.length; i++) {
			// All events share downTime t and step eventTime by 50 ms, so they form one gesture; x
			// stays at 50.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 50, ys[i], 0));
		}
		// UP at the last move's y, 150 ms after it (t + 150 versus t + 300), ends the gesture so
		// the list acts on the release.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 50, 1800, 0));
	}

	/** The texts that a view tree shows: each shown TextView's text, else a shown view's content description. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		collect(root, out);
		return out;
	}

	/** The texts that an activity's window shows. */
	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** The text of the TextView with that id under root. */
	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The text of the TextView with that id in an activity's window. */
	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The TextView under root whose text is that text, or null. */
	public static View find(View root, String text) {
		// Whole-text match only, searched depth first in child order, and the first hit wins; a
		// partial text never matches.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void collect(View view, List<String> out) {
		// A hidden or gone view drops its whole subtree, since the walk returns before reaching
		// the children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Non-TextViews, and TextViews with empty text, fall back to the content description.
		CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
		if (text == null || text.length() == 0) {
			text = view.getContentDescription();
		}
		// Blank texts are skipped and the rest trimmed, so " A " is recorded as "A".
		if (text != null && text.toString().trim().length() > 0) {
			out.add(text.toString().trim());
		}
		// Parent before children, so the list runs in view-tree order from the root down.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
