/*
 * Lists users for one FriendListType and lets the user narrow them with a filter picked on another
 * screen, with an invite-friends button in the action bar. Loading flows from
 * LoadingListView.startLoading to ListRefreshListener2, which sends a network request and keeps
 * its id in requestId. FindFriendsListener is registered with NetworkService from onCreate to
 * onDestroy; it matches replies against that id and fills users and the adapter. Filtering runs
 * locally over the cached users and never refetches. listType comes from the arguments, so
 * instances should be built with newInstance.
 */
package com.netease.xone.fragment;

import com.netease.xone.activity.ActivityInviteFriends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.adapter.FollowerListAdapter;
import com.netease.xone.widget.listview.LoadingListView;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.List;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.FilterInfo;
import protocol.meta.Subject;
import protocol.meta.User;

public class FindFriendsFragment extends AudioFragment {

    /**
     * Menu item id for the invite action; it only needs to be unique within this menu.
     */
    private final static int actionbar_menu_id_invite_friends = 19;
    
    /**
     * Current filter, blank from onCreate. It is sent to the condition screen and replaced by what
     * that screen returns.
     */
    FilterInfo filter;
    
    /**
     * Request code shared by ModifyConditionClickListener and onActivityResult, so both sides
     * compare the same value.
     */
    public static int filterRequestCode = 1;
    
    LoadingListView listView;
    FollowerListAdapter adapter;
    
    /**
     * Id of the outstanding list request. Zero means none is pending, which lets
     * ListRefreshListener2 send a new one; replies carrying any other id are ignored.
     */
    int requestId;
    /**
     * Unfiltered result of the last accepted list reply, kept so a new filter can be applied to it
     * without another request.
     */
    ArrayList<User> users = new ArrayList<User>();
    
    private TextView conditionText;
    
    /**
     * One instance for the fragment's life, so the same object is added to and removed from
     * NetworkService.
     */
    private ResponseDispatcher listener = new FindFriendsListener(this);
    
    public static FindFriendsFragment newInstance(FriendListType listType){
        FindFriendsFragment fragment = new FindFriendsFragment();
        Bundle bundle= new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putSerializable("fans_list_type", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    FriendListType listType;
    
    @Override
    public void onRefresh2(){
        // Calls the base refreshEnabled, not this class's override, so loading is started only
        // once here.
        super.refreshEnabled();
        
        if(listView != null)
            listView.startLoading();
    }
    
    public boolean isListEmpty(){
        // A null adapter, before onCreateView, counts as not empty.
        if(adapter!=null && adapter.getCount()==0){
            return true;
        }

        return false;
    }

    @Override
    public void refreshEnabled() {
        super.refreshEnabled();
        
        // The page is enabled on its first showing: it loads its first page then.
        if(listView != null){
            listView.startLoading();
        }
    }

    @Override
    public boolean supportsRefresh() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or a screen closed without RESULT_OK, leave the list
        // untouched.
        if(requestCode == filterRequestCode && resultCode == Activity.RESULT_OK){
            filter = data.getParcelableExtra("find_friends_filter");
            
            // Every criterion is unset when gender and userAttr are -1, province and city are
            // empty or the unlimited label, and no game subjects are selected. The condition text
            // then shows the prompt to modify the search.
            if(filter.gender == -1 && (TextUtils.isEmpty(filter.province) || filter.province.equals(getString(R.string.filter_condition_unlimited))) &&
                    (TextUtils.isEmpty(filter.city) || filter.city.equals(getString(R.string.filter_condition_unlimited))) &&
                    filter.userAttr == -1 &&
                    ( !filter.gameFilter || filter.subjectIdList == null || filter.subjectIdList.size() == 0))
                conditionText.setText(R.string.modify_search_condition);
                
            else{
                // Builds the summary from a fixed prefix plus space-separated criteria. Example: a
                // city, userAttr 6, gender 1 and a game filter with subjects give the prefix, the
                // city, the authenticated label, the male label and the game-player label.
                StringBuilder text = new StringBuilder(getString(R.string.recomm_for_you));
                // A set city wins over the province, so only one place is shown.
                if(!TextUtils.isEmpty(filter.city) && !filter.city.equals(getString(R.string.filter_condition_unlimited)))
                    text.append(" " + filter.city);
                else if(!TextUtils.isEmpty(filter.province) && !filter.province.equals(getString(R.string.filter_condition_unlimited)))
                    text.append(" " + filter.province);
                
                if(filter.userAttr == 6)
                    text.append(" " + getString(R.string.filter_result_authenticated));
                else if(filter.userAttr == 5)
                    text.append(" " + getString(R.string.filter_result_unauthenticated));
                
                if(filter.gender == 1)
                    text.append(" " + getString(R.string.male));
                else if(filter.gender == 2)
                    text.append(" " + getString(R.string.female));
                
                // Always ends with either the game-player or the user label, so the summary is
                // never left with only the prefix.
                if(filter.gameFilter && filter.subjectIdList != null && filter.subjectIdList.size() != 0)
                    text.append(" " + getString(R.string.game_player));
                else
                    text.append(" " + getString(R.string.user));
                
                // The SPANNABLE buffer type makes getText return a Spannable that can be styled in
                // place, which the cast on the next line depends on.
                conditionText.setText(text.toString(), TextView.BufferType.SPANNABLE);
                Spannable span = (Spannable) conditionText.getText();
                // Colours everything after the prefix, including the leading spaces of the
                // appended criteria. Example: a prefix of length 4 and a summary of length 12
                // colour characters 4 to 11.
                int start = getString(R.string.recomm_for_you).length();
                int end = span.length();
                int color = ResourceManager.getInstance((Context) null).getColor(R.color.blue);
                span.setSpan( new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            }
                
            // Rebuilds the list from the cached users; a user is kept only if every set criterion
            // matches.
            List<User> filterUsers = new ArrayList<User>();
            for(User user : users){
                // A gender of -1 accepts any gender.
                if(filter.gender != -1 && user.gender != filter.gender)
                    continue;
                
                String unlimited = getString(R.string.filter_condition_unlimited);
                // A set city is matched exactly and the province is then ignored; the province is
                // matched only when no city is set.
                if(!TextUtils.isEmpty(filter.city) && !filter.city.equals(unlimited)){
                    if(!filter.city.equals(user.city))
                        continue;
                }
                else if(!TextUtils.isEmpty(filter.province) && !filter.province.equals(unlimited)){
                    if(!filter.province.equals(unlimited) && !filter.province.equals(user.province))
                        continue;
                }
                
                // A userAttr of -1 accepts any value.
                if(filter.userAttr != -1 && user.userAttr != filter.userAttr)
                    continue;
                
                // With a game filter, a user is kept if any selected id equals the subjectName of
                // any of their subjects. The found flag stops both loops at the first match, so
                // the user is added once. Example: ids [a, b] and a user with a subject named b
                // are added on id b.
                if(filter.gameFilter && filter.subjectIdList != null && filter.subjectIdList.size() != 0){
                    boolean found = false;
                    for(String id : filter.subjectIdList){
                        // A user whose subjectList is null throws NullPointerException here.
                        for(Subject subject : user.subjectList){
                            if(id.equals(subject.subjectName)){
                                filterUsers.add(user);
                                found = true;
                                break;
                            }
                        }
                        if(found)
                            break;
                    }
                }
                else
                    filterUsers.add(user);
            }
            
            // The adapter is cleared before refilling; an empty result shows the no-content view
            // instead of the list.
            adapter.clear();
            if(filterUsers.size() != 0){
                adapter.addAllLast(filterUsers);
                adapter.notifyDataSetChanged();
                listView.onLoadingComplete(false);
            }else{
                listView.showNoContent();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Read from the arguments set by newInstance; without those arguments getArguments returns
        // null and this line throws.
        listType = (FriendListType) getArguments().getSerializable("fans_list_type");
        
        // Registered here and removed in onDestroy, so replies are received for the whole fragment
        // lifetime, even while no view exists.
        NetworkService.getInstance().addListener(listener);
        
        // Blank filter that is passed to the condition screen when it is first opened.
        filter = new FilterInfo();
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item shows a custom button as its action view, so clicks go to its own listener
        // rather than to onOptionsItemSelected; it opens the invite screen.
        MenuItem inviteFriendsItem = menu.add(0, actionbar_menu_id_invite_friends, 0, R.string.invite_friends);
        
        // Inflated without a parent; the FrameLayout below gives the button a fixed size and
        // horizontal padding.
        TextView button =(TextView)LayoutInflater.from(getActivity()).inflate(R.layout.view_subscribe_button, null);
        button.setText(R.string.invite_friends);
        button.setOnClickListener(v -> ActivityInviteFriends.open(getActivity()));
        
        FrameLayout customView = new FrameLayout(getActivity());
        int width =  getResources().getDimensionPixelSize(R.dimen.common_btn_width);
        int height = getResources().getDimensionPixelSize(R.dimen.common_btn_height);
        int hmargin = getResources().getDimensionPixelSize(R.dimen.actionbar_button_padding);
        int vmargin = 0;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        customView.setPadding(hmargin,vmargin, hmargin,vmargin);
        customView.addView(button, params);
        
        inviteFriendsItem.setActionView(customView);
        inviteFriendsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_find_friends, null);
        
        conditionText = (TextView) view.findViewById(R.id.modify_condition);
        
        // The condition bar, the text's parent, is hidden for these two types, so filtering is
        // offered only for the others.
        if(listType.equals(FriendListType.authenaticated_user_list) || listType.equals(FriendListType.friend_recommand_list))
            ((View)conditionText.getParent()).setVisibility(View.GONE);
        
        conditionText.setOnClickListener(new ModifyConditionClickListener(this));
        
        listView = (LoadingListView) view.findViewById(R.id.loading_list);
        
        // Picks the empty-list text for the type; any type not listed keeps the view's own
        // default.
        switch (listType) {
        case guess_you_like:
        case popularity_list:
        case authenaticated_user_list:
            listView.setNoContentText(getString(R.string.success_find_frinends_no_content));
            break;
        case friend_recommand_list:
            listView.setNoContentText(getString(R.string.success_find_frinends_recommand_friends_no_content));
            break;
        default:
            break;
        }
        listView.startLoading();

        // A new adapter is made on each view creation, so old rows are dropped, while users still
        // holds the last reply.
        adapter = new FollowerListAdapter(getActivity(), listType);
        
        listView.setAdapter(adapter);
        
        // ListRefreshListener2 sends the network request whenever the list asks to load.
        listView.setOnLoadingListener(new ListRefreshListener2(this));
        
        return view;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Unregistering stops replies from reaching a destroyed fragment.
        NetworkService.getInstance().removeListener(listener);
    }
}
