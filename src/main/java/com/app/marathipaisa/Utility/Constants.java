/*
 * Holds the app's global string settings: service and document URLs, the image host, the database
 * name, operation names, a preference key, the download folder name and a file provider path
 * prefix. All but the last two are public and not final, so any code can reassign them at run
 * time.
 */
package com.app.marathipaisa.Utility;

public class Constants {
    /**
     * ConstantMethods passes this to Retrofit as the base URL, and Retrofit requires a base URL to
     * end with a slash.
     */
    public static String BASE_URL = "https://www.portal.example/app/service.asmx/";
    public static String USER_SAVE_URL = "https://www.portal.example/app/UserSave.aspx/";
    /**
     * Ends with a slash, so a name appended to it needs no separator.
     */
    public static String DEMOdocsBASE_URL = "https://www.portal.example/app/Images/ArticleDocuments/";
    public static String DEMOdownloaddocsBASE_URL = "https://www.portal.example/app/Images/Download/";

    public static String IMG_URL = "http://demo1.webhost.example/";
    public static String DB_NAME = "MarathiPaisa";

    /**
     * Operation names kept as plain strings; field names vary in style and do not always match
     * their values, for example GET_ARTICLE_LIST holds Article_Get_List_ByCategoryID.
     */
    public static String USER_SAVE_RECORD = "User_Save_Record";
    public static String GET_NOTIFICATION_LIST = "NotificationType_Get_List";
    public static String GET_CATEGORY_LIST = "Category_Get_List";
    public static String GET_ARTICLE_LIST = "Article_Get_List_ByCategoryID";
    public static String GET_ARTICLE_DETAILS = "Article_Get_Record";
    public static String GET_QUOTES_BY_CATEGORY_LIST = "Quotes_By_Category_List";
    public static String GET_QUOTES_LIST = "Quotes_Get_List";
    public static String GET_FEEDBACK_TYPE = "FeedbackType_Get_List";
    public static String SAVE_FEEDBACK = "Feedback_Save";
    public static String GENERATE_OTP = "OTP_Generation";
    public static String OTP_MATCH = "OTP_Match";
    public static String GET_AUTHOR_LIST = "Author_Get_List";
    public static String Author_Get_List_By_ID = "Author_Get_List_By_ID";
    public static String GetTopQuotesList = "getTopQuotesList";
    public static String Video_Get_List = "Video_Get_List";
    public static String Video_Get_Top_List = "Video_Get_Top_List";
    public static String Download_Get_List = "Download_Get_List";
    public static String DrecDownload_Get_List = "DrecDownload_Get_List";
    public static String Article_Get_Top_List_ByCategoryID = "Article_Get_Top_List_ByCategoryID";
    public static String Quote_Categories_List = "Quote_Categories_List";
    public static String ARTICLE_VIEW_SAVE = "ArticleView_Save";
    public static String SAVE_JOIN_US = "JoinUs_Save_Records";
    public static String GET_ARTICLE_COMMENT = "DrecArticle_Get_List";
    public static String SAVE_ARTICLE_COMMENT = "DrecArticle_Save";
    public static String GET_ARTICLE_IMAGE_DETAILS = "DrecArticleImage_Get_List";
    public static String Update_User_InTimeOutTime = "Update_User_InTimeOutTime";

    public static String GET_Directarticledoc_LIST = "DrecArticleDocument_Get_List";
    public static String GET_DECODED_ARTICLE_ID = "GetUrlDetails";


    public static String KEY_PROFILE_IMAGE= "pref_key_profile_image";


    public static final String downloadDirectory = "MarathiPaisaDownloads";

    /**
     * Has the form of a content URI's authority part after the scheme, with a leading double slash
     * and a trailing slash.
     */
    public static final String removepath="//com.app.marathipaisa.myfileprovider/";

}
