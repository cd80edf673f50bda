/*
 * Empty @MainThread marker; BannerBidHandler stores one and casts it to POBBannerView.OooO0o_2.
 */
package app.bid;

import androidx.annotation.MainThread;

@MainThread
public interface MainThreadNotifier {
}
