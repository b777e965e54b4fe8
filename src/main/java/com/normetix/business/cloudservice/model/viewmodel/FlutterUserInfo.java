package com.normetix.business.cloudservice.model.viewmodel;

/**
 * The signed-in user, sent to Dart as JSON; target is the declaration level (1 or 2) of the page.
 */
public class FlutterUserInfo {
    public int userId;
    public String userName;
    public String userNickName;
    public String userMobile;
    public String userAvatar;
    public String identityNumber;
    public int expertId;
    /**
     * 1 or 2 on declaration pages; 0 outside any declaration, as configUserInfo sends it.
     */
    public int target;
    public int classId;
}
