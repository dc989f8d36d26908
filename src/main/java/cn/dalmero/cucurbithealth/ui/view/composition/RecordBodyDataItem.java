/*
 * Row for one body measurement type on the health record screen. It inflates its layout into
 * itself, binds the child views, and fills the name, unit and empty-data prompt from the
 * BodyDataType. The add button posts an OpenBodyDataputEvent carrying the type through EventBus,
 * and initUi leaves that button hidden.
 */
package cn.dalmero.cucurbithealth.ui.view.composition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.listener.NoDoubleClickListener;
import cn.dalmero.cucurbithealth.model.bean.monitor.BodyDataType;
import cn.dalmero.cucurbithealth.model.event.monitor.OpenBodyDataputEvent;

import de.greenrobot.event.EventBus;

/**
 * 类描述：健康记录界面的身体数据子项
 */
public class RecordBodyDataItem extends RelativeLayout {

    @BindView(R.id.btnAdd)
    ImageView btnAdd;
    @BindView(R.id.bodyDataItem)
    RelativeLayout bodyDataItem;
    @BindView(R.id.prompt)
    TextView prompt;
    @BindView(R.id.unitname)
    TextView unitName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.unit)
    TextView unit;

    /**
     * 身体数据对应枚举类型
     */
    private BodyDataType bodyDataType;

    /**
     * Binding must follow inflation so the ids can be found, and the type must be assigned before
     * initUi, which reads it.
     */
    public RecordBodyDataItem(Context context, BodyDataType bodyDataType) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.user_record_body_data_item_layout, this);
        ButterKnife.bind(this);
        this.bodyDataType = bodyDataType;
        initUi();
        btnAdd.setOnClickListener(new NoDoubleClickListener() {
                                      @Override
                                      public void onNoDoubleClick(View view) {
                                          // Each click builds a new event carrying this row's type
                                          // and posts it on the default bus.
                                          OpenBodyDataputEvent event = new OpenBodyDataputEvent();
                                          event.setBodyDataType(RecordBodyDataItem.this.bodyDataType);
                                          EventBus.getDefault().post(event);
                                      }
                                  }
        );
    }

    private void initUi() {

        name.setText(bodyDataType.getChineseName());
        // BMI gets its own name and prompt; every other type shows the weight name and the general
        // prompt.
        if (bodyDataType == BodyDataType.BMI) {
            unitName.setText(BodyDataType.BMI.getChineseName());
            prompt.setText(getContext().getString(R.string.no_bmi_data_prompt_text));
        } else {
            unitName.setText(BodyDataType.WEIGHT.getChineseName());
            prompt.setText(getContext().getString(R.string.no_body_data_prompt_text, BodyDataType.WEIGHT.getChineseName()));
        }
        // This fixed text replaces whichever prompt was chosen above.
        prompt.setText("暂无相关数据");
        // BMI shows the unit name alone, and other types get a "单位:" prefix.
        if (bodyDataType == BodyDataType.BMI) {
            unit.setText(bodyDataType.getUnitName());
        } else {
            unit.setText("单位:" + bodyDataType.getUnitName());
        }
        // Both the add button and the unit-name label start hidden.
        btnAdd.setVisibility(GONE);
        unitName.setVisibility(View.GONE);
    }
}
