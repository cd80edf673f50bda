/*
 * Holds one LOG_DATA row: an id that stays null until an insert fills it, an event name and eight
 * text slots a1 to a8, any of which may be null. The full constructor takes its arguments in
 * column order, the same order that LogDataDao binds and reads.
 */
package com.melvalia.today.fun.greendao;

/**
 * A stored log row: an event name and up to four key/value pairs (a1..a8), flushed and deleted by
 * LogStatistics.
 */
public class LogData {
    /**
     * Null until LogDataDao.updateKeyAfterInsert writes back the new row id; a non-null id is
     * bound on insert and becomes the row's key.
     */
    private Long id;
    private String name;
    private String a1;
    private String a2;
    private String a3;
    private String a4;
    private String a5;
    private String a6;
    private String a7;
    private String a8;

    /**
     * This empty constructor is what LogDataDao.readEntity creates before it fills the fields
     * through the setters.
     */
    public LogData() {
    }

    public LogData(Long id, String name, String a1, String a2, String a3, String a4, String a5, String a6,
                   String a7, String a8) {
        this.id = id;
        this.name = name;
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.a5 = a5;
        this.a6 = a6;
        this.a7 = a7;
        this.a8 = a8;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getA1() { return a1; }
    public void setA1(String a1) { this.a1 = a1; }
    public String getA2() { return a2; }
    public void setA2(String a2) { this.a2 = a2; }
    public String getA3() { return a3; }
    public void setA3(String a3) { this.a3 = a3; }
    public String getA4() { return a4; }
    public void setA4(String a4) { this.a4 = a4; }
    public String getA5() { return a5; }
    public void setA5(String a5) { this.a5 = a5; }
    public String getA6() { return a6; }
    public void setA6(String a6) { this.a6 = a6; }
    public String getA7() { return a7; }
    public void setA7(String a7) { this.a7 = a7; }
    public String getA8() { return a8; }
    public void setA8(String a8) { this.a8 = a8; }
}
