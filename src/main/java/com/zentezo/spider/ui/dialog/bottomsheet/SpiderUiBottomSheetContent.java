/*
 * Supplies the content area of a bottom-sheet dialog as a vertical list of single-line text rows.
 * A Builder collects the strings, an optional item decoration, a text style and a click callback,
 * and build() copies those references into a new content object. When the dialog asks for the
 * view, getView creates a RecyclerView whose adapter binds each string to a row and handles
 * clicks. The dialog reference has to arrive through getDialog before getView runs, because
 * getView hands that reference to the adapter and rows use it to dismiss the dialog on click.
 */
package com.zentezo.spider.ui.dialog.bottomsheet;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.spider.ui.R;
import com.zentezo.spider.ui.dialog.SpiderUiDialog;
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean;
import com.zentezo.spider.ui.dialog.structure.iContent.SpiderUiIDialogContent;
import com.zentezo.spider.ui.dialog.structure.iFooter.SpiderUiIDialogFooter;
import com.zentezo.spider.ui.dialog.structure.iTitle.SpiderUiIDialogTitle;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.dialog.common.util.SpiderDialogEtxKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 底部 单列 item的Content 使用RecyclerView实现
 */
public final class SpiderUiBottomSheetContent implements SpiderUiIDialogContent {
    /**
     * Stays null until getDialog is called, and getView passes the value it has at that moment to
     * the adapter, so an earlier getView yields rows that cannot dismiss anything.
     */
    private SpiderUiDialog dialog;
    /**
     * The Builder assigns this reference directly, so the list handed to Builder.setItemList is
     * the same object the adapter reads.
     */
    private ArrayList<String> itemList = new ArrayList<>();
    /**
     * Optional; getView adds it only when it is non-null.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Receives the row text and its adapter position; it may be null, in which case a click only
     * dismisses the dialog and reports.
     */
    private Function2<? super String, ? super Integer, Unit> onItemClick;
    private SpiderDialogTextStyleBean titleStyle;

    @NotNull
    @Override
    public View getView(@NotNull Context ctx, @NotNull ViewGroup root) {
        // Each MethodTracer.begin call in this file is paired with an end call using the same id
        // before every return.
        MethodTracer.begin(44083);
        // A new RecyclerView and adapter are built on every call, so nothing is reused between
        // calls.
        RecyclerView view = new RecyclerView(ctx);
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        BottomSheetDialogAdapter adapter = new BottomSheetDialogAdapter(itemList, titleStyle, onItemClick);
        // Passes on the dialog currently stored by getDialog; it may still be null here.
        adapter.setDialog(dialog);
        view.setAdapter(adapter);

        // Skipping a null decoration leaves rows with no dividers or spacing added.
        if (itemDecoration != null) {
            view.addItemDecoration(itemDecoration);
        }
        MethodTracer.end(44083);
        return view;
    }

    @Override
    public void getDialog(@NotNull SpiderUiDialog dialog) {
        MethodTracer.begin(44084);
        // The interface's default behaviour runs first, then the reference is kept for getView.
        SpiderUiIDialogContent.DefaultImpls.getDialog(this, dialog);
        this.dialog = dialog;
        MethodTracer.end(44084);
    }

    @Override
    public void getDialogFooter(@Nullable SpiderUiIDialogFooter footer) {
        MethodTracer.begin(44086);
        // Only the interface's default handling runs; the footer is not stored.
        SpiderUiIDialogContent.DefaultImpls.getDialogFooter(this, footer);
        MethodTracer.end(44086);
    }

    @Override
    public void getDialogTitle(@Nullable SpiderUiIDialogTitle title) {
        MethodTracer.begin(44085);
        SpiderUiIDialogContent.DefaultImpls.getDialogTitle(this, title);
        MethodTracer.end(44085);
    }

    /**
     * Reads items by index on every bind, so items.get(position) must hold for each position below
     * getItemCount.
     */
    public static final class BottomSheetDialogAdapter extends RecyclerView.Adapter<BottomSheetDialogAdapter.ViewHolder> {
        private ArrayList<String> items;
        private SpiderUiDialog dialog;
        private Function2<? super String, ? super Integer, Unit> onItemClick;
        private SpiderDialogTextStyleBean titleStyle;

        /**
         * Keeps the given list and callback as references; nothing is copied.
         */
        public BottomSheetDialogAdapter(@NotNull ArrayList<String> container,
                                        @Nullable SpiderDialogTextStyleBean titleStyle,
                                        @Nullable Function2<? super String, ? super Integer, Unit> onItemClick) {
            super();
            this.items = container;
            this.titleStyle = titleStyle;
            this.onItemClick = onItemClick;
        }

        /**
         * Only the field changes; rows already on screen keep their text until they are bound
         * again.
         */
        public void setItems(@NotNull ArrayList<String> container) {
            MethodTracer.begin(44336);
            Intrinsics.checkParameterIsNotNull(container, "<set-?>");
            this.items = container;
            MethodTracer.end(44336);
        }

        /**
         * Writes the same field as setSpiderDialog, so the two setters are interchangeable.
         */
        public void setDialog(@Nullable SpiderUiDialog dialog) {
            this.dialog = dialog;
        }

        public final void setSpiderDialog(@Nullable SpiderUiDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * The title style is applied once, when a holder is created, so later setTitleStyle calls
         * affect only holders created after them.
         */
        @NotNull
        public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            MethodTracer.begin(44329);
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spider_ui_bottom_list_single_line_view, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(root, "LayoutInflater.from(pare\u2026line_view, parent, false)");
            ViewHolder holder = new ViewHolder(root, titleStyle);
            MethodTracer.end(44329);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MethodTracer.begin(44334);
            bindItem(holder, position);
            MethodTracer.end(44334);
        }


        public void bindItem(@NotNull final ViewHolder holder, final int position) {
            MethodTracer.begin(44332);
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // A listener is set on every bind, replacing the one from the holder's previous
            // position.
            holder.getTitleView().setText((CharSequence)this.items.get(position));

            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                // The dialog is dismissed before the callback runs, and the elapsed time reported
                // afterwards covers both the dismiss and the callback.
                public final void onClick(View it) {
                    MethodTracer.begin(45702);
                    long viewClickTime = SystemClock.elapsedRealtime();
                    DialogFragment dialogFrag = dialog;
                    if (dialogFrag != null) {
                        dialogFrag.dismiss();
                    }
                    // Reading through the getter means a callback set with setOnItemClick after
                    // binding is still the one invoked.
                    Function2<String, Integer, Unit> itemClickCallBack = getOnItemClick();
                    if (itemClickCallBack != null) {
                        // The text comes from the TextView rather than the list, and position is
                        // the value captured when this row was bound; for example, a tap on the
                        // second row bound from ["A","B"] invokes the callback with ("B", 1).
                        Unit result = itemClickCallBack.invoke(holder.getTitleView().getText().toString(), position);
                    }

                    //埋点
                    CobraClickReport.reportSafely((Object) it, SystemClock.elapsedRealtime() - viewClickTime, 0); //view 点击埋点
                    MethodTracer.end(45702);
                }
            });
            MethodTracer.end(44332);
        }

        /**
         * An empty list, which is the Builder default, gives zero rows.
         */
        public int getItemCount() {
            MethodTracer.begin(44335);
            int size = this.items.size();
            MethodTracer.end(44335);
            return size;
        }

        @NotNull
        public final ArrayList<String> getItems() {
            return this.items;
        }

        @Nullable
        public final SpiderUiDialog getDialog() {
            return this.dialog;
        }

        /**
         * The unchecked cast narrows the stored wildcard type so the click handler can pass a
         * String and an Integer.
         */
        @Nullable
        public final Function2<String, Integer, Unit> getOnItemClick() {
            return (Function2<String, Integer, Unit>) onItemClick;
        }

        public final void setOnItemClick(@Nullable Function2<? super String, ? super Integer, Unit> onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Nullable
        public final SpiderDialogTextStyleBean getTitleStyle() {
            return this.titleStyle;
        }

        public final void setTitleStyle(@Nullable SpiderDialogTextStyleBean titleStyle) {
            this.titleStyle = titleStyle;
        }

        /**
         * Holds the row's title TextView, looked up once per holder so binds need no repeated
         * findViewById.
         */
        public static final class ViewHolder extends RecyclerView.ViewHolder {
            @NotNull
            private TextView titleView;

            @NotNull
            public final TextView getTitleView() {
                return this.titleView;
            }

            public final void setTitleView(@NotNull TextView titleView) {
                MethodTracer.begin(45044);
                Intrinsics.checkParameterIsNotNull(titleView, "<set-?>");
                this.titleView = titleView;
                MethodTracer.end(45044);
            }

            public ViewHolder(@NotNull View itemView, @Nullable SpiderDialogTextStyleBean titleStyle) {
                super(itemView);
                Intrinsics.checkParameterIsNotNull(itemView, "itemView");
                // The inflated row layout must contain this id; otherwise textView is null and the
                // not-null check below throws.
                TextView textView = (TextView) itemView.findViewById(R.id.tv_bottom_dialog_item_title);
                // A null titleStyle is passed straight through to setTextStyle.
                SpiderDialogEtxKt.setTextStyle(textView, titleStyle);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.findViewById<Te\u2026eStyle)\n                }");
                titleView = textView;
            }
        }
    }

    /**
     * Setters may be called in any order, and build can be called more than once; each result
     * shares the same list, decoration and callback objects.
     */
    public static final class Builder {
        //数据相关
        private ArrayList<String> itemList;
        private RecyclerView.ItemDecoration itemDecoration;
        private SpiderDialogTextStyleBean titleStyle;
        private Function2<? super String, ? super Integer, Unit> onItemClick;

        //数据
        public final void setItemList(@NotNull ArrayList<String> itemList){
            // checkParameterIsNotNull throws when given null, so the list can never be set to null
            // through this setter.
            MethodTracer.begin(43273);
            Intrinsics.checkParameterIsNotNull(itemList, "itemList");
            this.itemList = itemList;
            MethodTracer.end(43273);
        }

        public final void setItemDecoration(@NotNull RecyclerView.ItemDecoration decoration){
            MethodTracer.begin(43274);
            Intrinsics.checkParameterIsNotNull(decoration, "decoration");
            this.itemDecoration = decoration;
            MethodTracer.end(43274);
        }

        /**
         * Unlike the other setters, this one returns the Builder, so only this call can be
         * chained.
         */
        public final Builder setTitleStyle(@NotNull SpiderDialogTextStyleBean titleStyle){
            MethodTracer.begin(43275);
            Intrinsics.checkParameterIsNotNull(titleStyle, "titleStyle");
            this.titleStyle = titleStyle;
            MethodTracer.end(43275);
            return this;
        }

        /**
         * Passing null clears a callback set earlier.
         */
        public final void setOnItemClick(@Nullable Function2<? super String, ? super Integer, Unit> itemClick){
            this.onItemClick = itemClick;
        }

        @NotNull
        public final SpiderUiBottomSheetContent build(){
            MethodTracer.begin(43276);
            SpiderUiBottomSheetContent dialogContent = new SpiderUiBottomSheetContent();
            // Nested-class access lets the Builder write the outer class's private fields directly
            // instead of going through setters.
            dialogContent.itemList = itemList;
            dialogContent.itemDecoration = itemDecoration;
            dialogContent.titleStyle = titleStyle;
            dialogContent.onItemClick = this.onItemClick;

            MethodTracer.end(43276);
            return dialogContent;
        }

        /**
         * Starting with an empty list means build() without setItemList still produces a working,
         * empty list view.
         */
        public Builder() {
            itemList = new ArrayList();
        }
    }
}
