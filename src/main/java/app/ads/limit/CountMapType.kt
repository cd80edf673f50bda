package app.ads.limit

import com.google.gson.reflect.TypeToken

/**
 * Gson type for a map of page identifiers to counters.
 */
class CountMapType : TypeToken<MutableMap<String, Int>>()
