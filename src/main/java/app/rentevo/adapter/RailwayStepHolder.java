/*
 * Binds one railway leg of a route plan into a list row. It shows a header describing either the
 * walk to the first leg or the transfer from the previous leg, then the train name, end-stop
 * label, departure and arrival stations and ride time. When the step name matches a subway line,
 * it also tints the direction label. The constructor looks up the views once, and bind fills them
 * from the step's railway item using the SolveTroHelper formatting calls.
 */
package app.rentevo.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.RenteVoInfo;
import com.fenvolin.soltaria.model.SubwayLine;
import com.fenvolin.common.extension.ViewExtensionKt;

import app.adapter.RenteVoAdapter;
import app.solvetro.SolveTroHelper;

/**
 * 铁路
 */
public final class RailwayStepHolder extends RenteVoAdapter.AdapterItem {
    public View transView;
    public LinearLayout entranceLayout;
    public View entrancePoint;
    public TextView entranceName;
    public TextView transDesc;
    public View lineView;
    public TextView lineContent;
    public TextView toText;
    public ImageView lineIcon;
    public TextView depName;
    public TextView arrName;
    public TextView timeDesc;
    public View bottomBg;
    public TextView endStop;

    /**
     * Looks up the row's child views once so bind can reuse them. transDesc is searched inside
     * transView rather than the whole row, so it must be a descendant of trans_view.
     */
    public RailwayStepHolder(View itemView) {
        super(itemView);
        entranceLayout = itemView.findViewById(R.id.ll_entrance);
        entrancePoint = itemView.findViewById(R.id.v_entrance_point);
        entranceName = itemView.findViewById(R.id.tv_entrance_name);
        transView = itemView.findViewById(R.id.trans_view);
        toText = itemView.findViewById(R.id.tv_to);
        transDesc = transView.findViewById(R.id.tv_trans_desc);
        lineView = itemView.findViewById(R.id.v_line);
        depName = itemView.findViewById(R.id.tv_depname);
        LinearLayout lineInfoLayout = itemView.findViewById(R.id.ll_line_info);
        lineIcon = itemView.findViewById(R.id.iv_line);
        lineContent = itemView.findViewById(R.id.tv_line_content);
        bottomBg = itemView.findViewById(R.id.v_bottom_bg);
        endStop = itemView.findViewById(R.id.tv_line_end_stop);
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
        // The first step has no previous leg, so its header describes the walk to the boarding
        // point. Both the header and the entrance row are hidden when there is no walk.
        if (itemData != null && itemData.isFirst()) {

            transView.setVisibility(walk != null ? View.VISIBLE : View.GONE);
            entranceLayout.setVisibility(walk != null ? View.VISIBLE : View.GONE);
            transDesc.setText(SolveTroHelper.INSTANCE.describeWalk(walk));

        } else {

            // Every later step always shows the header, with transfer text built from this step
            // and prev. The entrance row is hidden because it belongs only to the first step.
            transView.setVisibility(View.VISIBLE);
            String dest = SolveTroHelper.INSTANCE.describeTransfer(itemData, prev);
            transDesc.setText(dest);
            entranceLayout.setVisibility(View.GONE);
        }

        // The entrance name is written on every bind, even when its layout is hidden.
        entranceName.setText(getEntranceName());

        // From here on, itemData and its railway item are dereferenced without checks, so both
        // must be non-null when bind reaches this point.
        RouteRailwayItem railway = itemData.getOriginalData().getRailway();
        String time = railway.getTime();
        lineIcon.setImageResource(R.drawable.icon_railway_gray);
        timeDesc.setText(SolveTroHelper.INSTANCE.formatTime(time));

        String name = railway.getName();
        // Drops everything from the first opening parenthesis onward, so a name such as "G12(A-B)"
        // shows as "G12". A name with no "(" is shown unchanged.
        if (name.contains("(")) {
            name = name.substring(0, name.indexOf("("));
        }
        lineContent.setText(name);
        endStop.setText(SolveTroHelper.INSTANCE.extractRailwayName(railway));
        RailwayStationItem departure = railway.getDeparturestop();
        RailwayStationItem arrival = railway.getArrivalstop();
        // A missing station is shown as empty text, so the row does not keep a station name from
        // an earlier bind.
        depName.setText(departure != null ? departure.getName() : "");
        arrName.setText(arrival != null ? arrival.getName() : "");

        String stepName = itemData.getStepName();
        // With no step name, subwayLine stays null and the colour calls below are skipped.
        SubwayLine subwayLine = stepName != null ? SubwayLine.Companion.matchSubLine(stepName) : null;

        if (subwayLine != null) {
            // toText gets a background in the line colour, and that drawable's alpha is then set
            // to 25 of 255, about 10% opacity. The result is a faint fill behind text drawn in the
            // same colour at full strength. The colour string must be in a form Color.parseColor
            // accepts, such as "#RRGGBB".
            ViewExtensionKt.radiusBg(toText, subwayLine.getColor(), 11);
            Drawable background = toText.getBackground();
            background.setAlpha(25);
            toText.setTextColor(Color.parseColor(subwayLine.getColor()));
        }

    }
}
