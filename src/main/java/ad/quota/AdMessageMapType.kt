/*
 * Gson type token that lets showAd decode its page-to-AdMessage map.
 */
package ad.quota

import com.melvalia.today.`fun`.adplatform.beans.AdMessage
import com.google.gson.reflect.TypeToken

internal class AdMessageMapType : TypeToken<Map<String, AdMessage>>() {}
