/*
 * Shows the app's version on the about screen, wires each clickable row to navigation or a toast,
 * and asks NetworkService for the latest version. versionCallback is registered in onCreate, the
 * check request goes out while the view is built, and the callback is removed in onDestroy, so the
 * listener is present when the request is sent. showNewVersionTip records whether a newer version
 * exists in hasNewVersion. onClick reads that flag and versionInfo to choose between opening the
 * update screen and showing the up-to-date toast.
 */
package com.netease.xone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppEnvironment;

import com.netease.xone.activity.ActivitySettingContainer;
import com.netease.xone.activity.ActivityUpdateApp;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.CheckVersionInfo;
import com.netease.xone.guess.share.AppUtils;

public class AboutFragment extends BaseFragment implements View.OnClickListener
{
    private TextView appVersionText;
    private TextView newVersionTip;
    /**
     * Starts false, so until showNewVersionTip(true) is called a tap on the check-version row only
     * shows the up-to-date toast.
     */
    private boolean hasNewVersion = false;

    private void initViews(View view)
    {
        // 初始化应用信息
        appVersionText = (TextView) view.findViewById(R.id.appVersionNum);

        newVersionTip = (TextView) view.findViewById(R.id.newVersionTip);
        // The label is "V" plus the version AppUtils reports, so version 2.1 is shown as V2.1.
        appVersionText.setText("V" + AppUtils.getAppVersion(getActivity()));

        // 初始化检查版本更新组件
        LinearLayout checkVersionLayout = (LinearLayout) view.findViewById(R.id.about_layout_checkversion);
        checkVersionLayout.setOnClickListener(this);

        TextView fnLayout = (TextView) view.findViewById(R.id.about_function);
        fnLayout.setOnClickListener(this);
        // In lite mode the feature-intro row is hidden, which also leaves its click branch with no
        // way to fire.
        if (AppEnvironment.isLiteMode())
        {
            fnLayout.setVisibility(View.GONE);
        }

        TextView manualLayout = (TextView) view.findViewById(R.id.about_manual);
        manualLayout.setOnClickListener(this);

        TextView clauseLayout = (TextView) view.findViewById(R.id.about_clause);
        clauseLayout.setOnClickListener(this);

        // request the latest version info
        checkVersionId = NetworkService.getInstance().requestCheckVersion();

        view.findViewById(R.id.user_agreement).setOnClickListener(this);
    }

    /**
     * The tip's visibility and hasNewVersion are set together here, so the flag onClick reads
     * matches what the user sees.
     */
    void showNewVersionTip(boolean show)
    {
        if (show)
        {
            newVersionTip.setVisibility(View.VISIBLE);
            hasNewVersion = true;
        } else
        {
            newVersionTip.setVisibility(View.GONE);
            hasNewVersion = false;
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.about_layout_checkversion:
                if (hasNewVersion)
                {
                    // Both conditions must hold: if the flag is set but versionInfo is null, the
                    // tap does nothing.
                    if (null != versionInfo)
                    {
                        ActivityUpdateApp.start(getActivity(), versionInfo.updateAddress, versionInfo.description,
                                versionInfo.version);
                    }
                } else
                {
                    showToast(R.string.update_newest);
                }
                break;
            case R.id.about_function:
                // Replaces the settings container's content and adds the change to the back stack,
                // so Back returns to this about screen.
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.activity_setting_container_id, new AboutFeatureFragment())
                        .addToBackStack(null).commit();
                break;
            case R.id.about_manual:
                showToast(R.string.about_manual);
                break;
            case R.id.about_clause:
                showToast(R.string.about_clause);
                break;
            case R.id.user_agreement:
                ActivitySettingContainer.launch(getActivity(),6);//6代表用户协议
                break;
            default:
                break;
        }
    }

    /**
     * Created once per fragment with this fragment as its owner; the same instance is passed to
     * addListener in onCreate and to removeListener in onDestroy.
     */
    private ResponseDispatcher versionCallback = new VersionCheckCallback(this);

    /**
     * Package-visible version data; versionInfo supplies the update address, description and
     * version passed to ActivityUpdateApp.
     */
    CheckVersionInfo versionInfo;
    int checkVersionId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered here, before onCreateView calls initViews, so the listener is already in
        // place when the check request goes out.
        NetworkService.getInstance().addListener(versionCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.setting_item_about);
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        NetworkService.getInstance().removeListener(versionCallback);
    }
}
