// Stand-in for the city picker (com.lljjcoder citypickerview, not served by any registry): only the members this app calls.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A dialog with three lists (province, city, district) over a small built-in data set; "确定"
 * reports the three chosen, "取消" reports a cancel.
 */
public class CityPickerView {
    /** province|city|district,district,... */
    private static final String[] DATA = {
            "北京市|北京市|东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市|上海市|黄浦区,徐汇区,静安区,浦东新区",
            "广东省|广州市|天河区,越秀区,海珠区,白云区",
            "广东省|深圳市|福田区,罗湖区,南山区,宝安区",
            "浙江省|杭州市|上城区,西湖区,滨江区,余杭区",
            "浙江省|宁波市|海曙区,江北区,鄞州区",
            "四川省|成都市|锦江区,青羊区,武侯区,成华区",
            "湖北省|武汉市|江岸区,武昌区,洪山区",
    };

    /**
     * Filled only from DATA, so just these provinces, cities and districts can be picked; the
     * library loads its full nationwide list from bundled data when init runs.
     */
    private final Map<String, Map<String, List<String>>> regions = new LinkedHashMap<>();
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private int province;
    private int city;
    private int district;

    public CityPickerView() {
        for (String row : DATA) {
            String[] parts = row.split("\\|");
            Map<String, List<String>> cities = regions.get(parts[0]);
            if (cities == null) {
                cities = new LinkedHashMap<>();
                regions.put(parts[0], cities);
            }
            List<String> districts = new ArrayList<>();
            for (String d : parts[2].split(",")) {
                districts.add(d);
            }
            cities.put(parts[1], districts);
        }
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The library shows three wheels in a popup window; this stub shows three lists in an
     * AlertDialog and always starts at the first province, city and district.
     */
    public void showCityPicker() {
        province = 0;
        city = 0;
        district = 0;
        LinearLayout root = new LinearLayout(context);
        final ListView provinces = newList(root);
        final ListView cities = newList(root);
        final ListView districts = newList(root);
        fill(provinces, new ArrayList<>(regions.keySet()), 0);
        fill(cities, cityNames(), 0);
        fill(districts, districtNames(), 0);
        provinces.setOnItemClickListener((parent, view, position, id) -> {
            province = position;
            city = 0;
            district = 0;
            fill(cities, cityNames(), 0);
            fill(districts, districtNames(), 0);
        });
        cities.setOnItemClickListener((parent, view, position, id) -> {
            city = position;
            district = 0;
            fill(districts, districtNames(), 0);
        });
        districts.setOnItemClickListener((parent, view, position, id) -> district = position);
        new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setView(root)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelected(new ProvinceBean(provinceName()), new CityBean(cityNames().get(city)),
                                new DistrictBean(districtNames().get(district)));
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    private String provinceName() {
        return new ArrayList<>(regions.keySet()).get(province);
    }

    private List<String> cityNames() {
        return new ArrayList<>(regions.get(provinceName()).keySet());
    }

    private List<String> districtNames() {
        return regions.get(provinceName()).get(cityNames().get(city));
    }

    private ListView newList(LinearLayout root) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        root.addView(list, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return list;
    }

    private void fill(ListView list, List<String> names, int checked) {
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(checked, true);
    }
}
