/*
 * Presents an app update offer built from the hosting activity's intent extras update_url,
 * update_content and update_version. Confirming opens the URL with an ACTION_VIEW intent and
 * closes the activity; cancelling turns the same three values into an update notification and
 * closes the activity. The fields are filled in initViews, which onCreateView calls before any
 * click can arrive.
 */
package com.netease.xone.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.netease.xone.app.XoneApp;
import com.netease.xone.notification.NotificationHelper;
import com.netease.xone.xym.R;

public class UpdateFragment extends Fragment implements View.OnClickListener {

    private Button updateButton;
    private Button cancelButton;
    private TextView descriptionView;
    private String updateUrl;
    private String updateVersion;
    private String updateContent;

    private void initViews(View view) {
        updateButton = (Button) view.findViewById(R.id.update_ok);
        cancelButton = (Button) view.findViewById(R.id.update_cancel);
        descriptionView = (TextView) view.findViewById(R.id.update_des);
        updateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        // Without an intent the three fields stay null and the description keeps its laid-out
        // text.
        if (intent != null) {
            updateUrl = intent.getStringExtra("update_url");
            updateContent = intent.getStringExtra("update_content");
            updateVersion = intent.getStringExtra("update_version");
            descriptionView.setText(updateContent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_ok:
                // Any exception from parsing the URL or starting the viewer is printed, and the
                // activity then stays open.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                    startActivity(intent);
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.update_cancel:
                // The extras use the same keys that initViews reads from the intent.
                Bundle extras = new Bundle();
                extras.putString("update_url", updateUrl);
                extras.putString("update_content", updateContent);
                extras.putString("update_version", updateVersion);
                NotificationHelper.getInstance(XoneApp.getInstance()).showUpdateNotification(R.drawable.icon_liked, System.currentTimeMillis(), R.string.update_notification, extras);
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_update, container, false);
        initViews(rootView);
        return rootView;
    }
}
