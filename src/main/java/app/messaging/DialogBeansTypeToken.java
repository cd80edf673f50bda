/*
 * Captures the generic type Map<String, LocalDialogBeans> so Gson can rebuild the cached dialog
 * map from JSON.
 */
package app.messaging;

import com.google.gson.reflect.TypeToken;
import com.evtavia.fcm.beans.LocalDialogBeans;

import java.util.Map;

class DialogBeansTypeToken extends TypeToken<Map<String, LocalDialogBeans>> {

    public DialogBeansTypeToken() {}

}
