/*
 * Mutable heart-rate and step pair; toString labels them hr and step.
 */
package unnamed;

public class ActivityItem {
    public int heartRate;
    public int steps;

    @Override
    public String toString() {
        return "ActivityItem{" +
                "hr=" + heartRate +
                ", step=" + steps +
                '}';
    }
}
