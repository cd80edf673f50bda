package app.action;

import android.content.Intent;
import android.view.View;

import com.melvalia.today.fun.MainActivity;
import com.melvalia.today.fun.activity.guide.GuidePageActivity;
import com.tencent.mmkv.MMKV;

import app.helper.PreferenceStore;

/**
 * Click handler of the guide with a selector. 1: the last page's button, under the privacy and
 * terms links: the user accepts them and the guide is done. Later starts are returning ones (the
 * splash reads the usage key, the warm start KEY_HAS_GUIDE) and the home screen opens.
 */
public final class MultiClickHandler implements View.OnClickListener {
    public final GuidePageActivity activity;
    public final int type;

    public MultiClickHandler(GuidePageActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            MMKV.defaultMMKV().encode(activity.getUsageTimesKey(), 1);
            PreferenceStore.getInstance().putBoolean("KEY_HAS_GUIDE", true);
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
