/*
 * Result sink that TrainClassToolPresenter reports to; TrainClassTool implements it and forwards
 * each call to its callback.
 */
package com.normetix.business.trainclass.tool;

import com.normetix.business.trainclass.model.viewmodel.NGClassDetailViewModel;

public interface TrainClassToolView {
    void judgeSuccess();

    void judgeFailure(String errorMessage);

    void loadNgClassDetailInfoSuccess(NGClassDetailViewModel ngClassDetailViewModel);
}
