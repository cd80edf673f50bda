/*
 * Turns each remaining row of a database cursor into a built request record and returns the
 * records as a list. Each record takes its topic, priority and Base64 payload from the row's
 * columns. The same class also sets a ConstraintLayout top margin as an insets listener and
 * decodes JSON by handing off to JsonDecoder. Its two companion instances hold no state.
 */
package app.database

import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.datatransport.Priority
import datatransport.store.DataMapping
import metrics.DefaultHttpRequest
import metrics.HttpRequest
import priority.PriorityMapper
import json.JsonDecoder

@Suppress("PrivatePropertyName")
class DatabaseMessageMapper : OnApplyWindowInsetsListener, DataMapping.JsonMapper, JsonDecoder.Decoder {
    override fun apply(input: Any?): Any? {
        val cursor: Cursor = input as Cursor
        val records: MutableList<Any?> = ArrayList()
        // Reading starts from the cursor's current position, and an empty cursor gives an empty
        // list.
        while (cursor.moveToNext()) {
            val builder: HttpRequest.MessageRecordBuilder = HttpRequest.newBuilder()
            builder.setTopic(cursor.getString(1))
            val priority: Priority = PriorityMapper.fromInt(cursor.getInt(2))
            // The cast assumes newBuilder returns a DefaultHttpRequest.Builder and throws
            // ClassCastException if it does not.
            val requestBuilder = builder as DefaultHttpRequest.Builder
            requestBuilder.priority = priority
            val data = cursor.getString(3)
            // A null payload column leaves the payload null instead of being decoded.
            requestBuilder.payload = if (data == null) null else Base64.decode(data, Base64.DEFAULT)
            records.add(requestBuilder.build())
        }
        return records
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val layoutParams: ConstraintLayout.LayoutParams = view.getLayoutParams() as ConstraintLayout.LayoutParams
        layoutParams.topMargin = windowInsetsCompat.getSystemWindowInsetTop()
        return windowInsetsCompat
    }

    override fun readJson(jr: JsonReader): Any {
        return JsonDecoder.decode(jr)
    }

    companion object {
        @JvmField
        val cursorMapper = DatabaseMessageMapper()
        @JvmField
        val insetsMapper = DatabaseMessageMapper()
    }
}
