/*
 * Holds typed references to the seventeen views of the balance-detail layout: the root, a state
 * image, five row containers and ten text views. inflate inflates the layout without attaching it,
 * adds it to a parent only on request, and passes the root to bind. bind resolves every child by
 * resource ID in a fixed order and builds the binding only when all of them exist; otherwise it
 * throws naming the first missing view. Once built, the fields are final, so a binding always
 * matches the views it was created from.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;
import com.fenvolin.common.widget.roundcorner.RCImageView;

public final class ActivityBalanceDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the supplied view to ConstraintLayout, so a layout
     * with another root type fails with a ClassCastException there.
     */
    private final ConstraintLayout rootView;
    /**
     * Image bound to iv_balance_state, the first view bind looks up.
     */
    public final RCImageView ivBalanceState;
    /**
     * Row containers bound to ll_account, ll_amount, ll_channel, ll_state and ll_time, each
     * required by bind.
     */
    public final LinearLayout llAccount;
    public final LinearLayout llAmount;
    public final LinearLayout llChannel;
    public final LinearLayout llState;
    public final LinearLayout llTime;
    /**
     * Text views bound to the tv_* IDs; several come in pairs such as tvAmount and tvAmountName,
     * each a separate required view.
     */
    public final TextView tvAmount;
    public final TextView tvAmountName;
    public final TextView tvBalanceDes;
    public final TextView tvBalanceState;
    public final TextView tvChannel;
    public final TextView tvChannelName;
    public final TextView tvOrder;
    public final TextView tvOrderName;
    public final TextView tvTime;
    public final TextView tvTimeValue;

    /**
     * Private so instances come only from bind, which passes the views in the same order as these
     * parameters; reordering one side without the other would put views in the wrong fields.
     */
    private ActivityBalanceDetailBinding(ConstraintLayout rootView2, RCImageView ivBalanceState2, LinearLayout llAccount2, LinearLayout llAmount2, LinearLayout llChannel2, LinearLayout llState2, LinearLayout llTime2, TextView tvAmount2, TextView tvAmountName2, TextView tvBalanceDes2, TextView tvBalanceState2, TextView tvChannel2, TextView tvChannelName2, TextView tvOrder2, TextView tvOrderName2, TextView tvTime2, TextView tvTimeValue2) {
        this.rootView = rootView2;
        this.ivBalanceState = ivBalanceState2;
        this.llAccount = llAccount2;
        this.llAmount = llAmount2;
        this.llChannel = llChannel2;
        this.llState = llState2;
        this.llTime = llTime2;
        this.tvAmount = tvAmount2;
        this.tvAmountName = tvAmountName2;
        this.tvBalanceDes = tvBalanceDes2;
        this.tvBalanceState = tvBalanceState2;
        this.tvChannel = tvChannel2;
        this.tvChannelName = tvChannelName2;
        this.tvOrder = tvOrder2;
        this.tvOrderName = tvOrderName2;
        this.tvTime = tvTime2;
        this.tvTimeValue = tvTimeValue2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBalanceDetailBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root is inflated standalone and its layout
        // params are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    public static ActivityBalanceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value the inflated root; the manual addView
        // below attaches it when needed, so parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_balance_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBalanceDetailBinding bind(View rootView2) {
        // id is updated before every lookup to the ID being tried; for example, if ll_amount and
        // tv_time were both absent, the nesting stops at ll_amount and the message names it,
        // because it is checked first.
        int id = R.id.iv_balance_state;
        RCImageView ivBalanceState2 = (RCImageView) rootView2.findViewById(R.id.iv_balance_state);
        if (ivBalanceState2 != null) {
            id = R.id.ll_account;
            LinearLayout llAccount2 = (LinearLayout) rootView2.findViewById(R.id.ll_account);
            if (llAccount2 != null) {
                id = R.id.ll_amount;
                LinearLayout llAmount2 = (LinearLayout) rootView2.findViewById(R.id.ll_amount);
                if (llAmount2 != null) {
                    id = R.id.ll_channel;
                    LinearLayout llChannel2 = (LinearLayout) rootView2.findViewById(R.id.ll_channel);
                    if (llChannel2 != null) {
                        id = R.id.ll_state;
                        LinearLayout llState2 = (LinearLayout) rootView2.findViewById(R.id.ll_state);
                        if (llState2 != null) {
                            id = R.id.ll_time;
                            LinearLayout llTime2 = (LinearLayout) rootView2.findViewById(R.id.ll_time);
                            if (llTime2 != null) {
                                id = R.id.tv_amount;
                                TextView tvAmount2 = (TextView) rootView2.findViewById(R.id.tv_amount);
                                if (tvAmount2 != null) {
                                    id = R.id.tv_amount_name;
                                    TextView tvAmountName2 = (TextView) rootView2.findViewById(R.id.tv_amount_name);
                                    if (tvAmountName2 != null) {
                                        id = R.id.tv_balance_des;
                                        TextView tvBalanceDes2 = (TextView) rootView2.findViewById(R.id.tv_balance_des);
                                        if (tvBalanceDes2 != null) {
                                            id = R.id.tv_balance_state;
                                            TextView tvBalanceState2 = (TextView) rootView2.findViewById(R.id.tv_balance_state);
                                            if (tvBalanceState2 != null) {
                                                id = R.id.tv_channel;
                                                TextView tvChannel2 = (TextView) rootView2.findViewById(R.id.tv_channel);
                                                if (tvChannel2 != null) {
                                                    id = R.id.tv_channel_name;
                                                    TextView tvChannelName2 = (TextView) rootView2.findViewById(R.id.tv_channel_name);
                                                    if (tvChannelName2 != null) {
                                                        id = R.id.tv_order;
                                                        TextView tvOrder2 = (TextView) rootView2.findViewById(R.id.tv_order);
                                                        if (tvOrder2 != null) {
                                                            id = R.id.tv_order_name;
                                                            TextView tvOrderName2 = (TextView) rootView2.findViewById(R.id.tv_order_name);
                                                            if (tvOrderName2 != null) {
                                                                id = R.id.tv_time;
                                                                TextView tvTime2 = (TextView) rootView2.findViewById(R.id.tv_time);
                                                                if (tvTime2 != null) {
                                                                    id = R.id.tv_time_value;
                                                                    TextView tvTimeValue2 = (TextView) rootView2.findViewById(R.id.tv_time_value);
                                                                    if (tvTimeValue2 != null) {
                                                                        // Reached only after all sixteen child lookups
                                                                        // returned non-null.
                                                                        return new ActivityBalanceDetailBinding((ConstraintLayout) rootView2, ivBalanceState2, llAccount2, llAmount2, llChannel2, llState2, llTime2, tvAmount2, tvAmountName2, tvBalanceDes2, tvBalanceState2, tvChannel2, tvChannelName2, tvOrder2, tvOrderName2, tvTime2, tvTimeValue2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID kept in id back into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
