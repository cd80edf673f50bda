// Stand-in for ExoPlayer 2 (com.google.android.exoplayer:exoplayer, not served): DefaultDataSourceFactory; MediaPlayer
// reads local and http(s) URIs itself, so the factory only keeps the user agent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public final Context context;
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }
}
