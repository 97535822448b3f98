/*
 * Checks the edge rules that the jobs in JobsTest rest on, reusing its static helpers so that each
 * test starts Add fresh and steers it the same way. Step buttons are checked from a table of
 * before and after values, required fields by blanking each in turn, the line graph with a glucose
 * that is not blank yet is no number, and the rate prompt through its Later and No thanks answers.
 */
package bloodpressure.arterialogger.graphdiarypulsewatch;

import static bloodpressure.arterialogger.graphdiarypulsewatch.JobsTest.menu;
import static bloodpressure.arterialogger.graphdiarypulsewatch.JobsTest.open;
import static bloodpressure.arterialogger.graphdiarypulsewatch.JobsTest.rows;
import static bloodpressure.arterialogger.graphdiarypulsewatch.JobsTest.save;
import static bloodpressure.arterialogger.graphdiarypulsewatch.JobsTest.startAdd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.achartengine.ChartFactory;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rules that the jobs rest on: step ranges and wraps, required fields, the line graph's glucose
 * guard and the rate prompt's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void stepButtonsKeepTheirRangesAndWraps() {
		Add add = startAdd();
		// button, field, value before the click, value after it
		Object[][] steps = {
				{ R.id.sys_btn_add, R.id.sys_edt_num, "", "1000" },
				{ R.id.sys_btn_add, R.id.sys_edt_num, "2", "1000" },
				{ R.id.sys_btn_subtract, R.id.sys_edt_num, "", "2" },
				{ R.id.sys_btn_subtract, R.id.sys_edt_num, "1000", "1001" },
				{ R.id.dia_btn_add, R.id.dia_edt_num, "", "1000" },
				{ R.id.dia_btn_add, R.id.dia_edt_num, "2", "1000" },
				{ R.id.dia_btn_subtract, R.id.dia_edt_num, "", "1001" },
				{ R.id.dia_btn_subtract, R.id.dia_edt_num, "1000", "1001" },
				{ R.id.pulse_btn_add, R.id.pulse_edt_num, "", "2000" },
				{ R.id.pulse_btn_add, R.id.pulse_edt_num, "2", "2000" },
				{ R.id.pulse_btn_subtract, R.id.pulse_edt_num, "", "2000" },
				{ R.id.pulse_btn_subtract, R.id.pulse_edt_num, "2000", "2001" } };
		// An empty field differs from zero: systolic subtract gives 2, diastolic subtract 1001,
		// pulse subtract 2000. Add at 2 jumps to 1000, or 2000 for pulse, while subtract at that
		// top value goes one past it.
		for (Object[] step : steps) {
			EditText field = (EditText) add.findViewById((Integer) step[1]);
			field.setText((String) step[2]);
			add.findViewById((Integer) step[0]).performClick();
			// The message quotes the starting value, so an empty start shows as ''.
			assertEquals("'" + step[2] + "'", step[3], field.getText().toString());
		}
	}

	@Test
	public void eachBlankRequiredFieldStopsTheSave() {
		Add add = startAdd();
		// systolic, diastolic, pulse, glucose and weight, each left blank in turn
		for (int blank = 0; blank < 5; blank++) {
			// The array is rebuilt on each pass, so exactly one of the five fields is blank at a
			// time; the note stays empty throughout, since it is not required.
			String[] reading = { "120", "80", "70", "5.5", "72" };
			reading[blank] = "";
			assertNull(save(add, reading[0], reading[1], reading[2], reading[3], reading[4], ""));
		}
		// None of the five attempts wrote a row.
		assertEquals(0, rows());
	}

	@Test
	public void lineGraphSkipsOnlyAnUnreadableGlucose() {
		Add add = startAdd();
		// A lone dot is not blank, so the save goes through, but the glucose series cannot read it
		// as a number.
		save(add, "120", "80", "70", ".", "72", "");
		LineGraph line = open(LineGraph.class, menu(add, R.id.line_graph));
		line.findViewById(R.id.plot).performClick();
		XYMultipleSeriesDataset data = (XYMultipleSeriesDataset) shadowOf(line)
				.getNextStartedActivity().getSerializableExtra(ChartFactory.DATASET);
		// Series 2 is glucose and stays empty, while diastolic, series 0, and pulse pressure,
		// series 5, still get the reading.
		assertEquals(0, data.getSeriesAt(2).getItemCount());
		assertEquals(1, data.getSeriesAt(0).getItemCount());
		assertEquals(1, data.getSeriesAt(5).getItemCount());
	}

	@Test
	public void rateLaterAsksAgainAndNoThanksStopsForGood() {
		for (int i = 0; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
			startAdd();
		}
		// Later sets the launch count back to zero.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL)
				.performClick();
		// Idling lets the button's listener run before the dialog record is cleared.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.reset();
		// After Later, launches 1 and 2 show nothing and the third prompts again.
		for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
			startAdd();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		startAdd();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		// No thanks sets the never-again flag, so three more launches, enough to reach the
		// threshold, show nothing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.reset();
		for (int i = 0; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
			startAdd();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
