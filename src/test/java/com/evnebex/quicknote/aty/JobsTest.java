package com.evnebex.quicknote.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.util.ArrayList;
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
		String title = content.split("\n", 2)[0];
		dao.insertNote(new Note(title, content, "2026.01." + created + "  10:00:00", "all", "all", 0));
		int ids = ((Note) dao.queryCreatedNotes("select * from mynote order by ids desc").get(0)).getId();
		dao.updateNote(new Note(ids, title, content, "2026.01." + modified + "  10:00:00", "all", "all", 0));
	}

	static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		idle(0);
		return controller;
	}

	// the screen that from asked for, which it must be
	static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return open(screen, intent);
	}

	static ActivityController<AtySearch> search() {
		AtyMain main = open(AtyMain.class, null).get();
		shadowOf(main).clickMenuItem(R.id.itemMainSearch);
		assertTrue(main.isFinishing());
		return follow(main, AtySearch.class);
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

	// the notes as rows() shows them
	static String listed(ArrayList notes) {
		StringBuilder shown = new StringBuilder();
		for (Object note : notes) {
			shown.append(((Note) note).getTitle()).append(" ").append(((Note) note).getTime()).append(";");
		}
		return shown.toString();
	}

	String recycled() {
		return listed(dao.queryCreatedNotes("select * from mynote where folder = 'recycleBin'"));
	}

	static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	// taps row i, or holds it past the long-press time
	static void press(ListView list, int i, boolean hold) {
		idle(0);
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

	@Test
	public void newNoteIsSavedOnBackUnlessEmptyOrDiscarded() {
		AtyMain main = open(AtyMain.class, null).get();
		main.findViewById(R.id.bt).performClick();
		assertTrue(main.isFinishing());
		AtyNewNote editor = follow(main, AtyNewNote.class).get();
		editor.onBackPressed();
		main = follow(editor, AtyMain.class).get();
		assertEquals("", rows(main));

		main.findViewById(R.id.bt).performClick();
		editor = follow(main, AtyNewNote.class).get();
		type(editor, R.id.et, "discarded");
		shadowOf(editor).clickMenuItem(R.id.itemNewNotSave);
		main = follow(editor, AtyMain.class).get();
		assertEquals("", rows(main));

		main.findViewById(R.id.bt).performClick();
		editor = follow(main, AtyNewNote.class).get();
		type(editor, R.id.et, "title\nbody");
		editor.onBackPressed();
		assertTrue(editor.isFinishing());
		main = follow(editor, AtyMain.class).get();
		assertTrue(rows(main), rows(main).matches("title " + today() + "  \\d\\d:\\d\\d:\\d\\d;"));
		assertEquals(rows(main), listed(dao.queryModifiedNotes("select * from mynote")));
	}

	@Test
	public void editingSavesChangedTextOnlyAndTheListReloads() {
		seed("first\nbody", 11, 21);
		ActivityController<AtyMain> main = open(AtyMain.class, null);
		ListView list = main.get().findViewById(R.id.lv);
		press(list, 0, false);
		AtyModifyNote editor = follow(main.get(), AtyModifyNote.class).get();
		assertEquals("first\nbody", ((EditText) editor.findViewById(R.id.et)).getText().toString());
		editor.onBackPressed();
		assertTrue(editor.isFinishing());

		press(list, 0, false);
		editor = follow(main.get(), AtyModifyNote.class).get();
		type(editor, R.id.et, "discarded");
		shadowOf(editor).clickMenuItem(R.id.itemModifyNotSave);
		assertTrue(editor.isFinishing());
		assertEquals("first 2026.01.21  10:00:00;", listed(dao.queryModifiedNotes("select * from mynote")));

		press(list, 0, false);
		editor = follow(main.get(), AtyModifyNote.class).get();
		type(editor, R.id.et, "changed\nbody");
		shadowOf(editor).clickMenuItem(android.R.id.home);
		assertTrue(editor.isFinishing());
		assertEquals("changed\nbody", dao.getNote(1).getContent());
		assertTrue(listed(dao.queryModifiedNotes("select * from mynote")).startsWith("changed " + today()));
		main.pause().stop().restart().resume();
		assertEquals("changed 2026.01.11  10:00:00;", rows(main.get()));
	}

	@Test
	public void deletingFromTheEditorAsksFirst() {
		seed("doomed", 11, 21);
		AtyMain main = open(AtyMain.class, null).get();
		press((ListView) main.findViewById(R.id.lv), 0, false);
		AtyModifyNote editor = follow(main, AtyModifyNote.class).get();
		shadowOf(editor).clickMenuItem(R.id.itemModifyDelete);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(editor.isFinishing());
		assertEquals("doomed 2026.01.11  10:00:00;", listed(dao.queryCreatedNotes("select * from mynote")));

		shadowOf(editor).clickMenuItem(R.id.itemModifyDelete);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(editor.isFinishing());
		assertEquals("", listed(dao.queryCreatedNotes("select * from mynote")));
	}

	@Test
	public void longPressRecyclesARowAfterConfirming() {
		seed("older", 11, 21);
		seed("newer", 12, 22);
		AtyMain main = open(AtyMain.class, null).get();
		ListView list = main.findViewById(R.id.lv);
		press(list, 1, true);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("newer 2026.01.12  10:00:00;older 2026.01.11  10:00:00;", rows(main));

		press(list, 1, true);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("newer 2026.01.12  10:00:00;", rows(main));
		assertEquals("older 2026.01.11  10:00:00;", recycled());
	}

	@Test
	public void swipingARowRevealsItsDeleteItemWhichRecyclesIt() {
		seed("swiped", 11, 21);
		AtyMain main = open(AtyMain.class, null).get();
		ListView list = main.findViewById(R.id.lv);
		ViewGroup row = (ViewGroup) list.getChildAt(0);
		View menu = row.getChildAt(1);
		ImageView item = (ImageView) ((ViewGroup) menu).getChildAt(0);
		assertTrue(menu.getTranslationX() > 0);
		float y = row.getTop() + row.getHeight() / 2f;
		touch(list, MotionEvent.ACTION_DOWN, 300, y);
		touch(list, MotionEvent.ACTION_MOVE, 250, y);
		touch(list, MotionEvent.ACTION_MOVE, 150, y);
		touch(list, MotionEvent.ACTION_UP, 150, y);
		idle(500);
		assertEquals(0, menu.getTranslationX(), 0);
		assertEquals(0xFFF93F25, ((ColorDrawable) item.getBackground()).getColor());
		assertEquals(R.drawable.ic_delete, shadowOf(item.getDrawable()).getCreatedFromResId());
		assertNull(shadowOf(main).getNextStartedActivity());

		item.performClick();
		assertEquals("", rows(main));
		assertEquals("swiped 2026.01.11  10:00:00;", recycled());
	}

	@Test
	public void sortTogglesBetweenModifiedAndCreatedOrder() {
		seed("older", 11, 22);
		seed("newer", 12, 21);
		ActivityController<AtyMain> controller = open(AtyMain.class, null);
		AtyMain main = controller.get();
		shadowOf(main).clickMenuItem(R.id.itemMainSort);
		assertEquals("older 2026.01.22  10:00:00;newer 2026.01.21  10:00:00;", rows(main));
		shadowOf(main).clickMenuItem(R.id.itemMainSort);
		assertEquals("newer 2026.01.12  10:00:00;older 2026.01.11  10:00:00;", rows(main));
		// back from an editor opened while in modify_time order: the list is in create_time order again
		shadowOf(main).clickMenuItem(R.id.itemMainSort);
		controller.pause().stop().restart().resume();
		assertEquals("newer 2026.01.12  10:00:00;older 2026.01.11  10:00:00;", rows(main));
		shadowOf(main).clickMenuItem(R.id.itemMainSort);
		assertEquals("older 2026.01.22  10:00:00;newer 2026.01.21  10:00:00;", rows(main));
	}

	@Test
	public void searchListsNotesHoldingTheTextAndAnEmptyBoxClearsThem() {
		seed("it's here", 11, 21);
		seed("other", 12, 22);
		AtySearch search = search().get();
		type(search, R.id.et_search, "'s");
		assertEquals("it's here 2026.01.11  10:00:00;", rows(search));
		type(search, R.id.et_search, "");
		assertEquals("", rows(search));
		search.onBackPressed();
		assertTrue(search.isFinishing());
		follow(search, AtyMain.class);
	}

	@Test
	public void searchSortTogglesOrderButNotWithAnEmptyBox() {
		seed("note one", 11, 22);
		seed("note two", 12, 21);
		ActivityController<AtySearch> controller = search();
		AtySearch search = controller.get();
		shadowOf(search).clickMenuItem(R.id.itemSearchSort);
		assertNull(((ListView) search.findViewById(R.id.lv_search)).getAdapter());
		type(search, R.id.et_search, "note");
		assertEquals("note two 2026.01.12  10:00:00;note one 2026.01.11  10:00:00;", rows(search));
		shadowOf(search).clickMenuItem(R.id.itemSearchSort);
		assertEquals("note one 2026.01.22  10:00:00;note two 2026.01.21  10:00:00;", rows(search));
		shadowOf(search).clickMenuItem(R.id.itemSearchSort);
		assertEquals("note two 2026.01.12  10:00:00;note one 2026.01.11  10:00:00;", rows(search));
		shadowOf(search).clickMenuItem(R.id.itemSearchSort);
		controller.pause().stop().restart().resume();
		assertEquals("note two 2026.01.12  10:00:00;note one 2026.01.11  10:00:00;", rows(search));
		shadowOf(search).clickMenuItem(R.id.itemSearchSort);
		assertEquals("note one 2026.01.22  10:00:00;note two 2026.01.21  10:00:00;", rows(search));
	}

	@Test
	public void aSearchResultOpensTheEditorAndTheSearchRunsAgainOnReturn() {
		seed("find me", 11, 21);
		ActivityController<AtySearch> search = search();
		type(search.get(), R.id.et_search, "find");
		press((ListView) search.get().findViewById(R.id.lv_search), 0, false);
		AtyModifyNote editor = follow(search.get(), AtyModifyNote.class).get();
		type(editor, R.id.et, "lost");
		editor.onBackPressed();
		assertEquals("find me 2026.01.11  10:00:00;", rows(search.get()));
		search.pause().stop().restart().resume();
		assertEquals("", rows(search.get()));
	}

	@Test
	public void longPressRecyclesASearchResultAndTheSearchRunsAgain() {
		seed("a one", 11, 21);
		seed("a two", 12, 22);
		AtySearch search = search().get();
		type(search, R.id.et_search, "a");
		press((ListView) search.findViewById(R.id.lv_search), 0, true);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("a one 2026.01.11  10:00:00;", rows(search));
		assertEquals("a two 2026.01.12  10:00:00;", recycled());
	}

	@Test
	public void shortcutMenuItemAsksForAQuickNoteShortcut() {
		AtyMain main = open(AtyMain.class, null).get();
		shadowOf(main).clickMenuItem(R.id.itemMainQuick);
		Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", asked.getAction());
		assertEquals("+收集箱", asked.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals("com.evnebex.quicknote:drawable/icon_app", ((Intent.ShortcutIconResource)
				asked.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE)).resourceName);
		assertEquals(AtyQuickNote.class.getName(), ((Intent)
				asked.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());
	}

	@Test
	public void quickNoteSavesTypedTextAndJustCloses() {
		AtyQuickNote quick = open(AtyQuickNote.class, null).get();
		quick.onBackPressed();
		assertTrue(quick.isFinishing());
		quick = open(AtyQuickNote.class, null).get();
		type(quick, R.id.et, "discarded");
		shadowOf(quick).clickMenuItem(R.id.itemNewNotSave);
		assertTrue(quick.isFinishing());
		assertEquals("", listed(dao.queryCreatedNotes("select * from mynote")));

		quick = open(AtyQuickNote.class, null).get();
		type(quick, R.id.et, "quick\nnote");
		shadowOf(quick).clickMenuItem(android.R.id.home);
		assertTrue(quick.isFinishing());
		assertNull(shadowOf(quick).getNextStartedActivity());
		assertTrue(listed(dao.queryCreatedNotes("select * from mynote")).startsWith("quick " + today()));
	}

	@Test
	public void upOnTheMainScreenClosesIt() {
		AtyMain main = open(AtyMain.class, null).get();
		shadowOf(main).clickMenuItem(android.R.id.home);
		assertTrue(main.isFinishing());
	}
}
