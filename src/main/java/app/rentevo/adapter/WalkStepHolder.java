/*
 * Binds one walking leg into a list row. The entrance row appears only on the first step and the
 * exit row only on the last, and a single line gives the walk's distance and formatted duration.
 */
package app.rentevo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.services.route.Path;
import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.RenteVoInfo;

import app.adapter.RenteVoAdapter;
import app.solvetro.TimeUtils;

/**
 * 步行路线
 */
public final class WalkStepHolder extends RenteVoAdapter.AdapterItem {

    public View transView;
    public LinearLayout entranceLayout;
    public View entrancePoint;
    public TextView entranceName;
    public TextView transDesc;
    public LinearLayout exitLayout;
    public View exitPoint;
    public TextView exitName;


    /**
     * Looks up the entrance, exit and description views once. Unlike the other step rows,
     * transDesc is searched from the whole row.
     */
    public WalkStepHolder(View itemView) {
        super(itemView);

        entranceLayout = itemView.findViewById(R.id.ll_entrance);
        entrancePoint = itemView.findViewById(R.id.v_entrance_point);
        entranceName = itemView.findViewById(R.id.tv_entrance_name);
        transView = itemView.findViewById(R.id.trans_view);
        transDesc = itemView.findViewById(R.id.tv_trans_desc);

        exitLayout = itemView.findViewById(R.id.ll_exit);
        exitPoint = itemView.findViewById(R.id.v_exit_point);
        exitName = itemView.findViewById(R.id.tv_exit_name);

    }

    @Override
    public void bind(@Nullable RenteVoInfo.RenteVoStepInfo itemData,
                     @Nullable RenteVoInfo.RenteVoStepInfo prev,
                     int pos,
                     int count) {

        Path walk = itemData == null ? null : itemData.getWalk();

        // Both names are set on every bind and only visibility decides which rows appear. A
        // one-step route therefore shows both the entrance and the exit on the same row.
        entranceLayout.setVisibility(itemData != null && itemData.isFirst() ? View.VISIBLE : View.GONE);
        entranceName.setText(getEntranceName());
        exitName.setText(getExitName());
        exitLayout.setVisibility(itemData != null && itemData.isLast() ? View.VISIBLE : View.GONE);

        // Distance is truncated to whole metres, so 350.8 is shown as 350 in "步行350米(…)". With no
        // walk path, transDesc keeps its previous text.
        if (walk != null) {
            transDesc.setText(String.format("步行%d米(%s)", (int) walk.getDistance(), TimeUtils.INSTANCE.formatSeconds(walk.getDuration())));
        }
    }
}
