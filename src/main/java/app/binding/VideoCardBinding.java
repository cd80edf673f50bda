/*
 * Binds the dialog_how_to_prank layout with a MaterialCardView root. inflate looks up a TextView
 * and a MyVideoView by id and wraps them with the card, which getRoot returns. Any absent id ends
 * in a NullPointerException built by missing.
 */
package app.binding;

import com.melvalia.today.fun.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvalia.today.fun.view.MyVideoView;
import com.google.android.material.card.MaterialCardView;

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

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }

    /**
     * Inflates R.layout.dialog_how_to_prank without a parent; each view the binding holds must be in it.
     */
    @NonNull
    public static VideoCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_how_to_prank, null, false);
        // Lookup order is text first, then video, so a layout lacking both reports text_view.
        TextView textView = ViewBindings.findChildViewById(view, R.id.text_view);
        if (textView == null) {
            throw missing(view, R.id.text_view);
        }
        MyVideoView videoView = ViewBindings.findChildViewById(view, R.id.video_view);
        if (videoView == null) {
            throw missing(view, R.id.video_view);
        }
        return new VideoCardBinding((MaterialCardView) view, textView, videoView);
    }

    /**
     * The helper returns rather than throws, so each caller's throw statement visibly ends its
     * branch; getResourceName expands the numeric id into a readable name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
