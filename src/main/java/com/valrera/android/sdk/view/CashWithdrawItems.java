/*
 * Vertical list of withdrawal amount buttons, three per row, built by updateItems from
 * WithdrawItemV3 entries. Row layouts are inflated once per row index and reused across updates
 * through a cache, while itemIdView maps each item id to its slot's views. Taps and updates go
 * through setSelected, which keeps at most one selectable amount highlighted and otherwise falls
 * back to the first selectable item. The chosen item, or null, is passed to the ActionHandler. An
 * item with type 1 and residue 0 counts as already claimed and cannot be selected.
 */
package com.valrera.android.sdk.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrera.android.sdk.R;
import com.valrera.android.sdk.utils.SafeToast;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.module.WithdrawItemV3;
import com.valrera.android.xsbusi.utils.Utils;

import java.util.List;

public class CashWithdrawItems extends LinearLayout {
    private List<WithdrawItemV3> mWithdrawItems;
    /**
     * Row views keyed by row index (index / 3). Entries are never removed, so rows inflated for a
     * longer earlier list stay cached for reuse.
     */
    private SparseArray<View> withdrawItemViewCache = new SparseArray<>();
    /**
     * Maps an item id to its slot's {container, amount text, status icon} array. It is rebuilt on
     * every updateItems call and scanned by setSelected.
     */
    private SparseArray<View[]> itemIdView = new SparseArray<>();//itemID-,view,view,view

    private ActionHandler mHandler;

    public CashWithdrawItems(Context context, ActionHandler handler) {
        super(context);
        mHandler = handler;
        init();
    }

    public void init() {
        setOrientation(VERTICAL);
    }

    /**
     * Null or empty input returns at once and leaves the current views and selection as they were.
     */
    public void updateItems(List<WithdrawItemV3> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        mWithdrawItems = items;
        removeAllViews();

        itemIdView.clear();

        int index = 0;
        for (WithdrawItemV3 item : items) {

            // The row is index / 3 and the slot is index % 3. For example, the fifth item (index
            // 4) goes to row 1, slot 1.
            View containerView = withdrawItemViewCache.get(index / 3);
            ViewHolder wiHolder;
            if (containerView == null) {
                containerView = LayoutInflater.from(getContext()).inflate(R.layout.ht_item_withdraw_layout, null);
                wiHolder = new ViewHolder(containerView);
                containerView.setTag(wiHolder);

                withdrawItemViewCache.put(index / 3, containerView);
            } else {
                wiHolder = (ViewHolder) containerView.getTag();
            }

            int slot = index % 3;
            // The first item of a row hides all three slots and adds the row to this layout. A
            // last row with fewer than three items therefore keeps its unused slots invisible, and
            // they still take up space.
            if (slot == 0) {
                wiHolder.clearView();

                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                lp.topMargin = Utils.dip2px(getContext(),4);
                addView(wiHolder.itemView, lp);
            }


            View[] vs = wiHolder.item[slot];
            final View itemView = vs[ViewHolder.INDEX_ITEMVIEW];
            final TextView tvAmount = (TextView) vs[ViewHolder.INDEX_TVAMOUNT];
            ImageView ivStatus = (ImageView) vs[ViewHolder.INDEX_IVSTATUS];

            // The selected state is cleared here and reapplied by setSelected after the loop.
            tvAmount.setSelected(false);
            tvAmount.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showScaleAnim(itemView);
                    // Tapping a claimed item only shows a short notice and leaves the current
                    // selection unchanged.
                    if (item.type == 1 && item.residue == 0) {
                        SafeToast.show(getContext(), "已领取该福利", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (item.id != selectedId) {//避免重复调用
                        selectedId = item.id;
                        setSelected();
                    }
                    // This also runs when the tapped item was already selected, so repeated taps
                    // show the tip again. setSelected also reaches showItemTip, so a new selection
                    // reports to the handler twice.
                    showItemTip(getSelectedItem());
                }
            });

            itemView.setVisibility(VISIBLE);

            // If the list has a duplicate id, the later slot overwrites the earlier one, and only
            // the later slot takes part in selection.
            itemIdView.put(item.id, vs);

            tvAmount.setText(item.balance+"元");

            //0.3元现金提示
            if ("0.3".equals(item.balance)) {
                // The corner badge shows only when the balance string is exactly "0.3". A residue
                // above zero picks the available badge; otherwise the claimed badge is shown.
                ivStatus.setVisibility(VISIBLE);
                if (item.residue > 0)
                    ivStatus.setImageResource(R.mipmap.ht_ic_coner_withdraw_item);
                else
                    ivStatus.setImageResource(R.mipmap.ht_ic_coner_withdraw_item_hasdraw);
            } else
                ivStatus.setVisibility(GONE);

            // Type 1 items are styled as claimed when residue is 0 and use the selector drawables
            // otherwise.
            if (item.type == 1) {
                if (item.residue > 0) {
                    tvAmount.setTextColor(getResources().getColorStateList(R.drawable.ht_withdraw_text2_selector));
                    tvAmount.setBackgroundResource(R.drawable.ht_withdraw_btn1_selector);
                } else {
                    tvAmount.setTextColor(Color.parseColor("#898989"));
                    tvAmount.setBackgroundResource(R.mipmap.ht_ic_withdrawitem_hasdraw);
                }
            } else {
                // Other types show "???元" while getQuestionMarkNum() exceeds getSUCCCount(). The
                // click listener still works with the real item.
                if(XSBusiSdk.getQuestionMarkNum()>XSBusiSdk.getSUCCCount()){
                    tvAmount.setText("???元");
                }
                tvAmount.setTextColor(getResources().getColorStateList(R.drawable.ht_withdraw_text2_selector));
                tvAmount.setBackgroundResource(R.drawable.ht_withdraw_btn1_selector);
            }

            index++;
        }

        // Reapplies the previous selectedId to the new items, or picks the first selectable item
        // if that id is gone.
        setSelected();
    }
    /**
     * Only one press animation runs at a time; starting a new one cancels the previous set.
     */
    AnimatorSet animatorSet;
    private void showScaleAnim(View targetView) {
        if (null != animatorSet) {
            animatorSet.cancel();
            animatorSet = null;
        }
        animatorSet = new AnimatorSet();
        // Each tap scales the slot from 110% back to normal size over 200 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.1f, 1f);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    private void showItemTip(WithdrawItemV3 item) {
        if (item == null) return;
        mHandler.showItemTip(item);
    }

    /**
     * Id of the highlighted item. It is 0 before any selection and -1 once nothing could be
     * selected.
     */
    private int selectedId = 0;

    private void setSelected() {
        // A selectedId of -1 goes straight to onNoItemSelected even when selectable items exist.
        // After an empty selection, a later updateItems therefore keeps nothing selected until the
        // user taps.
        if (selectedId == -1 || itemIdView.size() == 0)
            onNoItemSelected();
        else if (mWithdrawItems == null || mWithdrawItems.isEmpty())
            onNoItemSelected();
        else {
            boolean hasSelected = false;
            //update selected status
            for (int i = 0; i < itemIdView.size(); i++) {
                //itemId:-id,view,view,view
                TextView tv = (TextView) itemIdView.valueAt(i)[ViewHolder.INDEX_TVAMOUNT];
                if (itemIdView.keyAt(i) == selectedId) {
                    WithdrawItemV3 item = getSelectedItem();
                    // getSelectedItem searches mWithdrawItems for selectedId. Because the id was
                    // found in itemIdView, which is built from the same list, item is non-null
                    // here.
                    if (item.type == 1 && item.residue == 0) {
                        tv.setSelected(false);
                    } else {
                        tv.setSelected(true);
                        onItemSelected(item);
                        hasSelected = true;
                    }
                } else
                    tv.setSelected(false);
            }

            //如果当前选中的不可选中，默认选中第一个可选中
            if (!hasSelected) {
                // Only the first selectable item is tried, because the break runs whether or not
                // its views were found.
                for (WithdrawItemV3 item : mWithdrawItems) {
                    if (item.type == 1 && item.residue == 0)
                        continue;

                    View[] vs = itemIdView.get(item.id);
                    if (vs != null) {
                        selectedId = item.id;
                        TextView tv = (TextView) vs[ViewHolder.INDEX_TVAMOUNT];
                        tv.setSelected(true);

                        onItemSelected(item);
                        hasSelected = true;
                    }
                    break;
                }
            }
            // With no selectable item at all, the selection is cleared and null is reported to the
            // handler.
            if (!hasSelected) onNoItemSelected();
        }
    }

    private void onNoItemSelected() {
        selectedId = -1;
        showItemTip(null);
    }


    /**
     * Wraps one inflated row with three slots. item[slot] holds that slot's views in
     * INDEX_ITEMVIEW, INDEX_TVAMOUNT, INDEX_IVSTATUS order.
     */
    class ViewHolder {
        public View itemView;
        public View itemView1, itemView2, itemView3;
        public TextView tvAmount1, tvAmount2, tvAmount3;
        public ImageView ivStatus1, ivStatus2, ivStatus3;

        public View[] item1;
        public View[] item2;
        public View[] item3;
        public View[][] item;

        public static final int INDEX_ITEMVIEW = 0;
        public static final int INDEX_TVAMOUNT = 1;
        public static final int INDEX_IVSTATUS = 2;

        public ViewHolder(View view) {
            itemView = view;

            itemView1 = view.findViewById(R.id.item1);
            itemView2 = view.findViewById(R.id.item2);
            itemView3 = view.findViewById(R.id.item3);

            tvAmount1 = view.findViewById(R.id.itemValue1);
            tvAmount1.getPaint().setFakeBoldText(true);
            tvAmount2 = view.findViewById(R.id.itemValue2);
            tvAmount2.getPaint().setFakeBoldText(true);
            tvAmount3 = view.findViewById(R.id.itemValue3);
            tvAmount3.getPaint().setFakeBoldText(true);

            ivStatus1 = view.findViewById(R.id.itemStatus1);
            ivStatus2 = view.findViewById(R.id.itemStatus2);
            ivStatus3 = view.findViewById(R.id.itemStatus3);

            item1 = new View[]{itemView1, tvAmount1, ivStatus1};
            item2 = new View[]{itemView2, tvAmount2, ivStatus2};
            item3 = new View[]{itemView3, tvAmount3, ivStatus3};
            item = new View[][]{item1, item2, item3};
        }

        public void clearView() {
            itemView1.setVisibility(INVISIBLE);
            itemView2.setVisibility(INVISIBLE);
            itemView3.setVisibility(INVISIBLE);

        }
    }

    private void onItemSelected(WithdrawItemV3 item) {
        showItemTip(item);
    }

    /**
     * Linear search by selectedId. It returns null when nothing matches, which includes selectedId
     * -1 unless an item has that id.
     */
    public WithdrawItemV3 getSelectedItem() {
        if (mWithdrawItems != null && !mWithdrawItems.isEmpty()) {
            for (WithdrawItemV3 item : mWithdrawItems)
                if (item.id == selectedId)
                    return item;
        }
        return null;
    }


    /**
     * Receives the item whose tip should show, or null when no item is selected.
     */
    public interface ActionHandler {
        void showItemTip(WithdrawItemV3 item);
    }
}
