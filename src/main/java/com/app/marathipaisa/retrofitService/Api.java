/*
 * Declares the server's endpoints as Retrofit methods, each bound to a relative path that Retrofit
 * joins to the base URL given to RestClient. Every method except optMatch posts form-encoded
 * fields, and most send the UserID and Token pair along with a request-specific ID or text.
 * Methods returning Call<Object> can be run through GetServiceIntractor, which hands the decoded
 * body to a listener. The five methods returning model types are decoded straight into those
 * classes and cannot go through it, because it accepts only Call<Object>.
 */
package com.app.marathipaisa.retrofitService;

import com.app.marathipaisa.modelVo.ArticleBase;
import com.app.marathipaisa.modelVo.ArticleCommentVo;
import com.app.marathipaisa.modelVo.ArticleDocListVo;
import com.app.marathipaisa.modelVo.ArticleImageVo;
import com.app.marathipaisa.modelVo.QuoteCategoriesListVo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at run time in RestClient. Each method only builds an unsent
 * Call, which can be sent once, with enqueue or execute, unless it is cloned first.
 */
public interface Api {

    //@FormUrlEncoded => use formurlencoded if sending any fields
    @FormUrlEncoded
    @POST("User_Save_Record")
       //name attribute => Field = Parameter name
      Call<Object> Registration_SaveRecord(@Field("Name") String Name,
                                         @Field("EmailID") String EmailID,
                                         @Field("Location") String Location,
                                         @Field("Profile_Img_Path") String Profile_Img_Path,
                                         @Field("MobileNo") String MobileNo,
                                         @Field("UserID") String UserID,
                                         @Field("DeviceID") String DeviceID,
                                         @Field("VersionCode") String VersionCode);

    @FormUrlEncoded
    @POST("Quote_Categories_List")
    Call<QuoteCategoriesListVo> quoteCategoriesList(@Field("UserID") String UserID, @Field("Token") String Token);

    @FormUrlEncoded
    @POST("Quotes_Get_List_By_Category")
    Call<Object> getQuotesListByCategory(@Field("UserID") String UserID, @Field("Token") String Token,@Field("CategoryID") String CategoryID);

    @FormUrlEncoded
    @POST("Quotes_Get_List_New")
    Call<Object> getQuotesList(@Field("UserID") String UserID, @Field("Token") String Token);

    @FormUrlEncoded
    @POST("Quotes_Get_Top_List")
    Call<Object> getTopQuotesList(@Field("UserID") String UserID, @Field("Token") String Token);

    @FormUrlEncoded
    @POST("Category_Get_List")
    Call<Object> getCategoryList(@Field("UserID") String UserID,
                                 @Field("Token") String Token,@Field("VersionCode")
        String VersionCode);


    @FormUrlEncoded
    @POST("Article_Get_List_ByCategoryID")
    Call<Object> getArticalList(@Field("UserID") String UserID,
                                @Field("Token") String Token,@Field("CategoryID") String CategoryID);


    @FormUrlEncoded
    @POST("Article_Get_Top_List_ByCategoryID")
    Call<Object> gettopArticalList(@Field("UserID") String UserID,
                                   @Field("Token") String Token,@Field("CategoryID") String CategoryID);

    @FormUrlEncoded
    @POST("Article_Get_Record_New")
    Call<ArticleBase> getArticleDetails(@Field("UserID") String UserID,
                                        @Field("Token") String Token, @Field("ArticleID") String ArticleID);



    @FormUrlEncoded
    @POST("Download_Get_List")
    Call<Object> getdownloadlist(@Field("UserID") String UserID,
                                 @Field("Token") String Token);

    @FormUrlEncoded
    @POST("Video_Get_List")
    Call<Object> getvideolist(@Field("UserID") String UserID,
                              @Field("Token") String Token);


    @FormUrlEncoded
    @POST("Video_Get_Top_List")
    Call<Object> gettopvideolist(@Field("UserID") String UserID,
                              @Field("Token") String Token);


    @FormUrlEncoded
    @POST("GetUrlDetails")
    Call<Object> getDecodedArticleId(@Field("strUrl") String strUrl);


    @FormUrlEncoded
    @POST("DrecArticleImage_Get_List")
    Call<ArrayList<ArticleImageVo>> getArticleImageDetails(@Field("UserID") String UserID,
                                   @Field("Token") String Token,@Field("ArticleID") String ArticleID);



    @FormUrlEncoded
    @POST("DrecDownload_Get_List")
    Call<Object> getdowloaddocslist(@Field("UserID") String UserID,
                              @Field("Token") String Token,@Field("DownloadID") String DownloadID);


    @FormUrlEncoded
    @POST("DrecArticleDocument_Get_List")
    Call<ArrayList<ArticleDocListVo>> getArticledocslist(@Field("UserID") String UserID,
                                    @Field("Token") String Token,@Field("ArticleID") String ArticleID);

    @FormUrlEncoded
    @POST("ArticleView_Save")
    Call<Object> saveArticleView(@Field("UserID") String UserID,
                                  @Field("Token") String Token,
                                  @Field("ArticleID") String ArticleID,
                                  @Field("CategoryID") String CategoryID,
                                  @Field("ArticleView") String ArticleView);

    @FormUrlEncoded
    @POST("Feedback_Save")
    Call<Object> saveFeedback(@Field("UserID") String UserID,
                                 @Field("Token") String Token,
                                 @Field("FeedbackTypeID") String FeedbackTypeID,
                                 @Field("Description") String Description);


    @FormUrlEncoded
    @POST("FeedbackType_Get_List")
    Call<Object> getFeddbackTypeList(@Field("UserID") String UserID,
                                  @Field("Token") String Token);


    @FormUrlEncoded
    @POST("DrecArticle_Get_List")
    Call<ArrayList<ArticleCommentVo>> getArticleComment(@Field("UserID") String UserID,
                                                        @Field("Token") String Token,@Field("ArticleID") String ArticleID);


    @FormUrlEncoded
    @POST("DrecArticle_Save")
    Call<Object> saveArticleComment(@Field("UserID") String UserID,
                                      @Field("Token") String Token,
                                      @Field("ArticleID") String ArticleID,
                                      @Field("Comment") String Comment);

    @FormUrlEncoded
    @POST("User_LastUse")
    Call<Object> userLastUse(@Field("UserID") String UserID,
                                      @Field("Token") String Token);

    @FormUrlEncoded
    @POST("JoinUs_Save_Records")
    Call<Object> saveJoinUs(@Field("UserID") String UserID,
                             @Field("Token") String Token,
                                   @Field("Name") String Name,
                                   @Field("Education") String Education,
                                   @Field("MobileNo") String MobileNo,
                                   @Field("EmailID") String EmailID,
                                   @Field("VilageName") String VilageName,
                                   @Field("Location") String Location,
                                   @Field("Taluka") String Taluka,
                                   @Field("District") String District,
                                   @Field("About") String About);



    @FormUrlEncoded
    @POST("NotificationType_Get_List")
    Call<Object> getNotificationList(@Field("UserID") String UserID,
                                   @Field("Token") String Token);


    @FormUrlEncoded
    @POST("Update_User_InTimeOutTime")
    Call<Object> getinouttime(@Field("UserID") String UserID,
                                 @Field("Token") String Token,
                                 @Field("Type") String Type);


    @FormUrlEncoded
    @POST("Author_Get_List_By_ID")
    Call<Object> getAuthorDetails(@Field("UserID") String UserID,
                                  @Field("Token") String Token,
                                  @Field("AuthorID") String AuthorID);


    @FormUrlEncoded
    @POST("Author_Get_List")
    Call<Object> getAuthorList(@Field("UserID") String UserID,
                                  @Field("Token") String Token);

    @FormUrlEncoded
    @POST("OTP_Generation")
    Call<Object> getOTP( @Field("MobileNo") String MobileNo);

    @GET("OTP_Match")
    Call<Object> optMatch(@Query("MobileNo") String mobileNo, @Query("OTP") String OTP);


}
