package com.melvalia.today.fun.greendao;

/**
 * An offline language entry: its expression, its type (1 once stored for offline use) and the time
 * it was saved.
 */
public class LangOffiline {
    private Long id;
    private String expr;
    private int type;
    private long time;

    public LangOffiline() {
    }

    public LangOffiline(Long id, String expr, int type, long time) {
        this.id = id;
        this.expr = expr;
        this.type = type;
        this.time = time;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getExpr() { return expr; }
    public void setExpr(String expr) { this.expr = expr; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
