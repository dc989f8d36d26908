/*
 * Binds a list of Rx training schemes into ListView rows, each showing name, picture, a selected
 * marker, a flow of tags, a training-area line and a duration in minutes. getView reuses a
 * recycled convertView and looks up child views through ViewHolder.get. It then fills them from
 * the scheme at that position, rebuilding the FlowLayout tags from scratch on every bind. The list
 * reference is shared with the caller: setRxes replaces it, and loadMore appends into it. Both
 * then trigger a redraw through notifyDataSetChanged.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.Rx;
import cn.dalmero.cucurbithealth.model.bean.train.RxInstrument;
import cn.dalmero.cucurbithealth.model.bean.train.RxTrainArea;
import cn.dalmero.cucurbithealth.ui.view.FlowLayout;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TrainMotionSchemeAdapter extends BaseAdapter {

    private Context context;
    private List<Rx> rxes;
    private LayoutInflater layoutInflater;

    /**
     * When context is null the constructor returns before setting any field, so rxes stays null
     * and getCount reports 0 rows.
     */
    public TrainMotionSchemeAdapter(Context context, List<Rx> rxes) {
        if(context == null) {
            return;
        }
        this.context = context;
        this.rxes = rxes;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return rxes == null ? 0 : rxes.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null only when no list is set; an out-of-range index still throws from List.get.
        return rxes == null ? null : rxes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Reuses the recycled row when one is passed; otherwise inflates a fresh row without a
        // parent view.
        View itemView = convertView == null ? layoutInflater.inflate(R.layout.train_motion_scheme_item_layout, null) : convertView;
        // ViewHolder.get looks children up by id on the row, and these lookups run on every bind,
        // for new and recycled rows alike.
        TextView nameText = (TextView)ViewHolder.get(itemView, R.id.name);
        ImageView schemePic = (ImageView) ViewHolder.get(itemView, R.id.schemePic);
        FontNumTextView trainTime = (FontNumTextView)ViewHolder.get(itemView, R.id.trainTime);
        TextView trainArea = (TextView)ViewHolder.get(itemView, R.id.trainArea);
        TextView selectFlag = (TextView) ViewHolder.get(itemView, R.id.selectFlag);

        View spaceItemBottom = ViewHolder.get(itemView, R.id.spaceItemBottom);
        View spaceItemTop = ViewHolder.get(itemView, R.id.spaceItemTop);

        FlowLayout layout = (FlowLayout) ViewHolder.get(itemView, R.id.content);
        View line1 = ViewHolder.get(itemView, R.id.line1);
        View line2 = ViewHolder.get(itemView, R.id.line2);

        Rx rx = rxes.get(position);
        if(position == 0) {
            spaceItemTop.setVisibility(View.VISIBLE);
        } else {
            spaceItemTop.setVisibility(View.VISIBLE);
        }

        // The last row shows line2 instead of line1; with 3 schemes, position 2 gets line2 while
        // positions 0 and 1 get line1.
        if(position == rxes.size() - 1) {
            spaceItemBottom.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        } else {
            spaceItemBottom.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }
        // A null element skips all the filling below, so the row keeps whatever a recycled view
        // last displayed apart from the spacing and divider settings above.
        if (rx != null) {
            if(!StringUtils.isEmpty(rx.getName())) {
                nameText.setText(rx.getName());
            } else {
                nameText.setText(R.string.none);
            }

            // Only the value 1 counts as selected; any other value hides the flag.
            if(rx.getIsSelected() == 1) {
                selectFlag.setVisibility(View.VISIBLE);
            } else {
                selectFlag.setVisibility(View.GONE);
            }

            // An empty picture path falls back to the bundled placeholder drawable instead of
            // calling PicUtils.
            if(!StringUtils.isEmpty(rx.getPicture())) {
                PicUtils.showPic(rx.getPicture(), schemePic);
            } else {
                schemePic.setImageResource(R.drawable.loading_bg_logo);
            }

            // Cleared first because a recycled row still holds the tag views of the scheme it
            // showed before.
            layout.removeAllViews();
            // First entry is the suit stage, the rest are instrument tags
            List<String> charList = new ArrayList<>();
            // Suit states 1, 2 and 3 map to string resources, and any other value uses a fixed
            // literal label, so charList always has exactly one stage entry at index 0.
            switch (rx.getSuitState()) {
                case 1:
                    charList.add(context.getString(R.string.primary_text));
                    break;
                case 2:
                    charList.add(context.getString(R.string.progress_text));
                    break;
                case 3:
                    charList.add(context.getString(R.string.keep_text));
                    break;
                default:
                    charList.add("初级");
                    break;
            }
            if(rx.getInstrument() != null && rx.getInstrument().size() > 0) {
                // Only records whether any named instrument was found; this text itself is never
                // displayed.
                String instrument = "";
                for (RxInstrument rxInstrument : rx.getInstrument()) {
                    if(!StringUtils.isEmpty(rxInstrument.getName())) {
                        instrument += rxInstrument.getName() + " ";

                        charList.add(rxInstrument.getName());

                    }
                }
                // Instruments that all have empty names are treated like no instruments, so the
                // no-instrument tag is added.
                if(StringUtils.isEmpty(instrument)) {
                    charList.add(context.getString(R.string.no_instrument_text));
                }

            } else {
                charList.add(context.getString(R.string.no_instrument_text));
            }

            // Counts through charList so that index 0 gets the stage layout and every later entry
            // the instrument layout; stage plus instruments A and B gives one stage view followed
            // by two instrument views.
            int position2 = 0;

            for(String text : charList) {

                if(position2 == 0) {
                    // The stage view is skipped when its text is empty, while instrument entries
                    // are always added because only named ones were put in charList.
                    if(!StringUtils.isEmpty(text)) {
                        View view = View.inflate(context, R.layout.train_motion_scheme_item_suit_stage_layout, null);
                        TextView suitStageText = (TextView) view.findViewById(R.id.suitStage);

                        suitStageText.setText(text);
                        layout.addView(view);
                    }
                } else {
                    View view = View.inflate(context, R.layout.train_motion_scheme_item_instrument_layout, null);
                    TextView instrumentText = (TextView) view.findViewById(R.id.instrument);
                    instrumentText.setText(text);
                    layout.addView(view);
                }
                position2++;
            }


            // Collects training-area names joined by single spaces: areas A and B first build "A B
            // " and then lose the trailing space to become "A B".
            String instrument = "";
            if(rx.getTrainArea() != null && rx.getTrainArea().size() > 0) {
                for (RxTrainArea rxTrainArea : rx.getTrainArea()) {
                    if(!StringUtils.isEmpty(rxTrainArea.getName())) {
                        instrument += rxTrainArea.getName() + " ";
                    }
                }
                if(!StringUtils.isEmpty(instrument)) {
                    instrument = instrument.substring(0, instrument.length() - 1);
                }
            }
            // Hidden when no area has a non-empty name, so rows without areas drop that line
            // entirely.
            if(StringUtils.isEmpty(instrument)) {
                trainArea.setVisibility(View.GONE);
            } else {
                trainArea.setVisibility(View.VISIBLE);
                trainArea.setText(instrument);
            }
            // The raw duration goes through DataUtils.getMinuteDown and is shown as a plain
            // number.
            trainTime.setText(String.valueOf(DataUtils.getMinuteDown(rx.getDuration())));
        }
        return itemView;
    }


    /**
     * Keeps the caller's list reference; later changes made to that list appear only after another
     * notifyDataSetChanged.
     */
    public void setRxes(List<Rx> rxes) {
        this.rxes = rxes;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list in place, so the list first passed in grows too; if no list
     * was ever set, the new items are dropped but the view still refreshes.
     */
    public void loadMore(List<Rx> rxes) {
        if(this.rxes != null) {
            this.rxes.addAll(rxes);
        }
        notifyDataSetChanged();
    }
}
