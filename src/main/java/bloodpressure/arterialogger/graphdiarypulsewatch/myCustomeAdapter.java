/*
 * Loads every row of the SQLite table "test" into a static list of singlerow records and shows
 * each one as a list item with alternating background colours. It reaches the database through the
 * application's GlobalState object. The constructor stores the context and runs showList, which
 * reads each column into parallel lists and then joins them by index into records. getView
 * inflates a new row on each call and fills its text views from the record at that position. It
 * also wires a remove button that asks for confirmation, deletes the row by id from the table and
 * from the list, and then refreshes the view. The fields are static, so all instances share them.
 */
package bloodpressure.arterialogger.graphdiarypulsewatch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class myCustomeAdapter extends BaseAdapter{
	
	/**
	 * Set by the constructor; showList and getView both read it, so it must be set before showList
	 * is called directly.
	 */
	static Context context;
	static GlobalState gb;
	
	/**
	 * Scratch values overwritten for each cursor row in showList.
	 */
	static String systolic,diastolic,time,pulse,meanArterial,pulsePressure,glucose,weight,note,date;
	static int i;
	static  ArrayList<singlerow> 	data; 
	
	myCustomeAdapter(Context c){
		context = c;
		showList();
		
	}
	
	public static void showList()
	{
		gb = (GlobalState) context.getApplicationContext();
		// A fresh list replaces the old one on every call, so a reload drops earlier rows; with an
		// empty table it stays empty and getCount returns 0.
		data = new ArrayList<singlerow>();
		ArrayList<String> sysList = new ArrayList<String>();
		ArrayList<String>timedb = new ArrayList<String>();
		ArrayList<String> diaList = new ArrayList<String>();
		ArrayList<Integer> idList = new ArrayList<Integer>();
		ArrayList<String> glucoseList = new ArrayList<String>();
		ArrayList<String> weightList = new ArrayList<String>();
		ArrayList<String> MAList = new ArrayList<String>();
		ArrayList<String> noteList = new ArrayList<String>();
		ArrayList<String> listpulsep = new ArrayList<String>();
		ArrayList<String> pulseList= new ArrayList<String>();
		ArrayList<String> timeDate=new ArrayList<String>();
		try {
			Cursor cursor2=	gb.mydb.rawQuery("SELECT * FROM test;",null);
			if(cursor2.moveToFirst())
			{
				data.clear();
				do
				{	
					i=cursor2.getInt(cursor2.getColumnIndex("id"));
					time=cursor2.getString(cursor2.getColumnIndex("time"));
					pulse=cursor2.getString(cursor2.getColumnIndex("pulse"));
					systolic = cursor2.getString(cursor2.getColumnIndex("systolic"));
					meanArterial=cursor2.getString(cursor2.getColumnIndex("meanArterial"));
					diastolic = cursor2.getString(cursor2.getColumnIndex("diastolic"));
					pulsePressure = cursor2.getString(cursor2.getColumnIndex("pulsePressure"));
					glucose=cursor2.getString(cursor2.getColumnIndex("bloodGlucose"));
					weight=cursor2.getString(cursor2.getColumnIndex("weight"));
					date=cursor2.getString(cursor2.getColumnIndex("timestamp"));
					note=cursor2.getString(cursor2.getColumnIndex("note"));
					sysList.add(systolic);
					diaList.add(diastolic);
					idList.add(i);
					MAList.add(meanArterial);
					pulseList.add(pulse);
					listpulsep.add(pulsePressure);
					glucoseList.add(glucose);
					weightList.add(weight);
					timeDate.add(date);
					noteList.add(note);
					timedb.add(time);
				}while (cursor2.moveToNext());
				// Each loop pass added one entry to every list, so all lists share idList's size
				// and index j lines them up.
				for(int j=0;j<=idList.size()-1;j++)  
				{

					// Arguments follow the singlerow constructor order: id third, weight before
					// glucose, timestamp before time.
					data.add(new singlerow(sysList.get(j),diaList.get(j),idList.get(j),pulseList.get(j),listpulsep.get(j),MAList.get(j),weightList.get(j),glucoseList.get(j),timeDate.get(j),timedb.get(j),noteList.get(j)));

				}
				

			}
			cursor2.close();

		} catch (SQLiteException se ) {
			// On a query error only the message is printed and data is left empty.
			System.out.println("SQLiteException:"+se.getMessage());
		}

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public singlerow getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int itemid) {
		// The position doubles as the item id.
		return itemid;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		int  color_arr[] = {  
				Color.parseColor("#EFF6DB"),  
				Color.parseColor("#CDF6B9")
		};  
		gb=(GlobalState) context.getApplicationContext();
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		View row = inflater.inflate(R.layout.atom_pay_list_item, parent, false);	
		TextView systolic = (TextView)row.findViewById(R.id.sys);
		TextView diastolic = (TextView)row.findViewById(R.id.dia);
		TextView pulse = (TextView)row.findViewById(R.id.pulse);
		TextView meanArterial = (TextView)row.findViewById(R.id.meanArterial);
		TextView pulsePressure = (TextView)row.findViewById(R.id.pulsepressure);
		TextView weight = (TextView)row.findViewById(R.id.weight);
		TextView glucose = (TextView)row.findViewById(R.id.glucose);
		TextView note = (TextView)row.findViewById(R.id.note);
		TextView date = (TextView)row.findViewById(R.id.date);
		TextView time = (TextView)row.findViewById(R.id.time);
		ImageButton remove = (ImageButton)row.findViewById(R.id.remove);
		// The colours alternate by position: 0 and 2 get the first colour, 1 and 3 the second.
		int colorPos = position % color_arr.length;
		row.setBackgroundColor(color_arr[colorPos]);
		remove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAlert(v);
			}
			private void openAlert(View v) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				alertDialogBuilder.setTitle("");
				alertDialogBuilder.setMessage("Delete Record?");
 
				alertDialogBuilder.setPositiveButton("Delete",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int id) {
						// The record's database id, not the list position, selects the table row,
						// e.g. id 5 gives the clause "ID = 5".
						String  idd= String.valueOf(data.get(position).id);
						gb.mydb.delete("test", "ID = "+idd,null);
						// Removing the record from the list and notifying makes the list re-read
						// getCount and rebuild its visible rows.
						data.remove(position);
						notifyDataSetChanged();

						
					}
				});
 
				alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				});
 

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});
		
		
		
		
		remove.setTag(position);
		
		singlerow temp = data.get(position);
		// The trailing slash makes the two fields read as "120/80".
		systolic.setText(temp.systolic + "/");
		diastolic.setText(temp.diastolic);
		weight.setText(temp.weight);
		glucose.setText(temp.glucose);
		date.setText(temp.strDate);
		pulse.setText(temp.pulse);
		note.setText(temp.note);
		pulsePressure.setText(temp.pulsePressure);
		meanArterial.setText(temp.meanAtr);
		time.setText(temp.time);


		return row;
		
	}
}
