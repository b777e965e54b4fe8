package com.normetix.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.BaseRespModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Stand-in for the app's sign-in page (route "login"), which lives outside this program: a phone
 * number field and a button that signs in at the gateway ("user.login.phone") and stores the user.
 */
public class LoginActivity extends Activity {
    interface LoginService {
        @POST("{api_content}")
        Observable<LoginRespModel> login(@Path(value = "api_content", encoded = true) String apiHost, @Body HashMap<String, Object> body);
    }

    static class LoginRespModel extends BaseRespModel {
        private Map<String, String> content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        EditText phone = new EditText(this);
        phone.setHint("手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button signIn = new Button(this);
        signIn.setText("登录");
        signIn.setOnClickListener(v -> signIn(phone.getText().toString()));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(phone);
        layout.addView(signIn);
        setContentView(layout);
    }

    private void signIn(String phone) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        NormetixApp.getAppComponent().getRetrofit().create(LoginService.class)
                .login(ServerUrlUtil.getUri("user.login.phone", "1.0"), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        NormetixApp.getAppComponent().getUserInfo().signIn(resp.content);
                        finish();
                    } else {
                        Toast.makeText(this, resp.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show());
    }
}
