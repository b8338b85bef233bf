/*
 * Shows a full-width sheet at the bottom of the screen where the user picks one time slot on a
 * wheel and types a title, then reserves that slot for the section given at construction. Slot
 * labels come from each entity's time text, and wheel index i maps to entry i of timeEntityList,
 * so selPosition chooses the start and end time sent with the request. The dialog is the view for
 * two presenters, each created and attached on first use. A successful reservation tells
 * OnChildListener and closes the dialog, while a failure shows a centered toast and keeps it open.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.SmallClassTimeEntity;
import cn.misalor.studentapp.presenter.GetSmallClassTimePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.ReserveSmallClassPresenter;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReserveSmallClassTimeDialog extends Dialog implements MVPContract.IGetSmallClassTimeView, MVPContract.IReserveSmallClassView {
    private Context mContext;
    private View convertView;
    private WheelView wheelView;
    private ImageView tv_cancel;
    private TextView tv_sure;
    private EditText et_content;
    private GetSmallClassTimePresenter getSmallClassTimePresenter;
    private ReserveSmallClassPresenter reserveSmallClassPresenter;
    /**
     * Private copy of the slots passed in, filled only when that list is non-empty. The confirm
     * handler reads the times from it.
     */
    List<SmallClassTimeEntity> timeEntityList = new ArrayList<>();
    /**
     * -1 means no slot can be chosen. It becomes 0 once slots are loaded and then follows the
     * wheel.
     */
    private int selPosition = -1;
    private String mSectionId = "";
    public ReserveSmallClassTimeDialog(Context context, String sesectionid, List<SmallClassTimeEntity> entityList) {
        this(context, R.style.quick_option_dialog, sesectionid,entityList);
    }

    /**
     * Views must be found before any listener that uses them is set. mTextWatcher is a field
     * initializer, so it already exists when it is added here.
     */
    public ReserveSmallClassTimeDialog(final Context context , int theme, String sesectionid, List<SmallClassTimeEntity> entityList) {
        super(context, theme);
        mContext =  context;
        convertView= getLayoutInflater().inflate(R.layout.dialog_reserve_small_class_time, null);
        mSectionId = sesectionid;
        wheelView=convertView.findViewById(R.id.wheel_view);
        tv_cancel=convertView.findViewById(R.id.tv_cancel);
        tv_sure=convertView.findViewById(R.id.tv_sure);
        et_content=convertView.findViewById(R.id.et_content);
        et_content.addTextChangedListener(mTextWatcher);
        tv_cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                }
        );
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any non-empty text passes, spaces included. With no slots or an out-of-range
                // selection, the tap does nothing and shows no message.
                if(et_content.getText().toString().length()>0){
                    if(timeEntityList.size()>0){
                        // Valid indexes run from 0 to size minus 1. With three slots, selPosition
                        // 0, 1 or 2 sends a request and -1 does not.
                        if((selPosition<timeEntityList.size()&&(selPosition>=0))) {
                            requestReserveSmallClass(mSectionId,
                                    timeEntityList.get(selPosition).getStarttime(),
                                    timeEntityList.get(selPosition).getEndtime(),
                                    et_content.getText().toString());
                        }
                    }
                }else{
                    Toast.makeText(context,"请输入题目",Toast.LENGTH_SHORT).show();
                }
            }
        });
        wheelView.setCyclic(false);//属性表示条目是否循环，如果循环，那么在滚动到顶部或者底部的时候，选项就会往另一个方向走
        wheelView.setIsOptions(true);
        wheelView.setTextSize(16);
        wheelView.setLineSpacingMultiplier(3.0f);
        wheelView.setItemsVisibleCount(4);

        // A null or empty list leaves the wheel without an adapter and selPosition at -1, so
        // confirm never sends.
        if(entityList!=null){
            if(entityList.size()>0){
                timeEntityList.clear();
                timeEntityList.addAll(entityList);
                // Selects index 0 up front so confirm works before the wheel is ever scrolled.
                selPosition = 0;
                List<String> mOptionsItems= new ArrayList<>();
                for(int i=0;i<entityList.size();i++){
                    mOptionsItems.add(entityList.get(i).getTimetext());
                }
                wheelView.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        LogUtils.e("mOptionsItems.get(index)","mOptionsItems.get(index)="+index);
                        // Example: with slots A, B and C, stopping on B gives index 1, so confirm
                        // sends B's start and end time.
                        selPosition = index;
                    }
                });
            }
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    /**
     * Only styles the confirm button. Trimmed non-blank text gets the edittext_shape2 background
     * and white text; blank input such as three spaces gets edittext_shape and the text_3 color.
     * It does not enable or disable the button.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // 在s中，从start位置开始的count个字符将要被替换成after个新字符
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 在s中，从start位置开始的before个字符被替换成count个新字符
            Log.d("ReserveSmallES", "s:" + s);
            if (!"".equals(s.toString().trim())) {
                tv_sure.setBackgroundResource(R.drawable.edittext_shape2);
                tv_sure.setTextColor(UiUtils.getColor(R.color.white));
            } else {
                tv_sure.setBackgroundResource(R.drawable.edittext_shape);
                tv_sure.setTextColor(UiUtils.getColor(R.color.text_3));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Sends sesectionid, starttime, endtime and triallecturetitle as the request map. The
     * presenter is made once and attached to this dialog, so its result arrives in
     * onReserveSmallClassSuccess or onReserveSmallClassFailed.
     */
    private void requestReserveSmallClass( String sesectionid, String starttime, String endtime, String triallecturetitle) {
        if (reserveSmallClassPresenter == null) {
            reserveSmallClassPresenter = new ReserveSmallClassPresenter();
            reserveSmallClassPresenter.attachView(this);
        }
        Log.d("ReserveSmallES", triallecturetitle);
        Map<String, String> params = new HashMap<>();
        params.put("sesectionid", sesectionid);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("triallecturetitle", triallecturetitle);

        reserveSmallClassPresenter.loadReserveSmallClass(mContext, params, true);
    }

    @Override
    public void onReserveSmallClassSuccess(String msg) {
        // The dialog closes only when a listener is registered, and the listener is told before
        // dismiss.
        if (onChildListener != null) {
            onChildListener.onReserveSuccess();
            dismiss();
        }
    }

    @Override
    public void onReserveSmallClassFailed(String msg) {
        // The message comes from the presenter. The dialog stays open, so the user can pick again
        // and retry.
        ToastUtils.showCenterToast(msg, false);
    }

    /**
     * Sets up its presenter lazily, like the reservation call, and asks for the section's slots.
     * Results arrive in onGetSmallClassTimeSuccess or onGetSmallClassTimeFailed.
     */
    private void requestGetSmallClassTime(String sesectionid) {
        if (getSmallClassTimePresenter == null) {
            getSmallClassTimePresenter = new GetSmallClassTimePresenter();
            getSmallClassTimePresenter.attachView(this);
        }
            Map<String, String> params = new HashMap<>();
            params.put("sesectionid", sesectionid);

            getSmallClassTimePresenter.loadGetSmallClassTime(mContext, params, true);
    }
    private void initWheel(List<SmallClassTimeEntity> entity) {
        // new Handler() binds to the calling thread's looper, so the wheel update runs as a later
        // message on that thread rather than inside the presenter callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Rebuilds the wheel labels in list order. A null or empty list is only logged and
                // leaves the wheel as it was.
                if(entity!=null){
                    if(entity.size()>0){
                        LogUtils.e("mOptionsItems.get(index)","mOptionsItems.get(index),entity.size()="+entity.size());
                        List<String> mOptionsItems= new ArrayList<>();
                        for(int i=0;i<entity.size();i++){
                            mOptionsItems.add(entity.get(i).getTimetext());
                        }
                        LogUtils.e("mOptionsItems.get(index)","mOptionsItems.get(index),mOptionsItems()="+mOptionsItems.toString());
                        wheelView.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
                        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                LogUtils.e("mOptionsItems.get(index)","mOptionsItems.get(index)="+mOptionsItems.get(index));
                            }
                        });
                    }else{
                        LogUtils.e("mOptionsItems.get(index)","mOptionsItems.get(index),entity.size()=小于等于0");
                    }
                }else{
                    LogUtils.e("mOptionsItems.get(index)","mOptionsItems.get(index),entity.size()=空");
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the sheet to the bottom and stretches it to the full display width in pixels.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialogStyle); // 添加动画
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置窗口宽度为充满全屏
        getWindow().setAttributes(lp); // 设置生效
    }


    /**
     * The loading hooks from the presenter contract do nothing here, so no progress indicator is
     * shown.
     */
    @Override
    public void showLoadingDialog(String msg, boolean isCancelable) {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void onGetSmallClassTimeSuccess(List<SmallClassTimeEntity> entity) {
        initWheel(entity);
    }

    @Override
    public void onGetSmallClassTimeFailed(String msg) {
        ToastUtils.showCenterToast(msg, false);
    }

    /**
     * 预约成功回调
     **/
    public interface OnChildListener{
        void onReserveSuccess();
    }

    /**
     * Null until setOnChildListener is called.
     */
    private OnChildListener onChildListener;
    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }
}
