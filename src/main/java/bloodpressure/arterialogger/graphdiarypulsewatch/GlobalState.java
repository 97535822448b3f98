/*
 * Application subclass, so Android keeps one instance per process and getApplicationContext()
 * returns it; Add casts it to keep its open SQLite handle in mydb, reachable from any activity
 * making the same cast. The other fields hold one reading's values as strings with plain
 * accessors.
 */
package bloodpressure.arterialogger.graphdiarypulsewatch;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import java.util.ArrayList;

public class GlobalState extends Application {
	String status;
	ListView lv;
	ArrayList<String> data;

	SQLiteDatabase mydb;

	String note;
	String _diastolic;
	String _systolic;
	String _pulse;
	String weight;
	String glucose;
	String _meanArt;
	String _pulsePressure;
	String time;
	int _id;

	public GlobalState() {
	}

	/**
	 * Android builds the application object with the no-argument constructor; an object made here
	 * is a separate instance, not the one getApplicationContext() returns. The date argument is
	 * stored in time.
	 */
	public GlobalState(SQLiteDatabase mydb, String sys, String dia, int id,
			String pulse, String pulsep, String meanArt, String weight,
			String glucose, String strDate, String note) {

		this._id = id;
		this._systolic = sys;
		this._diastolic = dia;
		this._pulse = pulse;
		this._pulsePressure = pulsep;
		this._meanArt = meanArt;
		this.weight = weight;
		this.glucose = glucose;

		this.time = strDate;
		this.note = note;
		this.mydb = mydb;

	}

	/**
	 * @return the database
	 */
	public SQLiteDatabase getDatabase() {
		return mydb;
	}

	/**
	 * @param mydb
	 *            the database to set
	 */
	public void setDatabase(SQLiteDatabase mydb) {
		this.mydb = mydb;
	}

	public int getID() {
		return this._id;
	}

	// Setting id
	public void setID(int id) {
		this._id = id;
	}

	public String getSystolic() {
		return this._systolic;
	}

	public void setSystolic(String systolic) {
		this._systolic = systolic;
	}

	public String getPulse() {
		return this._pulse;
	}

	public void setPulse(String pulse) {
		this._pulse = pulse;
	}

	public String getWeight() {
		return weight;
	}

	public void setDiastolic(String diastolic) {
		this._diastolic = diastolic;
	}

	public String getDiastolic() {
		return _diastolic;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getGlucose() {
		return glucose;
	}

	public void setGlucose(String glucose) {
		this.glucose = glucose;
	}
}
