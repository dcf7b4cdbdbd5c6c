package com.evnebex.quicknote.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnebex.quicknote.R;
import com.evnebex.quicknote.model.Note;
import com.evnebex.quicknote.storage.NoteDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

// The jobs of shared/jobs.md, run as a user runs them: each screen is started from the intent the
// previous one sent, and what the screens and the database show is read back.
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	final NoteDao dao = new NoteDao(RuntimeEnvironment.getApplication());

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// a note written with given times: created on day 1x, modified on day 2x
	void seed(String content, int created, int modified) {
		dao.insertNote(new Note(content.split("\n", 2)[0], content, "2026.01." + created + "  10:00:00", "all", "all", 0));
		int ids = ((Note) dao.queryCreatedNotes("select * from mynote order by ids desc").get(0)).getIds();
		dao.updateNote(new Note(ids,
				content.split("\n", 2)[0], content, "2026.01." + modified + "  10:00:00", "all", "all", 0));
	}

	static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		idle(0);
		return controller;
	}

	// the screen that from asked for, which it must be
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return open(screen, intent).get();
	}

	static String rows(ListView list) {
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			shown.append(((TextView) row.findViewById(R.id.item_tv1)).getText()).append(" ")
					.append(((TextView) row.findViewById(R.id.item_tv2)).getText()).append(";");
		}
		return shown.toString();
	}

	static String rows(Activity screen) {
		return rows((ListView) screen.findViewById(screen instanceof AtySearch ? R.id.lv_search : R.id.lv));
	}

	String recycled() {
		StringBuilder titles = new StringBuilder();
		for (Object note : dao.queryCreatedNotes("select * from mynote where folder = 'recycleBin'")) {
			titles.append(((Note) note).getTitle()).append(";");
		}
		return titles.toString();
	}

	static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	// taps row i, or holds it past the long-press time
	static void press(ListView list, int i, boolean hold) {
		View row = list.getChildAt(i - list.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f;
		touch(list, MotionEvent.ACTION_DOWN, 10, y);
		idle(hold ? 1000 : 0);
		touch(list, MotionEvent.ACTION_UP, 10, y);
		idle(500);
	}

	static void answer(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		idle(0);
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static String today() {
		return new SimpleDateFormat("yyyy.MM.dd").format(new Date());
	}

	@Test
	public void startListsNotesNewestCreatedFirstOrShowsTheEmptyImage() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evnebex.quicknote");
		assertEquals(AtyMain.class.getName(), launch.getComponent().getClassName());
		AtyMain main = open(AtyMain.class, launch).get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.img_empty).getVisibility());

		seed("older\nbody", 11, 22);
		seed("newer", 12, 21);
		main = open(AtyMain.class, launch).get();
		assertEquals("newer 2026.01.12  10:00:00;older 2026.01.11  10:00:00;", rows(main));
		assertEquals(View.GONE, main.findViewById(R.id.img_empty).getVisibility());
	}
}
