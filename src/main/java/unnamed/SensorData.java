/*
 * Holds the band's goals and sport state as plain fields that are only written: each setter stores
 * its value unchanged, and the class has no getters.
 */
package unnamed;

/** The band's goals and sport state (0xAA answer). */
public class SensorData {
    /**
     * The goals are plain ints with no unit or range check, so whatever a parser passes is kept as
     * given, including zero or negative values.
     */
    private int stepGoal;
    private int durationGoal;
    private int calorieGoal;
    private int distanceGoal;
    private int lastStepDuration;
    private int sportState;

    public void setStepGoal(int stepGoal) {
        this.stepGoal = stepGoal;
    }

    public void setDurationGoal(int durationGoal) {
        this.durationGoal = durationGoal;
    }

    public void setCalorieGoal(int calorieGoal) {
        this.calorieGoal = calorieGoal;
    }

    public void setDistanceGoal(int distanceGoal) {
        this.distanceGoal = distanceGoal;
    }

    public void setLastStepDuration(int lastStepDuration) {
        this.lastStepDuration = lastStepDuration;
    }

    public void setSportState(int sportState) {
        this.sportState = sportState;
    }
}
