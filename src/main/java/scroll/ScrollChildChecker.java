/*
 * Decides for a touch point whether the view under it, and each touched descendant, sits at a
 * horizontal scroll edge, backing the canRefresh and canLoadMore overrides. Both checks walk down
 * through the top-most child containing the point. They translate the point into that child's
 * coordinates and restore it on the way back. A visible view that can still scroll in the checked
 * direction, or a child tagged "fixed", answers false.
 */
package scroll;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import boundary.BoundaryChecker;
import viewutil.ScrollViewUtils;

public class ScrollChildChecker extends BoundaryChecker {
    /**
     * A leaf, a scrollable group, a group with no child under the point, or a null touchPoint
     * answers nestedScroll || canScrollLeft(view).
     */
    public static boolean hasLoadMoreChild(View view, PointF touchPoint, boolean nestedScroll) {
        MethodTracer.i(121071);
        if (canScrollRight(view) && view.getVisibility() == 0) {
            MethodTracer.o(121071);
            return false;
        }
        // Descends only into non-scrollable groups, and only into the top-most child, from the last
        // index down, that contains the point.
        if ((view instanceof ViewGroup) && touchPoint != null && !ScrollViewUtils.isScrollableView(view)) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF childOffset = new PointF();
            for (int index = childCount - 1; index >= 0; index--) {
                View childAt = viewGroup.getChildAt(index);
                if (ScrollViewUtils.isTouchPointInView(viewGroup, childAt, touchPoint.x, touchPoint.y, childOffset)) {
                    Object tag = childAt.getTag();
                    if ("fixed".equals(tag)) {
                        MethodTracer.o(121071);
                        return false;
                    }
                    // Descend into the touched child with the point in its coordinates
                    touchPoint.offset(childOffset.x, childOffset.y);
                    boolean hasLoadMoreChild = hasLoadMoreChild(childAt, touchPoint, nestedScroll);
                    // Undoes the offset so the shared touchPoint passed in from the base class is
                    // unchanged for the caller.
                    touchPoint.offset(-childOffset.x, -childOffset.y);
                    MethodTracer.o(121071);
                    return hasLoadMoreChild;
                }
            }
        }
        boolean result = nestedScroll || canScrollLeft(view);
        MethodTracer.o(121071);
        return result;
    }

    /**
     * Mirrors hasLoadMoreChild in the opposite direction. It has no isScrollableView check, so it
     * also descends into scrollable groups, and it answers true when no child is taken.
     */
    public static boolean hasRefreshChild(View view, PointF touchPoint) {
        MethodTracer.i(121070);
        if (canScrollLeft(view) && view.getVisibility() == 0) {
            MethodTracer.o(121070);
            return false;
        }
        if ((view instanceof ViewGroup) && touchPoint != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF childOffset = new PointF();
            // Walk children from top-most to bottom-most
            while (true) {
                // The loop uses childCount minus one as the index and counts down to 0. An empty
                // group, or one with no child under the point, breaks out and returns true.
                int index = childCount - 1;
                if (childCount <= 0) {
                    break;
                }
                View childAt = viewGroup.getChildAt(index);
                if (ScrollViewUtils.isTouchPointInView(viewGroup, childAt, touchPoint.x, touchPoint.y, childOffset)) {
                    Object tag = childAt.getTag();
                    if ("fixed".equals(tag)) {
                        MethodTracer.o(121070);
                        return false;
                    }
                    touchPoint.offset(childOffset.x, childOffset.y);
                    boolean hasRefreshChild = hasRefreshChild(childAt, touchPoint);
                    touchPoint.offset(-childOffset.x, -childOffset.y);
                    MethodTracer.o(121070);
                    return hasRefreshChild;
                }
                childCount = index;
            }
        }
        MethodTracer.o(121070);
        return true;
    }

    /**
     * Direction -1 asks whether the content can still move toward its left edge.
     */
    public static boolean canScrollLeft(View view) {
        MethodTracer.i(121072);
        boolean canScrollHorizontally = view.canScrollHorizontally(-1);
        MethodTracer.o(121072);
        return canScrollHorizontally;
    }

    /**
     * Direction 1 asks whether the content can still move toward its right edge.
     */
    public static boolean canScrollRight(View view) {
        MethodTracer.i(121073);
        boolean canScrollHorizontally = view.canScrollHorizontally(1);
        MethodTracer.o(121073);
        return canScrollHorizontally;
    }

    /**
     * Reads touchPoint and nestedScroll from the base class; a null touchPoint stops the descent
     * at the given view.
     */
    @Override
    public boolean canLoadMore(View view) {
        MethodTracer.i(121069);
        boolean hasLoadMoreChild = hasLoadMoreChild(view, this.touchPoint, this.nestedScroll);
        MethodTracer.o(121069);
        return hasLoadMoreChild;
    }

    /**
     * Reads touchPoint from the base class; nestedScroll plays no part in this direction.
     */
    @Override
    public boolean canRefresh(View view) {
        MethodTracer.i(121068);
        boolean hasRefreshChild = hasRefreshChild(view, this.touchPoint);
        MethodTracer.o(121068);
        return hasRefreshChild;
    }
}
