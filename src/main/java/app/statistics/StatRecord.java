package app.statistics;

/**
 * One stored statistics record: its type (21 learn stat, 1000 device info), its name (the content
 * that is uploaded), its time string, and its index range (a higher startIndex uploads first).
 */
public class StatRecord {
    public int type;
    public String name;
    public String value;
    public int startIndex;
    public int endIndex;
}
