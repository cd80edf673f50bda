/*
 * Wraps a component factory so that each creation call is timed inside an Android trace section
 * named sectionName. OooO00o opens the section and calls delegate.OooO0o.OooO00o with the same
 * container. The finally block closes the section even when that call throws, which keeps begin
 * and end paired on the thread.
 */
package app.news2;

import android.os.Trace;

import com.google.firebase.components.OooO0O0_2;
import com.google.firebase.components.OooO0OO_2;
import com.google.firebase.components.OooO_2;

/** Calls the delegate inside a named trace section. */
public final class TracedComponent implements OooO_2 {

  public final OooO0O0_2 delegate;
  public final String sectionName;

  public TracedComponent(String sectionName,OooO0O0_2 delegate) {
    this.sectionName = sectionName;
    this.delegate = delegate;
  }

  @Override
  public final Object OooO00o(OooO0OO_2 container) {
    try {
      Trace.beginSection(sectionName);
      return delegate.OooO0o.OooO00o(container);
    } finally {
      Trace.endSection();
    }
  }

}
