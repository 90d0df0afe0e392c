/*
 * Declares one Retrofit multipart upload whose response arrives as an RxJava Observable;
 * getService builds a new proxy from RetrofitFactory's instance 0 on each call.
 */
package unnamed;

import com.vallenix.android.module.ocr.shenlun.ShenlunRecognitionResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The OCR server's question recognition: a photographed answer uploaded for one question. */
public interface OcrApis {

    static OcrApis getService() {
        return RetrofitFactory.getInstance(0).retrofit().create(OcrApis.class);
    }

    /**
     * The image travels as a multipart part; tiCourse and questionId fill the path, e.g.
     * /android/{course}/ocr/question/42, while exerciseId and jamId go in the query string.
     */
    @Multipart
    @POST("/android/{tiCourse}/ocr/question/{questionId}")
    Observable<ShenlunRecognitionResult> recognizeQuestion(@Part MultipartBody.Part file,
                                                           @Path("tiCourse") String tiCourse,
                                                           @Path("questionId") long questionId,
                                                           @Query("exerciseId") long exerciseId,
                                                           @Query("jamId") long jamId);
}
