/*
 * Declares the storage operations the app runs against its local database, for categories,
 * articles, comments, notifications, article images, quotes and authors. Save methods take a list
 * of value objects and return a boolean. Get methods return lists or single records, some of them
 * filtered by a category, article or notification id. DatabaseController.getDBManager hands out
 * objects of this type.
 */
package com.app.marathipaisa.database;

import com.app.marathipaisa.modelVo.ArticalVo;
import com.app.marathipaisa.modelVo.ArticleCommentVo;
import com.app.marathipaisa.modelVo.ArticleImageVo;
import com.app.marathipaisa.modelVo.AuthorVo;
import com.app.marathipaisa.modelVo.CategoryVo;
import com.app.marathipaisa.modelVo.NotificationVo;
import com.app.marathipaisa.modelVo.QuotesVo;

import java.util.ArrayList;

/**
 * this interface is for database CRUD operation interface
 */
public interface IMarathiPaisaDb {

    boolean saveCategory(ArrayList<CategoryVo> mList);

    ArrayList<CategoryVo> getCategoryList();

    boolean saveArticleList(ArrayList<ArticalVo> mList);

    /**
     * mCategoryId picks which category's articles are returned.
     */
    ArrayList<ArticalVo> getArticleList(String mCategoryId);

    ArticalVo getSelectedArticle(String articleId);

    NotificationVo getSelectedNotification(String notificationId);

    boolean saveComment(ArrayList<ArticleCommentVo> mList);

    ArrayList<ArticleCommentVo> getCommentList(String articleId);

    boolean saveNotification(ArrayList<NotificationVo> mList);

    ArrayList<NotificationVo> getNotificationList();

    boolean saveArticleDetails(ArrayList<ArticalVo> mList);

    boolean saveArticleImages(ArrayList<ArticleImageVo> mList);

    /**
     * articleId picks which article's images are returned.
     */
    ArrayList<ArticleImageVo> getArticleImages(String articleId);

    ArrayList<QuotesVo> getQuotesList();

    boolean saveQuotes(ArrayList<QuotesVo> mList);

    boolean saveAuthor(ArrayList<AuthorVo> mList);

    ArrayList<AuthorVo> getAuthorList();

}
