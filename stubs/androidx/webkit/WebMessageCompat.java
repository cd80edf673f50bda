// Stand-in for androidx.webkit (androidx.webkit:webkit, not served): WebMessageCompat, a message posted from a page.
package androidx.webkit;

public class WebMessageCompat {

    private final String data;

    public WebMessageCompat(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
