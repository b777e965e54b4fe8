package com.normetix.business.community.model;

/**
 * A thread as the lists show it.
 */
public class CommunityArticleRecyclerViewModel {
    public String title;
    public String content;
}
