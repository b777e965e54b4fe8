package com.normetix.business.community.model;

/**
 * A user of the community; an expert has an expertName.
 */
public class CommunityUserViewModel {
    public int userId;
    public String expertName;
}
