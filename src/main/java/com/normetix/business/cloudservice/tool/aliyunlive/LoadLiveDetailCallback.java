/*
 * Result of loading a live stream's detail: the model on success, the error text otherwise.
 */
package com.normetix.business.cloudservice.tool.aliyunlive;

import com.normetix.business.cloudservice.model.viewmodel.LiveDetailModel;

public interface LoadLiveDetailCallback {
    void success(LiveDetailModel model);

    void failed(String message);
}
