package app.content

import com.melvalia.today.`fun`.repository.beans.ResponseContent
import com.google.gson.reflect.TypeToken

// 解析数据
class ContentListToken: TypeToken<ArrayList<ResponseContent>>() {

}
