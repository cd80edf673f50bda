/*
 * Gson type that dayCount uses to decode per-page counts.
 */
package ad.quota

import com.google.gson.reflect.TypeToken

internal class StatusCountType : TypeToken<Map<String, Int>>() {}
