/*
 * Shows the aerobic-exercise settings list and toggles each entry through the server. onCreate
 * loads a cached AerobicInfoResponse, or the one passed in the intent, then sets up the list, then
 * builds a two-entry config list seeded from that response. Tapping a row sends the flipped status
 * to the server. Only on success does the local list change, the response get re-cached as JSON
 * and the matching local setting (run voice or keep-light) get saved.
 */
package cn.dalmero.cucurbithealth.ui.activity.run;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoConfig;
import cn.dalmero.cucurbithealth.model.bean.run.AerobicInfoResponse;
import cn.dalmero.cucurbithealth.model.event.run.RunSoundEnableChangeEvent;
import cn.dalmero.cucurbithealth.model.http.api.sport.AerobicConfigUpdateApi;
import cn.dalmero.cucurbithealth.model.http.api.sport.AerobicInfoApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.sport.AerobicConfigUpdateRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunSettingAdapter;

import com.google.gson.Gson;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RunSettingAcvitity extends BaseTitleCompatActivity {

    @BindView(R.id.listView)
    ListView listView;

    /**
     * configs is shared by the adapter, the click handler and both callbacks; its entries are
     * changed in place rather than replaced.
     */
    private RunSettingAdapter adapter;
    private List<AerobicInfoConfig> configs;
    /**
     * Stays null when neither the cache nor the intent supplies one; the update callback then
     * fetches it from the server.
     */
    private AerobicInfoResponse response;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setData, which reads response to seed the statuses.
        initData();
        initView();
        setData();
    }

    private void setData(){
        // Both entries start with status 1, so a config type missing from the response shows as
        // on. For example, a response holding only type 2 with status 0 gives [type 1 status 1,
        // type 2 status 0]; response entries of other types are ignored.
        configs = new ArrayList<>();
        AerobicInfoConfig config1 = new AerobicInfoConfig(1,1);
        configs.add(config1);
        AerobicInfoConfig config2 = new AerobicInfoConfig(2,1);
        configs.add(config2);
        if (response != null && response.getConfigList() != null && response.getConfigList().size() > 0){
            for (AerobicInfoConfig config: response.getConfigList()) {
                for (AerobicInfoConfig config3: configs) {
                    if (config.getConfigType() == config3.getConfigType()){
                        config3.setStatus(config.getStatus());
                    }
                }
            }
        }
        adapter = new RunSettingAdapter(getContext(),configs);
        listView.setAdapter(adapter);
    }

    private void initData(){
        String json = CuApplication.getUserInfoDataProvider().getAerobicInfo();
        if (!StringUtils.isEmpty(json)){
            Gson gson = new Gson();
            response = gson.fromJson(json,AerobicInfoResponse.class);
        }
        // The intent extra is used only when the cache is empty or parses to null.
        if (response == null){
            response = (AerobicInfoResponse) getIntent().getSerializableExtra("data");
        }
    }

    private void initView(){
        setBackView();
        setTitleText("有氧运动设置");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into configs, which the adapter was built from, so row
                // order and list order match.
                loadAerobicConfigUpdate(configs.get(position));
            }
        });
    }

    private void loadAerobicConfigUpdate(final AerobicInfoConfig config){
        AerobicConfigUpdateRequest updateRequest = new AerobicConfigUpdateRequest();
        updateRequest.setConfigType(config.getConfigType());
        // The request carries the opposite of the current status, so 1 becomes 0; the local entry
        // stays unchanged until the server reports success.
        updateRequest.setStatus(config.getStatus() == 0 ? 1 : 0);
        AerobicConfigUpdateApi api = new AerobicConfigUpdateApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String o) {
                // config is itself one of the entries in configs, so this flip also changes
                // config; from here on config.getStatus() is the new value, and the switch below
                // reports that value.
                for (AerobicInfoConfig config1: configs) {
                    if (config.getConfigType() == config1.getConfigType()){
                        config1.setStatus(config.getStatus() == 0 ? 1 : 0);
                    }
                }
                // With a known response the updated list is written into it and cached; without
                // one the server's info is fetched and cached with this list instead.
                if (response != null){
                    response.setConfigList(configs);
                    Gson gson = new Gson();
                    String json = gson.toJson(response);
                    CuApplication.getUserInfoDataProvider().setAerobicInfo(json);
                }else {
                    loadAerobicInfo(configs);
                }

                adapter.setConfigs(configs);
                // Type 1 also posts the new sound setting on EventBus before saving it; type 2
                // only saves keep-light; any other type changes no local setting.
                switch (config.getConfigType()){
                    case 1:
                        EventBus.getDefault().post(new RunSoundEnableChangeEvent(config.getStatus() != 0));
                        CuApplication.getUserLocalSettingDataProvider().setRunVoice(config.getStatus() != 0);
                        CuApplication.getUserLocalSettingDataProvider().saveData();
                        break;
                    case 2:
                        CuApplication.getUserLocalSettingDataProvider().setKeepLight(config.getStatus() != 0);
                        CuApplication.getUserLocalSettingDataProvider().saveData();
                        break;
                }

            }
        },this);
        api.setShowProgress(true);
        api.setLoadContent("设置中");
        api.addRequstBody(updateRequest);
        httpManager.doHttpDealF(api);
    }

    private void loadAerobicInfo(final List<AerobicInfoConfig> configs){
        UserRequest base = new UserRequest();
        AerobicInfoApi api = new AerobicInfoApi(new HttpOnNextListener<AerobicInfoResponse>() {
            @Override
            public void onSuccess(AerobicInfoResponse json) {
                if (json != null){
                    response = json;
                    // The server's config list is replaced by the local list before caching, so
                    // the cache reflects the toggle just made; a null reply caches nothing.
                    response.setConfigList(configs);
                    Gson gson = new Gson();
                    String json1 = gson.toJson(json);
                    CuApplication.getUserInfoDataProvider().setAerobicInfo(json1);
                }
            }
        },this);
        api.setCache(true);
        api.addRequstBody(base);
        httpManager.doHttpDealF(api);
    }

    @Override
    public int getLayoutId() {
        return R.layout.run_setting_layout;
    }
}
