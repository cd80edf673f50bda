package app.clicks;

import android.content.Intent;
import android.view.View;

import com.github.dranorix.activity.FestivalActivity;
import com.melvalia.today.fun.MainActivity;
import com.melvalia.today.fun.activity.guide.GuidePageActivity2;
import com.tencent.mmkv.MMKV;

import app.helper.PreferenceStore;

/**
 * Click handler of the second guide with a selector. 0: the agreement page's button: the user
 * accepts the privacy policy and terms and the guide is done, as in the first guide
 * (MultiClickHandler 1); the home screen opens with its entry ad flagged. 1: the festival page's
 * close button closes it.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActionClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            GuidePageActivity2 activity = (GuidePageActivity2) target;
            MMKV.defaultMMKV().encode(activity.getUsageTimesKey(), 1);
            PreferenceStore.getInstance().putBoolean("KEY_HAS_GUIDE", true);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else if (type == 1) {
            ((FestivalActivity) target).finish();
        }
    }
}
