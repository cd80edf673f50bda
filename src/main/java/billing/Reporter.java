package billing;

/**
 * Holds ReportThread.index. Its one reader, the Action1 role of
 * com.applovin.exoplayer2.e.i.OooO00o_2, reads it and drops the value; nothing sets it, so it
 * stays 0.
 */
public final class Reporter {

    public static final class ReportThread {
        public static int index;
    }
}
