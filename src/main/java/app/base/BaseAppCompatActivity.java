package app.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. The content is the view from createContentView, or, when that is
 * null, the layout getLayoutResId names (0 for none); initView then runs once.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * Main-thread handler of the screen; its pending messages are dropped in onDestroy.
     */
    @Nullable
    public Handler handler;

    protected abstract int getLayoutResId();

    @Nullable
    protected abstract View createContentView();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        View contentView = createContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
