/*
 * Action-mode callback that inflates the delete menu when the mode starts. It does not handle item
 * clicks, and while preparing it removes every menu item whose id is 0.
 */
package news;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.melvalia.today.fun.R;

public final class NewsActionModeCallback implements ActionMode.Callback {
    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Returning false leaves the click unhandled by this callback.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.delete, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // After each removal, i-- checks again the item that shifted into position i. For example,
        // ids [0, 0, 5] lose both zeros and keep 5.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == 0) {
                menu.removeItem(0);
                i--;
            }
        }
        return false;
    }
}
