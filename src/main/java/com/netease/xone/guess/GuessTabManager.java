/*
 * Switches the guess screen between three content fragments under a bottom tab bar. The
 * constructor stores the user id and context and calls init, which sets the FragmentManager before
 * ensureFragments reads it, picks up fragments already registered under their FRAGMENT_ tags, then
 * selects the start tab. Each tab change goes through onTabSelected: createFragment adds the tab's
 * fragment on first use, hideFragments hides every known content fragment and showFragment reveals
 * the chosen one. Every transaction uses commitAllowingStateLoss, so a commit made after state is
 * saved is not rejected.
 */
package com.netease.xone.guess;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.netease.xone.guess.center.GuessCenterFragment;
import com.netease.xone.guess.center.GuessRankFragment;
import com.netease.xone.guess.center.GuessTabBarFragment;
import com.netease.xone.guess.center.MyGuessFragment;
import com.netease.xone.guess.center.TabSelectListener;
import com.netease.xone.xym.R;

public class GuessTabManager implements TabSelectListener {
    private String tag = "GuessTabController";

    private ActionBar actionBar;

    private GuessTabBarFragment bottomBarFragment;

    private GuessCenterFragment guessCenterFragment;

    private GuessRankFragment rankFragment;

    private MyGuessFragment myGuessFragment;

    private Fragment currentFragment;

    private String userId;

    private FragmentManager fragmentManager;

    private Context context;

    public GuessTabManager(ActionBar actionBar, FragmentManager fragmentManager, String startTab,
                           Context context, String userId) {
        this.userId = userId;
        this.context = context;
        init(actionBar, fragmentManager, startTab);
    }

    /**
     * Reuses fragments the FragmentManager already holds, as after the activity is recreated, so
     * they are not added twice. Only the bottom bar is created here; content fragments stay null
     * until createFragment needs them.
     */
    private void ensureFragments(String tab) {
        if (bottomBarFragment == null) {
            bottomBarFragment = (GuessTabBarFragment) fragmentManager
                    .findFragmentByTag(GuessConstants.FRAGMENT_BOTTOM_BAR);
            if (bottomBarFragment == null) {
                bottomBarFragment = new GuessTabBarFragment();
                bottomBarFragment.setSelectedTab(tab);
                bottomBarFragment.setTabListener(this);
                fragmentManager.beginTransaction()
                        .replace(R.id.guess_fragment_tab, bottomBarFragment, GuessConstants.FRAGMENT_BOTTOM_BAR)
                        .commitAllowingStateLoss();
            } else {
                // A bar restored by the FragmentManager is a new instance, so the selected tab and
                // this listener are set again; without this, tab taps would not reach this
                // manager.
                bottomBarFragment.setSelectedTab(tab);
                bottomBarFragment.setTabListener(this);
            }
        }

        // Content fragments are only looked up by tag here, not created.
        if (rankFragment == null) {
            rankFragment = (GuessRankFragment) (fragmentManager.findFragmentByTag(GuessConstants.FRAGMENT_RANK));
        }

        if (guessCenterFragment == null) {
            guessCenterFragment = (GuessCenterFragment) fragmentManager
                    .findFragmentByTag(GuessConstants.FRAGMENT_GUESS_CENTER);
        }

        if (myGuessFragment == null) {
            myGuessFragment = (MyGuessFragment) fragmentManager
                    .findFragmentByTag(GuessConstants.FRAGMENT_MY_GUESS);
        }
    }

    /**
     * Null fragments have never been added and are skipped; all the hides go into one transaction.
     */
    public void hideFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (guessCenterFragment != null) {
            ft.hide(guessCenterFragment);
        }

        if (myGuessFragment != null) {
            ft.hide(myGuessFragment);
        }

        if (rankFragment != null) {
            ft.hide(rankFragment);
        }
        ft.commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * fragmentManager must be assigned before ensureFragments, which reads it, and the start tab
     * is then selected just as a tapped tab would be.
     */
    public void init(ActionBar actionBar, FragmentManager fragmentManager, String tab) {
        this.actionBar = actionBar;
        this.fragmentManager = fragmentManager;

        ensureFragments(tab);

        onTabSelected(tab);
    }

    @Override
    public boolean onTabSelected(String tab) {
        // Order matters: the chosen fragment is hidden along with the others and then shown in a
        // later transaction, so it ends up visible. Selecting rank for the first time adds the
        // rank fragment, hides center and rank, then shows rank. The method always returns true.
        currentFragment = createFragment(tab);
        hideFragments();
        showFragment(currentFragment);
        return true;
    }

    public Fragment createFragment(String tab) {
        Fragment fragment = null;
        // tab is matched by its text against the TAG_ constants; any other string yields null.
        if (GuessConstants.TAG_GUESS_CENTER.equals(tab)) {
            if (guessCenterFragment == null) {
                // Only the center fragment receives userId; the other two use their no-argument
                // constructors.
                guessCenterFragment = GuessCenterFragment.newInstance(userId);
                // Adding under the FRAGMENT_ tag is what lets ensureFragments find this instance
                // again after recreation.
                fragmentManager.beginTransaction()
                        .add(R.id.guess_fragment_main, guessCenterFragment, GuessConstants.FRAGMENT_GUESS_CENTER)
                        .commitAllowingStateLoss();
            }
            fragment = guessCenterFragment;
        } else if (GuessConstants.TAG_MY_GUESS.equals(tab)) {
            if (myGuessFragment == null) {
                myGuessFragment = new MyGuessFragment();
                fragmentManager.beginTransaction()
                        .add(R.id.guess_fragment_main, myGuessFragment, GuessConstants.FRAGMENT_MY_GUESS)
                        .commitAllowingStateLoss();
            }
            fragment = myGuessFragment;
        } else if (GuessConstants.TAG_RANK.equals(tab)) {
            if (rankFragment == null) {
                rankFragment = new GuessRankFragment();
                fragmentManager.beginTransaction()
                        .add(R.id.guess_fragment_main, rankFragment, GuessConstants.FRAGMENT_RANK)
                        .commitAllowingStateLoss();
            }
            fragment = rankFragment;
        }
        return fragment;
    }
}
