/*
 * Callback through which TrainClassTool passes each request's outcome back to the code that
 * started it.
 */
package com.normetix.business.trainclass.tool;

import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;

public interface TrainClassToolCallBack {
    /**
     * 操作成功
     */
    void success();

    /**
     * 失败
     */
    void failure(String errorInfo);

    void loadNgClassDetailSuccess(NGClassDetailViewModel ngClassDetailViewModel);
}
