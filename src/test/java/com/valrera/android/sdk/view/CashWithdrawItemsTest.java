/*
 * Tests CashWithdrawItems through its views: rows of three, the first choosable item selected and
 * reported, a claimed item drawn grey that only toasts when tapped, badges on the small amounts,
 * and open amounts masked while questionMarkNum exceeds succCount. Both static counters are reset
 * before each test, and tips collects every item the callback reports.
 */
package com.valrera.android.sdk.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrera.android.sdk.R;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.module.WithdrawItemV3;
import com.zaldatro.android.flowerhome.shell.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CashWithdrawItemsTest {
    private final List<WithdrawItemV3> tips = new ArrayList<>();
    private CashWithdrawItems grid;

    @Before
    public void showGrid() {
        XSBusiSdk.questionMarkNum = 0;
        XSBusiSdk.succCount = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = new CashWithdrawItems(activity, tips::add);
    }

    /**
     * Two small 0.3 amounts, the first already claimed, then three open amounts: five items, so
     * the second row has one empty slot.
     */
    private static List<WithdrawItemV3> items() {
        return Arrays.asList(new WithdrawItemV3(1, 1, 0, "0.3"), new WithdrawItemV3(2, 1, 1, "0.3"),
                new WithdrawItemV3(3, 0, 0, "1"), new WithdrawItemV3(4, 0, 0, "5"), new WithdrawItemV3(5, 0, 0, "10"));
    }

    /** The slot of that item: row index / 3, slot index % 3. */
    private TextView amount(int index) {
        int[] ids = {R.id.itemValue1, R.id.itemValue2, R.id.itemValue3};
        // Item 4 sits in row 4 / 3 = 1, slot 4 % 3 = 1: the second amount view of the second row.
        return grid.getChildAt(index / 3).findViewById(ids[index % 3]);
    }

    private ImageView badge(int index) {
        int[] ids = {R.id.itemStatus1, R.id.itemStatus2, R.id.itemStatus3};
        return grid.getChildAt(index / 3).findViewById(ids[index % 3]);
    }

    @Test
    public void laysItemsThreeToARowAndSelectsTheFirstSelectable() {
        grid.updateItems(items());
        // Five items need two rows, the last taking the remaining two.
        assertEquals(2, grid.getChildCount());
        assertEquals("0.3元", amount(0).getText().toString());
        assertEquals("10元", amount(4).getText().toString());
        int[] slots = {R.id.item1, R.id.item2, R.id.item3};
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(slots[1]).getVisibility());
        // The empty slot is INVISIBLE, not GONE, so the row keeps its three-column spacing.
        assertEquals(View.INVISIBLE, grid.getChildAt(1).findViewById(slots[2]).getVisibility());

        assertFalse(amount(0).isSelected());
        // Item 0 is claimed, so the selection goes to item 1, id 2, which is also the last one
        // reported.
        assertTrue(amount(1).isSelected());
        assertEquals(2, grid.getSelectedItem().id);
        assertEquals(2, tips.get(tips.size() - 1).id);
    }

    @Test
    public void claimedItemIsGreyAndOnlyToastsWhileATapMovesTheSelection() {
        grid.updateItems(items());
        assertEquals(Color.parseColor("#898989"), amount(0).getCurrentTextColor());
        int shown = tips.size();
        amount(0).performClick();
        assertEquals("已领取该福利", ShadowToast.getTextOfLatestToast());
        // A tap on the claimed item reports nothing and keeps the selection.
        assertEquals(shown, tips.size());
        assertTrue(amount(1).isSelected());

        // A tap on an open item moves the selection there and reports id 4.
        amount(3).performClick();
        assertTrue(amount(3).isSelected());
        assertFalse(amount(1).isSelected());
        assertEquals(4, tips.get(tips.size() - 1).id);
    }

    @Test
    public void badgeMarksTheSmallAmountByItsResidue() {
        grid.updateItems(items());
        // Both small amounts get a badge; the claimed one uses the hasdraw image, the other the
        // plain one.
        assertEquals(R.mipmap.ht_ic_coner_withdraw_item_hasdraw, shadowOf(badge(0).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ht_ic_coner_withdraw_item, shadowOf(badge(1).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, badge(2).getVisibility());
    }

    @Test
    public void openAmountsAreMaskedWhileQuestionMarksExceedCorrectAnswers() {
        // 3 question marks against 2 correct answers: open amounts read ???, while the small
        // amount stays readable.
        XSBusiSdk.questionMarkNum = 3;
        XSBusiSdk.succCount = 2;
        grid.updateItems(items());
        assertEquals("???元", amount(2).getText().toString());
        assertEquals("0.3元", amount(1).getText().toString());

        // At 3 of 3 the mask lifts; updateItems rebuilds the texts from the current counters.
        XSBusiSdk.succCount = 3;
        grid.updateItems(items());
        assertEquals("1元", amount(2).getText().toString());
    }
}
