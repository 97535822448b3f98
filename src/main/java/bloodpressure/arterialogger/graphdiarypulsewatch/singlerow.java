/*
 * Holds one stored reading: each measure as text, plus the integer row id that the adapter uses to
 * delete it.
 */
package bloodpressure.arterialogger.graphdiarypulsewatch;

class singlerow {
   String systolic;
   String diastolic;
   String pulse ;
   String meanAtr ;
   String pulsePressure;
   String glucose ;
   String weight ;
   String note;
   String strDate ;
   String time;
   int id;
   
   /**
    * Parameter order differs from the field order: id comes third, weight comes before glucose,
    * and date comes before time.
    */
   singlerow(String sys, String dia,  int id,String pulse,String pulsep,String meanAtr,String weight,String glucose,String strDate,String time,String note)
   {
        systolic=sys; 
        diastolic=dia;
        this.pulse=pulse;
        pulsePressure= pulsep;
        this.meanAtr=meanAtr;
        this.glucose=glucose;
        this.weight=weight;
        this.note = note;
        this.time=time;
        this.strDate=strDate;
        this.id= id;
        
   }
   
}
