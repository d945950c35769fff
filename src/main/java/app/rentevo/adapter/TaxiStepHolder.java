/*
 * Binds one taxi leg of a route plan into a list row. It uses the same walk-or-transfer header as
 * the other step rows, followed by the pick-up name, drop-off name and ride duration taken from
 * the step's taxi item. When the step has no taxi item, the name and time views keep whatever text
 * they already had.
 */
package app.rentevo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.TaxiItem;
import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.RenteVoInfo;

import app.adapter.RenteVoAdapter;
import app.solvetro.SolveTroHelper;
import app.solvetro.TimeUtils;

/**
 * 打车
 */
public final class TaxiStepHolder extends RenteVoAdapter.AdapterItem {

    public View transView;
    public LinearLayout entranceLayout;
    public View entrancePoint;
    public TextView entranceName;
    public TextView transDesc;
    public View lineView;
    public TextView depName;
    public TextView arrName;
    public TextView timeDesc;

    /**
     * Looks up each child view once. transDesc is found inside transView, so it must be a
     * descendant of trans_view.
     */
    public TaxiStepHolder(View itemView) {
        super(itemView);

        entranceLayout = itemView.findViewById(R.id.ll_entrance);
        entrancePoint = itemView.findViewById(R.id.v_entrance_point);
        entranceName = itemView.findViewById(R.id.tv_entrance_name);
        transView = itemView.findViewById(R.id.trans_view);
        transDesc = transView.findViewById(R.id.tv_trans_desc);
        lineView = itemView.findViewById(R.id.v_line);
        depName = itemView.findViewById(R.id.tv_depname);
        timeDesc = itemView.findViewById(R.id.tv_time_desc);
        arrName = itemView.findViewById(R.id.tv_arrname);

        ImageView depIcon = itemView.findViewById(R.id.iv_dep);
        ImageView arrIcon = itemView.findViewById(R.id.iv_arr);
    }

    @Override
    public void bind(@Nullable RenteVoInfo.RenteVoStepInfo itemData,
                     @Nullable RenteVoInfo.RenteVoStepInfo prev,
                     int pos,
                     int count) {

        RouteBusWalkItem walk = itemData == null ? null : itemData.getWalk();
        // Only the first step describes the walk to the pick-up point. Both the header and the
        // entrance row are hidden when that walk is absent.
        if (itemData != null && itemData.isFirst()) {

            transView.setVisibility(walk != null ? View.VISIBLE : View.GONE);
            entranceLayout.setVisibility(walk != null ? View.VISIBLE : View.GONE);
            transDesc.setText(SolveTroHelper.INSTANCE.describeWalk(walk));

        } else {

            // Every other step shows the header with transfer text computed from prev and this
            // step, and hides the entrance row.
            transView.setVisibility(View.VISIBLE);
            String dest = SolveTroHelper.INSTANCE.describeTransfer(itemData, prev);
            transDesc.setText(dest);
            entranceLayout.setVisibility(View.GONE);
        }

        entranceName.setText(getEntranceName());

        // The null guard here also covers step, which is checked before it is dereferenced below.
        BusStep step = itemData == null ? null : itemData.getOriginalData();


        TaxiItem taxi = step == null ? null : step.getTaxi();
        if (taxi != null) {
            // A blank or null start name falls back to the literal pick-up label.
            depName.setText(TextUtils.isEmpty(taxi.getmSname()) ? "上车" : taxi.getmSname());
            // Any fractional part of the duration is dropped by the cast before the seconds are
            // formatted, so 125.7 would become 125.
            timeDesc.setText(TimeUtils.INSTANCE.formatSeconds((long) taxi.getDuration()));
            // With no destination name, the last step of the route shows the exit name and any
            // other step shows the literal drop-off label.
            arrName.setText(TextUtils.isEmpty(taxi.getmTname()) ? (itemData.isLast() ? getExitName() : "下车") : taxi.getmTname());
        }

    }
}
