package com.normetix.business.user.model.viewmodel;

/**
 * A single public field, null until filled from an answer.
 */
public class FarmerProfileViewModel {
    public String userName;
}
