package com.normetix.business.mall.model.response;

import com.normetix.base.model.BaseRespModel;

/**
 * The user's binding with a third-party platform; content is null when there is none.
 */
public class ThirdAuthRespModel extends BaseRespModel {
    public ThirdAuth content;

    public static class ThirdAuth {
        /**
         * A null nickName is shown as an empty string, the same as having no binding.
         */
        public String nickName;
    }
}
