@file:JvmName("ContentLists")

package app.collections

import com.melvalia.today.`fun`.repository.beans.ResponseContent

/**
 * The contents of a server answer as a list of their own; empty when the answer held none.
 */
fun List<ResponseContent>?.toContentList(): List<ResponseContent> = this?.toList() ?: emptyList()
