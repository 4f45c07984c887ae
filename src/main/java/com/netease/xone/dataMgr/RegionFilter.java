/*
 * Supplies province and city names from Android string-array resources for selection lists, and
 * maps names to positions and back. The province list is loaded once in the constructor, while
 * city lists are fetched from resources on each getCitiesOf call by matching the province name.
 * With includeAll, both lists gain a leading unlimited entry, which shifts every real entry up by
 * one index.
 */
package com.netease.xone.dataMgr;

import android.content.Context;

import com.netease.xone.xym.R;

public class RegionFilter {
	
	private Context context;
	private String[] provinces;
	/**
	 * Fixed at construction; decides whether returned lists start with the unlimited string.
	 */
	private boolean includeAll;
	
	public RegionFilter(Context context) {
		this(context, false);
	}
	
	public RegionFilter(Context context, boolean includeAll) {
		this.context = context;
		this.includeAll = includeAll;
		
		// With includeAll, n provinces become n + 1 entries: the unlimited string at 0 and
		// province j at j + 1.
		if (!includeAll) {
			provinces = context.getResources().getStringArray(R.array.china);
		} else {
			String[] tempProvinces = context.getResources().getStringArray(R.array.china);
			provinces = new String[tempProvinces.length + 1];
			
			provinces[0] = context.getString(R.string.filter_condition_unlimited);
			for (int j = 0; j < tempProvinces.length; j ++) {
				provinces[j + 1] = tempProvinces[j];
			}
		}
	}
	
	/**
	 * A null name gives -1, but a name not in the list gives 0, which is the unlimited entry with
	 * includeAll and otherwise the first province.
	 */
	public int indexOfProvince(String province) {
		int result = 0;
		
		if (province == null || provinces == null) {
			result = -1;
		} else {
			for (int i = 0; i < provinces.length; i ++) {
				if (province.equals(provinces[i])) {
					result = i;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Not-found and a null city give 0; -1 comes only when getCitiesOf returns null, meaning a
	 * null or unknown province without includeAll.
	 */
	public int indexOfCity(String province, String city) {
		int result = 0;
		
		String[] cities = getCitiesOf(province);
		if (cities == null) {
			result = -1;
		} else {
			for (int i = 0; i < cities.length; i ++) {
				if (cities[i].equals(city)) {
					result = i;
					break;
				}
			}
		}
		
		return result;
	}
	
	public String getProvince(int position) {
		return provinces[position];
	}
	
	/**
	 * Both indexes are positions in lists this object returns, so with includeAll province 0 is
	 * the unlimited entry, whose only city is also unlimited.
	 */
	public String getCity(int provinceIndex, int cityIndex) {
		String[] cities = getCitiesOf(provinces[provinceIndex]);
		return cities == null ? null : cities[cityIndex];
	}
	
	/**
	 * Returns the internal array, so changes by the caller alter later lookups.
	 */
	public String[] getProvinces() {
		return provinces;
	}
	
	public String[] getCitiesOf(String province) {
		String[] cities = null;
		
		// A null province gives null, or a one-element unlimited list with includeAll.
		if (province == null) {
			if (includeAll) {
				cities = new String[] {
							context.getString(R.string.filter_condition_unlimited)
						};
			}
		} else {
			// Exact-name chain; unlisted names, including the unlimited string, leave cities null.
			// 山西 and 陕西 read separate arrays, shanxi1 and shanxi3.
			if (province.equals("北京")) {
				cities = context.getResources().getStringArray(R.array.beijing);
			} else if (province.equals("上海")) {
				cities = context.getResources().getStringArray(R.array.shanghai);
			} else if (province.equals("重庆")) {
				cities = context.getResources().getStringArray(R.array.chongqing);
			} else if (province.equals("天津")) {
				cities = context.getResources().getStringArray(R.array.tianjin);
			} else if (province.equals("安徽")) {
				cities = context.getResources().getStringArray(R.array.anhui);
			} else if (province.equals("福建")) {
				cities = context.getResources().getStringArray(R.array.fujian);
			} else if (province.equals("甘肃")) {
				cities = context.getResources().getStringArray(R.array.gansu);
			} else if (province.equals("广东")) {
				cities = context.getResources().getStringArray(R.array.guangdong);
			} else if (province.equals("广西")) {
				cities = context.getResources().getStringArray(R.array.guangxi);
			} else if (province.equals("贵州")) {
				cities = context.getResources().getStringArray(R.array.guizhou);
			} else if (province.equals("海南")) {
				cities = context.getResources().getStringArray(R.array.hainan);
			} else if (province.equals("河北")) {
				cities = context.getResources().getStringArray(R.array.hebei);
			} else if (province.equals("河南")) {
				cities = context.getResources().getStringArray(R.array.henan);
			} else if (province.equals("黑龙江")) {
				cities = context.getResources().getStringArray(R.array.heilongjiang);
			} else if (province.equals("湖北")) {
				cities = context.getResources().getStringArray(R.array.hubei);
			} else if (province.equals("湖南")) {
				cities = context.getResources().getStringArray(R.array.hunan);
			} else if (province.equals("吉林")) {
				cities = context.getResources().getStringArray(R.array.jilin);
			} else if (province.equals("江苏")) {
				cities = context.getResources().getStringArray(R.array.jiangsu);
			} else if (province.equals("江西")) {
				cities = context.getResources().getStringArray(R.array.jiangxi);
			} else if (province.equals("辽宁")) {
				cities = context.getResources().getStringArray(R.array.liaoning);
			} else if (province.equals("内蒙古")) {
				cities = context.getResources().getStringArray(R.array.neimenggu);
			} else if (province.equals("宁夏")) {
				cities = context.getResources().getStringArray(R.array.ningxia);
			} else if (province.equals("青海")) {
				cities = context.getResources().getStringArray(R.array.qinghai);
			} else if (province.equals("山东")) {
				cities = context.getResources().getStringArray(R.array.shandong);
			} else if (province.equals("山西")) {
				cities = context.getResources().getStringArray(R.array.shanxi1);
			} else if (province.equals("陕西")) {
				cities = context.getResources().getStringArray(R.array.shanxi3);
			} else if (province.equals("四川")) {
				cities = context.getResources().getStringArray(R.array.sichuan);
			} else if (province.equals("西藏")) {
				cities = context.getResources().getStringArray(R.array.xizang);
			} else if (province.equals("新疆")) {
				cities = context.getResources().getStringArray(R.array.xinjiang);
			} else if (province.equals("云南")) {
				cities = context.getResources().getStringArray(R.array.yunnan);
			} else if (province.equals("浙江")) {
				cities = context.getResources().getStringArray(R.array.zhejiang);
			}
			
			// A known province's n cities grow to n + 1 with the unlimited entry first; an unknown
			// province gets only that entry.
			if (includeAll) {
				if (cities == null) {
					cities = new String[] {
								context.getString(R.string.filter_condition_unlimited)
							};
				} else {
					String[] tempCities = new String[cities.length + 1];
					tempCities[0] = context.getString(R.string.filter_condition_unlimited);
					for (int j = 0; j < cities.length; j ++) {
						tempCities[j + 1] = cities[j];
					}
					cities = tempCities;
				}
			}
		}
		
		return cities;
	}
}
