package app.image2

import android.net.Uri
import app.gallery.ImageItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * isVideo and url are written here but jsonToImages never reads them back.
 */
fun imagesToJson(imgs:List<ImageItem>):String{
    val arr= JSONArray()
    imgs.forEach{img-> val obj=JSONObject(); obj.put("filePath",img.filePath); obj.put("isSelected",img.isSelected); obj.put("isVideo",img.isVideo); obj.put("uri",img.uri); obj.put("url",img.url); arr.put(obj) }
    return arr.toString()
}
// Only uri, filePath and isSelected are restored; the other properties keep their defaults.
fun jsonToImages(s:String):List<ImageItem>{
    var list:List<ImageItem> =emptyList()
    // An empty string gives an empty list; any other non-array text makes JSONArray throw.
    if(s.isNotEmpty()){
        val arr=JSONArray(s)
        for(i in 0 until arr.length()){ val obj=arr.optJSONObject(i); list=list+ImageItem(Uri.parse(obj.optString("uri")),obj.optString("filePath"),obj.optBoolean("isSelected")) }
    }
    return list
}

/** The image list's JSON reader under the name hub app/dispatch5/MultiLambda kind 25 calls. */
object ImageJson {
    @JvmStatic fun fromJson(s: String): List<ImageItem> = jsonToImages(s)
}
