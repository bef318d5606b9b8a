/*
 * Loads the province/city/area list from the city.json asset on a background thread, parses it
 * with fastjson and keeps it in a process-wide singleton. getCityListFromAssets answers from the
 * cache when it is set. Otherwise it reads the file off the main thread and delivers the result on
 * the main thread, where the cache is also written. getCityList only returns what an earlier load
 * stored, so it is null until one succeeds.
 */
package com.jl.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.jl.common.CommonAppContext;
import com.jl.common.bean.ProvinceBean;
import com.jl.common.interfaces.CommonCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 省市区数据，从 assets/city.json 在子线程读出后缓存
 */
public class CityNewUtil {

    private static CityNewUtil sInstance;
    /**
     * Written only on the main thread. It is set to null when loading fails, so a later call reads
     * the asset again.
     */
    private ArrayList<ProvinceBean> mCityList;

    public static CityNewUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CityNewUtil();
        }
        return sInstance;
    }

    public ArrayList<ProvinceBean> getCityList() {
        return mCityList;
    }

    public void getCityListFromAssets(final CommonCallback<ArrayList<ProvinceBean>> callback) {
        if (mCityList != null) {
            callback.callback(mCityList);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ProvinceBean> list = null;
                try (InputStream in = CommonAppContext.sInstance.getAssets().open("city.json")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    // read returns -1 at end of stream, which ends the loop.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    list = new ArrayList<>(JSON.parseArray(out.toString("UTF-8"), ProvinceBean.class));
                } catch (Exception e) {
                    list = null;
                }
                final ArrayList<ProvinceBean> result = list;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mCityList = result;
                        callback.callback(result);
                    }
                });
            }
        }).start();
    }
}
