package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvalia.today.fun.view.MyVideoView;
import com.google.android.material.card.MaterialCardView;

/**
 * The root is a MaterialCardView holding a text and a MyVideoView, and all three references are
 * final.
 */
public final class VideoCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final MyVideoView videoView;

    public VideoCardBinding(@NonNull MaterialCardView cardView, @NonNull TextView textView, @NonNull MyVideoView videoView) {
        this.cardView = cardView;
        this.textView = textView;
        this.videoView = videoView;
    }

    /**
     * Returns the card itself, not the video view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }
}
