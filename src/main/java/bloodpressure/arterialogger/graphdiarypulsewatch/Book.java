/*
 * Mutable holder for one reading, with every measurement kept as a string plus an integer id; it
 * computes nothing.
 */
package bloodpressure.arterialogger.graphdiarypulsewatch;

public class Book 
{
private String systolic;
private String diastolic;
private String timestamp;
private String weight;
private String pulse;
private String bloodGlucose;

private String  note;
private int id;

public Book() 
{

}

/**
 * Argument order is systolic, diastolic, weight, then pulse, unlike the field order; id stays 0
 * and timestamp and note stay null until their setters run.
 */
public Book(String systolic,String diastolic,String weight,String pulse,String bloodGlucose) {
	
	this.systolic = systolic;
	this.bloodGlucose = bloodGlucose;
	this.diastolic = diastolic;
	this.pulse = pulse;
	this.weight = weight;
}

@Override
public String toString() {
	// Leaves out timestamp and note, so two readings differing only in those print the same.
	return "Book [id=" + id +",bloodGlucose="+bloodGlucose+",weight="+weight+",pulse="+pulse+",diastolic="+diastolic+ ", systolic=" + systolic +  "]";
}
public void setId(int id) {
	this.id = id;
}
public int getId() {
	return id;
}
public String getPulse() {
	return pulse;
}
public String getWeight() {
	return weight;
}
public void setWeight(String string) {
	this.weight=string;
	
}
public String getTimestamp() {
	return timestamp;
}
public String getSystolicPressure() {
	return systolic;
}
public String getDiastolicPressure() {
	return diastolic;
}
public String getBloodGlucose() {
	return bloodGlucose;
}
public String getNote() {
	return note;
}

public void setTimestamp(String string) {
	this.timestamp = string;
	
}
public void setSystolicPressure(String string) {
this.systolic=string;
}
public void setDiastolicPressure(String string) {
this.diastolic=string;
}
public void setBloodGlucose(String string) {
this.bloodGlucose=string;
}
public void setNote(String string) {
	this.note=string;
}
public void setPulse(String string) {
	this.pulse=string;
}

}
