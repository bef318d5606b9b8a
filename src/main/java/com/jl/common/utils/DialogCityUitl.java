/*
 * Shows a chain of list dialogs built from ProvinceBean data. Picking a province opens that
 * province's cities. Picking a city either reports the result or, when mArea is set, first opens
 * the city's area list. Each level maps the tapped index back to the list it was built from, and
 * the chosen names are joined with '-' before being passed to OnActionCallback.
 */
package com.jl.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jl.common.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 依次选省、市，结果为“省-市”
 */
public class DialogCityUitl {

    /**
     * False here, so the chain stops at the city; DialogCityUitl1 sets it true to add the area
     * level.
     */
    protected boolean mArea;

    public void showCityChooseDialog(final Context context, final ArrayList<ProvinceBean> list, final OnActionCallback callback) {
        List<String> provinces = new ArrayList<>();
        for (ProvinceBean province : list) {
            provinces.add(province.getName());
        }
        show(context, provinces, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final ProvinceBean province = list.get(which);
                List<String> cities = new ArrayList<>();
                for (ProvinceBean.CityBean city : province.getCityList()) {
                    cities.add(city.getName());
                }
                show(context, cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final ProvinceBean.CityBean city = province.getCityList().get(which);
                        // For example, province A and city B give "A-B"; with the area level and
                        // area C, the callback gets "A-B-C".
                        final String value = province.getName() + "-" + city.getName();
                        if (!mArea) {
                            callback.onConfirmClick(value);
                            return;
                        }
                        show(context, city.getAreaList(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.onConfirmClick(value + "-" + city.getAreaList().get(which));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Item-list AlertDialogs close when an item is tapped, so each level closes before the next
     * opens.
     */
    private static void show(Context context, List<String> items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setItems(items.toArray(new String[0]), listener).show();
    }

    public interface OnActionCallback {
        void onConfirmClick(String areaValue);
    }
}
