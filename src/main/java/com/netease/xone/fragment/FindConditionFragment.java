/*
 * Edits a FilterInfo through radio groups, a checkbox and two linked spinners. onCreate takes the
 * filter from the arguments, or makes a fresh one, and onCreateView pushes each field into its
 * widget. When Done is chosen, readFilter pulls the widgets back into the same object, and that
 * object goes back in the result intent. The province spinner's tag records which province the
 * city spinner currently lists, so selection callbacks can tell a real change from a repeat.
 */
package com.netease.xone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.netease.framework.theme.ResourceManager;
import com.netease.xone.dataMgr.RegionFilter;
import com.netease.xone.xym.R;

import protocol.meta.FilterInfo;

/**
 * The find-friends conditions (ActivityModifyFindCondition): gender, region, verified or not, and the
 * game filter. "Done" hands the filter back under "find_friends_filter" with RESULT_OK; back keeps the
 * old one. -1 (and the "unlimited" region) means no restriction.
 */
public class FindConditionFragment extends BaseFragment {
    /**
     * Id of the Done menu item, matched in onOptionsItemSelected.
     */
    private static final int MENU_DONE = 6;

    FilterInfo filter;
    private RadioGroup genderGroup;
    private RadioGroup userAttrGroup;
    Spinner provinceSpinner;
    Spinner citySpinner;
    private CheckBox gameCheck;
    RegionFilter regions;

    public static FindConditionFragment newInstance(FilterInfo filter) {
        FindConditionFragment fragment = new FindConditionFragment();
        Bundle args = new Bundle();
        args.putParcelable("find_friends_filter", filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Missing arguments or a missing filter fall back to a fresh FilterInfo with gender and
        // userAttr at -1.
        filter = getArguments() == null ? null : (FilterInfo) getArguments().getParcelable("find_friends_filter");
        if (filter == null) {
            filter = new FilterInfo();
            filter.gender = -1;
            filter.userAttr = -1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.modify_search_condition);
        View v = inflater.inflate(R.layout.fragment_find_condition, container, false);
        genderGroup = (RadioGroup) v.findViewById(R.id.condition_gender);
        // 1 checks male, 2 checks female, and any other value checks "any". Below, userAttr 6
        // checks authenticated, 5 checks unauthenticated, and anything else checks "any".
        genderGroup.check(filter.gender == 1 ? R.id.condition_gender_male
                : filter.gender == 2 ? R.id.condition_gender_female : R.id.condition_gender_any);
        userAttrGroup = (RadioGroup) v.findViewById(R.id.condition_user_attr);
        userAttrGroup.check(filter.userAttr == 6 ? R.id.condition_authenticated
                : filter.userAttr == 5 ? R.id.condition_unauthenticated : R.id.condition_attr_any);
        gameCheck = (CheckBox) v.findViewById(R.id.condition_game);
        gameCheck.setChecked(filter.gameFilter);

        regions = new RegionFilter(getActivity(), true);
        provinceSpinner = (Spinner) v.findViewById(R.id.province_picker);
        citySpinner = (Spinner) v.findViewById(R.id.city_picker);
        provinceSpinner.setAdapter(names(regions.getProvinces()));
        // A negative index is clamped to 0, so the first province is shown.
        int province = Math.max(0, regions.indexOfProvince(filter.province));
        provinceSpinner.setSelection(province);
        // The city selection is restored from the filter, and the province index goes into the
        // spinner tag before the listener is attached.
        showCities(province, regions.indexOfCity(filter.province, filter.city));
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A callback for the province already in the tag leaves the restored city alone,
                // while a different province resets the city to index 0. For example, a filter
                // restored at province 3, city 5 stores tag 3, so a callback for position 3 keeps
                // city 5, and a pick of position 4 lists that province's cities from the first.
                if (!Integer.valueOf(position).equals(provinceSpinner.getTag())) {
                    showCities(position, 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return v;
    }

    private ArrayAdapter<String> names(String[] names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.dropdown_item, names);
        return adapter;
    }

    /** The cities of the province at provinceIndex (the city spinner hides for a province without any). */
    final void showCities(int provinceIndex, int cityIndex) {
        // The tag is set before the lists change, so a later callback for this same position is
        // recognized as no change.
        provinceSpinner.setTag(provinceIndex);
        String[] cities = regions.getCitiesOf(regions.getProvince(provinceIndex));
        if (cities == null || cities.length == 0) {
            citySpinner.setVisibility(View.GONE);
        } else {
            citySpinner.setVisibility(View.VISIBLE);
            citySpinner.setAdapter(names(cities));
            // A negative cityIndex falls back to the first city.
            citySpinner.setSelection(Math.max(0, cityIndex));
        }
    }

    /** Reads the form into the filter. */
    final FilterInfo readFilter() {
        int gender = genderGroup.getCheckedRadioButtonId();
        // Checked buttons map back as male to 1, female to 2 and anything else to -1. The
        // attribute maps authenticated to 6, unauthenticated to 5 and anything else to -1.
        filter.gender = gender == R.id.condition_gender_male ? 1 : gender == R.id.condition_gender_female ? 2 : -1;
        int attr = userAttrGroup.getCheckedRadioButtonId();
        filter.userAttr = attr == R.id.condition_authenticated ? 6 : attr == R.id.condition_unauthenticated ? 5 : -1;
        int province = provinceSpinner.getSelectedItemPosition();
        filter.province = regions.getProvince(province);
        // With the city spinner hidden, city becomes null, so only the province restricts the
        // search.
        filter.city = citySpinner.getVisibility() == View.VISIBLE
                ? regions.getCity(province, citySpinner.getSelectedItemPosition()) : null;
        filter.gameFilter = gameCheck.isChecked();
        return filter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem done = menu.add(Menu.NONE, MENU_DONE, 0, R.string.done);
        done.setIcon(ResourceManager.getInstance(null).getDrawable(R.drawable.icon_action_done_selector));
        done.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DONE) {
            Intent data = new Intent();
            data.putExtra("find_friends_filter", readFilter());
            // The result is set before finish() so it is delivered when the activity closes.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
