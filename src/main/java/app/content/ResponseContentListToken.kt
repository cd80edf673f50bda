/*
 * Gson type token for reading a list of ResponseContent while keeping the generic element type.
 */
package app.content

import com.melvalia.today.`fun`.repository.beans.ResponseContent
import com.google.gson.reflect.TypeToken

@Suppress("UNUSED")
class ResponseContentListToken : TypeToken<ArrayList<ResponseContent>>()
