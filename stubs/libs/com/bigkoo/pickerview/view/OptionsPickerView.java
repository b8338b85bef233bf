/*
 * Stand-in for Android-PickerView's OptionsPickerView, written for this project from the app's
 * calls: up to three linked wheels (setPicker: first-level items, second-level items per first
 * item, third-level items per second item). Moving a wheel refills the wheels after it from the
 * lists under the new choice and puts them back on their first item. setSelectOptions sets the
 * starting indexes; confirm passes the three indexes to the OnOptionsSelectListener (a level
 * without lists gives 0).
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> options1Items = new ArrayList<>();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond(0);
                fillThird(0);
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird(0);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
            List<List<List<T>>> options3Items) {
        this.options1Items = options1Items != null ? options1Items : new ArrayList<T>();
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(this.options1Items));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
        fillThird(0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        fillSecond(option2);
        fillThird(option3);
    }

    private void fillSecond(int index) {
        if (options2Items == null) {
            return;
        }
        wheel2.setAdapter(new ArrayWheelAdapter<>(itemAt(options2Items, wheel1.getCurrentItem())));
        wheel2.setCurrentItem(index);
    }

    private void fillThird(int index) {
        if (options3Items == null) {
            return;
        }
        List<List<T>> thirdLevels = itemAt(options3Items, wheel1.getCurrentItem());
        List<T> items = thirdLevels == null ? null : itemAt(thirdLevels, wheel2.getCurrentItem());
        wheel3.setAdapter(new ArrayWheelAdapter<>(items));
        wheel3.setCurrentItem(index);
    }

    private static <E> E itemAt(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    protected void onSubmit() {
        if (options.optionsSelectListener != null) {
            // show() takes no anchor view here, so there is no clicked view to pass on.
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    options2Items == null ? 0 : wheel2.getCurrentItem(),
                    options3Items == null ? 0 : wheel3.getCurrentItem(), null);
        }
    }
}
