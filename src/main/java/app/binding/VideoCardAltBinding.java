package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvalia.today.fun.view.MyVideoView;
import com.google.android.material.card.MaterialCardView;

/**
 * Has the same fields as VideoCardBinding but is a separate type, so neither can stand in where
 * the other is expected.
 */
public final class VideoCardAltBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final MyVideoView videoView;

    public VideoCardAltBinding(@NonNull MaterialCardView cardView, @NonNull TextView textView, @NonNull MyVideoView videoView) {
        this.cardView = cardView;
        this.textView = textView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }
}
