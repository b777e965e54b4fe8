/*
 * Declares Retrofit endpoints for news categories, article lists and details, read counts, likes,
 * comments and special-column queries. Most methods are form-encoded POSTs whose parameters become
 * @Field pairs. The last two are GETs that put their parameters in the query string. As in the
 * other services, the whole relative path is the apiHost argument, inserted unescaped, and each
 * call returns an RxJava Observable. The int constants are page sizes and like/unlike codes. The
 * String constants hold dotted operation names and two orderBy values.
 */
package com.normetix.api.service;

import com.normetix.business.news.model.ClickLikeRespModel;
import com.normetix.business.news.model.NewsCategoryRespModel;
import com.normetix.business.news.model.NewsCommentListRespModel;
import com.normetix.business.news.model.NewsDetailRespModel;
import com.normetix.business.news.model.NewsListRespModel;
import com.normetix.business.news.model.ReadArticleStaticsRespModel;
import com.normetix.business.news.model.SpecialNewsListRespModel;
import com.normetix.business.news.model.WriteCommentRespModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsService {
    int PAGE_SIZE_20 = 20;
    int PAGE_SIZE_5 = 5;
    /**
     * The clickLikeType parameters below take any int, so nothing in the interface limits them to
     * these two codes.
     */
    int CLICK_TYPE_LIKE = 1;
    int CLICK_TYPE_UNLIKE = 2;
    // 资讯分类
    String NEWS_CATEGORY = "nytt.news.c.list";
    // 滚动图片&分类资讯
    String NEWS_LIST = "nytt.news.a.list";
    // 资讯详情
    String NEWS_DETAIL = "nytt.news.a.info";
    // 资讯记录数量
    String READ_ARTICLE_STATICS = "nytt.news.a.read";
    // 资讯点赞
    String NEWS_CLICK_LIKE = "nytt.news.a.like";
    // 资讯评论列表
    String NEWS_COMMENT = "nytt.news.r.list";
    // 提交评论
    String NEWS_PUBLISH_COMMENT = "nytt.news.r.add";
    // 按最新排序
    String COMMENT_RECENT = "createTime";
    // 按点赞排序
    String COMMENT_HOT = "clickLikeCount";

    // 查询专栏详情
    String SPECIAL_NEWS_INFO = "section.special.info.query";
    // 查询专栏文章信息
    String SPECIAL_NEWS_QUERY = "section.special.query";
    // 专栏文章点赞/取消点赞
    String NYTT_NEWS_S_LIKE = "nytt.news.s.like";
    // 按websiteCode查询文章分类
    String ARTICLE_SECTION_QUERY = "article.section.query";

    @FormUrlEncoded
    @POST("{api_content}")
    Observable<NewsCategoryRespModel> newsCategory(@Path(value = "api_content", encoded = true) String apiHost, @Field("websiteCode") String websiteCode, @Field("sectionPath") String sectionPath, @Field("withChildren") boolean withChildren);

    /**
     * pageNum and pageSize are primitives, so both are always sent, while sectionPaths is sent as
     * a single field value.
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<NewsListRespModel> newsList(@Path(value = "api_content", encoded = true) String apiHost, @Field("sectionPaths") String sectionPaths, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("{api_content}")
    Observable<NewsCategoryRespModel> queryArticleSection(@Path(value = "api_content", encoded = true) String apiHost, @Field("websiteCode") String websiteCode, @Field("sectionPath") String sectionPath);

    /**
     * articleId is always sent because an int cannot be null. articleIds is dropped from the body
     * when it is null.
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<NewsDetailRespModel> newsDetail(@Path(value = "api_content", encoded = true) String apiHost, @Field("articleId") int articleId, @Field("articleIds") String articleIds);

    @FormUrlEncoded
    @POST("{api_content}")
    Observable<ReadArticleStaticsRespModel> articleReadStatistics(@Path(value = "api_content", encoded = true) String apiHost, @Field("clickStatType") int clickStatType, @Field("articleId") int articleId, @Field("ipAddress") String ipAddressByIfAddress);

    /**
     * orderBy goes out exactly as given, so it must match a name the server sorts by, such as the
     * COMMENT_RECENT or COMMENT_HOT values.
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<NewsCommentListRespModel> newsCommentList(@Path(value = "api_content", encoded = true) String apiHost, @Field("articleId") int articleId,
                                                         @Field("orderBy") String orderBy,
                                                         @Field("pageNum") int currentPage, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("{api_content}")
    Observable<ClickLikeRespModel> newsClickLike(@Path(value = "api_content", encoded = true) String apiHost, @Field("userId") int userId, @Field("clickLikeType") int clickLikeType, @Field("articleId") int articleId, @Field("ipAddress") String ipAddressByIfAddress);

    /**
     * Sends the same fields as newsClickLike plus infoType and returns the same model, so the two
     * differ only in that field and in the path passed.
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<ClickLikeRespModel> newsClickLikeNew(@Path(value = "api_content", encoded = true) String apiHost, @Field("userId") int userId, @Field("clickLikeType") int clickLikeType, @Field("articleId") int articleId, @Field("ipAddress") String ipAddressByIfAddress,@Field("infoType") int infoType);


    /**
     * Sends commentId together with articleId, so the caller must know both ids to like a comment.
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<ClickLikeRespModel> CommentClickLike(@Path(value = "api_content", encoded = true) String apiHost, @Field("userId") int userId, @Field("commentId") int commentId, @Field("clickLikeType") int clickLikeType, @Field("articleId") int articleId, @Field("ipAddress") String ipAddressByIfAddress);

    /**
     * Retrofit form-escapes content, so text containing & or = cannot split into extra fields.
     */
    @FormUrlEncoded
    @POST("{api_content}")
    Observable<WriteCommentRespModel> newsPublishComment(@Path(value = "api_content", encoded = true) String apiHost, @Field("userId") int userId,
                                                        @Field("articleId") int articleId,
                                                        @Field("content") String content,
                                                        @Field("ipAddress") String ipAddress);

    /**
     * A GET that adds sectionPaths to the URL query string, escaped. A null value leaves the
     * parameter out.
     */
    @GET("{api_content}")
    Observable<SpecialNewsListRespModel> specialNewsList(@Path(value = "api_content", encoded = true) String apiHost, @Query("sectionPaths") String sectionPaths);

    /**
     * Uses the same response model as specialNewsList but keys the lookup by specialIds instead of
     * section paths.
     */
    @GET("{api_content}")
    Observable<SpecialNewsListRespModel> specialNewsInfo(@Path(value = "api_content", encoded = true) String apiHost, @Query("specialIds") String specialIds);


}
