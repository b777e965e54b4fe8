package com.normetix.business.community.model;

/**
 * A user of the community, as a chat message mentions them.
 */
public class CommunityUserViewModel {
    public int userId;
}
