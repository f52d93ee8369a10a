/*
 * Retrofit endpoints for multipart channel uploads, addressed by channel type and id; each returns
 * a RetrofitCall, which RetrofitCallAdapterFactory adapts.
 */
package chat.client.api

import app.chat.tracking.TrackingSink
import io.getstream.chat.android.client.api.models.UploadFileResponse
import io.getstream.chat.android.client.call.RetrofitCall
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Tag

@RuntimeRetained
interface ChatUploadApi {

  /**
   * progressCallback is attached as a request tag rather than sent in the body, and may be null.
   */
  @Multipart
  @POST("/channels/{type}/{id}/image")
  fun uploadImage(
    @Path("type") channelType: String,
    @Path("id") channelId: String,
    @Part file: MultipartBody.Part,
    @Tag progressCallback: TrackingSink?,
  ): RetrofitCall<UploadFileResponse?>

  /**
   * Mirrors uploadImage but posts to the file endpoint.
   */
  @Multipart
  @POST("/channels/{type}/{id}/file")
  fun uploadFile(
    @Path("type") channelType: String,
    @Path("id") channelId: String,
    @Part file: MultipartBody.Part,
    @Tag progressCallback: TrackingSink?,
  ): RetrofitCall<UploadFileResponse?>
}
