package unnamed;

public class RunningAverage {

    public float sum;

    public int count;

    /**
     * Example: when the count reaches Integer.MAX_VALUE, it becomes 1073741823 and the sum is
     * halved.
     */
    public void add(float value) {
        float newSum = this.sum + value;
        this.sum = newSum;
        int newCount = this.count + 1;
        this.count = newCount;
        // Halve both before the count overflows; the average stays the same.
        if (newCount == Integer.MAX_VALUE) {
            this.sum = newSum / 2.0f;
            this.count = newCount / 2;
        }
    }
}
