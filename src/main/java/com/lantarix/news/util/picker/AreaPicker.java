/*
 * Loads a three-level area tree from the asset data.json and shows it in a cascading options
 * picker, and separately offers a year-month-day date picker. Asset reading and JSON parsing run
 * on an IO thread; splitting into levels and building the picker run on the main thread. The
 * province, city and district lists are instance fields filled during loading and later read by
 * index in the selection handler. Both pickers report through AreaResultCallback: the area picker
 * passes the chosen district and a space-joined name path, the date picker passes null and a
 * formatted date.
 */
package com.lantarix.news.util.picker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.app.lanjing.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lantarix.news.model.Area;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AreaPicker {
    private Context mContext;

    /**
     * Instances come only from create, which binds the context used for assets and picker views.
     */
    private AreaPicker(Context context) {
        this.mContext = context;
    }

    public static AreaPicker create(Context context) {
        return new AreaPicker(context);
    }

    public interface AreaResultCallback {
        void forResult(Area area, String value);
    }

    /**
     * Index-aligned levels: cities.get(i) holds the cities of areas.get(i), and
     * districts.get(i).get(j) holds the districts of cities.get(i).get(j); setPicker and
     * onOptionsSelected both rely on this alignment.
     */
    private List<Area> areas = new ArrayList<>();
    private ArrayList<ArrayList<Area>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<Area>>> districts = new ArrayList<>();

    /**
     * Streams a top-level JSON array element by element into Area objects, appending each to the
     * areas field, and returns that same field list.
     */
    private List<Area> parseAreas(InputStream data) throws IOException {
        String name = null;
        // Both branches produce the charset name "UTF-8"; the constant is just not used below
        // KitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            name = StandardCharsets.UTF_8.name();
        } else {
            name = "UTF-8";
        }
        // Closing the JsonReader also closes the InputStreamReader and the asset stream beneath
        // it.
        try (
                JsonReader jsonReader = new JsonReader(new InputStreamReader(data, name));) {
            // A root that is not an array makes beginArray throw, which fails the whole load.
            jsonReader.beginArray();
            Gson gson = new Gson();

            while (jsonReader.hasNext()) {
                Area area = gson.fromJson(jsonReader, Area.class);
                areas.add(area);
            }
            jsonReader.endArray();
        }
        return areas;
    }

    /**
     * For each province, appends its cities to cities and, per city, a list of its districts to
     * districts, both in the province order of the input list.
     */
    private void buildLevels(List<Area> areas) {
        for (int i = 0; i < areas.size(); i++) {
            ArrayList<Area> city = new ArrayList<>();
            ArrayList<ArrayList<Area>> dis = new ArrayList<>();
            Area data = areas.get(i);
            List<Area> citys = data.getSub();

            for (int j = 0; j < citys.size(); j++) {
                Area d = citys.get(j);
                city.add(d);
                List<Area> cList = d.getSub();
                ArrayList<Area> c = new ArrayList<>();
                // A city with no sub list still gets an empty district list, so district positions
                // stay aligned with city positions.
                if (cList != null) {
                    for (int b = 0; b < cList.size(); b++) {
                        c.add(cList.get(b));
                    }
                }
                dis.add(c);
            }
            this.cities.add(city);
            this.districts.add(dis);
        }
    }

    @SuppressLint("CheckResult")
    public void showAreaPicker(final AreaResultCallback callback) {
        // An exception from opening or parsing the asset is passed to the emitter as an error;
        // since subscribe gives no error handler, RxJava sends it to its global error handler and
        // no picker appears.
        Observable.<List<Area>>create(emitter -> {
            loadAreas(emitter);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(areas -> {
                    onAreasLoaded(callback, areas);
                });
    }

    private void loadAreas(ObservableEmitter<List<Area>> e) throws Exception {
        AssetManager assetManager = mContext.getAssets();
        InputStream open = assetManager.open("data.json");
        List<Area> areas = parseAreas(open);
        e.onNext(areas);
    }

    private void onAreasLoaded(final AreaResultCallback callback, List<Area> areas) throws Exception {
        buildLevels(areas);
        // The listener receives the selected position in each of the three columns.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this.mContext, (province, city, district, v) -> {
            // 返回的分别是三个级别的选中位置
            onOptionsSelected(callback, province, city, district, v);
        }).setDividerColor(0xFF888888).setTitleText("城市选择").setTextColorCenter(0xFF000000).setContentTextSize(20).build();
        pvOptions.setPicker(this.areas, this.cities, this.districts);
        pvOptions.show();
    }

    private void onOptionsSelected(final AreaResultCallback callback, int province, int city, int district, View v) {
        Area tp = null;
        if (this.areas.size() > 0) {
            tp = this.areas.get(province);
        }
        Area tc = null;
        // Each level is read only when it has entries, so an empty column gives a null area
        // instead of an index exception.
        if (this.cities.size() > 0 && this.cities.get(province).size() > 0) {
            tc = this.cities.get(province).get(city);
        }
        Area td = null;
        // cities and districts grow in the same loop, so a non-empty cities list means districts
        // has an entry for this province too.
        if (this.cities.size() > 0 && this.districts.get(province).size() > 0 && this.districts.get(province).get(city).size() > 0) {
            td = this.districts.get(province).get(city).get(district);
        }
        // Only the district is handed back as the area; with no districts under the chosen city it
        // is null.
        final Area choosed = td;
        // 返回的分别是三个级别的选中位置
        StringBuilder builder = new StringBuilder();
        if (tp != null) {
            builder.append(tp.getName());
        }
        // Empty city or district names are skipped, so the value never has doubled spaces; a full
        // path reads like "P C D".
        if (tc != null && !TextUtils.isEmpty(tc.getName())) {
            builder.append(" ").append(tc.getName());
        }
        if (td != null && !TextUtils.isEmpty(td.getName())) {
            builder.append(" ").append(td.getName());
        }
        callback.forResult(choosed, builder.toString());
    }

    public void showTimePicker(final AreaResultCallback callback) {
        // Flags switch on the year, month and day columns and hide hour, minute and second.
        final boolean[] type = new boolean[]{true, true, true, false, false, false};
        Calendar selectedCalendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so the month argument 1 is February.
        startDate.set(1990, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // The latest selectable date is the moment the picker is built, and the picker opens on
        // that same date.
        endDate.setTime(selectedCalendar.getTime());

        TimePickerView view = new TimePickerBuilder(mContext, (date, v) -> onTimeSelected(callback, date, v)
        )
                .setType(type)
                .setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(20).setTitleText("选择时间").setOutSideCancelable(false)
                .isCyclic(true).setDividerColor(0xFF888888)
                .setTextColorCenter(0xFF000000).setDate(selectedCalendar)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒").isDialog(true).build();
        // A dialog exists only because isDialog(true) was set; the container is stretched full
        // width and pinned to the bottom.
        final Dialog dialog = view.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            view.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                window.setDimAmount(0.1f);
            }
        }
        view.show();
    }

    private void onTimeSelected(final AreaResultCallback callback, Date date, View v) {
        callback.forResult(null, formatDate(date));
    }

    @SuppressLint("SimpleDateFormat")
    private String formatDate(Date date) {
        // Four-digit year, then zero-padded month and day, each followed by its unit character.
        DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return dateFormat.format(date);
    }
}
