/*
 * Shows one user's profile read from the fragment arguments: onCreate unpacks the User, and
 * onCreateView fills the name, gender, birth date with constellation, location, signature, avatar,
 * verified badge and a row of game avatars. If the user or the nickname is missing, a retry toast
 * is shown and the inflated views are returned unfilled.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppEnvironment;

import com.netease.framework.b.ToastUtil;
import com.netease.framework.theme.ResourceManager;
import com.netease.image.ImageType;
import com.netease.xone.widget.LoadingImageView;
import com.netease.xone.xym.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import protocol.meta.Subject;
import protocol.meta.User;

public class ProfileFragment extends BaseFragment {

    User user;

    private LoadingImageView avatarView;

    private ImageView avatarVerifiedIcon;

    private TextView nameView;

    private TextView genderView;

    private TextView birthView;

    private TextView constellationView;

    private TextView cityView;

    private TextView signatureView;

    private LinearLayout gameContainer;

    private GregorianCalendar birthCalendar;

    public static ProfileFragment newInstance(User user) {
        ProfileFragment detail = new ProfileFragment();
        Bundle b = new Bundle();
        b.putParcelable("user_data", user);
        detail.setArguments(b);
        return detail;
    }

    /**
     * A null user and a null nickname both count as invalid, and each shows the same retry toast.
     */
    private boolean isUserValid() {
        if (user == null) {
            ToastUtil.showToast(getActivity(),R.string.error_data_failed_retry);
            return false;
        }
        if(user.nickname == null){
            ToastUtil.showToast(getActivity(),R.string.error_data_failed_retry);
            return false;
        }
        return true;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one newInstance writes.
        user = getArguments().getParcelable("user_data");
    }

    public static final int DEFAULT_SIZE = 256;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_profile, null);
        avatarView = (LoadingImageView) v.findViewById(R.id.profile_avatar);
        avatarVerifiedIcon = (ImageView)v.findViewById(R.id.profile_avatar_v);
        nameView = (TextView) v.findViewById(R.id.profile_name);
        gameContainer = (LinearLayout) v.findViewById(R.id.profile_game_container);
        genderView = (TextView) v.findViewById(R.id.profile_detail_gender);
        birthView = (TextView) v.findViewById(R.id.profile_detail_birth);
        constellationView = (TextView) v.findViewById(R.id.profile_detail_constellation);
        cityView = (TextView) v.findViewById(R.id.profile_detail_city);
        signatureView = (TextView) v.findViewById(R.id.profile_detail_signature);

        if (!isUserValid()) {
            return v;
        }
        nameView.setText(user.nickname);

        // Genders 1, 2 and 3 map to male, female and secret; any other value leaves the text
        // unset.
        switch (user.gender) {
            case 1:
                genderView.setText(R.string.male);
                break;
            case 2:
                genderView.setText(R.string.female);
                break;
            case 3:
                genderView.setText(R.string.keep_secrect);
                break;
        }

        // A birthday of zero or less is treated as unknown and leaves the birth date and
        // constellation blank.
        if (user.birthday > 0) {
            birthCalendar = new GregorianCalendar();
            birthCalendar.setTimeInMillis(user.birthday);

            int year = birthCalendar.get(Calendar.YEAR);
            int month = birthCalendar.get(Calendar.MONTH);
            int day = birthCalendar.get(Calendar.DAY_OF_MONTH);
            
            String str = getResources().getString(R.string.birthday);
            // Calendar.MONTH is zero-based, so ++month makes it 1 to 12 before formatting and
            // before the constellation lookup: a January birthday gives month 0, which is
            // formatted and looked up as 1.
            String birthStr = String.format(str,year,++month,day);
            birthView.setText(birthStr);

            constellationView.setText(AppEnvironment.getConstellation(month, day));
        }
        // Province and city are joined by one space; with only a province, the text ends in that
        // space.
        StringBuilder location = new StringBuilder();
        if (!TextUtils.isEmpty(user.province)) {
            location.append(user.province).append(" ");
        }
        if (!TextUtils.isEmpty(user.city)) {
            location.append(user.city);
        }
        cityView.setText(location.toString());

        signatureView.setText(user.signature);

        if (user.avatar != null) {
            int avatarSize = getResources().getDimensionPixelSize(R.dimen.profile_avatar_size);
            // The avatar is resized to one pixel under the dimension resource; for a 100 px
            // resource it becomes 99 by 99.
            avatarSize--;
            avatarView.setResizeSize(avatarSize, avatarSize);
            // Profile type 1 loads a plain avatar and 2 a circular one cached in memory; any other
            // value loads nothing.
            int profileType = ResourceManager.getInstance((Context) null).getInteger(R.integer.profile_type);
            if(profileType == 1){
                avatarView.loadImage(user.avatar);
            }
            else if(profileType == 2){
                avatarView.loadImage(user.avatar, ImageType.CircleMemCache);
            }
        }
        
        // Only user attribute 6 changes the badge's visibility here.
        if (user.userAttr == 6) {
            avatarVerifiedIcon.setVisibility(View.VISIBLE);
        }

        List<Subject> subjectList = user.subjectList;
        if (null != subjectList) {
            int gameAvatarSize = getResources().getDimensionPixelSize(R.dimen.profile_game_avatar_size);
            int padding = getResources().getDimensionPixelSize(R.dimen.profile_game_avatar_padding);
            int containerMaxCount = getResources().getInteger(R.integer.profile_max_game_container_count);
            // Shows at most the resource limit of games: with a limit of 4 and 6 subjects, 4
            // entries are checked.
            int containerCount = containerMaxCount < subjectList.size() ? containerMaxCount : subjectList.size();

            for (int i = 0; i < containerCount; i++) {
                Subject sub = subjectList.get(i);
                // Null entries or entries without an avatar are skipped but still use up a slot of
                // the limit.
                if (sub == null || sub.avatar == null) {
                    continue;
                }

                LoadingImageView gameAvatar = new LoadingImageView(getActivity());
                
                final int id = sub.subjectId;
                final String name = sub.subjectName;
                // Each listener gets its own copy of the subject id and name.
                gameAvatar.setOnClickListener(new GameAvatarClickListener(this, id, name));
                gameAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
                gameAvatar.setResizeSize(gameAvatarSize, gameAvatarSize);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(gameAvatarSize, gameAvatarSize);
                // The right margin spaces the fixed-size squares apart in the row.
                param.rightMargin = padding;
                gameContainer.addView(gameAvatar, param);
                gameAvatar.loadImage(sub.avatar);
            }
        }
        return v;
    }

}
