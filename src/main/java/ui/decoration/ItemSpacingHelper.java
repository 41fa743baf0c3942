package ui.decoration;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.display.DisplayUtils;

/**
 * Spaces list items: applySpacing gives each item equal left and right padding and adds an outer
 * margin only before the first and after the last item, while setItemWidth makes an item as wide
 * as the parent minus twice both spacings. Both read the static edgeSpacing and itemSpacing as dp
 * and convert them with DisplayUtils.dpToPx.
 */
public class ItemSpacingHelper {
    /**
     * Both fields are static, so every instance shares them, and they must be set before
     * applySpacing or setItemWidth reads them.
     */
    public static int edgeSpacing; // 每个 item 左右内边距
    public static int itemSpacing; // 首尾 item 额外的外边距

    public ItemSpacingHelper() {
    }

    /**
     * 为 item 设置左右内边距，并为第一项设置左外边距、为最后一项设置右外边距。
     *
     * @param holderView item 视图
     * @param position   位置
     * @param size       item 总数
     */
    public void applySpacing(View holderView, int position, int size) {
        MethodTracer.i(45120);
        int leftAndRightPadding = DisplayUtils.dpToPx(holderView.getContext(), edgeSpacing);
        int topAndBottomPadding = 0;
        holderView.setPadding(leftAndRightPadding, topAndBottomPadding, leftAndRightPadding,
                topAndBottomPadding);

        int leftMargin = 0;
        // If dpToPx gives 16 px for edgeSpacing and 8 px for itemSpacing, the first item gets 16
        // px padding on each side and a 24 px left margin.
        if (position == 0) {
            // 第一项
            leftMargin = leftAndRightPadding + DisplayUtils.dpToPx(holderView.getContext(), itemSpacing);
        } else {
            // 后续项
            leftMargin = 0;
        }

        int topMargin = 0;

        int rightMargin = 0;
        // A single-item list (size 1) matches both branches and gets the extra margin on both
        // sides.
        if (position == size - 1) {
            // 最后一项
            rightMargin = leftAndRightPadding + DisplayUtils.dpToPx(holderView.getContext(), itemSpacing);
        } else {
            // 其他项
            rightMargin = 0;
        }

        int bottomMargin = 0;

        applyMargins(holderView, leftMargin, topMargin, rightMargin, bottomMargin);
        MethodTracer.o(45120);
    }

    public void setItemWidth(ViewGroup parent, View itemView) {
        MethodTracer.i(45119);
        // The cast requires RecyclerView.LayoutParams on the item; any other params type throws
        // ClassCastException.
        RecyclerView.LayoutParams itemViewLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The spacings are summed in dp before one conversion, e.g. edgeSpacing 8 and itemSpacing
        // 4 remove (8 + 4) × 2 = 24 dp from the parent width.
        final int padding = (edgeSpacing + itemSpacing) * 2;
        int itemWidth = parent.getWidth() - DisplayUtils.dpToPx(itemView.getContext(), padding);
        itemViewLayoutParams.width = itemWidth;
        itemView.setLayoutParams(itemViewLayoutParams);
        MethodTracer.o(45119);
    }

    public final void applyMargins(View view, int left, int top, int right, int bottom) {
        MethodTracer.i(45121);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are reassigned only when one of them differs, so an unchanged item skips
        // setLayoutParams and the relayout that it requests.
        if (lp.leftMargin != left || lp.topMargin != top || lp.rightMargin != right
                || lp.bottomMargin != bottom) {
            lp.setMargins(left, top, right, bottom);
            view.setLayoutParams(lp);
        }
        MethodTracer.o(45121);
    }
}
