package unnamed;

/** A blood-pressure sample of a health-data record (mmHg). */
public class BloodPressureValue {
    private int systolic;
    private int diastolic;

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }
}
