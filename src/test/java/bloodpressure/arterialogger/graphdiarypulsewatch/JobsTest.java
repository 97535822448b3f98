/*
 * Drives the diary through Robolectric from its Add screen as a user would: it types into fields,
 * clicks buttons and menu items, follows each intent that a screen starts into the next screen,
 * and checks both the views and the rows in the table named test. The static helpers hold these
 * shared steps, and RulesTest imports them too. Each helper that returns an intent takes it off
 * the activity's queue of started activities, so a later call sees only what was started after it.
 * Each test begins with an empty table and a launch count of zero, which the first test and the
 * rate test rely on.
 */
package bloodpressure.arterialogger.graphdiarypulsewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalActivity;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One test a job of the diary, each started from Add as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	static Add startAdd() {
		// setup() takes Add through create, start and resume to a visible screen; each call is a
		// new launch, so it also counts toward the rate prompt.
		return Robolectric.buildActivity(Add.class).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Fills in one reading and saves it; returns the intent that the save started, if any. */
	static Intent save(Add add, String sys, String dia, String pulse, String glucose,
			String weight, String note) {
		type(add, R.id.sys_edt_num, sys);
		type(add, R.id.dia_edt_num, dia);
		type(add, R.id.pulse_edt_num, pulse);
		type(add, R.id.glucose, glucose);
		type(add, R.id.weight, weight);
		type(add, R.id.note, note);
		// The result is null when the save started nothing, as when a required field is blank.
		add.findViewById(R.id.save).performClick();
		return shadowOf(add).getNextStartedActivity();
	}

	static int rows() {
		// Counts through the database that the application object keeps in mydb, so it sees
		// whatever the screens wrote.
		Cursor c = ((GlobalState) RuntimeEnvironment.getApplication()).mydb
				.rawQuery("SELECT * FROM test", null);
		int n = c.getCount();
		c.close();
		return n;
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// Checks the target first, so a wrong navigation fails here with both class names rather
		// than somewhere inside the wrong screen's setup.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent menu(Add add, int item) {
		shadowOf(add).clickMenuItem(item);
		return shadowOf(add).getNextStartedActivity();
	}

	static Intent logButton(Add add) {
		add.findViewById(R.id.log).performClick();
		return shadowOf(add).getNextStartedActivity();
	}

	@Test
	public void startOpensAddWithTheDatabase() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launch intent comes from the manifest's launcher entry, and open asserts that it
		// names Add.
		Activity add = open(Add.class, launch);
		assertTrue(add.getApplication() instanceof GlobalState);
		assertEquals(0, rows());
	}

	@Test
	public void saveStoresTheReadingAndOpensTheLog() {
		Add add = startAdd();
		String time = ((TextView) add.findViewById(R.id.tvTime)).getText().toString();
		// A good save opens Log, and save hands back that intent.
		Intent log = save(add, "120", "80", "70", "5.5", "72", "");
		assertEquals(Log.class.getName(), log.getComponent().getClassName());
		Cursor c = ((GlobalState) add.getApplication()).mydb.rawQuery(
				"SELECT systolic, diastolic, pulse, bloodGlucose, weight, meanArterial,"
						+ " pulsePressure, timestamp, time, note FROM test", null);
		assertTrue(c.moveToFirst());
		String date = new SimpleDateFormat("dd:MMM:yyyy").format(new Date());
		// 40.0 is 120 minus 80; both derived columns come back as text with one decimal, the
		// timestamp is today's date as dd:MMM:yyyy, and time is the label read before saving.
		String[] expected = { "120", "80", "70", "5.5", "72", "93.0", "40.0", date, time, "" };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(c.getColumnName(i), expected[i], c.getString(i));
		}
		// A successful save empties the systolic field, ready for the next reading.
		assertEquals("", ((EditText) add.findViewById(R.id.sys_edt_num)).getText().toString());

		// A weight of one space counts as blank: no Log opens, a toast asks for the fields, and
		// the table still holds only the first row.
		assertNull(save(add, "120", "80", "70", "5.5", " ", "note"));
		assertEquals("PLEASE FILL IN THE REQUIRED FIELDS", ShadowToast.getTextOfLatestToast());
		assertEquals(1, rows());
	}

	@Test
	public void stepButtonsChangeTheValues() {
		Add add = startAdd();
		type(add, R.id.sys_edt_num, "120");
		// The step buttons work against their names: subtract turns 120 into 121, add turns 80
		// into 79, and subtract turns 70 into 71.
		add.findViewById(R.id.sys_btn_subtract).performClick();
		type(add, R.id.dia_edt_num, "80");
		add.findViewById(R.id.dia_btn_add).performClick();
		type(add, R.id.pulse_edt_num, "70");
		add.findViewById(R.id.pulse_btn_subtract).performClick();
		assertEquals("121", ((EditText) add.findViewById(R.id.sys_edt_num)).getText().toString());
		assertEquals("79", ((EditText) add.findViewById(R.id.dia_edt_num)).getText().toString());
		assertEquals("71", ((EditText) add.findViewById(R.id.pulse_edt_num)).getText().toString());
	}

	@Test
	public void timePickerChangesTheTimeLabel() {
		Add add = startAdd();
		add.findViewById(R.id.btnChangeTime).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(7, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the picker's callback reach Add before the label is read; 7
		// and 5 come out zero-padded as 07:05.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("07:05", ((TextView) add.findViewById(R.id.tvTime)).getText().toString());
	}

	@Test
	public void logShowsOneRowPerReadingInAlternatingColours() {
		Add add = startAdd();
		// Each save opens Log and save takes that intent off the queue, so the log button's intent
		// is the next one.
		save(add, "120", "80", "70", "5.5", "72", "first");
		save(add, "130", "85", "75", "6.1", "73", "second");
		Log log = open(Log.class, logButton(add));
		ListView list = (ListView) log.findViewById(android.R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		boolean[] changed = { false };
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changed[0] = true;
			}
		});
		View first = list.getAdapter().getView(0, null, list);
		View second = list.getAdapter().getView(1, null, list);
		// The systolic cell carries a trailing slash after the number.
		assertEquals("120/", ((TextView) first.findViewById(R.id.sys)).getText().toString());
		assertEquals("6.1", ((TextView) second.findViewById(R.id.glucose)).getText().toString());
		assertEquals("second", ((TextView) second.findViewById(R.id.note)).getText().toString());
		// Neighbouring rows get different background colours.
		assertTrue(((ColorDrawable) first.getBackground()).getColor()
				!= ((ColorDrawable) second.getBackground()).getColor());
		// Drawing a row must not tell the list that its data changed, or it draws again and again.
		assertFalse(changed[0]);
	}

	@Test
	public void deleteRemovesTheReadingByItsDatabaseId() {
		Add add = startAdd();
		save(add, "120", "80", "70", "5.5", "72", "");
		save(add, "130", "85", "75", "6.1", "73", "");
		save(add, "140", "90", "80", "6.5", "74", "");
		GlobalState gb = (GlobalState) add.getApplication();
		// Removes the row with id 1 straight through the database, so list positions no longer
		// match ids: position 0 is id 2 and position 1 is id 3.
		gb.mydb.delete("test", "systolic = ?", new String[] { "120" });
		Log log = open(Log.class, logButton(add));
		ListView list = (ListView) log.findViewById(android.R.id.list);
		// The first row on the list has id 2: deleting it must not touch the row with id 1 or 3.
		list.getAdapter().getView(0, null, list).findViewById(R.id.remove).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the confirm handler delete and refresh the list before it is counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getCount());
		Cursor c = gb.mydb.rawQuery("SELECT systolic FROM test", null);
		assertTrue(c.moveToFirst());
		// Only 140 remains, so the row deleted was the one with systolic 130, id 2.
		assertEquals("140", c.getString(0));
		assertEquals(1, c.getCount());
	}

	@Test
	public void barGraphHandsTheThreeSeriesToTheChart() {
		Add add = startAdd();
		save(add, "120", "80", "70", "5.5", "72", "");
		save(add, "130", "85", "75", "6.1", "73", "");
		// Graph starts the chart as it opens, with no button to press.
		Graph graph = open(Graph.class, menu(add, R.id.bar_graph));
		Intent chart = shadowOf(graph).getNextStartedActivity();
		assertEquals(GraphicalActivity.class.getName(), chart.getComponent().getClassName());
		XYMultipleSeriesDataset data = (XYMultipleSeriesDataset) chart
				.getSerializableExtra(ChartFactory.DATASET);
		assertEquals(3, data.getSeriesCount());
		String[] titles = { "Diastolic", "Systolic", "Pulse" };
		// Series come in the order diastolic, systolic, pulse, each with one y value per reading,
		// in the order the readings were saved.
		double[][] values = { { 80, 85 }, { 120, 130 }, { 70, 75 } };
		for (int s = 0; s < 3; s++) {
			assertEquals(titles[s], data.getSeriesAt(s).getTitle());
			assertEquals(2, data.getSeriesAt(s).getItemCount());
			for (int i = 0; i < 2; i++) {
				assertEquals(values[s][i], data.getSeriesAt(s).getY(i), 0);
			}
		}
	}

	@Test
	public void lineGraphPlotsSixSeries() {
		Add add = startAdd();
		// More readings than forty, each one a point on the line
		for (int i = 0; i < 41; i++) {
			save(add, "120", "80", "70", "5.5", "72", "");
		}
		LineGraph line = open(LineGraph.class, menu(add, R.id.line_graph));
		// Unlike Graph, LineGraph starts nothing until its plot button is clicked.
		assertNull(shadowOf(line).getNextStartedActivity());
		line.findViewById(R.id.plot).performClick();
		Intent chart = shadowOf(line).getNextStartedActivity();
		assertEquals(GraphicalActivity.class.getName(), chart.getComponent().getClassName());
		XYMultipleSeriesDataset data = (XYMultipleSeriesDataset) chart
				.getSerializableExtra(ChartFactory.DATASET);
		assertEquals(6, data.getSeriesCount());
		// Last values by series: diastolic 80, systolic 120, glucose 5.5, pulse 70, mean arterial
		// 93 and pulse pressure 40, the same values Add stored for 120 over 80.
		double[] values = { 80, 120, 5.5, 70, 93, 40 };
		for (int s = 0; s < 6; s++) {
			// Index 40 is the 41st point, so every reading is plotted and none is dropped past
			// forty.
			assertEquals(41, data.getSeriesAt(s).getItemCount());
			assertEquals(values[s], data.getSeriesAt(s).getY(40), 0);
		}
	}

	@Test
	public void aboutShowsItsTexts() {
		About about = open(About.class, menu(startAdd(), R.id.about));
		// Both texts must match the string resources exactly.
		assertEquals(about.getString(R.string.function),
				((TextView) about.findViewById(R.id.function)).getText().toString());
		assertEquals(about.getString(R.string.disclaimer),
				((TextView) about.findViewById(R.id.disclaimer)).getText().toString());
	}

	@Test
	public void rateDialogComesAfterSomeLaunches() {
		// The prompt comes at the third launch, so this loop covers launches 1 and 2, and neither
		// may show a dialog.
		for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
			startAdd();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		Add add = startAdd();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(rate);
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Rate opens the store page through Add, the context that AppRater was given.
		Intent store = shadowOf(add).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + add.getPackageName(), store.getDataString());
		// reset forgets the dialog already shown, so the null below is about the fourth launch
		// alone, which Rate has silenced.
		ShadowAlertDialog.reset();
		startAdd();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withNoAdLoadedBackClosesEachScreenAndStatsShowsNothing() {
		Add add = startAdd();
		save(add, "120", "80", "70", "5.5", "72", "");
		// With one reading saved, the stats item starts no screen and opens no dialog.
		shadowOf(add).clickMenuItem(R.id.stats);
		assertNull(shadowOf(add).getNextStartedActivity());
		assertNull(ShadowDialog.getLatestDialog());
		// Each screen is opened from Add in turn, with Add itself last, and back must finish every
		// one of them.
		Activity[] screens = { open(Log.class, logButton(add)),
				open(Graph.class, menu(add, R.id.bar_graph)),
				open(LineGraph.class, menu(add, R.id.line_graph)),
				open(About.class, menu(add, R.id.about)), add };
		for (Activity screen : screens) {
			screen.onBackPressed();
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}
	}
}
