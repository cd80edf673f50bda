package app.cache

import com.google.gson.reflect.TypeToken

// Gson type token for a String-to-String map

class StringMapType : TypeToken<MutableMap<String, String>>()
