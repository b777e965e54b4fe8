/*
 * Supplies the three item lists that NgUserInfoFragment shows on the user page: a main section, a
 * settings section and a frequently used section. Each entry is a CommonGridItem whose router key
 * names the page it opens. An entry may also carry extra parameters, a show type, a Sensors title
 * and a login requirement. Each list is returned in the order its entries are added.
 */
package com.normetix.anhuicourse.custom.view;

import com.normetix.anhuicourse.R;
import com.normetix.business.expertgroup.model.ExpertDetailInfoModel;
import com.normetix.business.user.view.NgUserInfoFragment;
import com.normetix.common.adapter.item.CommonGridItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoExtendFragment extends NgUserInfoFragment {
    @Override
    protected List<CommonGridItem> buildMainSection() {
        List<CommonGridItem> mainList = new ArrayList<>();
        Map<String, Object> extraParams = new HashMap<>();
        // extra_type is stored as an Integer here, while the declare entry below stores a String
        // under the same key, so each value must match what its own route reads.
        extraParams.put("extra_type", 1);
        CommonGridItem studyRecord = new CommonGridItem.Builder().setTitle(getString(R.string.label_my_study))
                .setIconResId(R.drawable.icon_ng_study)
                .setRouterConfig("user_study")
                .setExtraParameter(extraParams)
                .build();
        mainList.add(studyRecord);

        // The training class entry passes its argument through setParameter as the string "1"
        // rather than through an extra map.
        CommonGridItem myTrainingClass = new CommonGridItem.Builder().setTitle(getString(R.string.label_my_training_class))
                .setRouterConfig("ngtrain_class_detail")
                .setIconResId(R.drawable.icon_ng_trainclass)
                .setParameter("1")
                .build();
        mainList.add(myTrainingClass);

        Map<String, Object> extraConfigDeclare = new HashMap<>();
        extraConfigDeclare.put("extra_type", "我的");
        CommonGridItem applyForDeclare = new CommonGridItem.Builder().setTitle(getString(R.string.label_profarmer_declare))
                .setIconResId(R.drawable.icon_ng_apply_for)
                .setRouterConfig("pro_apply_entry")
                .setExtraParameter(extraConfigDeclare)
                .build();
        mainList.add(applyForDeclare);

        CommonGridItem community = new CommonGridItem.Builder().setTitle(getString(R.string.label_my_scoiety))
                .setIconResId(R.drawable.icon_ng_community)
                .setRouterConfig("community_self_info")
                .build();
        mainList.add(community);
        return mainList;
    }

    @Override
    protected List<CommonGridItem> buildSettingItem() {
        List<CommonGridItem> settingList = new ArrayList<>();
        // This map stays empty until the about item list is built, and is then filled just before
        // the setting entry uses it.
        Map<String, Object> extraParams = new HashMap<>();

        // Shares the user_setting route with the setting entry at the end; this one carries no
        // extra parameters, while that one passes extra_type 0 and a nested list.
        CommonGridItem agriculturalExtensionService = new CommonGridItem.Builder().setTitle(getResources().getString(R.string.title_my_agriculture_extension))
                .setRouterConfig("user_setting")
                .setIconResId(R.drawable.icon_my_service)
                .setShowType(1)
                .setTitleForSensor("我的服务")
                .setIsNeedLogin(true)
                .build();
        settingList.add(agriculturalExtensionService);

        CommonGridItem manageCenter = new CommonGridItem.Builder().setTitle(getResources().getString(R.string.label_manage_center))
                .setIconResId(R.drawable.icon_new_manage_center)
                .setRouterConfig("new_control_center")
                .setShowType(1)
                .setTitleForSensor("管理中心")
                .setIsNeedLogin(true)
                .build();
        settingList.add(manageCenter);

        CommonGridItem userFeedback = new CommonGridItem.Builder().setTitle(getResources().getString(R.string.label_user_feedback))
                .setIconResId(R.drawable.icon_new_feedback)
                .setRouterConfig("user_feed_back_audio")
                .setShowType(2)
                .setTitleForSensor("用户反馈")
                .setIsNeedLogin(true)
                .build();
        settingList.add(userFeedback);

        // Only this entry is flagged as new.
        CommonGridItem userAdvice = new CommonGridItem.Builder().setTitle(getResources().getString(R.string.label_course_advice))
                .setIconResId(R.drawable.icon_advice_entrance)
                .setRouterConfig("user_advice")
                .setShowType(2)
                .setTitleForSensor("课程建议")
                .setIsNeedLogin(true)
                .setIsNew(true)
                .build();
        settingList.add(userAdvice);

        CommonGridItem certificationManagement = new CommonGridItem.Builder().setTitle(getResources().getString(R.string.title_certification_management))
                .setRouterConfig("certification_list")
                .setIconResId(R.drawable.icon_certification_managment)
                .setShowType(2)
                .setTitleForSensor("证书管理")
                .setIsNeedLogin(true)
                .build();
        settingList.add(certificationManagement);

        Map<String, Object> extraConfigContact = new HashMap<>();
        // Contact us puts its string under extra_data rather than the extra_type key used by the
        // declare entry.
        extraConfigContact.put("extra_data", "我的");
        CommonGridItem contactUs = new CommonGridItem.Builder().setTitle(getString(R.string.label_contact_us))
                .setIconResId(R.drawable.icon_new_contact_us)
                .setRouterConfig("contact_us")
                .setShowType(2)
                .setTitleForSensor("联系我们")
                .setIsNeedLogin(false)
                .setExtraParameter(extraConfigContact)
                .build();
        settingList.add(contactUs);

        List<CommonGridItem> extraList = new ArrayList<CommonGridItem>();
        // The about item has only a title and no divider, with no route or icon set; it reaches
        // the settings page only inside the extra_data list.
        CommonGridItem aboutApp = new CommonGridItem.Builder().setTitle(getResources().getString(R.string.label_about_us))
                .isShowDivider(false)
                .build();
        extraList.add(aboutApp);

        // extra_data holds a list of CommonGridItem rather than a string, and extra_type 0 sits
        // beside it in the same map.
        extraParams.put("extra_data", extraList);
        extraParams.put("extra_type", 0);

        CommonGridItem setting = new CommonGridItem.Builder().setTitle(getResources().getString(R.string.btn_set))
                .setRouterConfig("user_setting")
                .setExtraParameter(extraParams)
                .setIconResId(R.drawable.icon_new_setting)
                .isShowDivider(false)
                .setShowType(2)
                .setTitleForSensor("设置")
                .setIsNeedLogin(false)
                .build();
        settingList.add(setting);

        return settingList;
    }

    @Override
    protected List<CommonGridItem> buildAlwaysUseItem() {
        List<CommonGridItem> commonList = new ArrayList<>();

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("extra_type", 3);
        CommonGridItem myFavorite = new CommonGridItem.Builder().setTitle(getString(R.string.label_my_collection))
                .setIconResId(R.drawable.icon_big_collection)
                .setRouterConfig("course_category_with_user_list")
                .setExtraParameter(parameters)
                .setTitleForSensor("我的收藏")
                .setIsNeedLogin(true)
                .build();
        commonList.add(myFavorite);

        CommonGridItem myWork = new CommonGridItem.Builder().setTitle(getString(R.string.label_my_work))
                .setRouterConfig("my_short_video_center")
                .setIconResId(R.drawable.icon_big_my_work)
                .setTitleForSensor("我的作品")
                .setIsNeedLogin(true)
                .build();
        commonList.add(myWork);

        Map<String, Object> param = new HashMap<>();
        param.put("extra_type", 5);
        CommonGridItem scanRecord = new CommonGridItem.Builder().setTitle(getString(R.string.label_scan_record))
                .setIconResId(R.drawable.icon_big_history)
                .setRouterConfig("course_category_with_user_list")
                .setExtraParameter(param)
                .setTitleForSensor("浏览记录")
                .setIsNeedLogin(true)
                .build();
        commonList.add(scanRecord);
        return commonList;
    }

    @Override
    public void loadMyHunanExpertSuccess(ExpertDetailInfoModel infoModel) {

    }
}
