/*
 * Orders content by descending sort value, so larger values come first.
 */
package app.content

import com.melvalia.today.`fun`.repository.beans.ResponseContent

val SortComparator = { a: ResponseContent, b: ResponseContent ->
    // 排序大的排前面
    b.sort - a.sort
}
