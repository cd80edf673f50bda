package kotlin.text;

/**
 * Base of the character helpers in text.util.CharCompareUtils; it adds nothing of its own.
 */
public class OooO00o_2 {
}
