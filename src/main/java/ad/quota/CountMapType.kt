/*
 * Gson type that incrementDayCount uses to decode per-page counts.
 */
package ad.quota

import com.google.gson.reflect.TypeToken

internal class CountMapType : TypeToken<Map<String, Int>>() {}
