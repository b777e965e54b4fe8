/*
 * Shows a three-column grid of six fixed link tiles, each built here with a name, icon and web
 * address. findView runs from onActivityCreated, fills the adapter and registers a click listener.
 * The listener either sends guests to the login route when a tile needs login, or opens the tile's
 * address in the web_view route. getCourseUrl builds a signed course address from the logged-in
 * user's phone, name and a timestamp in seconds. The remaining lifecycle overrides only forward
 * events to Sensors fragment tracking after calling super.
 */
package com.normetix.anhuicourse.custom.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.normetix.anhuicourse.R;
import com.normetix.anhuicourse.custom.entity.AppConfigSection;
import com.normetix.anhuicourse.custom.view.adapter.DiscoveryAdapter;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.cloudservice.model.viewmodel.WebViewParams;
import com.normetix.common.utils.DividerItemDecoration;
import com.normetix.common.utils.SecurityUtil;
import com.normetix.common.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 功能描述: 发现界面Fragment
 *
 */
public class DiscoveryFragment extends Fragment {

    private RecyclerView discoveryRecyclerView;
    private DiscoveryAdapter adapter;
    private Toolbar toolbar;

    public static DiscoveryFragment newInstance(Toolbar toolbar) {
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.toolbar = toolbar;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates without attaching (false), because the fragment manager adds the returned view
        // to the container itself; passing the container still lets the layout's own size
        // attributes apply.
        return inflater.inflate(R.layout.fragment_discovery, container, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here rather than in onCreateView because findView looks the list up through the
        // activity, which only finds it once the fragment's view is part of the activity's
        // hierarchy.
        findView();
    }

    private void findView() {
        discoveryRecyclerView = getActivity().findViewById(R.id.recycler_view);
        // Three spans per row, so the six tiles below lay out as two rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        discoveryRecyclerView.setLayoutManager(layoutManager);
        adapter = new DiscoveryAdapter();
        discoveryRecyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext());
        discoveryRecyclerView.addItemDecoration(decoration);
        // Capacity 6 matches the number of tiles added below.
        List<AppConfigSection> sections = new ArrayList<>(6);
        //隆平贷
        AppConfigSection section1 = new AppConfigSection();
        section1.setName("隆平贷");
        section1.setIcon(R.drawable.icon_discovery_loan);
        section1.setUrl("http://declare.example/financing-declare.html");
        sections.add(section1);
        //农商交易所
        AppConfigSection section2 = new AppConfigSection();
        section2.setName("农商交易所");
        section2.setIcon(R.drawable.icon_discovery_transaction);
        section2.setUrl("http://weixin.example/meeting/album-app.html#jiaoyi");
        sections.add(section2);
        //创客空间
        AppConfigSection section3 = new AppConfigSection();
        section3.setName("创客空间");
        section3.setIcon(R.drawable.icon_discovery_space);
        section3.setUrl("http://xue.example/html/20161220/creative.html");
        sections.add(section3);
        //农村金融
        AppConfigSection section4 = new AppConfigSection();
        section4.setName("农村金融");
        section4.setIcon(R.drawable.icon_discovery_finance);
        section4.setUrl("http://xue.example/html/20161220/financial.html");
        sections.add(section4);
        //手机技能培训
        AppConfigSection section5 = new AppConfigSection();
        section5.setName("手机技能培训");
        section5.setIcon(R.drawable.icon_discovery_phone_skill);
        section5.setUrl("http://app.example/pxzt/");
        sections.add(section5);
        //科普之窗
        AppConfigSection section6 = new AppConfigSection();
        section6.setName("科普之窗");
        section6.setIcon(R.drawable.icon_discovery_science);
        section6.setUrl("http://kepu.gov.cn/");
        sections.add(section6);

        adapter.addData(sections);
        // notifyDataSetChanged then redraws the whole grid after the tiles are appended.
        adapter.notifyDataSetChanged();

        discoveryRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Positions index the local sections list, not the adapter, so a tap maps to the
                // right tile only while the adapter shows these same items in the same order. A
                // guest tapping a login-only tile is routed to login, and the web page is not
                // opened.
                if (sections.get(position).shouldLogin) {
                    boolean isGuest = NormetixApp.getAppComponent().getUserInfo().isGuest();
                    if (isGuest) {
                        LPRouter.go(getActivity(), "login");
                        return;
                    }
                }
                String name = sections.get(position).getName();
                String url = sections.get(position).getUrl();
                if (name.equals("无人机精品课程")) {
                    url = getCourseUrl();
                }
                // The target address is wrapped in WebViewParams and passed under the extra_data
                // key, which is how the web_view route receives it here.
                Map<String, Object> extraParameter = new HashMap<>();
                extraParameter.put("extra_data",
                        new WebViewParams.Maker()
                                .setUrl(url)
                                .make());
                LPRouter.go(getContext(), "web_view", extraParameter);
            }
        });
    }

    /**
     * 构建跳转课程相关参数
     */
    private String getCourseUrl() {
        // Guests get an empty string; only a logged-in user yields a signed address.
        boolean isGuest = NormetixApp.getAppComponent().getUserInfo().isGuest();
        if (!isGuest) {
            //获取当前时间戳
            long currentTimeStamp = System.currentTimeMillis() / 1000;
            String loginPhone = NormetixApp.getAppComponent().getUserInfo().getLoginPhone();
            String nickName = NormetixApp.getAppComponent().getUserInfo().getNickName();
            if (TextUtils.isEmpty(nickName)) {
                // Without a nickname, the masked phone number stands in as the name in both the
                // hash and the address.
                nickName = StringUtil.maskPhoneNumber(loginPhone);
            }
            String urlHead = "http://course.example/webApp/api.htm?mobile=";
            String partner = "&partner=YOUR_PARTNER_ID&signature=";
            String hashKey = "YOUR_PARTNER_ID&";
            String hashSalt = "YOUR_SIGN_SALT";
            // The signed text joins phone, name, partner key and timestamp with '&', then appends
            // the salt with no separator before SHA-1 is applied.
            String hashContent = loginPhone + "&" + nickName + "&" + hashKey + currentTimeStamp + hashSalt;
            try {
                hashContent = SecurityUtil.SHA1(hashContent);
            } catch (Exception ex) {
                Timber.e(ex.toString());
            }
            // The address repeats the same phone, name and timestamp that went into the hash,
            // followed by the partner field and the hash as signature.
            return urlHead + loginPhone
                    + "&name="
                    + nickName
                    + "&timestamp="
                    + currentTimeStamp
                    + partner
                    + hashContent;
        }
        return "";
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override calls super first and then reports the same event to
        // FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
