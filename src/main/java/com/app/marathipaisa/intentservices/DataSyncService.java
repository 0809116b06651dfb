/*
 * Keeps the app's local database and image cache in step with the server by running a fixed chain
 * of web requests from a background service. A start request carries a user id and token, which
 * are used only for the first call, the notification list; each later call reads the id and token
 * from SharedPref instead. Every response comes back through onRequestCompleted, which hands it to
 * a DoDataSavingTask keyed by the service name. The task's doInBackground parses the JSON into
 * typed lists, downloads images to the app's external files folder and saves rows, and its
 * onPostExecute issues the next request: notifications, then authors, then quotes, then
 * categories, then one article-list request per category.
 */
package com.app.marathipaisa.intentservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.Utility.SharedPref;
import com.app.marathipaisa.Utility.Utility;
import com.app.marathipaisa.database.DatabaseController;
import com.app.marathipaisa.modelVo.ArticalVo;
import com.app.marathipaisa.modelVo.ArticleCommentVo;
import com.app.marathipaisa.modelVo.ArticleDocListVo;
import com.app.marathipaisa.modelVo.ArticleImageVo;
import com.app.marathipaisa.modelVo.AuthorVo;
import com.app.marathipaisa.modelVo.CategoryVo;
import com.app.marathipaisa.modelVo.DownloadDocsListVo;
import com.app.marathipaisa.modelVo.DownloadListVo;
import com.app.marathipaisa.modelVo.NotificationVo;
import com.app.marathipaisa.modelVo.QuotesVo;
import com.app.marathipaisa.modelVo.VideoListVo;
import com.app.marathipaisa.retrofitService.App;
import com.app.marathipaisa.retrofitService.GetServiceIntractor;
import com.app.marathipaisa.retrofitService.IMainInterface;
import com.app.marathipaisa.retrofitService.MainPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class DataSyncService extends IntentService implements
        IMainInterface.MainView {

    /**
     * Action string that marks a sync request; onHandleIntent ignores intents carrying any other
     * action.
     */
    private static final String ACTION_UPLOAD_DATA = "com.app.marathipaisa.intentservices.action.UPLOADDATA";

    /**
     * Extra keys written by startActionUploadData and read back in onHandleIntent; a missing extra
     * is read as null and passed on unchanged.
     */
    private static final String EXTRA_USER_ID = "com.app.marathipaisa.intentservices.extra.USER_ID";
    private static final String EXTRA_TOKEN = "com.app.marathipaisa.intentservices.extra.TOKEN";

    /**
     * The name given to super names the worker thread on which IntentService runs onHandleIntent.
     */
    public DataSyncService() {
        super("DataSyncService");
    }

    /**
     * Starts this service to sync data with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionUploadData(Context context, String userId, String token) {
        // An explicit intent, so only this class receives it; IntentService queues intents and
        // handles them one at a time on its worker thread.
        Intent intent = new Intent(context, DataSyncService.class);
        intent.setAction(ACTION_UPLOAD_DATA);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_TOKEN, token);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService may deliver a null intent when the service is restarted after its process
        // has gone away; such intents, and any with another action, do nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPLOAD_DATA.equals(action)) {
                final String userId = intent.getStringExtra(EXTRA_USER_ID);
                final String token = intent.getStringExtra(EXTRA_TOKEN);
                handleActionData(userId, token);
            }
        }
    }

    /**
     * Starts the sync chain with the Get Notification List service call.
     */
    private void handleActionData(String userId, String token) {
        // The presenter gets this service as its view, so the result of the call comes back
        // through onRequestCompleted or onResponseFailure. This is the only request that uses the
        // id and token from the intent.
        IMainInterface.presenter mPresenter = new MainPresenter(this, new GetServiceIntractor());
        Call<Object> notificationListCall = App.getRestClient().getAppService().getNotificationList(userId, token);
        mPresenter.setServiceData(Constants.GET_NOTIFICATION_LIST, notificationListCall);
        mPresenter.requestDataFromServer();
    }


    /**
     * The service has no screen, so both progress callbacks are left empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Routes each response to a new DoDataSavingTask built with the same service key; names that
     * match no branch are dropped. Of the keys listed here, the chain inside this class itself
     * requests only notifications, authors, quotes, categories and article lists.
     */
    @Override
    public void onRequestCompleted(Object response, String serviceCalled) {

        if (serviceCalled.equals(Constants.GET_CATEGORY_LIST)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.GET_CATEGORY_LIST);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.Author_Get_List_By_ID)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.Author_Get_List_By_ID);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.GET_ARTICLE_LIST)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.GET_ARTICLE_LIST);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.GET_ARTICLE_DETAILS)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.GET_ARTICLE_DETAILS);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.GET_ARTICLE_IMAGE_DETAILS)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.GET_ARTICLE_IMAGE_DETAILS);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.GET_ARTICLE_COMMENT)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.GET_ARTICLE_COMMENT);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.GET_NOTIFICATION_LIST)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.GET_NOTIFICATION_LIST);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.GET_AUTHOR_LIST)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.GET_AUTHOR_LIST);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.Author_Get_List_By_ID)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.Author_Get_List_By_ID);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.GET_QUOTES_LIST)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.GET_QUOTES_LIST);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.GET_Directarticledoc_LIST)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.GET_Directarticledoc_LIST);
            task.execute(response);
        } else if (serviceCalled.equals(Constants.Video_Get_List)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.Video_Get_List);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.Download_Get_List)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.Download_Get_List);
            task.execute(response);

        } else if (serviceCalled.equals(Constants.DrecDownload_Get_List)) {

            DoDataSavingTask task = new DoDataSavingTask(Constants.DrecDownload_Get_List);
            task.execute(response);

        }

    }

    /**
     * Failures are ignored. Because the next request is issued only from a task's onPostExecute, a
     * failed call ends the chain at that step, and nothing after it is fetched.
     */
    @Override
    public void onResponseFailure(Throwable throwable) {

    }


    /**
     * Inner class for downloading Data in background.
     */
    public class DoDataSavingTask extends AsyncTask<Object, Void, Object> {

        /**
         * Chooses the branch in both doInBackground and onPostExecute. A key that matches none of
         * them makes doInBackground return null and onPostExecute do nothing.
         */
        String mServiecType = "";

        public DoDataSavingTask(String serviceType) {
            mServiecType = serviceType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * params[0] is the raw response object. Each branch writes it back to JSON with Gson and
         * parses that JSON with a TypeToken, which turns the untyped response into a typed
         * ArrayList. A branch that does not return its list, or that throws, falls through to the
         * final return null.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected Object doInBackground(Object... params) {

            if (mServiecType.equals(Constants.GET_CATEGORY_LIST)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<CategoryVo>>() {
                    }.getType();
                    ArrayList<CategoryVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);

                    // Category images go under DownloadedImage/Category; for example, category id
                    // 7 is saved as .../DownloadedImage/Category/Category_7.jpg.
                    final String path = getExternalFilesDir(null) + File.separator + "DownloadedImage" + File.separator + "Category" + File.separator;
                    if (responseData != null && responseData.size() > 0) {

                        for (int i = 0; i < responseData.size(); i++) {
                            String ImageUrl = responseData.get(i).getImagePath();
                            // Entries with a null or empty URL keep their image path as parsed and
                            // download nothing.
                            if (!TextUtils.isEmpty(ImageUrl)) {
                                // The value returned by downloadFile replaces the remote URL, so
                                // the saved row points at the local copy.
                                String iconPath = Utility.downloadFile(ImageUrl, path, "Category_" + responseData.get(i).getCategoryID() + ".jpg");
                                responseData.get(i).setImagePath(iconPath);
                            }

                        }


                        // Rows are saved only for a non-empty list. An empty list is still
                        // returned, and then the loop in onPostExecute starts no article requests.
                        DatabaseController.getInstance(getBaseContext()).getDBManager(Constants.DB_NAME, false).saveCategory(responseData);
                    }

                    // The returned list drives onPostExecute, which starts one article-list
                    // request per category.
                    return responseData;
                } catch (Exception e) {
                    // After an exception the method returns null, so onPostExecute sends no
                    // article requests and the chain stops here.
                    e.printStackTrace();
                }
            } else if (mServiecType.equals(Constants.GET_Directarticledoc_LIST)) {
                // Document lists are only parsed and returned; nothing is downloaded or saved.
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<ArticleDocListVo>>() {
                    }.getType();
                    ArrayList<ArticleDocListVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);
                    return responseData;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mServiecType.equals(Constants.Video_Get_List)) {
                // Video lists, like document lists, are parsed and returned without images or
                // database writes.
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<VideoListVo>>() {
                    }.getType();
                    ArrayList<VideoListVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);
                    return responseData;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mServiecType.equals(Constants.Download_Get_List)) {
                // Download lists are parsed and returned in the same way, with no images or
                // storage.
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<DownloadListVo>>() {
                    }.getType();
                    ArrayList<DownloadListVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);
                    return responseData;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mServiecType.equals(Constants.DrecDownload_Get_List)) {
                // Direct document download lists are handled like the other parse-only branches
                // above.
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<DownloadDocsListVo>>() {
                    }.getType();
                    ArrayList<DownloadDocsListVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);
                    return responseData;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mServiecType.equals(Constants.GET_ARTICLE_LIST)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<ArticalVo>>() {
                    }.getType();
                    ArrayList<ArticalVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);
                    // Article images are named Article_<articleId>.jpg in DownloadedImage/Article,
                    // so a later response for the same article uses the same file name.
                    final String path = getExternalFilesDir(null) + File.separator + "DownloadedImage" + File.separator + "Article" + File.separator;
                    if (responseData != null && responseData.size() > 0) {
                        for (int i = 0; i < responseData.size(); i++) {
                            String ImageUrl = responseData.get(i).getImagePath();
                            if (!TextUtils.isEmpty(ImageUrl)) {
                                String iconPath = Utility.downloadFile(ImageUrl, path, "Article_" + responseData.get(i).getArticleID() + ".jpg");
                                responseData.get(i).setImagePath(iconPath);
                            }

                        }
                        // Saved only when at least one article arrived; the list is returned
                        // either way.
                        DatabaseController.getInstance(getApplicationContext()).getDBManager(Constants.DB_NAME, false).saveArticleList(responseData);
                    }
                    return responseData;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mServiecType.equals(Constants.GET_ARTICLE_DETAILS)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<ArticalVo>>() {
                    }.getType();
                    ArrayList<ArticalVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);
                    if (responseData != null && responseData.size() > 0) {
                        for (int i = 0; i < responseData.size(); i++) {
                            // No download here: each article is pointed at the author image file
                            // that the author branches write, for example authorId 3 gives
                            // .../DownloadedImage/Author/Author_3.jpg.
                            String path = getExternalFilesDir(null) + File.separator + "DownloadedImage" + File.separator + "Author" + File.separator + "Author_" + responseData.get(i).getAuthorID() + ".jpg";
                            // The path is set only if that file already exists, so it is found
                            // only if the author images were fetched first; otherwise the author
                            // image path stays as parsed.
                            if (new File(path).exists()) {
                                responseData.get(i).setAuthorImagePath(path);
                            }

                        }
                        DatabaseController.getInstance(getApplicationContext()).getDBManager(Constants.DB_NAME, false).saveArticleDetails(responseData);
                    }
                    return responseData;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mServiecType.equals(Constants.GET_ARTICLE_IMAGE_DETAILS)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<ArticleImageVo>>() {
                    }.getType();
                    ArrayList<ArticleImageVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);

                    // Flip images go into a subfolder of the article folder, so they do not share
                    // names with the main article image.
                    final String path = getExternalFilesDir(null) + File.separator + "DownloadedImage" + File.separator + "Article" + File.separator + "ArticleFlipImages" + File.separator;
                    if (responseData != null && responseData.size() > 0) {

                        for (int i = 0; i < responseData.size(); i++) {
                            String ImageUrl = responseData.get(i).getImagePath();
                            if (!TextUtils.isEmpty(ImageUrl)) {
                                // The list index makes names unique within one response; for
                                // article 12, the first two images become Article_12_0.jpg and
                                // Article_12_1.jpg.
                                String iconPath = Utility.downloadFile(ImageUrl, path, "Article_" + responseData.get(i).getArticleId() + "_" + String.valueOf(i) + ".jpg");
                                responseData.get(i).setImagePath(iconPath);
                            }

                        }
                        DatabaseController.getInstance(getApplicationContext()).getDBManager(Constants.DB_NAME, false).saveArticleImages(responseData);
                    }
                    return responseData;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mServiecType.equals(Constants.GET_ARTICLE_COMMENT)) {

                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<ArticleCommentVo>>() {
                    }.getType();
                    // Comments carry no images. They are saved when the list is not empty, and
                    // this branch returns null through the fall-through.
                    ArrayList<ArticleCommentVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);
                    if (responseData != null && responseData.size() > 0) {

                        DatabaseController.getInstance(getApplicationContext()).getDBManager(Constants.DB_NAME, false).saveComment(responseData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mServiecType.equals(Constants.GET_NOTIFICATION_LIST)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<NotificationVo>>() {
                    }.getType();
                    // Notification items are handled like categories, with files named
                    // Notification_<id>.jpg. The list is not returned, but onPostExecute for this
                    // key does not read the result, so the author request is sent even when this
                    // step throws.
                    ArrayList<NotificationVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);

                    final String path = getExternalFilesDir(null) + File.separator + "DownloadedImage" + File.separator + "Notification" + File.separator;
                    if (responseData != null && responseData.size() > 0) {

                        for (int i = 0; i < responseData.size(); i++) {
                            String ImageUrl = responseData.get(i).getImagePath();
                            if (!TextUtils.isEmpty(ImageUrl)) {
                                String iconPath = Utility.downloadFile(ImageUrl, path, "Notification_" + responseData.get(i).getNotificationID() + ".jpg");
                                responseData.get(i).setImagePath(iconPath);
                            }

                        }
                        // Notification rows are written only for a non-empty list.
                        DatabaseController.getInstance(getApplicationContext()).getDBManager(Constants.DB_NAME, false).saveNotification(responseData);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mServiecType.equals(Constants.GET_QUOTES_LIST)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<QuotesVo>>() {
                    }.getType();
                    // Quotes follow the same pattern, with files named Quotes_<id>.jpg under
                    // DownloadedImage/Quotes, and the method returns null.
                    ArrayList<QuotesVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);

                    final String path = getExternalFilesDir(null) + File.separator + "DownloadedImage" + File.separator + "Quotes" + File.separator;
                    if (responseData != null && responseData.size() > 0) {

                        for (int i = 0; i < responseData.size(); i++) {
                            String ImageUrl = responseData.get(i).getImagePath();
                            if (!TextUtils.isEmpty(ImageUrl)) {
                                String iconPath = Utility.downloadFile(ImageUrl, path, "Quotes_" + responseData.get(i).getQuotesID() + ".jpg");
                                responseData.get(i).setImagePath(iconPath);
                            }

                        }
                        DatabaseController.getInstance(getApplicationContext()).getDBManager(Constants.DB_NAME, false).saveQuotes(responseData);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mServiecType.equals(Constants.GET_AUTHOR_LIST)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<AuthorVo>>() {
                    }.getType();
                    // Author images are written as Author_<authorId>.jpg; the article-details
                    // branch looks for these exact files.
                    ArrayList<AuthorVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);

                    final String path = getExternalFilesDir(null) + File.separator + "DownloadedImage" + File.separator + "Author" + File.separator;
                    if (responseData != null && responseData.size() > 0) {

                        for (int i = 0; i < responseData.size(); i++) {
                            String ImageUrl = responseData.get(i).getImagePath();
                            if (!TextUtils.isEmpty(ImageUrl)) {
                                String iconPath = Utility.downloadFile(ImageUrl, path, "Author_" + responseData.get(i).getAuthorID() + ".jpg");
                                responseData.get(i).setImagePath(iconPath);
                            }

                        }
                        // Authors are saved only for a non-empty list. The method returns null,
                        // which does not stop onPostExecute from requesting quotes.
                        DatabaseController.getInstance(getApplicationContext()).getDBManager(Constants.DB_NAME, false).saveAuthor(responseData);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mServiecType.equals(Constants.Author_Get_List_By_ID)) {
                try {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<ArrayList<AuthorVo>>() {
                    }.getType();
                    // Uses the same Author folder and file names as the author-list branch. The
                    // parsed list is not saved or returned, so only the downloaded files remain
                    // from this branch.
                    ArrayList<AuthorVo> responseData = gson.fromJson(gson.toJson(params[0]), listType);

                    final String path = getExternalFilesDir(null) + File.separator + "DownloadedImage" + File.separator + "Author" + File.separator;
                    if (responseData != null && responseData.size() > 0) {

                        for (int i = 0; i < responseData.size(); i++) {
                            String ImageUrl = responseData.get(i).getImagePath();
                            if (!TextUtils.isEmpty(ImageUrl)) {
                                String iconPath = Utility.downloadFile(ImageUrl, path, "Author_" + responseData.get(i).getAuthorID() + ".jpg");
                                responseData.get(i).setImagePath(iconPath);
                            }

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Reached by every branch that does not return its list and by any branch whose try
            // block threw.
            return null;
        }


        /**
         * Runs after doInBackground finishes and issues the next request in the chain based only
         * on mServiecType. The result is read only for categories, document lists and article
         * lists.
         */
        @Override
        protected void onPostExecute(Object responseData) {

            if (mServiecType.equals(Constants.GET_CATEGORY_LIST)) {
                // The result is null when the category branch threw, and then the check below
                // skips all article requests.
                ArrayList<CategoryVo> list = (ArrayList<CategoryVo>) responseData;


                if (list != null && list.size() > 0) {
                    // Each category gets its own presenter and its own request, and each response
                    // arrives as a separate GET_ARTICLE_LIST task.
                    for (int pos = 0; pos < list.size(); pos++) {

                        IMainInterface.presenter mPresenter = new MainPresenter(DataSyncService.this, new GetServiceIntractor());
                        // User id and token come from SharedPref here rather than from the intent
                        // that started the service.
                        Call<Object> articleListCall = App.getRestClient().getAppService().getArticalList(SharedPref.getString(getApplicationContext(), SharedPref.USERID),SharedPref.getString(getApplicationContext(), SharedPref.TOKEN),list.get(pos).getCategoryID());
                        mPresenter.setServiceData(Constants.GET_ARTICLE_LIST, articleListCall);
                        mPresenter.requestDataFromServer();
                    }
                }

            } else if (mServiecType.equals(Constants.GET_Directarticledoc_LIST)) {
                ArrayList<ArticleDocListVo> list = (ArrayList<ArticleDocListVo>) responseData;
                if (list != null) {
                    for (int pos = 0; pos < list.size(); pos++) {


                    }
                }

            } else if (mServiecType.equals(Constants.GET_ARTICLE_LIST)) {

                ArrayList<ArticalVo> list = (ArrayList<ArticalVo>) responseData;
                if (list != null && list.size() > 0) {
                    for (int pos = 0; pos < list.size(); pos++) {

                    }
                }

            }  else if (mServiecType.equals(Constants.GET_NOTIFICATION_LIST)) {

                // Sent whatever the notification step returned, so notifications always lead on to
                // authors unless the notification request itself failed.
                IMainInterface.presenter mPresenter = new MainPresenter(DataSyncService.this, new GetServiceIntractor());
                Call<Object> authorListCall = App.getRestClient().getAppService().getAuthorList(SharedPref.getString(getApplicationContext(), SharedPref.USERID), SharedPref.getString(getApplicationContext(), SharedPref.TOKEN));
                mPresenter.setServiceData(Constants.GET_AUTHOR_LIST, authorListCall);
                mPresenter.requestDataFromServer();

            } else if (mServiecType.equals(Constants.GET_AUTHOR_LIST)) {
                // The author step leads on to the quotes request, again without reading the
                // result.
                IMainInterface.presenter mPresenter = new MainPresenter(DataSyncService.this, new GetServiceIntractor());
                Call<Object> quotesListCall = App.getRestClient().getAppService().getQuotesList(SharedPref.getString(getApplicationContext(), SharedPref.USERID), SharedPref.getString(getApplicationContext(), SharedPref.TOKEN));
                mPresenter.setServiceData(Constants.GET_QUOTES_LIST, quotesListCall);
                mPresenter.requestDataFromServer();

            } else if (mServiecType.equals(Constants.GET_QUOTES_LIST)) {

                // The app's own versionName is looked up and sent as the third argument of the
                // category request.
                PackageManager manager = getApplicationContext().getPackageManager();
                PackageInfo info = null;
                try {
                    // Flags of 0 request the basic package information, which is enough to read
                    // versionName.
                    info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String version = info.versionName;

                // This request closes the loop back to categories, whose task then fans out into
                // the per-category article requests.
                IMainInterface.presenter mPresenter = new MainPresenter(DataSyncService.this, new GetServiceIntractor());
                Call<Object> categoryListCall = App.getRestClient().getAppService().getCategoryList(SharedPref.getString(getApplicationContext(), SharedPref.USERID), SharedPref.getString(getApplicationContext(), SharedPref.TOKEN), version);
                mPresenter.setServiceData(Constants.GET_CATEGORY_LIST, categoryListCall);
                mPresenter.requestDataFromServer();
            }


        }


    }

}
