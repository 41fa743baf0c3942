package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.common.ResourceStrings;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\t\u0018\u00002\u00020\u0001B#\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0012\u0010\f\u001a\u00020\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000bH\u0002J\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u000bH\u0002J\u0006\u0010\u0012\u001a\u00020\u0007J\u0006\u0010\u0013\u001a\u00020\u0007J\b\u0010\u0014\u001a\u00020\rH\u0002J\u0006\u0010\u0015\u001a\u00020\u0007J\u0010\u0010\u0016\u001a\u00020\u00072\u0006\u0010\u0017\u001a\u00020\u0010H\u0002J\u000e\u0010\u0018\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000bR\u000e\u0010\t\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019",
   d2 = {"Lcom/dorvinia/cylavik/livebusiness/common/views/widget/MarqueLinearLayout;", "Landroidx/appcompat/widget/LinearLayoutCompat;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyle", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "itemHeight", "mContent", "", "contentViewCreate", "", "content", "createTextView", "Landroid/widget/TextView;", "txt", "getContentLine", "getItemHeight", "initView", "measureSingleTextHeight", "measureText", "tv", "setContent", "live_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class MarqueLinearLayout extends LinearLayoutCompat {
   public int itemHeight;
   @Nullable
   public String mContent;

   public MarqueLinearLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.initView();
   }

   public void _$_clearFindViewByIdCache() {
   }

   private final void contentViewCreate(String content) {
      MethodTracer.begin(108397);
      if(content != null) {
         char[] chars = content.toCharArray();
         int length = chars.length;

         for(int index = 0; index < length; ++index) {
            char item = chars[index];
            this.addView(this.createTextView(String.valueOf(item)));
         }
      }
      MethodTracer.end(108397);
   }

   private final TextView createTextView(String txt) {
      MethodTracer.begin(108399);
      TextView tv = new TextView(this.getContext());
      tv.setTextSize(6.5F);
      tv.setIncludeFontPadding(false);
      tv.setLetterSpacing(-0.05F);
      tv.setText(txt);
      tv.setTextColor(ResourceStrings.getColor(R.color.white));
      tv.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
      if(this.itemHeight <= 0) {
         this.itemHeight = this.measureText(tv);
         Logz.Companion.d("MarqueLinearLayout", "itemHeight = " + this.itemHeight + "，itemWidth = " + tv.getMeasuredWidth());
      }

      MethodTracer.end(108399);
      return tv;
   }

   private final void initView() {
      MethodTracer.begin(108395);
      this.setOrientation(1);
      MethodTracer.end(108395);
   }

   private final int measureText(TextView tv) {
      MethodTracer.begin(108401);
      try {
         tv.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
      } catch (Exception exception) {
         Logz.tag("MarqueLinearLayout").e("method = measureText,exception message = " + exception.getMessage());
      }

      int measuredHeight = tv.getMeasuredHeight();
      MethodTracer.end(108401);
      return measuredHeight;
   }

   public final int measureSingleTextHeight() {
      MethodTracer.begin(108400);
      TextView tv = this.createTextView("正");
      int height = this.measureText(tv);
      MethodTracer.end(108400);
      return height;
   }

   public final int getContentLine() {
      MethodTracer.begin(108398);
      String content = this.mContent;
      char[] chars = content.toCharArray();
      int count = 0;

      for(int index = 0; index < chars.length; ++index) {
         ++count;
      }

      MethodTracer.end(108398);
      return count;
   }

   public final int getItemHeight() {
      return this.itemHeight;
   }

   public final void setContent(@NotNull String content) {
      MethodTracer.begin(108396);
      this.mContent = content;
      this.removeAllViews();
      this.contentViewCreate(content);
      if(content.length() > 4) {
         // two blank rows separate the repeated content
         for(int index = 0; index <= 1; ++index) {
            this.addView(this.createTextView(""));
         }

         this.contentViewCreate(content);
      }
      MethodTracer.end(108396);
   }

   // applies the Kotlin default values of attrs and defStyle
   public MarqueLinearLayout(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? -1 : defStyle);
   }
}
