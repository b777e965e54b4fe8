package com.normetix.business.cloudservice.view;

import android.app.Activity;
import android.os.Bundle;

import com.normetix.apt.LPRouter;
import com.normetix.business.cloudservice.model.viewmodel.CommonRouterViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the page an outside link or a push names (the "extra_data" CommonRouterViewModel): its
 * target is the route and its id goes to the page as "extra_id", a number when it is one. Then it
 * closes, so going back lands on the screen below it.
 */
public class CommonRouterTransitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonRouterViewModel viewModel = (CommonRouterViewModel) getIntent().getSerializableExtra("extra_data");
        // A missing extra or target opens nothing, but the page still closes.
        if (viewModel != null && viewModel.target != null) {
            Map<String, Object> params = new HashMap<>();
            if (viewModel.id != null) {
                // \d{1,9} keeps Integer.valueOf in range: 999999999 fits an int, while ten digits
                // could overflow. E.g. "42" goes as 42, while "a42" or "-1" go as text.
                params.put("extra_id", viewModel.id.matches("\\d{1,9}") ? (Object) Integer.valueOf(viewModel.id) : viewModel.id);
            }
            LPRouter.go(this, viewModel.target, params);
        }
        // Finishes in every case, so this page never stays on screen.
        finish();
    }
}
