package unnamed;

import java.util.List;

/**
 * Health-data records of one type (1 heart rate, 2 blood oxygen, 3 blood pressure, 4 temperature)
 * the band sends (0xC9): how many it holds, the index range sent, and the samples.
 */
public class HealthData {
    private int type;
    private int totalCount;
    private int startIndex;
    private int endIndex;
    private List samples;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setSamples(List samples) {
        this.samples = samples;
    }

    /** One record: a flag, the value of the record's type, and its time in seconds. */
    public static class Sample {
        private int flag;
        private Object value;
        private int timestamp;

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }
    }
}
