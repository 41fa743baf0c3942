/*
 * Adds spacing around RecyclerView items and, for linear layouts, paints the gaps between items
 * with a solid colour. Callers build it with a Context for dp conversion, then chain setEdgeSpace,
 * setItemSpace and setColor. The stored pixel values are shared by getItemOffsets, which reserves
 * the gaps, and by onDraw, which fills the item gaps in linear layouts. Grid layouts get offsets
 * only, split so every cell keeps the same total inset across the span. Linear layouts get edge
 * space at both ends and item space between neighbours, and other layout managers get no offsets
 * and nothing drawn.
 */
package com.dorvinia.cylavik.socialbusiness.common.views.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 间隔线 inset
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

	private Paint paint = new Paint();

	private int itemSpace;

	private int edgeSpace;

	/**
	 * Both setters use this to turn dp into pixels, so it is taken once at construction.
	 */
	private DisplayMetrics displayMetrics;

	public SpaceItemDecoration(Context context) {
		displayMetrics = context.getResources().getDisplayMetrics();
	}

	/**
	 * 设置边角位置间距,默认值为0
	 *
	 * @param edgeSpace 值
	 */
	public SpaceItemDecoration setEdgeSpace(int edgeSpace) {
		// Rounds to the nearest pixel by adding 0.5 before truncating: 5 dp at density 1.5 is 7.5,
		// which becomes 8.
		this.edgeSpace = (int) (TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, edgeSpace, displayMetrics) + 0.5f);
		return this;
	}

	/**
	 * 设置Item位置间距,默认值为0
	 *
	 * @param itemSpace 值
	 */
	public SpaceItemDecoration setItemSpace(int itemSpace) {
		// Uses the same dp-to-pixel rounding as setEdgeSpace. This value is also the thickness of
		// the dividers painted in onDraw.
		this.itemSpace = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemSpace,
				displayMetrics) + 0.5f);
		return this;
	}

	public SpaceItemDecoration setColor(int color) {
		paint.setColor(color);
		return this;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		int position = parent.getChildAdapterPosition(view);
		int itemCount = parent.getAdapter().getItemCount();
		if (layoutManager != null) {
			// GridLayoutManager is tested first because it extends LinearLayoutManager and would
			// otherwise take the linear branch.
			if (layoutManager instanceof GridLayoutManager) {
				GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
				getGridOffsets(gridLayoutManager.getOrientation(), gridLayoutManager.getSpanCount(),
						outRect, position, itemCount);
			} else if (layoutManager instanceof LinearLayoutManager) {
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
				getLinearOffsets(linearLayoutManager.getOrientation(), outRect, position, itemCount);
			}
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager != null) {
			if (layoutManager instanceof GridLayoutManager) {
				// grid layouts get no drawn dividers
			} else if (layoutManager instanceof LinearLayoutManager) {
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
				drawLinearDividers(linearLayoutManager.getOrientation(), c, parent);
			}
		}
	}

	/**
	 * The first item gets edgeSpace before it and itemSpace after, the last item gets edgeSpace
	 * after, and the rest get itemSpace after. A single-item list takes the first branch and
	 * gets edgeSpace on both sides.
	 */
	private void getLinearOffsets(int orientation, Rect outRect, int position, int itemCount) {
		if (orientation == OrientationHelper.VERTICAL) {
			if (position == 0) {
				outRect.set(0, edgeSpace, 0, itemCount == 1 ? edgeSpace : itemSpace);
			} else if (position == itemCount - 1) {
				outRect.set(0, 0, 0, edgeSpace);
			} else {
				outRect.set(0, 0, 0, itemSpace);
			}
		} else if (orientation == OrientationHelper.HORIZONTAL) {
			if (position == 0) {
				outRect.set(edgeSpace, 0, itemCount == 1 ? edgeSpace : itemSpace, 0);
			} else if (position == itemCount - 1) {
				outRect.set(0, 0, edgeSpace, 0);
			} else {
				outRect.set(0, 0, itemSpace, 0);
			}
		}
	}

	/**
	 * Splits the across-span space so each cell's two insets add up to oldOffset, which keeps cell
	 * widths equal. Along the scroll axis, the first line gets edgeSpace before it and the final
	 * line gets edgeSpace after it, while other lines get itemSpace after them. Fractions are
	 * truncated when written to outRect.
	 */
	private void getGridOffsets(int orientation, int spanCount, Rect outRect, int position, int itemCount) {
		// For spanCount 3, itemSpace 10 and edgeSpace 20, oldOffset is (10*2 + 20*2) / 3 = 20 per
		// cell. Index 0 in the span gets 20 and 0, index 1 gets 10 and 10, and index 2 gets 0 and
		// 20, so the outer edges are 20 and each inner gap sums to 10.
		float oldOffset = (float) (itemSpace * (spanCount - 1) + edgeSpace * 2) / spanCount;
		int rows = position % spanCount;
		int columns = position / spanCount;

		boolean last = ((itemCount % spanCount != 0 && itemCount / spanCount == columns)
				|| (itemCount % spanCount == 0 && itemCount / spanCount == columns + 1));
		float left, top, right, bottom;
		if (orientation == OrientationHelper.VERTICAL) {
			bottom = itemSpace;
			top = position < spanCount ? edgeSpace : 0;
			if (last) {
				bottom = edgeSpace;
			}

			//分割为多列,当spanCount == 1为竖直置中分割线
			if (spanCount == 1) {
				right = left = edgeSpace;
			} else {
				left = edgeSpace + (rows * (oldOffset - edgeSpace - edgeSpace) / (spanCount - 1));
				right = oldOffset - left;
			}
		} else {
			right = itemSpace;
			left = position < spanCount ? edgeSpace : 0;
			if (last) {
				right = edgeSpace;
			}
			if (spanCount == 1) {
				bottom = top = edgeSpace;
			} else {
				top = edgeSpace + (rows * (oldOffset - edgeSpace - edgeSpace) / (spanCount - 1));
				bottom = oldOffset - top;
			}
		}
		outRect.set((int) left, (int) top, (int) right, (int) bottom);
	}

	/**
	 * Paints a bar itemSpace thick just after each attached child, starting at its bottom (or
	 * right) edge plus margin and spanning the padded width (or height). Translation is added so
	 * the bar follows an item while it animates. The last child also gets a bar of itemSpace, not
	 * edgeSpace.
	 */
	private void drawLinearDividers(int orientation, Canvas canvas, RecyclerView recyclerView) {
		if (orientation == OrientationHelper.VERTICAL) {
			int left = recyclerView.getPaddingLeft();
			int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
			int childCount = recyclerView.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View child = recyclerView.getChildAt(i);
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
				int top = child.getBottom() + params.bottomMargin +
						Math.round(ViewCompat.getTranslationY(child));
				int bottom = top + itemSpace;
				canvas.drawRect(left, top, right, bottom, paint);
			}
		} else if (orientation == OrientationHelper.HORIZONTAL) {
			int top = recyclerView.getPaddingTop();
			int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
			final int childCount = recyclerView.getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View child = recyclerView.getChildAt(i);
				final RecyclerView.LayoutParams params =
						(RecyclerView.LayoutParams) child.getLayoutParams();
				final int left = child.getRight() + params.rightMargin +
						Math.round(ViewCompat.getTranslationX(child));
				final int right = left + itemSpace;
				canvas.drawRect(left, top, right, bottom, paint);
			}
		}
	}

}
